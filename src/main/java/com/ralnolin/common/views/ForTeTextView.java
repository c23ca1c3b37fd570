/*
 * Text view that always draws with the typeface returned by CommonUtils.getFontForte, whatever
 * typeface is set on it.
 */
package com.ralnolin.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ForTeTextView extends TextView {

    public ForTeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ForTeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForTeTextView(Context context) {
        super(context);
    }

    /**
     * Any typeface a caller passes is ignored, and the CommonUtils.getFontForte result is applied
     * instead.
     */
    public void setTypeface(Typeface tf) {
        super.setTypeface(CommonUtils.getFontForte(getContext(),"assetPath"));
    }

}
