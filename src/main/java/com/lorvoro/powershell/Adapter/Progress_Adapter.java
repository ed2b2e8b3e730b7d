/*
 * Shows one status_view row per StatusItem, giving the item's name and a completion percentage. On
 * each bind it reads that item's database through Percentage_Database and collects the "value"
 * column. It counts the values equal to "true" and divides that count by the item's total to get
 * the percentage.
 */
package com.lorvoro.powershell.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoro.powershell.Database.Percentage_Database;
import com.lorvoro.powershell.Model.StatusItem;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.List;

public class Progress_Adapter extends RecyclerView.Adapter<Progress_Adapter.viewHolder> {

    private List<StatusItem> listItem;
    private Context mContext;

    /**
     * These are static, so every adapter instance shares them. Each bind replaces them, so between
     * binds they hold only the last bound row's data.
     */
    static ArrayList valueList;
    static Percentage_Database cmd_db;

    public TextView index_name, index_status;

    public Progress_Adapter(List<StatusItem> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;

    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_view, parent, false);
        return new viewHolder(vi);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        final StatusItem item = listItem.get(position);

        holder.index_name.setText(item.getIndex_name());

        // A new database helper is made on every bind. The application context is passed so the
        // helper does not keep a reference to the view's context.
        cmd_db = new Percentage_Database(mContext.getApplicationContext());
        Cursor data = cmd_db.read(item.getDb_name());
        valueList=new ArrayList();

        while (data.moveToNext()) {

            // getColumnIndex gives -1 for a missing column, so the cursor must have a "value"
            // column.
            String db_value = data.getString(data.getColumnIndex("value"));
            valueList.add(db_value);
        }
        // The cursor is closed once its values have been copied into valueList.
        data.close();

        // Count the entries marked as done
        double completed = 0;

        // Only the exact string "true" counts as done; any other value counts as not done.
        for (Object string: valueList) {
            if (string.equals("true")) {
                completed++;
            }
        }

        // The division is done in double, and the cast then cuts off the fraction. For example, 3
        // "true" values out of a total of 8 give 0.375, which shows as 37%.
        completed = completed / item.getTotal_item();
        String percentage = "Completion Percentage : " + (int)(completed*100) + "%";

        holder.index_status.setText(percentage);

    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        public TextView index_name;
        public TextView index_status;

        public viewHolder(View itemView) {
            super(itemView);
            index_name = itemView.findViewById(R.id.item_name);
            index_status = itemView.findViewById(R.id.item_status);
        }
    }
}
