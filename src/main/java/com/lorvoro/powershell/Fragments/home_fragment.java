/*
 * Builds the home screen: it inflates the layout, wires eleven clickable views to one shared click
 * listener, shows two completion percentages taken from Util, and fills a four-entry list of
 * links. Both the click listener and the list handler turn a choice into an Intent. Most choices
 * open Show_Fav with a title and an address; others open YouTubeDashboard, Display_all_status, the
 * system share sheet or a store page. The list handler picks its action by comparing the clicked
 * label with literal strings, so those literals must stay in step with the content array.
 */
package com.lorvoro.powershell.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvoro.powershell.Classes.Display_all_status;
import com.lorvoro.powershell.Classes.Show_Fav;
import com.lorvoro.powershell.Classes.Util;
import com.lorvoro.powershell.Classes.YouTubeDashboard;
import com.lorvoro.powershell.Database.Percentage_Database;
import com.lorvoro.powershell.R;

public class home_fragment extends Fragment {

    private ListView listView;

    /**
     * Labels for the bottom list, shown in this order; onItemClick matches these exact strings, so
     * renaming one here without changing its equals check leaves that row doing nothing.
     */
    String[] content={"YouTube Channel","Website","Share With Friends","Unix App Link"};

    Button ad_button,wmi_button,workflow_button,gallery_button,more_btn;

    public ProgressBar total_progress_bar1,total_progress_bar2;

    RelativeLayout rv_youtube,rv_blog,rv_guide,rv_repo,rv_sheet,rv_interview;

    /**
     * Reused by ImageListener for its inline cases and replaced on each such click; ChangeActivity
     * and the list handler build their own local Intent instead.
     */
    Intent intent;

