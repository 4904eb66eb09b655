/*
 * Prints one named table of strings as text, one row per line with its cells joined by " | ". main
 * takes exactly one argument and asks find to read the public static field of that name from
 * ACAduserEnglishSetting, then from ACAduserEnglishSetting2, by reflection. When no field matches,
 * main prints usage to standard error and exits with status 1.
 */
import com.valnefen.ACAduserEnglish.ACAduserEnglishSetting;
import com.valnefen.ACAduserEnglish.ACAduserEnglishSetting2;

import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.PrintStream;

/**
 * Prints one table of ACAduserEnglishSetting or ACAduserEnglishSetting2, named by its field,
 * one row a line with the columns joined by " | ".
 * Run: mvn -B -q compile && java -cp target/classes examples/PrintTable.java Calibration_Value_Array_KBLS0101
 */
public class PrintTable {
    public static void main(String[] args) throws Exception {
        String[][] table = args.length == 1 ? find(args[0]) : null;
        if (table == null) {
            System.err.println("usage: PrintTable <table field name of ACAduserEnglishSetting or ACAduserEnglishSetting2>"
                    + (args.length == 1 ? "; no table named " + args[0] : ""));
            System.exit(1);
        }
        // Writes UTF-8 to standard output with autoflush, so labels are encoded the same whatever
        // the platform default charset.
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        for (String[] row : table) {
            out.println(String.join(" | ", row));
        }
    }

    private static String[][] find(String name) throws IllegalAccessException {
        for (Class<?> holder : new Class<?>[]{ACAduserEnglishSetting.class, ACAduserEnglishSetting2.class}) {
            try {
                // getField sees only public fields, and get(null) reads a static value; when both
                // classes have the name, the first class in the array wins.
                return (String[][]) holder.getField(name).get(null);
            } catch (NoSuchFieldException e) {
                // not in this class: try the next one
            }
        }
        return null;
    }
}
