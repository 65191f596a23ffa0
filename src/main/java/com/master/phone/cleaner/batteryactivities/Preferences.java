/*
 * Thin wrapper over one named SharedPreferences file opened in private mode, with typed setters
 * and getters for int, boolean and String values. Each setter opens its own editor and commits it
 * synchronously, so the value is written before the call returns. Each getter returns the passed
 * value when the key is missing.
 */
package com.master.phone.cleaner.batteryactivities;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
	private SharedPreferences sharedPreferences;

	public Preferences(String name, Context context) {
		sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	public void setValue(String key, int value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	public void setValue(String key, boolean value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	public void setValue(String key, String value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	public int getValue(String key, int value) {
		return sharedPreferences.getInt(key, value);
	}
	public boolean getValue(String key, boolean value) {
		return sharedPreferences.getBoolean(key, value);
	}
	public String getValue(String key, String value) {
		return sharedPreferences.getString(key, value);
	}
}
