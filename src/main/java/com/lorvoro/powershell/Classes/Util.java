/*
 * Computes overall completion percentages from the same per-heading rows that Show_Script writes,
 * counting rows whose value is "true". get_script_per sums ten script headings, while
 * get_theory_per uses only the heading "theory".
 */
package com.lorvoro.powershell.Classes;

import android.content.Context;
import android.database.Cursor;

import com.lorvoro.powershell.Database.Percentage_Database;

import java.util.ArrayList;
import java.util.Iterator;

public class Util {

    static Percentage_Database cmd_db;

    public double get_script_per(Context context) {
        // Assigns the shared static cmd_db, which GetCompletedCount needs, so call one of these
        // methods before GetCompletedCount.
        cmd_db = new Percentage_Database(context.getApplicationContext());
        Double array = GetCompletedCount("array");
        Double loops = GetCompletedCount("loops");
        Double wmi = GetCompletedCount("wmi");
        Double mail = GetCompletedCount("mail");
        Double ad = GetCompletedCount("ad");
        Double files = GetCompletedCount("files");
        Double function = GetCompletedCount("function");
        Double service = GetCompletedCount("service");
        Double others = GetCompletedCount("others");
        Double sql = GetCompletedCount("sql");
        // The summed count is divided by 91 and then multiplied by 100, so 13 done gives
        // 13/91*100, about 14.29. Nothing caps the result at 100.
        return ((array + loops + wmi + mail + ad + files + function + service + others + sql) / 91) * 100;
    }

    public double get_theory_per(Context context) {
        cmd_db = new Percentage_Database(context.getApplicationContext());
        Double theory = GetCompletedCount("theory");
        return (theory / 24) * 100;
    }

    /**
     * Counts the rows for one heading whose value equals "true", and an empty cursor returns 0.0.
     * Returning a double keeps the later divisions fractional.
     */
    public double GetCompletedCount(String text) {
        Cursor cursor = cmd_db.read(text);
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            String val = cursor.getString(cursor.getColumnIndex("value"));
            arrayList.add(val);
        }
        cursor.close();
        Double count = 0.0;
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals("true")) {
                count++;
            }
        }
        return count;
    }

}
