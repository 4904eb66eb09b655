/*
 * JUnit 4 checks on the tables of ACAduserEnglishSetting, plus two helpers shared with
 * ACAduserEnglishSetting2Test. rowAt looks up a row by its position in column 0, and
 * assertTenColumnRows checks each row's length and the shape of each cell. The tests pin sample
 * cells of the calibration, command, zero-point, monitor, identify and error tables. A final test
 * walks every public field of both classes by reflection to prove that no row array object appears
 * twice.
 */
package com.valnefen.ACAduserEnglish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;

public class ACAduserEnglishSettingTest {

    /** Finds the row of a table whose first column is the given position. */
    static String[] rowAt(String[][] table, String position) {
        for (String[] row : table) {
            // The match is exact, so "018" and "18" are different positions. With duplicate
            // positions the first row wins, and a miss fails the calling test through
            // AssertionError.
            if (row[0].equals(position)) {
                return row;
            }
        }
        throw new AssertionError("no row at " + position);
    }

    @Test
    public void kblsLayoutGivesMaxSpeedAt107() {
        String[] row = rowAt(ACAduserEnglishSetting.Calibration_Value_Array_KBLS0101, "107");
        assertEquals("Max Speed", row[4]);
        assertEquals("2", row[1]);
        assertEquals("0", row[5]);
        assertEquals("60000", row[6]);
        String[] excitation = rowAt(ACAduserEnglishSetting.Calibration_Value_Array_KBLS0109, "310");
        assertEquals("250", excitation[6]);
    }

    @Test
    public void commandTableGivesFlashReadCodeLengthAndData() {
        // Finds the command by its name in column 1; columns 2 to 4 hold the code, the length and
        // the comma-separated data.
        for (String[] row : ACAduserEnglishSetting.Command_Value_Array) {
            if (row[1].equals("ETS_FLASH_READ")) {
                assertArrayEquals(new String[]{"F2", "03", "00,10,00"}, new String[]{row[2], row[3], row[4]});
                return;
            }
        }
        throw new AssertionError("no ETS_FLASH_READ command");
    }

    @Test
    public void zeroPointTitlesHeadHallAndRzZeroRows() {
        String[][] rows = ACAduserEnglishSetting.Readzero_View_Array;
        String[][] titles = ACAduserEnglishSetting.Readzero_View_Array_title;
        // Rows 0 and 3 head the two zero-point groups, and column 1 of each title row must start
        // with the matching row's label.
        assertEquals("Hall Zero", rows[0][4]);
        assertEquals("RZ Zero", rows[3][4]);
        assertTrue(titles[0][1].startsWith(rows[0][4]));
        assertTrue(titles[1][1].startsWith(rows[3][4]));
    }

    @Test
    public void monitorGivesMotorSpeedAt018() {
        assertEquals("Motor Speed", rowAt(ACAduserEnglishSetting.Monitor_Value_Array, "018")[4]);
    }

    @Test
    public void identifyGivesResolverStartAngleAt1() {
        // Identify positions are matched unpadded, as "1", unlike the three-digit "018" of the
        // monitor table.
        assertEquals("Resolver Start Angle", rowAt(ACAduserEnglishSetting.Identify_Name_Array, "1")[4]);
    }

    @Test
    public void errorReasonRowNHoldsCodeN() {
        String[][] reasons = ACAduserEnglishSetting.Error_Value_Array;
        for (int n = 0; n < reasons.length; n++) {
            // Row index and code must agree, e.g. row 11 must hold "011", so the codes run from
            // 000 with no gaps.
            assertEquals(String.format("%03d", n), reasons[n][0]);
        }
        assertEquals("Hall Sensor Error", reasons[11][1]);
    }

    /** Checks the ten-column row format of the class comment of ACAduserEnglishSetting. */
    static void assertTenColumnRows(String name, String[][] table) {
        for (String[] row : table) {
            // Failure messages name the table and the whole row.
            String where = name + " row " + String.join(",", row);
            assertEquals(where, 10, row.length);
            // The first three columns must be unsigned digit strings; matches tests the whole
            // string, not a substring.
            assertTrue(where, row[0].matches("\\d+") && row[1].matches("\\d+") && row[2].matches("\\d+"));
            // Column 3 must be exactly a, h or uo.
            assertTrue(where, row[3].matches("a|h|uo"));
            assertFalse(where, row[4].trim().isEmpty());
            // Columns 5 and 6 must parse as int, or NumberFormatException fails the test, and
            // column 5 may not exceed column 6, e.g. 0 and 60000 at KBLS0101 position 107.
            assertTrue(where, Integer.parseInt(row[5]) <= Integer.parseInt(row[6]));
            // Columns 7 and 8 must each be a single 0 or 1.
            assertTrue(where, row[7].matches("[10]") && row[8].matches("[01]"));
        }
    }

    @Test
    public void documentedTablesUseTenColumnRows() {
        assertTenColumnRows("KBLS0101", ACAduserEnglishSetting.Calibration_Value_Array_KBLS0101);
        assertTenColumnRows("KBLS0102", ACAduserEnglishSetting.Calibration_Value_Array_KBLS0102);
        assertTenColumnRows("KBLS0104", ACAduserEnglishSetting.Calibration_Value_Array_KBLS0104);
        assertTenColumnRows("KBLS0105", ACAduserEnglishSetting.Calibration_Value_Array_KBLS0105);
        assertTenColumnRows("KBLS0106", ACAduserEnglishSetting.Calibration_Value_Array_KBLS0106);
        assertTenColumnRows("KBLS0109", ACAduserEnglishSetting.Calibration_Value_Array_KBLS0109);
        assertTenColumnRows("Monitor", ACAduserEnglishSetting.Monitor_Value_Array);
        assertTenColumnRows("Readzero", ACAduserEnglishSetting.Readzero_View_Array);
        assertTenColumnRows("Identify", ACAduserEnglishSetting.Identify_Name_Array);
    }

    @Test
    public void noRowArrayIsSharedByTwoTables() throws IllegalAccessException {
        // Compares rows by identity, so two rows with equal contents pass, and only the same array
        // object reached twice fails.
        Set<String[]> seen = Collections.newSetFromMap(new IdentityHashMap<String[], Boolean>());
        for (Class<?> holder : new Class<?>[]{ACAduserEnglishSetting.class, ACAduserEnglishSetting2.class}) {
            // Casts every public field of both classes to String[][], so each one must hold a
            // table; get(null) reads the static value without an instance.
            for (Field field : holder.getFields()) {
                for (String[] row : (String[][]) field.get(null)) {
                    assertTrue(field.getName() + " row " + String.join(",", row), seen.add(row));
                }
            }
        }
    }
}
