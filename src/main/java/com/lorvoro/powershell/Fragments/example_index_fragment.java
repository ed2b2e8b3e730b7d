/*
 * Shows ten example categories, each a title and an icon, in a two-column RecyclerView grid.
 * onCreateView inflates the layout, creates the adapter over an empty list, configures the grid
 * and attaches the adapter. Only then does prepareItems fill the list and notify the adapter.
 * GridSpacingItemDecoration computes each cell's margins from its column, and dpToPx converts its
 * spacing from dp to pixels. Here the spacing is 0 dp, so every offset is zero.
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

import com.lorvoro.powershell.Adapter.ExampleIndexAdapter;
import com.lorvoro.powershell.Model.RecyclerItem;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.List;

public class example_index_fragment extends Fragment {


    public example_index_fragment() {
        // Required empty public constructor
    }

    private RecyclerView recyclerView;
    private List<RecyclerItem> listItem;
    private ExampleIndexAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.example_index_fragment, container, false);
        listItem = new ArrayList<>();
        adapter = new ExampleIndexAdapter(listItem , getActivity());


        recyclerView = view.findViewById(R.id.example_recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity() ,2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The span count must equal the 2 given to GridLayoutManager, since the decoration derives
        // each item's column as position % spanCount.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(0), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // The RecyclerView's own size does not change with adapter content, so item changes need
        // not relayout the whole view.
        recyclerView.setHasFixedSize(true);

        // Keeps up to 20 off-screen item views for reuse without rebinding, more than the ten
        // items here.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.setAdapter(adapter);

        prepareItems();
        return view;
    }


    private void prepareItems() {

        // Icons are picked by index below; the last two categories use 9 then 8, so DB Connection
        // shows sql_icon and Others shows other_icon, out of array order.
        int[] covers = new int[]{
                R.drawable.hmap_icon,
                R.drawable.condition_icon,
                R.drawable.func_icon,
                R.drawable.folder_icon,
                R.drawable.serv_icon,
                R.drawable.wmi_icon,
                R.drawable.usergroup_icon,
                R.drawable.mail_icon,
                R.drawable.other_icon,
                R.drawable.sql_icon};

         listItem.add(new RecyclerItem( "Array and Hashtables" , covers[0]));

        listItem.add(new RecyclerItem( "Loops and Conditions", covers[1]));


         listItem.add(new RecyclerItem( "Functions", covers[2]));

         listItem.add(new RecyclerItem( "File, Time and Date", covers[3]));


         listItem.add(new RecyclerItem( "Process and Services", covers[4]));

         listItem.add(new RecyclerItem( "WMI", covers[5]));

         listItem.add(new RecyclerItem( "Active Directory", covers[6]));

         listItem.add(new RecyclerItem( "Mail", covers[7]));

         listItem.add(new RecyclerItem( "DB Connection", covers[9]));

         listItem.add(new RecyclerItem("Others", covers[8]));



        // Needed because the items are added after setAdapter; without it the RecyclerView is not
        // told the list grew from 0 to 10.
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Worked example with spanCount 2, spacing 10, includeEdge true: column 0 gets
                // left 10 and right 5, column 1 gets left 5 and right 10. The outer edges and the
                // gap between columns (5 + 5) are therefore all 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top margin while every row gets a bottom one, so rows
                // end up exactly one spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get 0 and only the inner gap is split: with 2
                // columns and spacing 10, column 0 has right 5 and column 1 has left 5; only rows
                // after the first get a top margin.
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
        Resources r = getResources();
        // applyDimension multiplies by the display density, e.g. 10 dp at density 2.0 gives 20.0,
        // rounded to 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
