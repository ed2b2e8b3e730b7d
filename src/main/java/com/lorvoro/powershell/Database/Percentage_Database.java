/*
 * Keeps eleven SQLite tables of identical shape, each holding name and value text pairs, and runs
 * insert, update, delete, read, count and list queries against whichever table the caller names.
 * The table name is pasted into the SQL or passed as the table argument, so it must match one
 * created in onCreate, while name and value travel as bound arguments. Every method fetches a
 * database handle into a static field shared by all instances. getAllData closes that handle when
 * done, and the next call gets a fresh one from the helper.
 */
package com.lorvoro.powershell.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvoro.powershell.Model.DetailItem;

import java.util.ArrayList;
import java.util.List;

public class Percentage_Database extends SQLiteOpenHelper {

    private static final int version = 1;
    public static final String DB = "Command_DB.db";


    public static final String ID = "id";
    public static final String cmd_name = "name";
    public static final String value = "value";
    private static SQLiteDatabase cmd_myDB;

    public Percentage_Database(Context context){
        super(context, DB, null, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every table has the columns id, name and value in that order; SQLite generates id.
        String theory = "CREATE TABLE theory ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(theory);

        // Unlike the other tables, array's value may be NULL and falls back to 'false' only when
        // an insert leaves the column out; create always puts it, so a null value is stored as
        // NULL.
        String array = "CREATE TABLE array ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT DEFAULT 'false'  )";
        db.execSQL(array);

        String loops = "CREATE TABLE loops ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(loops);

        String wmi = "CREATE TABLE wmi ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(wmi);

        String mail = "CREATE TABLE mail ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(mail);



        String ad = "CREATE TABLE ad ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(ad);

        String files = "CREATE TABLE files ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(files);

        String function = "CREATE TABLE function ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(function);

        String service = "CREATE TABLE service ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(service);

        String others = "CREATE TABLE others ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(others);

        String sql = "CREATE TABLE sql ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +cmd_name+" TEXT NOT NULL, "+value+" TEXT NOT NULL  )";
        db.execSQL(sql);


    }

    //Insert
    public long create(String tableName,String cmdName, String value) {
        cmd_myDB = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(cmd_name, cmdName);
        values.put(this.value, value);
        // Returns the new row id, or -1 when the insert fails, for example a null value into a NOT
        // NULL column or a table that does not exist.
        return cmd_myDB.insert(tableName, null, values);
    }

    //Update
    public long update(String tableName,String cmdName, String value) {
        cmd_myDB = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(cmd_name, cmdName);
        values.put(this.value, value);
        // Sets value on every row of tableName whose name is cmdName and returns how many rows
        // changed.
        return cmd_myDB.update(tableName, values, "name = ?", new String[] {cmdName});
    }

    //Delete
    public long delete(String tableName,String cmdName){
        cmd_myDB = this.getWritableDatabase();
        return cmd_myDB.delete(tableName, "name = ?", new String[]{cmdName});
    }

    public Cursor read(String tableName) {
        cmd_myDB = this.getWritableDatabase();
        String SELECT = "SELECT * FROM " + tableName;
        return cmd_myDB.rawQuery(SELECT, null);
    }


    public int validate(String tableName,String cmdName,String value){
        try{
            cmd_myDB = this.getWritableDatabase();
            // Only the table name is concatenated; an unknown table makes rawQuery throw, and the
            // catch turns that into a count of 0.
            String SELECT = "SELECT * FROM "+tableName+" WHERE name=? AND value=?" ;
            Cursor cursor = cmd_myDB.rawQuery(SELECT,new String[] {cmdName,value});
            cursor.moveToFirst();
            int count = cursor.getCount();
            cursor.close();
            return count;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }


    public List getAllData(String tableName) {
        List<DetailItem> bulkList = new ArrayList<DetailItem>();
        DetailItem item = null;
        String SELECT = "SELECT * FROM " + tableName;
        cmd_myDB = this.getReadableDatabase();
        Cursor cursor = cmd_myDB.rawQuery(SELECT, null);
        // moveToFirst is false for an empty table, so the list comes back empty without entering
        // the loop.
        if (cursor.moveToFirst()) {
            do {
                item = new DetailItem();
                // Index 1 is name and index 2 is value, following the column order in onCreate; id
                // at index 0 is not copied.
                item.setEx_name(cursor.getString(1));
                item.setExample(cursor.getString(2));
                bulkList.add(item);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Later calls still work because getWritableDatabase and getReadableDatabase reopen a
        // closed database.
        cmd_myDB.close();
        return bulkList;
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

    }
}
