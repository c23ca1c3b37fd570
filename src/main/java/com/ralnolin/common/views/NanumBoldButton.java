/*
 * Button that always draws with the typeface from CommonUtils.getFontBold; each constructor defers
 * to the platform Button.
 */
package com.ralnolin.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class NanumBoldButton extends Button {

    public NanumBoldButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NanumBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NanumBoldButton(Context context) {
        super(context);
    }

    /**
     * The argument is discarded, so neither code nor layout attributes can change this button's
     * font through this call.
     */
    public void setTypeface(Typeface tf) {
        super.setTypeface(CommonUtils.getFontBold(getContext(),"assetPath"));
    }

}
