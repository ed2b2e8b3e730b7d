/*
 * Builds a settings-style screen of three two-entry lists, each with its own click handler that
 * acts on the clicked label's text. Reference, Git and About App open Show_Script with a title and
 * an address. Share opens the system share sheet, Feedback opens a chooser for an email intent,
 * and Rate this App opens this app's store page. Each handler's equals checks must keep matching
 * the labels in topics1, topics2 and topics3.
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
import android.widget.ListView;
import android.widget.Toast;

import com.lorvoro.powershell.Classes.Show_Script;
import com.lorvoro.powershell.R;

public class other_fragment extends Fragment {

    private ListView listView1, listView2,listView3;

    /**
     * Handlers match these labels by text, so each entry must equal the string its handler tests.
     */
    String[] topics1={"Reference","Git"};
    String[] topics2={"Share","Feedback"};
    String[] topics3={"Rate this App","About App"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.other_fragment, container, false);

        listView1 = v.findViewById(R.id.home_list_view1);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,topics1);

        listView1.setAdapter(adapter1);


        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reference and Git build by hand the same Show_Script intent that ChangeActivity
                // builds.
                String value = adapterView.getItemAtPosition(i).toString();

                if (value.equals("Reference"))
                {
                    Intent intent = new Intent(getContext(), Show_Script.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    intent.putExtra("keyName", "Reference");
                    intent.putExtra("keyExample", "file:///android_asset/codes/reference.html");

                    getContext().startActivity(intent);
                }

                if (value.equals("Git"))
                {
                    Intent intent = new Intent(getContext(), Show_Script.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    intent.putExtra("keyName", "Git");
                    // A web address under keyExample goes through the same Show_Script path as the
                    // local asset pages.
                    intent.putExtra("keyExample", "https://code.example/user");

                    getContext().startActivity(intent);
                }




            }
        });


        listView2 = v.findViewById(R.id.home_list_view2);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,topics2);

        listView2.setAdapter(adapter2);


        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String value = adapterView.getItemAtPosition(i).toString();

                if (value.equals("Share"))
                {

                    Intent shared_intent = new Intent(Intent.ACTION_SEND);
                    shared_intent.setType("text/plain");
                    shared_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Same share text as on the home screen; the link uses getPackageName(), so it
                    // follows the installed build's id.
                    shared_intent.putExtra(Intent.EXTRA_TEXT, "PowerShell Tutorial : Put The Power in Powershell\n\n https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                    getContext().startActivity(shared_intent);
                }

                if (value.equals("Feedback"))
                {

                    // A send intent with type text/email, one recipient and a fixed subject;
                    // setPackage limits matching to the com.google.android.gm package, and
                    // createChooser wraps it in a titled picker started through the fragment's own
                    // startActivity.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("text/email");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                    email.setPackage("com.google.android.gm");
                    email.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    email.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(Intent.createChooser(email, "Send Feedback:"));

                }




            }
        });

        listView3 = v.findViewById(R.id.home_list_view3);

        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,topics3);

        listView3.setAdapter(adapter3);


        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String value = adapterView.getItemAtPosition(i).toString();

                if (value.equals("About App"))
                {
                    // Goes through ChangeActivity, which fills the Show_Script keys.
                    ChangeActivity("About App", "file:///android_asset/codes/aboutapp.html");
                }

                if (value.equals("Rate this App"))
                {
                    // Uses this app's own package name, unlike the home screen's link to a fixed
                    // id; if no app handles the market scheme, a long toast is shown in place of
                    // the store page.
                    Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        return v;
    }

    /**
     * Opens Show_Script, which receives its title and address under keyName and keyExample, not
     * the keyTitle and keyOption keys used for Show_Fav.
     */
    public void ChangeActivity(String topic, String url)
    {

        Intent intent = new Intent(getContext(), Show_Script.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("keyName", topic);
        intent.putExtra("keyExample", url);

        getContext().startActivity(intent);

    }

}
