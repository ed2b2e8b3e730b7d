/*
 * Holds two strings and an int count, all set at construction and changeable afterwards through
 * setters; the class does no checking or computation of its own.
 */
package com.lorvoro.powershell.Model;

/********
 * Model Class
 *
 * *******/

public class StatusItem {

    private String index_name;
    /**
     * A plain int, so zero or negative counts are accepted and nothing ties this value to any
     * other data.
     */
    private int total_item;
    private String db_name;

    public StatusItem(String index_name, int total_item, String db_name) {
        this.index_name = index_name;
        this.total_item = total_item;
        this.db_name = db_name;
    }

    public String getIndex_name() {
        return index_name;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public int getTotal_item() {
        return total_item;
    }

    public void setTotal_item(int total_item) {
        this.total_item = total_item;
    }

    public String getDb_name() {
        return db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }
}
