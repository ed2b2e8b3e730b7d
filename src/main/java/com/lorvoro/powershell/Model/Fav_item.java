/*
 * Holds a name and an example as two mutable strings; the only constructor needs both at creation,
 * and either can be replaced later through its setter.
 */
package com.lorvoro.powershell.Model;

public class Fav_item {
    private String FavName;
    private String FavEx;

    public Fav_item(String favName, String favEx) {
        FavName = favName;
        FavEx = favEx;
    }

    public String getFavName() {
        return FavName;
    }

    public void setFavName(String favName) {
        FavName = favName;
    }

    public String getFavEx() {
        return FavEx;
    }

    public void setFavEx(String favEx) {
        FavEx = favEx;
    }
}
