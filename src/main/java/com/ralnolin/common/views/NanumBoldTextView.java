/*
 * Text view fixed to the typeface from CommonUtils.getFontBold; constructors pass straight through
 * to TextView.
 */
package com.ralnolin.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class NanumBoldTextView extends TextView {

	public NanumBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NanumBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NanumBoldTextView(Context context) {
		super(context);
	}

	/**
	 * Ignores the requested typeface and applies the CommonUtils.getFontBold result instead.
	 */
	public void setTypeface(Typeface tf) {
		super.setTypeface(CommonUtils.getFontBold(getContext(),"assetPath"));
	}

}
