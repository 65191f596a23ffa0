/*
 * Base for activities that want short helpers to fetch a color, integer or dimension resource;
 * dimen truncates the pixel size to an int.
 */
package com.master.phone.cleaner;

import androidx.appcompat.app.AppCompatActivity;

public class MStudio_BaseActivity extends AppCompatActivity {

	public int color(int id) {
		return getResources().getColor(id);
	}

	public int integer(int id) {
		return getResources().getInteger(id);
	}

	public int dimen(int id) {
		return (int) getResources().getDimension(id);
	}
}
