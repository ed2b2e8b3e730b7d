/*
 * Lists the saved favorites in a single-column RecyclerView and lets the user swipe a row left to
 * remove it, with an undo option. onCreateView loads every row from Favorites_Database into the
 * list and builds the adapter over it. It also attaches an ItemTouchHelper whose callback reports
 * swipes back to this fragment through onSwiped. onSwiped removes the item from the adapter and
 * deletes its rows by name from the database. The Snackbar's undo puts the same item back at its
 * old index and inserts a fresh row. The database helper and the inflated view are fields because
 * onSwiped needs both after onCreateView returns.
 */
package com.lorvoro.powershell.Fragments;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorvoro.powershell.Adapter.FavListAdapter;
import com.lorvoro.powershell.Adapter.FavoritesRecyclerItemTouchHelper;
import com.lorvoro.powershell.Database.Favorites_Database;
import com.lorvoro.powershell.Model.Fav_item;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.List;

public class fav_fragment extends Fragment implements FavoritesRecyclerItemTouchHelper.RecyclerItemTouchHelperListener{

    public fav_fragment() {
        // Required empty public constructor
    }

    private RecyclerView recyclerView;
    private List<Fav_item> listItem;
    private FavListAdapter adapter;
    Favorites_Database favorites_database;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fav_recyclerview, container, false);
        listItem = new ArrayList<>();


        favorites_database = new Favorites_Database(getContext());


        // A fresh cursor sits before the first row, so moveToNext visits each row once, and an
        // empty table adds nothing.
        Cursor cursor = favorites_database.read();

        while(cursor.moveToNext()) {

            // Columns are looked up by name rather than by position, so the id column is never
            // read.
            Fav_item fav_item = new Fav_item(cursor.getString(cursor.getColumnIndex(favorites_database.Fav_Name)), cursor.getString(cursor.getColumnIndex(favorites_database.Example)));
                listItem.add(fav_item);

        }
        cursor.close();

        adapter = new FavListAdapter(getContext(), listItem);

        recyclerView = view.findViewById(R.id.favRecyclerView);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity() ,1);
        recyclerView.setLayoutManager(mLayoutManager);
        // With one column every row gets left, right and bottom margins of 10 dp, and only the
        // first row also gets a top margin.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // No drag directions; rows are swiped away to the left.
        new ItemTouchHelper(new FavoritesRecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof FavListAdapter.MyViewHolder) {

            // Name, example, item and index are all captured before removeItem, since removal
            // shifts positions and the undo handler needs the originals.
            final String name = listItem.get(viewHolder.getAdapterPosition()).getFavName();

            final String ex = listItem.get(viewHolder.getAdapterPosition()).getFavEx();

            final Fav_item deletedItem = listItem.get(viewHolder.getAdapterPosition());

            final int deletedIndex = viewHolder.getAdapterPosition();

            adapter.removeItem(viewHolder.getAdapterPosition());
            // Deletes every favorite with this name, even ones with another example, while undo
            // restores only the swiped name and example as one row.
            long deletedRows = favorites_database.delete(name);

            //checking if is removed
            if(deletedRows == -1){
                Toast.makeText(getContext(),"Not Removed from Favorite",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getContext(),"Removed from Favorite",Toast.LENGTH_SHORT).show();
            }


            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar
                    .make(view.findViewById(R.id.fav_rec_view), name + " removed from Favorite!", Snackbar.LENGTH_LONG);
            // The listener closes over this swipe's final locals, so it restores these values even
            // if more rows are swiped before UNDO is pressed.
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // undo is selected, restore the deleted item
                    adapter.restoreItem(deletedItem, deletedIndex);
                    // The insert creates a new row with a new id rather than reviving the deleted
                    // one.
                    favorites_database.create(name,ex);
                    Toast.makeText(getContext(),"Added back to Favorite",Toast.LENGTH_SHORT).show();
                }
            });
            // The cast holds only when Snackbar.make has attached the bar to a CoordinatorLayout,
            // which it chooses when one encloses fav_rec_view.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
            // setMargins takes pixels, not dp, so these 200 px above and below cover a different
            // share of the screen on each density.
            params.setMargins(0, 200, 0, 200);

            snackbar.getView().setLayoutParams(params);
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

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
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

}
