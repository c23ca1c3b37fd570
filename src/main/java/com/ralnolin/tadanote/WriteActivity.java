/*
 * Lets the user write a new memo or edit an existing one, and stores it as a row in the SQLite
 * table "tadanote". onCreate reads an optional "idx" extra; when it is present, getMemo loads that
 * row into bdata before setWidget fills the views and wires the buttons. The type, target-date and
 * delete buttons open dialog activities, and onActivityResult routes their answers by request code
 * (2, 5, 15) into the type, currentDate and times fields or into delete(). Saving writes those
 * fields with setInsert, which updates the row when idx is set and inserts otherwise, then
 * finishes with RESULT_OK.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ralnolin.common.views.ForTeTextView;
import com.ralnolin.common.views.NanumEditText;
import com.ralnolin.common.views.NanumTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the form state in plain fields shared by the listeners, the dialog results and setInsert,
 * so each save writes whatever type and target date were last chosen.
 */
public class WriteActivity extends Activity {

    NanumEditText title;
    NanumEditText  contents;
    /**
     * Type code chosen in the type dialog: "1" to "4" map to the plan, progress, delay and
     * complete labels, and "" means none chosen yet, which blocks saving.
     */
    String type = "";
    /**
     * Target day as "MM.dd.yyyy", or "" when no target date is set; setInsert joins it with times.
     */
    String currentDate = "";
    /**
     * Target time as "HH:mm"; only meaningful when currentDate is not empty.
     */
    String  times = "";
    RbPreference pref;
    /**
     * Row id of the memo being edited; "" means a new memo, which changes save into an insert and
     * disables delete and share.
     */
    String idx = "";
    /**
     * Memo loaded by getMemo; only read when idx is not empty.
     */
    MemoData bdata;
    Uri mImageCaptureUri;

    private AdView mAdView;

