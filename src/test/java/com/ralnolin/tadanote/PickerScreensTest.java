/*
 * Drives the picker activities under Robolectric. Each choice view is clicked on a freshly built
 * instance, and the activity must finish with RESULT_OK, its 1-based choice index under the
 * expected extra key, and the "caller" extra copied back. Back press on a picker must finish it
 * with RESULT_CANCELED, and the how-to screen's first child must show its heading.
 */
package com.ralnolin.tadanote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerScreensTest {

    /** Starts the picker as a caller would, taps each choice in turn and checks what comes back. */
    private static void assertChoices(Class<? extends Activity> picker, String key, int... choices) {
        // One new activity per choice, since each click finishes the screen; choice i (0-based)
        // must come back as the string i + 1, e.g. the fifth repeat label as "5".
        for (int i = 0; i < choices.length; i++) {
            // "memo 7" is only a marker, and the picker must return it unchanged in its result.
            Intent start = new Intent().putExtra("caller", "memo 7");
            Activity screen = Robolectric.buildActivity(picker, start).setup().get();
            screen.findViewById(choices[i]).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals(String.valueOf(i + 1), result.getStringExtra(key));
            assertEquals("memo 7", result.getStringExtra("caller"));
        }
    }

    @Test
    public void cameraDialogChoosesCameraOrGallery() {
        assertChoices(CameraDialog.class, "type", R.id.camera01_btn, R.id.camera02_btn);
    }

    @Test
    public void repeatDialogChoosesOneOfFive() {
        assertChoices(RepeatDialog.class, "type", R.id.type01_btn_txt, R.id.type02_btn_txt,
                R.id.type03_btn_txt, R.id.type04_btn_txt, R.id.type05_btn_txt);
    }

    @Test
    public void shareDialogChoosesOneOfTwo() {
        assertChoices(ShareDialog.class, "share", R.id.share01_btn_txt, R.id.share02_btn_txt);
    }

    @Test
    public void backLeavesAPickerCancelled() {
        // Built from an empty intent with no choice clicked; only the finishing state and the
        // result code are checked.
        Activity screen = Robolectric.buildActivity(CameraDialog.class, new Intent()).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void howtoScreenShowsItsHeading() {
        Activity screen = Robolectric.buildActivity(HowtoActivity.class).setup().get();
        ViewGroup page = (ViewGroup) shadowOf(screen).getContentView();
        // Relies on the heading being the content view's first child and a TextView.
        assertEquals("How to use", ((TextView) page.getChildAt(0)).getText().toString());
    }
}
