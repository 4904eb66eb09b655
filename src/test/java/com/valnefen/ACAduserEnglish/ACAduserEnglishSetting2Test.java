/*
 * JUnit 4 checks on the KACI tables of ACAduserEnglishSetting2, borrowing rowAt and
 * assertTenColumnRows from ACAduserEnglishSettingTest. The longest test proves that KACI0102
 * equals KACI0101 plus three inserted rows and two relabelled ones, with positions kept in order.
 */
package com.valnefen.ACAduserEnglish;

import static com.valnefen.ACAduserEnglish.ACAduserEnglishSettingTest.assertTenColumnRows;
import static com.valnefen.ACAduserEnglish.ACAduserEnglishSettingTest.rowAt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ACAduserEnglishSetting2Test {

    @Test
    public void kaciLayoutGivesMotorNominalTrAt300() {
        String[] row = rowAt(ACAduserEnglishSetting2.Calibration_Value_Array_KACI0103, "300");
        assertEquals("Motor Nominal Tr", row[4]);
        assertEquals("1000", row[5]);
        assertEquals("15000", row[6]);
    }

    @Test
    public void kaciTablesUseTenColumnRows() {
        assertTenColumnRows("KACI0101", ACAduserEnglishSetting2.Calibration_Value_Array_KACI0101);
        assertTenColumnRows("KACI0102", ACAduserEnglishSetting2.Calibration_Value_Array_KACI0102);
        assertTenColumnRows("KACI0103", ACAduserEnglishSetting2.Calibration_Value_Array_KACI0103);
    }

    @Test
    public void kaci0102IsKaci0101WithTheCommentedChanges() {
        String[][] base = ACAduserEnglishSetting2.Calibration_Value_Array_KACI0101;
        String[][] table = ACAduserEnglishSetting2.Calibration_Value_Array_KACI0102;
        // Arrays.asList is fixed-size, so the rows are copied into an ArrayList before removing;
        // the row arrays themselves stay shared with the static table.
        List<String[]> rest = new ArrayList<>(Arrays.asList(table));
        // Removing from the highest index down keeps each index meaning the original row:
        // lowReverse is original row 33, lowForward is row 32 and twoSpeed is row 7.
        String[] lowReverse = rest.remove(33);
        String[] lowForward = rest.remove(32);
        String[] twoSpeed = rest.remove(7);
        assertArrayEquals(new String[]{"020", "0", "5", "Two Speed"},
                new String[]{twoSpeed[0], twoSpeed[1], twoSpeed[2], twoSpeed[4]});
        // With the three extra rows gone, what remains must line up one to one with KACI0101.
        assertEquals(base.length, rest.size());
        for (int i = 0; i < base.length; i++) {
            String[] row = rest.get(i);
            // Rows at positions 109 and 110 may differ from the base only in column 9 and in their
            // label, which must start with H-Speed.
            if (row[0].equals("109") || row[0].equals("110")) {
                assertTrue(row[4], row[4].startsWith("H-Speed"));
                // Patches a copy, since writing into the row would change the static table that
                // every other test sees.
                row = row.clone();
                row[4] = base[i][4];
                row[9] = base[i][9];
            }
            assertArrayEquals(row[0] + " " + row[4], base[i], row);
        }
        assertArrayEquals(new String[]{"111", "1", "L-Speed Forw Speed%", "30", "100"},
                new String[]{lowForward[0], lowForward[1], lowForward[4], lowForward[5], lowForward[6]});
        assertArrayEquals(new String[]{"112", "1", "L-Speed Rev  Speed%", "20", "100"},
                new String[]{lowReverse[0], lowReverse[1], lowReverse[4], lowReverse[5], lowReverse[6]});
        // Positions compare as strings, which orders equal-width digit strings numerically, e.g.
        // "111" after "110". A repeated position is allowed only when column 1 is "0".
        for (int i = 1; i < table.length; i++) {
            int order = table[i][0].compareTo(table[i - 1][0]);
            assertTrue(table[i][0] + " " + table[i][4], order > 0 || order == 0 && table[i][1].equals("0"));
        }
    }
}
