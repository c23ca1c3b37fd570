/*
 * Stores and reads string, boolean and int settings in one private SharedPreferences file, keyed
 * by the public constant names below. Each call reopens the file by name through the shared
 * application Context, so an instance keeps no values of its own. Writes are committed
 * synchronously, and reads fall back to the caller's default when the stored value cannot be
 * returned as the requested type.
 */
package com.ralnolin.tadanote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class RbPreference {
	

	public static String USER_HANDPHONE				= "USER_HANDPHONE"; // 회원 전화번호;
	public static String DISPLAY_WIDTH				= "DISPLAY_WIDTH"; // 디스플레이 WIDTH
	public static String DISPLAY_HEIGHT				= "DISPLAY_HEIGHT"; // 디스플레이 HEIGHT
	public static String REG_ID						= "REG_ID"; // PUSH ID
	public static String MEM_ID						= "MEM_ID"; // ID
	public static String IS_PUSH						= "IS_PUSH"; // isPush
	public static String MYLAT							= "MYLAT";
	public static String MYLNG							= "MYLNG";
	public static String IS_LogIn						= "IS_LogIn";
	public static String Date						= "Date";
	public static String age						= "age";
	public static String sex						= "sex";
	public static String name						= "name";
	public static String theme						= "theme";
	
	/**
	 * Fixed file name shared by every instance; changing it makes previously saved values
	 * unreachable.
	 */
	private final String PREF_NAME = "com.ralnolin.donkoo";

	/**
	 * Static, so every instance uses the application Context of the most recently constructed
	 * RbPreference.
	 */
	static Context mContext;

	public RbPreference(Context c) {
		// Keeping the application Context means the static field does not hold on to the Activity
		// that was passed in.
		mContext = c.getApplicationContext();
	}

	public void put(String key, String value) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, value);
		// commit writes to disk before returning; its boolean success flag is ignored here.
		edit.commit();
	}

	public void put(String key, boolean value) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	public void put(String key, int value) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public String getValue(String key, String dftValue) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
				Activity.MODE_PRIVATE);
		try {
			return pref.getString(key, dftValue);
		} catch (Exception e) {
			return dftValue;
		}
	}

	public int getValue(String key, int dftValue) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
				Activity.MODE_PRIVATE);
		try {
			return pref.getInt(key, dftValue);
		} catch (Exception e) {
			return dftValue;
		}
	}

	public boolean getValue(String key, boolean dftValue) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME,
				Activity.MODE_PRIVATE);
		try {
			return pref.getBoolean(key, dftValue);
		} catch (Exception e) {
			return dftValue;
		}
	}
}