    /**
     * Static, so all instances share one database object, and each onCreateView replaces it with
     * one built on the application context, so that it keeps no activity alive.
     */
    static Percentage_Database cmd_db;
    TextView theory_per,script_per;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.home_page, container, false);

        listView = v.findViewById(R.id.home_list_view);

        more_btn=v.findViewById(R.id.more_btn);
        ad_button=v.findViewById(R.id.ad_button);
        wmi_button=v.findViewById(R.id.wmi_button);
        workflow_button=v.findViewById(R.id.workflow_button);
        gallery_button=v.findViewById(R.id.gallery_button);

        // ImageListener is a field initializer, so it already exists when onCreateView runs even
        // though it is declared further down.
        more_btn.setOnClickListener(ImageListener);
        ad_button.setOnClickListener(ImageListener);
        wmi_button.setOnClickListener(ImageListener);
        workflow_button.setOnClickListener(ImageListener);
        gallery_button.setOnClickListener(ImageListener);

        rv_youtube=v.findViewById(R.id.youtube_rv);
        rv_blog=v.findViewById(R.id.blog_rv);
        rv_guide=v.findViewById(R.id.guide_rv);
        rv_repo=v.findViewById(R.id.repo_rv);
        rv_sheet=v.findViewById(R.id.sheet_rv);
        rv_interview=v.findViewById(R.id.interview_rv);

        rv_youtube.setOnClickListener(ImageListener);
        rv_blog.setOnClickListener(ImageListener);
        rv_guide.setOnClickListener(ImageListener);
        rv_repo.setOnClickListener(ImageListener);
        rv_sheet.setOnClickListener(ImageListener);
        rv_interview.setOnClickListener(ImageListener);

        cmd_db = new Percentage_Database (getContext().getApplicationContext());

        total_progress_bar1 = v.findViewById(R.id.total_progress_bar1);
        total_progress_bar2 = v.findViewById(R.id.total_progress_bar2);

        theory_per=v.findViewById(R.id.theory_per_tag);
        script_per=v.findViewById(R.id.script_per_tag);


        // Both percentages come from Util as doubles and are cast to int below, which truncates,
        // so 66.9 shows as "66%" and sets progress 66.
        Util util_class=new Util();
        double script_per_no=util_class.get_script_per(getContext());
        double theory_per_no=util_class.get_theory_per(getContext());

        // Bar 1 and theory_per_tag show the theory value, while bar 2 and script_per_tag show the
        // script value; keep these pairs matched when changing the layout.
        total_progress_bar1.setProgress((int)theory_per_no);
        total_progress_bar2.setProgress((int)script_per_no);

        theory_per.setText((int)theory_per_no+"%");
        script_per.setText((int)script_per_no+"%");



        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,content);

        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dispatch is by label text, not position, so reordering content does not change
                // what a row does; the four checks are independent ifs, and since the labels
                // differ at most one runs.
                String value = adapterView.getItemAtPosition(i).toString();
                if (value.equals("Share With Friends"))
                {

                    Intent shared_intent = new Intent(Intent.ACTION_SEND);
                    shared_intent.setType("text/plain");
                    shared_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The shared text ends with a store link built from getPackageName(), so it
                    // always points at the installed build's own id.
                    shared_intent.putExtra(Intent.EXTRA_TEXT, "PowerShell Tutorial : Put The Power in Powershell\n\n https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                    getContext().startActivity(shared_intent);
                }

                if (value.equals("Unix App Link"))
                {

                    // Opens another app's store page by a fixed package id; if no app handles the
                    // market scheme, startActivity throws ActivityNotFoundException and a long
                    // toast is shown instead.
                    Uri uri = Uri.parse("market://details?id=" + "com.lorvoro.unixtutorialdev");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        getContext().startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                }

                if (value.equals("YouTube Channel"))
                {

                    // This list row opens the channel in Show_Fav, while the youtube_rv card opens
                    // YouTubeDashboard instead.
                    Intent intent = new Intent(getContext(), Show_Fav.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    // Show_Fav receives the title and target address under the two extra keys,
                    // keyTitle and keyOption.
                    intent.putExtra("keyTitle", "YouTube Channel");
                    intent.putExtra("keyOption", "https://www.youtube.com/channel/UC0000000000000000000000");

                    getContext().startActivity(intent);

                }

                if (value.equals("Website"))
                {

                    Intent intent = new Intent(getContext(), Show_Fav.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    intent.putExtra("keyTitle", "Website");
                    intent.putExtra("keyOption", "https://site.example/");

                    getContext().startActivity(intent);

                }
            }
        });


        return v;
    }

    View.OnClickListener ImageListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            // Routes by the id of the clicked view; every id registered in onCreateView has its
            // own case, and each case ends in break so no click falls into the next one.
            switch (v.getId()) {

                case R.id.youtube_rv:
                    intent = new Intent(getContext(), YouTubeDashboard.class);

                    getContext().startActivity(intent);
                    break;

                case R.id.blog_rv:
                    // Builds the same intent that ChangeActivity would build for this title and
                    // address, but stores it in the shared intent field.
                    intent = new Intent(getContext(), Show_Fav.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("keyTitle", "$WE Blog");
                    intent.putExtra("keyOption", "https://site.example/blog/blog.html");

                    getContext().startActivity(intent);

                    break;

                case R.id.guide_rv:
                    intent = new Intent(getContext(), Show_Fav.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("keyTitle", "Quick Guide");
                    intent.putExtra("keyOption", "https://site.example/blog/ps_guide.html");

                    getContext().startActivity(intent);

                    break;

                case R.id.repo_rv:
                    ChangeActivity("Git", "https://code.example/user");
                    break;

                case R.id.sheet_rv:
                    ChangeActivity("Cheat Sheet", "file:///android_asset/codes/Table of Basic PowerShell Commands.html");
                    break;

                case R.id.interview_rv:
                    ChangeActivity("Interview Questions", "file:///android_asset/codes/q&a.html");
                    break;




                case R.id.ad_button:
                    ChangeActivity("Active Directory", "file:///android_asset/theory/usergroup.html");
                    break;


                 case R.id.wmi_button:
                    ChangeActivity("WMI", "file:///android_asset/theory/wmi.html");
                    break;


                case R.id.workflow_button:
                    ChangeActivity("PowerShell Workflow", "file:///android_asset/theory/ps_workflows.html");
                    break;

                case R.id.gallery_button:
                    ChangeActivity("PowerShell Gallery", "file:///android_asset/theory/ps_gallery.html");
                    break;

                case R.id.more_btn:
                    intent = new Intent(getContext(), Display_all_status.class);

                    getContext().startActivity(intent);
                    break;


                // Any other view id that reaches this listener opens the certifications page.
                default:
                    ChangeActivity("Certifications", "file:///android_asset/info/certification.html");
            }
        }
    };

    /**
     * Starts Show_Fav with the given title and address using a fresh local Intent, so the shared
     * intent field is left untouched; the cards and buttons that open a page go through here.
     */
    public void ChangeActivity(String topic, String url)
    {

        Intent intent = new Intent(getContext(), Show_Fav.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("keyTitle", topic);
        intent.putExtra("keyOption", url);

        getContext().startActivity(intent);

    }


}
