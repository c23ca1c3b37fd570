/*
 * SQLite helper for TadaNote.db, which holds a single tadanote table whose columns other than _id
 * are all stored as TEXT.
 */
package com.ralnolin.tadanote;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBHelper extends SQLiteOpenHelper {
	DBHelper(Context context){
		// Schema version 1; a higher number here makes the platform call onUpgrade on existing
		// installs.
		super(context, "TadaNote.db", null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql="create table tadanote(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+" title TEXT, "
				+" contents TEXT, "
				+" img TEXT, "
				+" reg_date TEXT, "
				+" type TEXT , "
				+"repeat TEXT, "
				+"target_date TEXT , "
				+"seq TEXT, "
				+ "flag TEXT, "
				+ "tag TEXT , "
				+ "fileName TEXT)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops the table with every stored row and then rebuilds it empty through
		// onCreate.
		db.execSQL("DROP TABLE IF EXISTS tadanote");
		onCreate(db);
	}

}
