/*
 * Shows five repeat options and hands the picked one back to the launching screen as a result.
 * Each text view's listener writes a string from "1" to "5" under the extra "type" into the Intent
 * that started this Activity. It then marks the result RESULT_OK and closes. Leaving any other way
 * sets no result, so the caller sees RESULT_CANCELED.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralnolin.common.views.NanumTextView;

public class RepeatDialog extends Activity {
    RbPreference pref;
    boolean isMenu = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        pref = new RbPreference(this);
        setTop();
    }


    /**
     * Binds the five option views from activity_repeat; findViewById returns null for any id that
     * layout lacks, and the setOnClickListener calls below would then throw.
     */
    private void setTop(){
        NanumTextView type01_btn_txt = findViewById(R.id.type01_btn_txt);
        NanumTextView type02_btn_txt = findViewById(R.id.type02_btn_txt);
        NanumTextView type03_btn_txt = findViewById(R.id.type03_btn_txt);
        NanumTextView type04_btn_txt = findViewById(R.id.type04_btn_txt);
        NanumTextView type05_btn_txt = findViewById(R.id.type05_btn_txt);
        type01_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The incoming Intent is reused as the result, so any extras the caller put in it
                // come back alongside "type".
                Intent gt = getIntent();
                // The value is a String, so the caller must read it with getStringExtra, not as an
                // int.
                gt.putExtra("type", "1");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        type02_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "2");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        type03_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "3");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        type04_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "4");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        type05_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "5");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
    }

}
