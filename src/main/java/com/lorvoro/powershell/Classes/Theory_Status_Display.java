/*
 * Shows how much of the theory section is done. It reads the completion rows stored under the
 * heading "theory" and turns the count of "true" values into a whole percentage for a text line
 * and the progress bar. It also lists the completed names. GetCompletedCount both returns the
 * count and builds the numbered list in CompletedName as it goes, and it is called once before
 * that text is shown.
 */
package com.lorvoro.powershell.Classes;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoro.powershell.Database.Percentage_Database;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.Iterator;

public class Theory_Status_Display extends AppCompatActivity {

    public ProgressBar progress_bar;
    static Percentage_Database cmd_db;
    ActionBar toolbar;
    TextView percent;
    TextView comp;
    ArrayList CompletedNameList;
    String CompletedName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theory_status__layout);
        toolbar = getSupportActionBar();
        toolbar.setTitle("Status View ");

        CompletedNameList = new ArrayList();
        progress_bar = findViewById(R.id.main_progress_bar);
        cmd_db = new Percentage_Database(getApplicationContext());
        percent = findViewById(R.id.percent);
        comp = findViewById(R.id.comp);
        // GetCompletedCount returns a count as a double, so the division is not truncated. For
        // example, 6 done gives 6/24*100 = 25.
        double per = GetCompletedCount("theory") / 24 * 100;
        // The cast truncates rather than rounds, so 7 done gives 29.17 and shows 29%.
        int per_comp = (int) per;
        percent.setText("Completion Percentage : " + per_comp + "%");
        progress_bar.setProgress(per_comp);
        // CompletedName is filled as a side effect of GetCompletedCount, so this must come after
        // that call.
        comp.setText(CompletedName);
    }

    /**
     * Walks the cursor once, collecting every value and numbering each completed name from 1, with
     * each entry ending in "\r\n"; two done give "1. a\r\n2. b\r\n". The second loop then counts
     * the "true" values in the collected list, which equals the number of names added.
     */
    private double GetCompletedCount(String text) {

        int i = 1;

        Cursor cursor = cmd_db.read(text);
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            String val = cursor.getString(cursor.getColumnIndex("value"));
            arrayList.add(val);
            String name = cursor.getString(cursor.getColumnIndex("name"));
            if (val.equals("true")) {
                CompletedNameList.add(name);
                CompletedName += i + ". " + name + "\r\n";
                i++;
            }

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
