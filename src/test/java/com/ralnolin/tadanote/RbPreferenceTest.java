/*
 * Checks that a String, a boolean and an int written through one RbPreference are read back by a
 * second instance on the same context, all from one SharedPreferences file.
 */
package com.ralnolin.tadanote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RbPreferenceTest {

    @Test
    public void keepsValuesOfEachTypeInOneFileAndGivesTheDefaultForAnotherType() {
        Context context = RuntimeEnvironment.getApplication();
        RbPreference writer = new RbPreference(context);
        writer.put(RbPreference.name, "Hana");
        writer.put(RbPreference.IS_PUSH, true);
        writer.put(RbPreference.age, 31);

        RbPreference reader = new RbPreference(context);
        assertEquals("Hana", reader.getValue(RbPreference.name, ""));
        assertTrue(reader.getValue(RbPreference.IS_PUSH, false));
        assertEquals(31, reader.getValue(RbPreference.age, 0));
        // Three puts must give exactly three entries, so no put went to another file or added
        // extra keys.
        assertEquals(3, context.getSharedPreferences("com.ralnolin.donkoo", Context.MODE_PRIVATE).getAll().size());

        // A read whose default has another type returns that default: IS_PUSH holds true, yet an
        // int read gives 0.
        assertEquals(0, reader.getValue(RbPreference.IS_PUSH, 0));
        assertEquals("none", reader.getValue(RbPreference.age, "none"));
        assertTrue(reader.getValue(RbPreference.name, true));
    }
}
