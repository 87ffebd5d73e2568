package com.jaltefen.barcodeexpireddate;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the two tables that DBHandler reads by column position: partnumber (barcode, part
 * number, manufacturer, then _id for the cursor adapter) and exp_date (_id, date, barcode, part
 * number, manufacturer).
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context, String name, CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A barcode is stored once, so inserting a known barcode again fails.
		db.execSQL("create table partnumber (barcodenumber text unique, partnumber text, manifacturer text, _id integer primary key autoincrement)");
		db.execSQL("create table exp_date (_id integer primary key autoincrement, date text, barcodenumber text, partnumber text, manifacturer text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}
}
