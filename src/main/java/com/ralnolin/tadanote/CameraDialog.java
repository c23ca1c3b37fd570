/*
 * Activity offering two choices that reports which one was tapped back to the activity that
 * started it. Each button writes a "type" extra of "1" or "2" into the launching intent, sets
 * RESULT_OK and closes. The caller must start it for a result and read "type"; leaving by Back
 * returns the default RESULT_CANCELED with no extra.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnolin.common.views.NanumTextView;

public class CameraDialog extends Activity{
	RbPreference pref;
	boolean isMenu=false;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_camera);
	    pref=new RbPreference(this);
	    setTop();
	 }


	private void setTop() {
		NanumTextView camera01_btn=findViewById(R.id.camera01_btn);
		final NanumTextView camera02_btn=findViewById(R.id.camera02_btn);
		camera01_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reusing the launching intent means any extras the caller sent come back
				// alongside "type".
				Intent intent=getIntent();
				intent.putExtra("type", "1");
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		camera02_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=getIntent();
				intent.putExtra("type","2");
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}

}
