/*
 * Shows the scripts of the category named in its intent, and through the static getScripts
 * supplies the script lists that other screens count. onCreate reads keyName for the title and
 * keyHeading for the table, turns the table into ScriptItems and hands them to List_Adapter.
 * getScripts maps a table name to fixed name and slug pairs and builds each page address under the
 * assets' codes folder, tagging every item with the same table.
 */
package com.lorvoro.powershell.Classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvoro.powershell.Adapter.List_Adapter;
import com.lorvoro.powershell.Model.ScriptItem;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the scripts of one category. The title comes under keyName and the category's
 * Percentage_Database table under keyHeading.
 */
public class Example_List extends AppCompatActivity {

    private ActionBar toolbar;
    private RecyclerView recyclerView;
    private List<ScriptItem> listItem;
    private List_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_list);

        Intent intent = getIntent();
        toolbar = getSupportActionBar();
        toolbar.setTitle(intent.getStringExtra("keyName"));

        // String.valueOf turns a missing keyHeading into the text "null", which falls to the
        // default case and gives an empty list. Passing a raw null to the string switch would
        // throw a NullPointerException.
        listItem = getScripts(String.valueOf(intent.getStringExtra("keyHeading")));
        adapter = new List_Adapter(listItem, this);

        recyclerView = findViewById(R.id.example_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The scripts stored under one table, each a name and its page under codes/<table>/. The
     * counts add up to the 91 scripts that Util divides by. An unknown table gives no scripts.
     */
    public static List<ScriptItem> getScripts(String heading) {
        String[][] scripts;
        // Cases match by equals, so the match is exact and case-sensitive: "Array" or "array "
        // gives no scripts. The ten names here are the ones ExampleIndexAdapter and
        // Display_all_status pass.
        switch (heading) {
            case "array":
                // Each row is a display name and a file slug. The name becomes the ScriptItem's
                // first argument and the slug its file name. The number of rows in each case is
                // that category's total in Display_all_status, here 9.
                scripts = new String[][]{
                        {"Create an Array", "create_array"},
                        {"Add Items to an Array", "add_items"},
                        {"Remove Item from Array", "remove_item"},
                        {"Sort an Array", "sort_array"},
                        {"Loop Through an Array", "loop_array"},
                        {"Create a Hashtable", "create_hashtable"},
                        {"Add Keys to a Hashtable", "add_keys"},
                        {"Loop Through a Hashtable", "loop_hashtable"},
                        {"Array to String", "array_to_string"}};
                break;
            case "loops":
                scripts = new String[][]{
                        {"For Loop", "for_loop"},
                        {"ForEach Loop", "foreach_loop"},
                        {"ForEach-Object", "foreach_object"},
                        {"While Loop", "while_loop"},
                        {"Do-While Loop", "do_while"},
                        {"Do-Until Loop", "do_until"},
                        {"If Else", "if_else"},
                        {"Switch Statement", "switch_statement"},
                        {"Break and Continue", "break_continue"},
                        {"Nested Loops", "nested_loops"}};
                break;
            case "function":
                scripts = new String[][]{
                        {"Simple Function", "simple_function"},
                        {"Function with Parameters", "function_parameters"},
                        {"Mandatory Parameter", "mandatory_parameter"},
                        {"Default Parameter Value", "default_parameter"},
                        {"Return a Value", "return_value"},
                        {"Pipeline Input", "pipeline_input"},
                        {"Validate Parameter Set", "validate_set"},
                        {"Switch Parameter", "switch_parameter"}};
                break;
            case "files":
                scripts = new String[][]{
                        {"List Files in a Folder", "list_files"},
                        {"Create a Folder", "create_folder"},
                        {"Create a File", "create_file"},
                        {"Copy Files", "copy_files"},
                        {"Move Files", "move_files"},
                        {"Delete Old Files", "delete_old_files"},
                        {"Read a File", "read_file"},
                        {"Write to a File", "write_file"},
                        {"Current Date and Time", "current_date"},
                        {"Date Difference", "date_difference"}};
                break;
            case "service":
                scripts = new String[][]{
                        {"List Running Processes", "list_processes"},
                        {"Top CPU Processes", "top_cpu"},
                        {"Start a Process", "start_process"},
                        {"Stop a Process", "stop_process"},
                        {"List Services", "list_services"},
                        {"Running Services", "running_services"},
                        {"Start a Service", "start_service"},
                        {"Stop a Service", "stop_service"},
                        {"Restart a Service", "restart_service"}};
                break;
            case "wmi":
                scripts = new String[][]{
                        {"Operating System Info", "os_info"},
                        {"BIOS Info", "bios_info"},
                        {"Disk Space", "disk_space"},
                        {"Memory Info", "memory_info"},
                        {"Processor Info", "processor_info"},
                        {"Installed Hotfixes", "hotfixes"},
                        {"Network Adapters", "network_adapters"},
                        {"Logged On User", "logged_on_user"},
                        {"Last Boot Time", "last_boot"}};
                break;
            case "ad":
                scripts = new String[][]{
                        {"Get AD User", "get_user"},
                        {"New AD User", "new_user"},
                        {"Disable AD User", "disable_user"},
                        {"Unlock AD Account", "unlock_account"},
                        {"Reset Password", "reset_password"},
                        {"Get AD Group Members", "group_members"},
                        {"Add User to Group", "add_to_group"},
                        {"Remove User from Group", "remove_from_group"},
                        {"Inactive Users", "inactive_users"},
                        {"Get AD Computers", "get_computers"}};
                break;
            case "mail":
                // With only 6 scripts, each completed mail script is about 16.7% of this category;
                // the status test expects 1 of 6 to show as 16%.
                scripts = new String[][]{
                        {"Send Simple Mail", "simple_mail"},
                        {"Mail with Attachment", "mail_attachment"},
                        {"Mail to Multiple Recipients", "multiple_recipients"},
                        {"HTML Mail", "html_mail"},
                        {"Mail with Credentials", "mail_credentials"},
                        {"Disk Space Alert Mail", "disk_alert"}};
                break;
            case "sql":
                scripts = new String[][]{
                        {"Open SQL Connection", "open_connection"},
                        {"Run a Select Query", "select_query"},
                        {"Insert a Row", "insert_row"},
                        {"Update a Row", "update_row"},
                        {"Delete a Row", "delete_row"},
                        {"Run a Stored Procedure", "stored_procedure"},
                        {"Export Query to CSV", "export_csv"},
                        {"Invoke-Sqlcmd Query", "invoke_sqlcmd"}};
                break;
            case "others":
                // The largest table, with 12 scripts. Together with the others it makes
                // 9+10+8+10+9+9+10+6+8+12.
                scripts = new String[][]{
                        {"Ping a Computer", "ping_computer"},
                        {"Test a Port", "test_port"},
                        {"Check Execution Policy", "execution_policy"},
                        {"Get PowerShell Version", "ps_version"},
                        {"Get Environment Variables", "environment_variables"},
                        {"Generate a Random Password", "random_password"},
                        {"Download a File", "download_file"},
                        {"Read Event Log", "event_log"},
                        {"Export to CSV", "export_to_csv"},
                        {"Import from CSV", "import_from_csv"},
                        {"Measure Script Time", "measure_time"},
                        {"Create a Scheduled Task", "scheduled_task"}};
                break;
            default:
                // An empty array instead of null lets the loop below run zero times and return an
                // empty, non-null list.
                scripts = new String[0][];
                break;
        }

        // A new list is built on each call, so a caller may change its result without affecting
        // later calls or other screens.
        List<ScriptItem> list = new ArrayList<>();
        for (String[] script : scripts) {
            list.add(new ScriptItem(script[0],
                    "file:///android_asset/codes/" + heading + "/" + script[1] + ".html", heading));
        }
        return list;
    }
}
