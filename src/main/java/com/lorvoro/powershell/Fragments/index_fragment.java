/*
 * Shows the topic index as a two-column grid. onCreateView sets up the RecyclerView with an
 * IndexAdapter bound to an empty list, then prepareItems fills that list with 24 titled icons and
 * notifies the adapter once. Items appear in the order they are appended, read row by row.
 * GridSpacingItemDecoration works out each cell's margins from its column, and dpToPx converts the
 * spacing from dp to pixels, which here is 0.
 */
package com.lorvoro.powershell.Fragments;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvoro.powershell.Adapter.IndexAdapter;
import com.lorvoro.powershell.Model.RecyclerItem;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.List;

public class index_fragment extends Fragment {


    private RecyclerView recyclerView;
    private IndexAdapter adapter;
    /**
     * Created empty in onCreateView and handed to IndexAdapter there; prepareItems only appends to
     * it.
     */
    private List<RecyclerItem> listItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.index_fragment, container, false);
        listItem = new ArrayList<>();
        adapter = new IndexAdapter(listItem,getActivity());
        recyclerView = v.findViewById(R.id.recycler_view);
        // The span count 2 must match the spanCount given to GridSpacingItemDecoration, since the
        // decoration works out the column on its own as position % spanCount.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.setLayoutManager(mLayoutManager);
        // dpToPx(0) is 0 px, so every offset this decoration computes is 0 and the cells sit edge
        // to edge.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(0), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Disabling nested scrolling leaves scrolling to the enclosing layout;
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when adapter content
        // changes; setItemViewCacheSize(20) keeps up to 20 off-screen item views before they go to
        // the shared pool.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(adapter);
        // The list is filled after the adapter is attached, and prepareItems notifies the adapter
        // once every item has been added.
        prepareItems();
        return v;
    }

    private void prepareItems() {
        // Icons are stored in a different order from the items, and each item picks its icon by
        // index, so Get-Help uses icons[17]; each of the 24 indexes is used once. Adding a topic
        // means extending this array and citing the new index below.
        int[] icons = new int[]{
                R.drawable.install_icon,R.drawable.content_icon,R.drawable.variable_icon,R.drawable.array_icon,R.drawable.hmap_icon,
                R.drawable.folder_icon,R.drawable.date_icon,R.drawable.loop_icon,R.drawable.condition_icon,R.drawable.ops_icon,R.drawable.func_icon,
                R.drawable.error_icon,R.drawable.wmi_icon,R.drawable.usergroup_icon,R.drawable.serv_icon,R.drawable.process_icon,
                R.drawable.object_icon,R.drawable.gethelp_icon,R.drawable.whatif_icon,R.drawable.exe_icon,R.drawable.repo_icon,
                R.drawable.workflow_icon,R.drawable.parameter_icon,R.drawable.scheduler_icon};


        // Items appear two per row in insertion order, so Install and Get Started form the first
        // row and Get-Help and What-If the second.
        RecyclerItem item = new RecyclerItem("Install", icons[0]);
        listItem.add(item);

        item = new RecyclerItem("Get Started", icons[1]);
        listItem.add(item);

        item = new RecyclerItem("Get-Help", icons[17]);
        listItem.add(item);

        item = new RecyclerItem("What-If", icons[18]);
        listItem.add(item);

        item = new RecyclerItem("Variables", icons[2]);
        listItem.add(item);

        item = new RecyclerItem("Operators", icons[9]);
        listItem.add(item);

        item = new RecyclerItem("Array", icons[3]);
        listItem.add(item);

        item = new RecyclerItem("Hash Table", icons[4]);
        listItem.add(item);

        item = new RecyclerItem("Files and Folder", icons[5]);
        listItem.add(item);

        item = new RecyclerItem("Dates and Time", icons[6]);
        listItem.add(item);

        item = new RecyclerItem("Loops", icons[7]);
        listItem.add(item);

        item = new RecyclerItem("Conditions", icons[8]);
        listItem.add(item);

        item = new RecyclerItem("Functions", icons[10]);
        listItem.add(item);

        item = new RecyclerItem("Objects", icons[16]);
        listItem.add(item);

        item = new RecyclerItem("Error Handling", icons[11]);
        listItem.add(item);

        item = new RecyclerItem("WMI", icons[12]);
        listItem.add(item);

        item = new RecyclerItem("User/Group Management", icons[13]);
        listItem.add(item);

        item = new RecyclerItem("Services", icons[14]);
        listItem.add(item);

        item = new RecyclerItem("Process", icons[15]);
        listItem.add(item);

        item = new RecyclerItem("Powershell Workflow", icons[21]);
        listItem.add(item);

        item = new RecyclerItem("Powershell Gallery", icons[20]);
        listItem.add(item);

        item = new RecyclerItem("PS file extensions", icons[19]);
        listItem.add(item);

        item = new RecyclerItem("Advanced Function", icons[22]);
        listItem.add(item);

        item = new RecyclerItem("Task Scheduler", icons[23]);
        listItem.add(item);


        // A single notifyDataSetChanged after all 24 additions redraws the grid once rather than
        // once per item.
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns; it must equal the layout manager's span count for the column
         * arithmetic to hold.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * With includeEdge the outer edges get the full spacing and each inner gap is shared
         * between neighbours: for spacing 12 and spanCount 2, column 0 gets left 12 and right 6,
         * column 1 gets left 6 and right 12, so every gap is 12.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division truncates: for spacing 5 and spanCount 2, column 0 gets right
                // 1*5/2 = 2 and column 1 gets left 5 - 2 = 3, which still add up to 5.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top margin while every row gets a bottom one, so the
                // gap between rows is one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing: for spacing 12 and spanCount 2,
                // column 0 gets left 0 and right 6, and column 1 gets left 6 and right 0; a top
                // margin is set only from the second row on.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        // applyDimension multiplies dp by the display density and Math.round rounds to the nearest
        // pixel, so 8 dp at density 2.0 gives 16.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


}
