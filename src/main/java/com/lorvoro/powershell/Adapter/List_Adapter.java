/*
 * Shows one list_content row per ScriptItem, with the example name as its text. A tap on the text
 * or on the rest of the row goes to ChangePage, which starts Show_Script with the item's name,
 * example and heading as Intent extras.
 */
package com.lorvoro.powershell.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoro.powershell.Classes.Show_Script;
import com.lorvoro.powershell.Model.ScriptItem;
import com.lorvoro.powershell.R;

import java.util.List;

public class List_Adapter extends RecyclerView.Adapter<List_Adapter.ViewHolder> {

    /**
     * The adapter reads this list by index both when binding and from the row click listener.
     */
    public List<ScriptItem> listItem;
    public Context mContext;

    public List_Adapter(List<ScriptItem> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_content, parent, false);
        return new ViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ScriptItem item = listItem.get(position);

        holder.example_name.setText(item.getEx_name());

        // A clickable child consumes its own taps, so the text view needs its own listener. It
        // uses the position captured at bind time.
        holder.example_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePage(listItem.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView example_name;
        public ViewHolder(final View itemView) {

            super(itemView);

            example_name = itemView.findViewById(R.id.example_name);

            // Handles taps on the row outside the text view. It reads getAdapterPosition at tap
            // time instead of a bound position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     ChangePage(listItem.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Uses the same extra keys as IndexAdapter.ChangeActivity, and for the same reason adds
     * FLAG_ACTIVITY_NEW_TASK, because mContext may not be an Activity.
     */
    public void ChangePage(ScriptItem item) {

        Intent in = new Intent(mContext, Show_Script.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        in.putExtra("keyName", item.getEx_name());
        in.putExtra("keyExample", item.getExample());
        in.putExtra("keyHeading", item.getHeading());
        mContext.startActivity(in);
    }
}
