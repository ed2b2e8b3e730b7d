package com.lorvoro.powershell.Model;

/********
 * Model Class
 *
 * *******/

public class RecyclerItem {
    private String index_name;
    /**
     * A drawable resource id; the adapters switch on it to pick the page a tap opens.
     */
    private int index_thumbnail;

    public RecyclerItem(String index_name, int index_thumbnail) {
        this.index_name = index_name;
        this.index_thumbnail = index_thumbnail;
    }

    public String getIndex_name() {
        return index_name;
    }

    public int getIndex_thumbnail() {
        return index_thumbnail;
    }
}
