/*
 * Presents four type choices and returns the chosen one to the launching screen. Every choice is
 * reachable through two views, a Button and a text view. Both listeners of a pair put the same
 * string, "1" to "4", under the extra "type" into the Intent that started this Activity, then set
 * RESULT_OK and finish. Backing out without a choice leaves the result as RESULT_CANCELED.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnolin.common.views.NanumTextView;

public class TypeDialog extends Activity {
    RbPreference pref;
    boolean isMenu = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type);
        pref = new RbPreference(this);
        setTop();
    }


    private void setTop(){
        // The text views and buttons must all exist in activity_type; any id absent there gives
        // null, and the listener setup below throws.
        NanumTextView type01_btn_txt = findViewById(R.id.type01_btn_txt);
        NanumTextView type02_btn_txt = findViewById(R.id.type02_btn_txt);
        NanumTextView type03_btn_txt = findViewById(R.id.type03_btn_txt);
        NanumTextView type04_btn_txt = findViewById(R.id.type04_btn_txt);

        Button type01_btn = findViewById(R.id.type01_btn);
        Button type02_btn = findViewById(R.id.type02_btn);
        Button type03_btn = findViewById(R.id.type03_btn);
        Button type04_btn = findViewById(R.id.type04_btn);
        // Button and text-view listeners are paired per value; when changing a value, change both
        // of the pair or the two views will report different types.
        type01_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the incoming Intent returns the caller's extras together with "type";
                // the value is a String, so it is read back with getStringExtra.
                Intent gt = getIntent();
                gt.putExtra("type", "1");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        type01_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "1");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        type02_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "2");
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
        type03_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "3");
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
        type04_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "4");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
        // Second listener of the fourth pair; its value must match the one set for type04_btn
        // above.
        type04_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gt = getIntent();
                gt.putExtra("type", "4");
                setResult(RESULT_OK, gt);
                finish();
            }
        });
    }

}