    /**
     * First step of picking a target date: formats the chosen day, then opens the time picker,
     * whose listener finishes the check and shows the result.
     */
    private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int years, int monthOfYear, int dayOfMonth) {
            String dayStr = "";
            if(dayOfMonth<10){
                dayStr = "0"+dayOfMonth;
            }else{
                dayStr = Integer.toString(dayOfMonth);
            }
            String monthStr = "";
            // monthOfYear is zero-based, so values 0 to 8 are months 1 to 9 and need a leading
            // zero: 2 becomes "03", while 9 becomes "10".
            if(monthOfYear<9){
                monthStr = "0" + (monthOfYear +1);
            }else{
                monthStr = Integer.toString(monthOfYear+1);
            }
            // Same "MM.dd.yyyy" pattern that onTimeSet parses back, so the two must stay in step.
            currentDate = monthStr + "." + dayStr + "." + years;

            Log.d("myLog", "currentDate "+currentDate);
            Context context = new ContextThemeWrapper(WriteActivity.this, android.R.style.Theme_Holo_Light_Dialog);
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, timePickerListener, 0, 0, false);
            timePickerDialog.show();

        }
    };

    /**
     * Second step: joins the picked time with currentDate and accepts the target only if it is not
     * earlier than the current minute.
     */
    private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int selectedHour,int selectedMinute) {
            times = pad(selectedHour) + ":" + pad(selectedMinute);
            Date startDate = new Date();
            Date endDate = new Date();
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM.dd.yyyy HH:mm", Locale.getDefault());
            Date currentTime = new Date();
            // Formatting the current time and parsing it back drops seconds, so a target in the
            // current minute gives diffs 0 and is accepted.
            String now = mSimpleDateFormat.format(currentTime);

            try {
                startDate = mSimpleDateFormat.parse(now);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                // If either parse fails, the date keeps its initial new Date() value instead of
                // aborting.
                endDate = mSimpleDateFormat.parse(currentDate + " " + times);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(startDate);
            cal2.setTime(endDate);
            long diffs = cal2.getTimeInMillis() - cal1.getTimeInMillis();
            Log.d("myLog", "diffs "+diffs);

                // the target date must not lie in the past
                if(diffs < 0){
                    Toast.makeText(WriteActivity.this, R.string.select_day, Toast.LENGTH_SHORT).show();
                    // Clearing both fields makes a rejected pick behave as if no target date was
                    // set, so setInsert stores null for it.
                    currentDate = "";
                    times = "";
                }else {
                    NanumTextView expire = findViewById(R.id.expire);
                    expire.setVisibility(View.VISIBLE);
                    expire.setText(getResources().getString(R.string.ddat)+" "+currentDate + " / " + times);
                }

        }
    };


    String imageFileName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write);


        // Starts the ads SDK before the banner in the layout requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D03CE54306C314046CE1E9E50864015C")
                .addTestDevice("AFE1532CC36AB1CC164299EEC1F528F4")
                .build();
        mAdView.loadAd(adRequest);


        pref = new RbPreference(this);
        Intent gt = getIntent();
        // A missing extra is stored as "", so later checks only compare with the empty string.
        if(gt.getStringExtra("idx") == null){
            idx = "";
        }else{
            idx = gt.getStringExtra("idx");
        }
        // setTop runs before the early finish() below, so the back action is wired even for a
        // missing memo.
        setTop();
        if(!idx.equals("")){
            getMemo();
            // bdata stays null when the row is missing or could not be read.
            if(bdata == null){
                finish();
                return;
            }
            setWidget();
        }else{
            setWidget();
        }




        // Darkens the header text while pressed and restores it on release; returning false leaves
        // the event unconsumed, so the click listener set in setTop still fires.
        final ForTeTextView title_top = findViewById(R.id.title_top);
        title_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        title_top.setTextColor(Color.parseColor("#939597"));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        title_top.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    }
                }

                return false;
            }
        });
    }


    /**
     * Loads the row whose _id equals idx into bdata; the id is passed as a bound argument rather
     * than joined into the SQL.
     */
    private void getMemo() {
        DBHelper helper = new DBHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor;
        String sql = "SELECT  *  "+ " FROM tadanote"+" where 1=1 ";
        sql+=" and _id = ?";
        try {
            cursor = db.rawQuery(sql, new String[]{idx});
            // If several rows matched, the loop keeps only the last; with no match bdata stays
            // null.
            while (cursor.moveToNext()) {
                // Columns are read by position, so this order must match the table's column order:
                // 0 id through 11 file name.
                String idx =  cursor.getString(0);
                String title = cursor.getString(1);
                String contents =  cursor.getString(2);
                String img = cursor.getString(3);
                String reg_date =  cursor.getString(4);
                String type = cursor.getString(5);
                String repeat =  cursor.getString(6);
                String target_date =  cursor.getString(7);
                String seq =  cursor.getString(8);
                String flag =  cursor.getString(9);
                String tag  =  cursor.getString(10);
                String fileName =  cursor.getString(11);

                bdata = new MemoData(idx,title,contents,img,reg_date, type,repeat,target_date,seq,flag,false,false,false,tag,fileName);
            }
            cursor.close();
        }   catch (Exception e) {
            Log.e("Thread", "select Error", e);
            Toast.makeText(this, "DB error!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } finally {
            helper.close();
            db.close();
        }
    }


    /**
     * Removes the current memo by _id and returns RESULT_OK to the activity that started this
     * screen; on a database error it finishes without setting a result.
     */
    private void delete() {
        DBHelper helper = new DBHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.delete("tadanote", "_id = ?", new String[] { idx });
        }   catch (Exception e) {
            Toast.makeText(this, "DB error!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } finally {
            helper.close();
            db.close();
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Finds the input views, fills them from bdata when editing, and attaches the button handlers;
     * it must run after getMemo because it reads bdata when idx is set.
     */
    private void setWidget() {
        title = findViewById(R.id.title);
        contents = findViewById(R.id.contents);
        NanumTextView date = findViewById(R.id.date);


        if(!idx.equals("")){
        title.setText(bdata.getTitle());
        contents.setText(bdata.getContents());
        type = bdata.getType();
            if(bdata.getTarget_date() == null){
                currentDate = "";
                times = "";
            }else {
                // Stored target dates have the form "MM.dd.yyyy HH:mm", so splitting on the single
                // space gives the day in temp[0] and the time in temp[1].
                String[] temp = bdata.getTarget_date().split(" ");
                currentDate = temp[0];
                times = temp[1];
            }


            NanumTextView types = findViewById(R.id.types);
            types.setVisibility(View.VISIBLE);
            if(type.equals("1")){
                types.setText(R.string.notetp_plan);
            }else if(type.equals("2")){
                types.setText(R.string.notetp_pro);
            }else if(type.equals("3")){
                types.setText(R.string.notetp_delay);
            }else if(type.equals("4")){
                types.setText(R.string.notetp_comp);
            }
            if(!currentDate.equals("")) {
                NanumTextView expire = findViewById(R.id.expire);
                expire.setVisibility(View.VISIBLE);
                expire.setText(getResources().getString(R.string.ddat)+" "+currentDate + " / " + times);
            }
        }
        // The date label shows today's date, not the memo's registration date.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault());
        Date currentTime = new Date();
        String mTime = mSimpleDateFormat.format(currentTime);
        date.setText(mTime);
        final Button delete = findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A memo that was never saved has no row to delete, so only a hint is shown.
                if(idx.equals("")){
                    Toast.makeText(WriteActivity.this, R.string.save_del, Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(WriteActivity.this, DeleteDialog.class);
                    startActivityForResult(intent, 15);

                }
            }
        });

        final Button type_icon = findViewById(R.id.type_icon);
        type_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(WriteActivity.this, TypeDialog.class);
                startActivityForResult(intent, 2);

            }
        });

        final Button date_icon = findViewById(R.id.dates);
        date_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            Intent gt = new Intent(WriteActivity.this, TargetDialog.class);
            startActivityForResult(gt, 5);
            }
        });

        final Button save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(TextUtils.isEmpty(title.getText().toString())){
                    Toast.makeText(WriteActivity.this, R.string.input_title, Toast.LENGTH_SHORT).show();
                }else{
                    // A missing type does not block silently: the type dialog opens under request
                    // code 2, and the user must press save again after choosing.
                    if(TextUtils.isEmpty(type)){
                        Toast.makeText(WriteActivity.this, R.string.selec_type, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WriteActivity.this, TypeDialog.class);
                        startActivityForResult(intent, 2);
                    }else{
                        setInsert();
                    }
                }
            }
        });

    }

    /**
     * Sends the loaded memo's title and contents through the system chooser, attaching the stored
     * image URI as a stream when img is not empty.
     */
    public void share(){
        //share
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, bdata.getTitle());
        if(!bdata.getImg().equals("")) {
            Uri mediaUri = Uri.parse(bdata.getImg());
            sendIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
            sendIntent.setType("image/png");
        }
        sendIntent.putExtra(Intent.EXTRA_TEXT, bdata.getContents());
        startActivity(Intent.createChooser(sendIntent, "SHARE"));
    }
    // 저장
    private void setInsert() {

        // Builds one row from the form and writes it; on failure it shows an error toast and keeps
        // the screen open so the input is not lost.
        DBHelper helper = new DBHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            ContentValues row = new ContentValues();
            String imgStr = "";
            if (mImageCaptureUri == null) {
                imgStr = "";
            }else{
                imgStr =  mImageCaptureUri.toString();
            }

            row.put("title", title.getText().toString());
            row.put("contents", contents.getText().toString());
            row.put("img", imgStr);

            // reg_date is set to now on every save, so editing a memo also replaces its
            // registration time.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM.dd.yyyy HH:mm:ss", Locale.getDefault());
            Date currentTime = new Date();
            row.put("reg_date", mSimpleDateFormat.format(currentTime));
            row.put("type", type);
            if (currentDate.equals("")) {
                // An unset target date is stored as SQL NULL, which setWidget reads back as "no
                // target date".
                row.putNull("target_date");
            } else {
                row.put("target_date", currentDate + " " + times);
            }
            // seq and flag are reset to "" and "0" on every save, including updates of an existing
            // row.
            row.put("seq", "");
            row.put("flag", "0");
            row.put("fileName", imageFileName);
            // A non-empty idx updates the loaded row; otherwise insertOrThrow adds a new one and
            // throws on failure, so the catch block reports it.
            if (!idx.equals("")) {
                db.update("tadanote", row, "_id = ?", new String[]{idx});
            } else {
                db.insertOrThrow("tadanote", null, row);
            }
        } catch (Exception e) {
            Log.e("Thread", "Insert Error", e);
            Toast.makeText(this, R.string.write_err, Toast.LENGTH_SHORT).show();
            return;
        } finally {
            helper.close();
            db.close();
        }
        Toast.makeText(this, R.string.write_comp, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Zero-pads to two digits for time display: 5 becomes "05", 12 stays "12".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + c;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if(requestCode == 2 && resultCode == RESULT_OK){
            if(data != null){
                 type = data.getStringExtra("type");
                NanumTextView types = findViewById(R.id.types);
                types.setVisibility(View.VISIBLE);
                // Same code-to-label mapping as in setWidget; a code outside "1" to "4" leaves the
                // label's previous text.
                if(type.equals("1")){
                    types.setText(R.string.notetp_plan);
                }else if(type.equals("2")){
                    types.setText(R.string.notetp_pro);
                }else if(type.equals("3")){
                    types.setText(R.string.notetp_delay);
                }else if(type.equals("4")){
                    types.setText(R.string.notetp_comp);
                }
           }

        }else if(requestCode == 5 && resultCode == RESULT_OK){

            if(data != null){
                 String choice = data.getStringExtra("type");
                // Choice "1" sets a target date; a completed memo (type "4") or one without a type
                // is refused before any picker opens.
                if(choice.equals("1")){
                    if(type.equals("4")){
                        Toast.makeText(this, R.string.com_unable, Toast.LENGTH_SHORT).show();
                    }else if(type.equals("")){
                        Toast.makeText(this, R.string.selec_type, Toast.LENGTH_SHORT).show();
                    }else{


                        Calendar calendar = Calendar.getInstance();
                        int        year = calendar.get(Calendar.YEAR);
                        int        month = calendar.get(Calendar.MONTH);
                        int        day = calendar.get(Calendar.DAY_OF_MONTH);
                        Context context = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);
                        // The picker starts on today's date; the real range check happens later in
                        // onTimeSet.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context, listener,year, month, day );
                        datePickerDialog.show();
                    }
                }else if(choice.equals("3")){
                    if(idx.equals("")){
                        Toast.makeText(this, R.string.share_save, Toast.LENGTH_SHORT).show();
                    }else {
                        share();
                    }
                }
            }
        }else if(requestCode == 15 && resultCode == RESULT_OK){


            if(data != null){
                String answer = data.getStringExtra("type");
                // Only the answer "2" from the confirmation dialog deletes; any other answer
                // leaves the memo unchanged.
                if(answer.equals("2")){
                    delete();
                }
            }

        }
    }

    /**
     * Returns a display name for a URI: for a content URI it asks the resolver for DISPLAY_NAME,
     * and otherwise, or when that lookup gives nothing, it uses the last path segment, so a path
     * ending in "/pics/a.png" gives "a.png".
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }


    /**
     * Makes the header text act as a back button: it toggles the soft keyboard and then closes the
     * screen without setting a result.
     */
    private void setTop(){
        ForTeTextView title = findViewById(R.id.title_top);
        title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                finish();
            }
        });
    }
}
