/*
 * Lets the user pick between two options from the activity_setting layout and returns the pick to
 * the launching screen. The views type01 and type03 put "1" or "3" respectively under the extra
 * "type" in the starting Intent, then set RESULT_OK and finish.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnolin.common.views.NanumTextView;

public class TargetDialog extends Activity {
    RbPreference pref;
    boolean isMenu = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        pref = new RbPreference(this);
        setTop();
    }


    private void setTop(){
        NanumTextView type01  = findViewById(R.id.type01);
        NanumTextView type03  = findViewById(R.id.type03);

        type01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result Intent is the one this Activity was started with, so caller-supplied
                // extras are returned too.
                Intent gt = getIntent();
                gt.putExtra("type", "1");
                setResult(RESULT_OK, gt);
                finish();
            }
        });

        type03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "3");
                setResult(RESULT_OK, gt);
                finish();
            }
        });


    }

}
