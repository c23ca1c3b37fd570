package com.ralnolin.common.views;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The fonts of the font views. Each is read from the app's assets once and then shared; the
 * views pass the placeholder "assetPath", so the real paths live here.
 */
public class CommonUtils {

    private static final Map<String, Typeface> fonts = new HashMap<>();

    public static Typeface getFont(Context context, String assetPath) {
        return fromAssets(context, "fonts/Nanum.ttf");
    }

    public static Typeface getFontBold(Context context, String assetPath) {
        return fromAssets(context, "fonts/NanumBold.ttf");
    }

    public static Typeface getFontForte(Context context, String assetPath) {
        return fromAssets(context, "fonts/Forte.ttf");
    }

    private static Typeface fromAssets(Context context, String path) {
        Typeface font = fonts.get(path);
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), path);
            fonts.put(path, font);
        }
        return font;
    }
}
