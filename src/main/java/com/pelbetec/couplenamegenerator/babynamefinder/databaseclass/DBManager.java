/*
 * Stores and reads name-pair history rows in a local SQLite table that DatabaseHelper creates.
 * open() must run before insert, getAllName or deleteName, because the database field stays null
 * until then. deleteName closes the connection, so any later call needs another open(). insert
 * checks for a matching row first, so each name, partner and type triple is stored at most once.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.databaseclass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.pelbetec.couplenamegenerator.babynamefinder.model.Name_History;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

    private DatabaseHelper databaseHelper;

    private Context context;

    private SQLiteDatabase database;

    public DBManager(Context c) { context = c;}

    /**
     * Returns this so the open can be chained with a first call. On first use, getWritableDatabase
     * creates the table through the helper's onCreate.
     */
    public DBManager open() throws SQLException {
        databaseHelper = new DatabaseHelper(context);
        database = databaseHelper.getWritableDatabase();
        return this;
    }

    public void close(){
        database.close();
    }

    /**
     * A null type is never written, and a row matching all three values already stored is skipped
     * rather than duplicated.
     */
    public void insert(String name, String partner_name, String type){
        if (type != null) {
            if (!containsNameHistory(name, partner_name, type)) {
                ContentValues contentValue = new ContentValues();
                contentValue.put(DatabaseHelper.NAME, name);
                contentValue.put(DatabaseHelper.PNAME, partner_name);
                contentValue.put(DatabaseHelper.TYPE, type);
                database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
            }
        }
    }

    /**
     * Reports whether any row has the same name, partner and type. Only the first result is
     * checked, and the cursor is closed before returning.
     */
    private boolean containsNameHistory(String name, String partner_name, String type) {
        String[] columns = { DatabaseHelper.NAME, DatabaseHelper.PNAME, DatabaseHelper.TYPE};
        String[] selectionArgs = { name, partner_name, type};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, "name=? AND partner_name=? AND type=?", selectionArgs, null, null, null);
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }

    /**
     * Column indexes are looked up by name for each row. On an empty table moveToFirst is false,
     * so an empty list comes back.
     */
    public List<Name_History> getAllName() {
        List<Name_History> history_names = new ArrayList<Name_History>();
        String selectQuery = "SELECT  * FROM " + DatabaseHelper.TABLE_NAME;

        Cursor cursor = database.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Name_History name = new Name_History();
                name.setId(cursor.getInt(cursor.getColumnIndex(DatabaseHelper.ID)));
                name.setName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.NAME)));
                name.setPartner_name(cursor.getString(cursor.getColumnIndex(DatabaseHelper.PNAME)));
                name.setType(cursor.getString(cursor.getColumnIndex(DatabaseHelper.TYPE)));

                // adding to list
                history_names.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return history_names;
    }

    public void deleteName(Integer hid) {
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper.ID + " = ?",
                new String[]{String.valueOf(hid)});
        database.close();
    }
}
