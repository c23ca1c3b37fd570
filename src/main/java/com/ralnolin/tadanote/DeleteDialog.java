/*
 * Confirmation activity for a delete. Cancel closes without setting a result, so the caller sees
 * RESULT_CANCELED. Confirm puts "type" = "2" on the launching intent and returns RESULT_OK, so the
 * caller should act only on that result code.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnolin.common.views.NanumTextView;

public class DeleteDialog extends Activity{
	RbPreference pref;
	boolean isMenu=false;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_delete);
	    pref=new RbPreference(this);
	    setTop();
	 }


	private void setTop() {
		NanumTextView cancel_btn=findViewById(R.id.cancel_btn);
		final NanumTextView okk_btn=findViewById(R.id.okk_btn);

		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No setResult here, so the result stays the default RESULT_CANCELED.
				finish();
			}
		});
		okk_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands back the launching intent so the caller's own extras return with the
				// confirmation.
				Intent intent=getIntent();
				intent.putExtra("type","2");
				setResult(RESULT_OK,intent);
				finish();
			}
		});

	}

}
