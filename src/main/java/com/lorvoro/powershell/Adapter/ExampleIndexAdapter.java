/*
 * Binds each RecyclerItem to an index_view row, showing its name and loading its drawable
 * thumbnail with Glide. The thumbnail's drawable id also serves as the category key. A tap on the
 * image switches on that id to pick a Percentage_Database table name, and ChangeActivity passes
 * the row's name and that table to Example_List. The table strings here must match the cases in
 * Example_List.getScripts, or the opened list comes up empty.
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
import com.lorvoro.powershell.Classes.Example_List;
import com.lorvoro.powershell.Model.RecyclerItem;
import com.lorvoro.powershell.R;

import java.util.List;

/**
 * Shows one index_view row per script category. Tapping a row's thumbnail opens Example_List on
 * that category's Percentage_Database table.
 */
public class ExampleIndexAdapter extends RecyclerView.Adapter<ExampleIndexAdapter.viewHolder> {

    /**
     * The constructor stores the caller's list itself, and every bind and count reads it. Changes
     * made to it later only show once the adapter is notified.
     */
    private List<RecyclerItem> listItem;
    /**
     * Used both by Glide and by startActivity in ChangeActivity.
     */
    private Context mContext;

    public ExampleIndexAdapter(List<RecyclerItem> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_view, parent, false);
        return new viewHolder(vi);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        // Declared final so the anonymous click listener can read the item bound at this position.
        final RecyclerItem item = listItem.get(position);

        holder.index_name.setText(item.getIndex_name());

        // The thumbnail is an int, so Glide loads it as a drawable resource id into the row's
        // image.
        Glide.with(mContext)
                .load(item.getIndex_thumbnail())
                .into(holder.index_image);

        // As in IndexAdapter, only the image is clickable and the drawable id picks the table.
        holder.index_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A thumbnail with none of these ten ids matches no case, so tapping it does
                // nothing. For example, a row built with R.drawable.sql_icon opens the "sql" table
                // under the row's own name.
                switch (item.getIndex_thumbnail()) {
                    case R.drawable.hmap_icon :
                        ChangeActivity(item.getIndex_name(), "array");
                        break;
                    case R.drawable.condition_icon :
                        ChangeActivity(item.getIndex_name(), "loops");
                        break;
                    case R.drawable.func_icon :
                        ChangeActivity(item.getIndex_name(), "function");
                        break;
                    case R.drawable.folder_icon :
                        ChangeActivity(item.getIndex_name(), "files");
                        break;
                    case R.drawable.serv_icon :
                        ChangeActivity(item.getIndex_name(), "service");
                        break;
                    case R.drawable.wmi_icon :
                        ChangeActivity(item.getIndex_name(), "wmi");
                        break;
                    case R.drawable.usergroup_icon :
                        ChangeActivity(item.getIndex_name(), "ad");
                        break;
                    case R.drawable.mail_icon :
                        ChangeActivity(item.getIndex_name(), "mail");
                        break;
                    case R.drawable.sql_icon :
                        ChangeActivity(item.getIndex_name(), "sql");
                        break;
                    case R.drawable.other_icon :
                        ChangeActivity(item.getIndex_name(), "others");
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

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
     * Opens Example_List with the category's name and its table, which also becomes the heading
     * of every script the list opens.
     */
    public void ChangeActivity(String name, String heading) {

        Intent in = new Intent(mContext, Example_List.class);
        // Starting an activity from a Context that is not an Activity needs NEW_TASK. With it,
        // startActivity works whatever kind of Context the adapter was given.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Example_List reads these exact keys. Renaming one side alone gives a null title or an
        // empty list.
        in.putExtra("keyName", name);
        in.putExtra("keyHeading", heading);

        mContext.startActivity(in);
    }
}
