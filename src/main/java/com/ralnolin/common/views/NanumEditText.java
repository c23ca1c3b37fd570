package com.ralnolin.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class NanumEditText extends EditText {

	public NanumEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NanumEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NanumEditText(Context context) {
		super(context);
	}

	public void setTypeface(Typeface tf) {
		// The argument is always discarded; every call applies the font from
		// CommonUtils.getFont instead of the requested one.
		super.setTypeface(CommonUtils.getFont(getContext(),"assetPath"));
	}

}
