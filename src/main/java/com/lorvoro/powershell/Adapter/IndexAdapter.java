/*
 * Binds a list of RecyclerItem entries to index_view rows, setting each row's name and loading its
 * thumbnail drawable with Glide. The thumbnail's drawable resource id does two jobs: it is the
 * image shown, and on a tap it is the key the switch uses to pick one bundled HTML page.
 * ChangeActivity then packs the row name and that page path into an Intent for Show_Script. Adding
 * a topic therefore needs both a RecyclerItem using a new drawable and a matching case in the
 * switch.
 */
package com.lorvoro.powershell.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvoro.powershell.Classes.Show_Script;
import com.lorvoro.powershell.Model.RecyclerItem;
import com.lorvoro.powershell.R;

import java.util.List;

/**
 * Shows one index_view row per RecyclerItem. Tapping a row's thumbnail opens Show_Script on a
 * theory page packed in the app's assets.
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.viewHolder> {

    /**
     * The list is stored as given rather than copied, and its size is the row count reported to
     * the RecyclerView.
     */
    private List<RecyclerItem> listItem;
    /**
     * Used for two things: the Glide request and starting Show_Script in ChangeActivity.
     */
    private Context mContext;

    public IndexAdapter(List<RecyclerItem> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; passing parent
        // still lets the layout's root params be applied.
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_view, parent, false);
        return new viewHolder(vi);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        // Declared final so the click listener below can capture it.
        final RecyclerItem item = listItem.get(position);

        holder.index_name.setText(item.getIndex_name());

        // The thumbnail is an int drawable resource id, not a URL. Glide is asked again on every
        // bind, so a recycled row shows its new item's image.
        Glide.with(mContext)
                .load(item.getIndex_thumbnail())
                .into(holder.index_image);

        // A fresh listener is set on every bind. This replaces the one left by the row's previous
        // item, so a tap on a reused holder always refers to the item bound last.
        holder.index_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The thumbnail resource decides which theory page is opened
                int imgId = item.getIndex_thumbnail();

                // Each case passes the row name together with its own asset path; for example, a
                // row whose thumbnail is install_icon opens install.html. A drawable id with no
                // case falls through the switch and the tap does nothing.
                switch (imgId) {
                    case R.drawable.content_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/PSImpConcept.html");
                        break;
                    case R.drawable.install_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/install.html");
                        break;
                    case R.drawable.gethelp_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/gethelp.html");
                        break;
                    case R.drawable.exe_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/ps_file_extensions.html");
                        break;
                    case R.drawable.ops_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/operators.html");
                        break;
                    case R.drawable.date_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/dateandtime.html");
                        break;
                    case R.drawable.error_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/errors.html");
                        break;
                    case R.drawable.workflow_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/ps_workflows.html");
                        break;
                    case R.drawable.repo_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/ps_gallery.html");
                        break;
                    case R.drawable.serv_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/services.html");
                        break;
                    case R.drawable.usergroup_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/usergroup.html");
                        break;
                    case R.drawable.array_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/array.html");
                        break;
                    case R.drawable.hmap_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/hashTables.html");
                        break;
                    case R.drawable.variable_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/variables_theory.html");
                        break;
                    case R.drawable.condition_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/conditions.html");
                        break;
                    case R.drawable.loop_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/loops.html");
                        break;
                    case R.drawable.func_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/functions.html");
                        break;
                    case R.drawable.parameter_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/ps_advanced_functions.html");
                        break;
                    case R.drawable.object_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/object.html");
                        break;
                    case R.drawable.folder_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/fileandfolder.html");
                        break;
                    case R.drawable.process_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/process.html");
                        break;
                    case R.drawable.wmi_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/wmi.html");
                        break;
                    case R.drawable.scheduler_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/task_scheduler.html");
                        break;
                    case R.drawable.whatif_icon :
                        ChangeActivity(item.getIndex_name(),"file:///android_asset/theory/whatif.html");
                        break;

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reading the size each time means a list changed by the caller shows up after the adapter
        // is notified.
        return listItem.size();
    }

    /**
     * Looks up the two views once per holder so that binding only has to set their content.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        public TextView index_name;
        public ImageView index_image;

        public viewHolder(View itemView) {
            super(itemView);
            index_name = itemView.findViewById(R.id.index_name);
            index_image = itemView.findViewById(R.id.index_image);
        }
    }

    /**
     * Opens Show_Script with the row's name, the asset page and the fixed heading "theory". The
     * extra keys must match the ones Show_Script reads. FLAG_ACTIVITY_NEW_TASK is needed when
     * mContext is not an Activity, because starting an activity from such a context without it
     * throws.
     */
    public void ChangeActivity(String name, String ex) {

        Intent in = new Intent(mContext, Show_Script.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // These three extra keys are the ones List_Adapter.ChangePage also sets. Here the heading
        // is always "theory", whereas List_Adapter takes its heading from the item.
        in.putExtra("keyName", name);
        in.putExtra("keyExample", ex);
        in.putExtra("keyHeading", "theory");
        mContext.startActivity(in);
    }
}
