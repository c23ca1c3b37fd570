/*
 * Exercises the memo editor, WriteActivity, under Robolectric against the database that DBHelper
 * opens. Helpers open the editor with or without an "idx" extra, fill its fields, play one picker
 * round trip through startActivityForResult, insert rows directly and dump the whole table as one
 * string, so each test compares the table with a literal. Each test starts with an empty table, as
 * the empty rows() checks show.
 */
package com.ralnolin.tadanote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WriteActivityTest {

    private static WriteActivity open(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are laid out and clickable before a test touches them.
        return Robolectric.buildActivity(WriteActivity.class, intent).setup().get();
    }

    private static WriteActivity openMemo(long id) {
        // The row id travels as a string extra "idx"; an id with no row makes the editor finish at
        // once, as editsASavedMemo checks with id + 1.
        return open(new Intent().putExtra("idx", String.valueOf(id)));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps a view of the editor, then runs the picker it started and hands its answer back. */
    private static void pick(WriteActivity write, int button, int requestCode, Class<? extends Activity> picker, int choice) {
        write.findViewById(button).performClick();
        // The click must have started the picker for a result, with the request code the editor
        // uses for it: 2 for TypeDialog, 5 for TargetDialog, 15 for DeleteDialog.
        ShadowActivity.IntentForResult started = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // Robolectric records a for-result start in both queues; draining the plain one here
        // leaves later getNextStartedActivity calls to see only later launches, such as the share
        // chooser.
        assertEquals(started.intent, shadowOf(write).getNextStartedActivity());
        // The picker is built from the very intent the editor sent, so it sees whatever extras the
        // editor put there.
        Activity dialog = Robolectric.buildActivity(picker, started.intent).setup().get();
        dialog.findViewById(choice).performClick();
        assertTrue(dialog.isFinishing());
        // Hands the picker's result code and data to the editor's onActivityResult, matched to the
        // recorded request code through the intent.
        shadowOf(write).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /**
     * Inserts straight through DBHelper, bypassing the editor; seq and flag are left unset and so
     * read back as null. Returns the new row id, or -1 if the insert fails.
     */
    private static long insertMemo(String title, String type, String img, String targetDate) {
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("contents", title + " contents");
        row.put("img", img);
        row.put("type", type);
        row.put("target_date", targetDate);
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        try {
            return helper.getWritableDatabase().insert("tadanote", null, row);
        } finally {
            helper.close();
        }
    }

    /** Rows as "title|contents|img|type|target_date|seq|flag", "|"-joined per row, ";" between rows. */
    private static String rows() {
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        StringBuilder all = new StringBuilder();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT title, contents, img, type, target_date, seq, flag FROM tadanote ORDER BY _id", null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Picks the separator before each value: nothing before the very first, ";"
                    // before the first column of each later row, "|" elsewhere, so two rows give
                    // "A|…;B|…". A NULL column comes back from getString as null, which append
                    // writes as "null".
                    all.append(i == 0 ? (all.length() == 0 ? "" : ";") : "|").append(c.getString(i));
                }
            }
        } finally {
            helper.close();
        }
        return all.toString();
    }

    /** Chooses a day in the date picker, then a time in the time picker that it opens. */
    private static void chooseMoment(Calendar day, int hour, int minute) {
        // Assumes the newest dialog is the date picker that the TargetDialog pick has just opened.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the positive button's work, including showing the time
        // picker, finish before the next dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(hour, minute);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensTheEditorWithItsAdBanner() {
        // The manifest's launcher entry for the package must resolve to WriteActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralnolin.tadanote");
        assertEquals(WriteActivity.class.getName(), launch.getComponent().getClassName());
        WriteActivity write = open(launch);
        assertFalse(write.isFinishing());
        assertTrue(write.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void writesANewMemo() {
        WriteActivity write = open(new Intent());
        assertEquals(new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault()).format(new Date()), text(write, R.id.date));
        type(write, R.id.title, "Groceries");
        type(write, R.id.contents, "Milk and bread");
        pick(write, R.id.type_icon, 2, TypeDialog.class, R.id.type02_btn);
        write.findViewById(R.id.save).performClick();

        // Expected row: title, contents, img "" (no picture), type "2" from type02_btn,
        // target_date null (none picked), seq "" and flag "0".
        assertEquals("Groceries|Milk and bread||2|null||0", rows());
        assertEquals(string(R.string.write_comp), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        assertTrue(write.isFinishing());
    }

    @Test
    public void saveWantsATitleAndThenAType() {
        WriteActivity write = open(new Intent());
        // The title is checked first: with both title and type empty, only the input_title toast
        // appears and no picker starts.
        write.findViewById(R.id.save).performClick();
        assertEquals(string(R.string.input_title), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(write).getNextStartedActivity());

        type(write, R.id.title, "No type yet");
        // With a title but no type, save shows selec_type and opens TypeDialog itself with request
        // code 2, writing nothing.
        write.findViewById(R.id.save).performClick();
        assertEquals(string(R.string.selec_type), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult started = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(TypeDialog.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);
        assertEquals("", rows());
        assertFalse(write.isFinishing());
    }

    @Test
    public void editsASavedMemo() {
        // Stored target dates use "MM.dd.yyyy HH:mm"; the editor shows them as the ddat label, the
        // date, " / " and the time.
        long id = insertMemo("Trip", "3", "", "01.02.2030 09:15");
        WriteActivity write = openMemo(id);
        assertEquals("Trip", text(write, R.id.title));
        assertEquals("Trip contents", text(write, R.id.contents));
        // Type "3" is shown with the notetp_delay label, matching the order 1 plan, 2 pro, 3
        // delay, 4 comp used in everyTypeButtonAndLabelSetsItsType.
        assertEquals(string(R.string.notetp_delay), text(write, R.id.types));
        assertEquals(string(R.string.ddat) + " 01.02.2030 / 09:15", text(write, R.id.expire));

        type(write, R.id.title, "Trip to Busan");
        write.findViewById(R.id.save).performClick();
        // Saving an opened memo updates its row rather than adding one, and writes seq as "" and
        // flag as "0" over the NULLs that insertMemo left.
        assertEquals("Trip to Busan|Trip contents||3|01.02.2030 09:15||0", rows());
        assertTrue(openMemo(id + 1).isFinishing());
    }

    @Test
    public void aRaisedDatabaseVersionRebuildsTheTable() {
        insertMemo("Old", "1", "", null);
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        try {
            // Calling onUpgrade from version 1 to 2 directly must leave the table present but
            // empty.
            helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        } finally {
            helper.close();
        }
        assertEquals("", rows());
    }

    @Test
    public void aFailedWriteIsNotReportedAsDone() {
        // The saved memo is opened while its row still exists, and the fresh one gets a title and
        // a type, so both pass validation and reach the write that then fails.
        WriteActivity saved = openMemo(insertMemo("Lost", "1", "", null));
        WriteActivity fresh = open(new Intent());
        type(fresh, R.id.title, "New");
        pick(fresh, R.id.type_icon, 2, TypeDialog.class, R.id.type01_btn);
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        try {
            // With the table dropped, every later read or write of tadanote fails.
            helper.getWritableDatabase().execSQL("DROP TABLE tadanote");
        } finally {
            helper.close();
        }

        // Both paths, insert for the fresh memo and update for the opened one, must toast
        // write_err and keep the screen open.
        for (WriteActivity write : new WriteActivity[] {fresh, saved}) {
            write.findViewById(R.id.save).performClick();
            assertEquals(string(R.string.write_err), ShadowToast.getTextOfLatestToast());
            assertFalse(write.isFinishing());
        }
        // A delete confirmed through DeleteDialog, request 15, must report "DB error!" and leave
        // the result cancelled.
        pick(saved, R.id.delete, 15, DeleteDialog.class, R.id.okk_btn);
        assertEquals("DB error!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(saved).getResultCode());
    }

    @Test
    public void everyTypeButtonAndLabelSetsItsType() {
        WriteActivity write = open(new Intent());
        int[] choices = {R.id.type01_btn, R.id.type02_btn, R.id.type03_btn, R.id.type04_btn,
                R.id.type01_btn_txt, R.id.type02_btn_txt, R.id.type03_btn_txt, R.id.type04_btn_txt};
        int[] labels = {R.string.notetp_plan, R.string.notetp_pro, R.string.notetp_delay, R.string.notetp_comp};
        // Eight choices, four buttons then their four text labels, so i % 4 maps both to one
        // label; e.g. i = 5, type02_btn_txt, expects labels[1], notetp_pro.
        for (int i = 0; i < choices.length; i++) {
            pick(write, R.id.type_icon, 2, TypeDialog.class, choices[i]);
            assertEquals(string(labels[i % 4]), text(write, R.id.types));
        }
    }

    @Test
    public void targetDateNeedsATypeThatIsNotCompleteAndAFutureMoment() {
        WriteActivity write = open(new Intent());
        type(write, R.id.title, "Report");
        // Rules in the order checked: no type gives selec_type, type 4 (complete) gives com_unable
        // and opens no date picker, a past moment gives select_day and keeps expire hidden, and a
        // future one shows it.
        pick(write, R.id.dates, 5, TargetDialog.class, R.id.type01);
        assertEquals(string(R.string.selec_type), ShadowToast.getTextOfLatestToast());

        pick(write, R.id.type_icon, 2, TypeDialog.class, R.id.type04_btn);
        pick(write, R.id.dates, 5, TargetDialog.class, R.id.type01);
        assertEquals(string(R.string.com_unable), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        pick(write, R.id.type_icon, 2, TypeDialog.class, R.id.type01_btn);
        pick(write, R.id.dates, 5, TargetDialog.class, R.id.type01);
        // Yesterday at 10:30 is in the past whatever the current time, and tomorrow at 07:05 is in
        // the future, so neither case depends on when the test runs.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        chooseMoment(yesterday, 10, 30);
        assertEquals(string(R.string.select_day), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, write.findViewById(R.id.expire).getVisibility());

        pick(write, R.id.dates, 5, TargetDialog.class, R.id.type01);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        chooseMoment(tomorrow, 7, 5);
        String day = new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault()).format(tomorrow.getTime());
        assertEquals(string(R.string.ddat) + " " + day + " / 07:05", text(write, R.id.expire));

        write.findViewById(R.id.save).performClick();
        // contents and img are empty strings since only the title was typed; target_date keeps the
        // chosen day plus " 07:05", zero-padded.
        assertEquals("Report|||1|" + day + " 07:05||0", rows());
    }

    @Test
    public void sharesOnlyASavedMemo() {
        WriteActivity fresh = open(new Intent());
        // type03 in TargetDialog is sharing; an unsaved memo only toasts share_save and starts
        // nothing.
        pick(fresh, R.id.dates, 5, TargetDialog.class, R.id.type03);
        assertEquals(string(R.string.share_save), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fresh).getNextStartedActivity());

        // img holds a content URI, which the share intent must carry as EXTRA_STREAM with type
        // image/png, wrapped in a chooser's EXTRA_INTENT.
        WriteActivity write = openMemo(insertMemo("Photo", "2", "content://media/external/images/7", null));
        pick(write, R.id.dates, 5, TargetDialog.class, R.id.type03);
        Intent chooser = shadowOf(write).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Photo", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Photo contents", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("content://media/external/images/7"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", send.getType());
    }

    @Test
    public void deletesASavedMemoOnlyWhenConfirmed() {
        WriteActivity fresh = open(new Intent());
        fresh.findViewById(R.id.delete).performClick();
        assertEquals(string(R.string.save_del), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fresh).getNextStartedActivity());

        // A second row is inserted first, so the check after confirming shows that only the opened
        // memo's row goes.
        insertMemo("Keep", "1", "", null);
        WriteActivity write = openMemo(insertMemo("Drop", "1", "", null));
        pick(write, R.id.delete, 15, DeleteDialog.class, R.id.cancel_btn);
        assertTrue(rows().contains("Drop|"));
        assertFalse(write.isFinishing());

        pick(write, R.id.delete, 15, DeleteDialog.class, R.id.okk_btn);
        // Keep's seq and flag are still null because it was inserted directly and never saved by
        // the editor.
        assertEquals("Keep|Keep contents||1|null|null|null", rows());
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        assertTrue(write.isFinishing());
    }

    @Test
    public void tappingTheTitleRecoloursItTogglesTheKeyboardAndLeaves() {
        WriteActivity write = open(new Intent());
        TextView top = write.findViewById(R.id.title_top);
        // ACTION_DOWN must turn the title grey (#939597), and ACTION_UP must turn it back to
        // white.
        top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(Color.parseColor("#939597"), top.getCurrentTextColor());
        top.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(Color.parseColor("#ffffff"), top.getCurrentTextColor());
        // Runs anything the touch left queued on the main looper before the keyboard and finishing
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        InputMethodManager keyboard = (InputMethodManager) write.getSystemService(Activity.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(write.isFinishing());
    }
}
