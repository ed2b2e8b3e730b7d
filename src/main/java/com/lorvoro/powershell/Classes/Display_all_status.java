/*
 * Builds the completion overview: a Theory row, then one StatusItem per entry in categories, each
 * with a name, a total count and a Percentage_Database table, shown through Progress_Adapter.
 * Script totals come from Example_List.getScripts, so adding a script there raises that category's
 * denominator here. A button opens Theory_Status_Display.
 */
package com.lorvoro.powershell.Classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lorvoro.powershell.Adapter.Progress_Adapter;
import com.lorvoro.powershell.Model.StatusItem;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the completion of theory and of each script category, and opens the theory status.
 */
public class Display_all_status extends AppCompatActivity {

    /**
     * Each script category's name and its Percentage_Database table, in the Scripts tab's order.
     */
    static final String[][] categories = {
            {"Array and Hashtables", "array"},
            {"Loops and Conditions", "loops"},
            {"Functions", "function"},
            {"File, Time and Date", "files"},
            {"Process and Services", "service"},
            {"WMI", "wmi"},
            {"Active Directory", "ad"},
            {"Mail", "mail"},
            {"DB Connection", "sql"},
            {"Others", "others"}};

    ActionBar toolbar;
    private RecyclerView recyclerView;
    private List<StatusItem> listItem;
    Button theory_status_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_status);
        toolbar = getSupportActionBar();
        toolbar.setTitle("Completion Status");

        // Theory has 24 topics; each category's total is the number of scripts Example_List lists.
        listItem = new ArrayList<>();
        // Theory is added first, so category rows start at index 1. For example, Mail, the eighth
        // category, is row 8.
        listItem.add(new StatusItem("Theory", 24, "theory"));
        for (String[] category : categories) {
            // For example, "array" lists 9 scripts, so its row's total is 9, and two completed
            // array scripts show as 22% in the status test.
            listItem.add(new StatusItem(category[0], Example_List.getScripts(category[1]).size(), category[1]));
        }

        recyclerView = findViewById(R.id.status_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Progress_Adapter(listItem, this));

        theory_status_button = findViewById(R.id.theory_status_button);
        theory_status_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Display_all_status.this, Theory_Status_Display.class));
            }
        });
    }
}
