/*
 * Stores favorites, each a name and an example text, in one SQLite table, and offers insert,
 * update, delete, read and count operations on it. Every operation calls getWritableDatabase
 * itself, so openDB is not needed first. The handle goes into a static field that all instances
 * share, and closeDB closes whichever handle was stored last. Update and delete match rows by name
 * alone, while validate matches name and example together.
 */
package com.lorvoro.powershell.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Favorites_Database extends SQLiteOpenHelper {

    private static final int version = 1;
    private static final String DB = "Favorites_DB.db";
    private static final String Fav_Table = "fav_list";


    public static final String ID = "id";
    public static final String Fav_Name = "name";
    public static final String Example = "example";
    private static SQLiteDatabase fav_myDB;

    public Favorites_Database(Context context){
        super(context, DB, null, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLite assigns id; both text columns reject NULL, so create returns -1 when either
        // argument is null.
        String CREATE = "CREATE TABLE "+Fav_Table+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +Fav_Name+" TEXT NOT NULL, "+Example+" TEXT NOT NULL  )";

        db.execSQL(CREATE);
    }


    public void openDB() {
        fav_myDB = this.getWritableDatabase();
    }

    public void closeDB() {
        if (fav_myDB != null && fav_myDB.isOpen())
            fav_myDB.close();
    }

    //Insert
    public long create(String favName, String example) {
        fav_myDB = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Fav_Name, favName);
        values.put(Example, example);
        return fav_myDB.insert(Fav_Table, null, values);
    }

    //Update
    public long update(String favName, String example) {
        fav_myDB = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Fav_Name, favName);
        values.put(Example, example);
        // Every row whose name equals favName gets the new example; the result is the number of
        // rows changed, 0 when none match.
        return fav_myDB.update(Fav_Table, values, "name = ?", new String[] {favName});
    }

    //Delete
    public long delete(String favName){
        fav_myDB = this.getWritableDatabase();
        // Removes all rows with this name, whatever their example, and returns how many went.
        return fav_myDB.delete(Fav_Table, "name = ?", new String[]{favName});

    }

    public Cursor read() {
        fav_myDB = this.getWritableDatabase();
        String SELECT = "SELECT * FROM " + Fav_Table;
        // The caller owns the returned cursor and must close it.
        return fav_myDB.rawQuery(SELECT, null);
    }

    public int validate(String favName,String example){
        try{
            fav_myDB = this.getWritableDatabase();
            String SELECT = "SELECT * FROM "+Fav_Table+" WHERE name=? AND example=?" ;
            Cursor cursor = fav_myDB.rawQuery(SELECT,new String[] {favName,example});
            cursor.moveToFirst();
            // Gives the number of rows with this exact name and example, e.g. 0 when not yet a
            // favorite; any exception also yields 0.
            int count = cursor.getCount();
            cursor.close();
            return count;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
    }
}
