/*
 * Names the history table's columns and creates the table when the database file is first opened.
 * An upgrade drops the table, losing every stored row, and then builds it again.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.databaseclass;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "history";

    public static final String NAME = "name";

    public static final String PNAME = "partner_name";

    public static final String TYPE = "type";

    public static final String ID = "hid";

    static final String DB_NAME = "combineName.DB";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
     * file.
     */
    static final int DB_VERSION = 1;

    /**
     * hid is assigned automatically; name must not be null, while partner_name and type may be.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "" + NAME + " TEXT NOT NULL, " + PNAME + " TEXT, "+TYPE+" TEXT" + ");";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
