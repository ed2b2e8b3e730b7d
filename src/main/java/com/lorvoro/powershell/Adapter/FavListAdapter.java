/*
 * Renders the favorites, one fav_view row per Fav_item with its name, and opens the item's saved
 * address in Show_Fav on tap. removeItem and restoreItem edit the same list the caller passed in
 * and notify the RecyclerView so rows animate. Together they let a swipe handler take a row out
 * and put it back at the same index as an undo.
 */
package com.lorvoro.powershell.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoro.powershell.Classes.Show_Fav;
import com.lorvoro.powershell.Model.Fav_item;
import com.lorvoro.powershell.R;

import java.util.List;

/**
 * One fav_view row per saved favorite, showing its name. Tapping a row opens its page in Show_Fav.
 */
public class FavListAdapter extends RecyclerView.Adapter<FavListAdapter.MyViewHolder> {

    private Context mContext;
    private List<Fav_item> listItem;

    public FavListAdapter(Context mContext, List<Fav_item> listItem) {
        this.mContext = mContext;
        this.listItem = listItem;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_view, parent, false);
        return new MyViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.fav_name.setText(listItem.get(position).getFavName());
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Removing and notifying the same index keeps the list and the RecyclerView's positions in
     * step. A caller that wants to undo must keep the removed item and its index for restoreItem.
     */
    public void removeItem(int position) {
        listItem.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserting at the old index puts the row back where it was. For example, removing position 0
     * of two rows and restoring it at 0 gives the original order again.
     */
    public void restoreItem(Fav_item item, int position) {
        listItem.add(position, item);
        notifyItemInserted(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView fav_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            fav_name = itemView.findViewById(R.id.fav_name);

            // Looks the item up by the holder's current position, which shifts after a swipe.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fav_item item = listItem.get(getAdapterPosition());
                    Intent intent = new Intent(mContext, Show_Fav.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("keyTitle", item.getFavName());
                    // keyOption carries the saved address, which Show_Fav loads into its WebView.
                    intent.putExtra("keyOption", item.getFavEx());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
