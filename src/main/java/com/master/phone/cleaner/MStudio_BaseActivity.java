package com.master.phone.cleaner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shorthand accessors for resources of the current activity.
 */
public class MStudio_BaseActivity extends AppCompatActivity {

	public int color(int i) {
		return getResources().getColor(i);
	}

	public int integer(int i) {
		return getResources().getInteger(i);
	}

	public int dimen(int i) {
		// The dimension in pixels, cut to int by dropping the fraction, so 12.7 becomes 12.
		return (int) getResources().getDimension(i);
	}
}
