/*
 * Checks under Robolectric, which reads the app's font assets, that each custom font view starts
 * with its font from CommonUtils and still holds it after setTypeface asks for a different one.
 */
package com.ralnolin.common.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontViewsTest {

    @Test
    public void eachViewKeepsItsOwnFontWhateverIsAsked() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface nanum = CommonUtils.getFont(context, "assetPath");
        Typeface bold = CommonUtils.getFontBold(context, "assetPath");
        Typeface forte = CommonUtils.getFontForte(context, "assetPath");
        assertNotNull(nanum);
        assertNotNull(bold);
        assertNotNull(forte);

        TextView[] views = {new NanumTextView(context), new NanumEditText(context),
                new NanumBoldTextView(context), new NanumBoldButton(context), new ForTeTextView(context)};
        // Parallel to views: index i is the exact Typeface that view i must hold, e.g. index 3,
        // NanumBoldButton, pairs with the bold font.
        Typeface[] fonts = {nanum, nanum, bold, bold, forte};
        for (int i = 0; i < views.length; i++) {
            // assertSame rather than assertEquals, because CommonUtils caches one Typeface per
            // asset path and each view must hold that very instance.
            assertSame(fonts[i], views[i].getTypeface());
            views[i].setTypeface(Typeface.MONOSPACE);
            assertSame(fonts[i], views[i].getTypeface());
        }
    }
}
