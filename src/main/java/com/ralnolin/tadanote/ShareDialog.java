/*
 * Offers two share choices and returns the chosen one to the launching screen. Each listener puts
 * "1" or "2" under the extra "share" into the Intent that started this Activity, sets RESULT_OK
 * and finishes.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnolin.common.views.NanumTextView;

public class ShareDialog extends Activity {
    RbPreference pref;
    boolean isMenu = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        pref = new RbPreference(this);
        setTop();
    }


    private void setTop(){
        NanumTextView share01_btn_txt = findViewById(R.id.share01_btn_txt);
        NanumTextView share02_btn_txt = findViewById(R.id.share02_btn_txt);
        share01_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the launching Intent echoes back its existing extras along with "share",
                // which the caller reads as a String.
                Intent gt = getIntent();
                gt.putExtra("share", "1");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        share02_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("share", "2");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
    }

}
