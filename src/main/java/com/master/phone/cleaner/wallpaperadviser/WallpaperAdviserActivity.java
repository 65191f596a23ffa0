/*
 * Shows the device's screen resolution as width x height and, when the button is pressed, opens a
 * web search for wallpapers of that size. onCreate builds the Screen helper and wires the button.
 * onResume refreshes the text each time the activity comes to the front. The displayed text and
 * the search query pick their size source the same way: plain pixel width and height up to API 18,
 * the real-size text methods above it.
 */
package com.master.phone.cleaner.wallpaperadviser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.mobileinformation.Screen;

public class WallpaperAdviserActivity extends AppCompatActivity implements View.OnClickListener
{

	Screen mScreen;
	Button btnGetResult;
    int resultCode;
	/**
	 * Starting at 0 lets the first click through once the device has been up for more than a
	 * second.
	 */
	private long mLastClickTime = 0;
	/**
	 * Appended after the size, so a 720x1280 screen searches for "720x1280 Wallpapers".
	 */
	private String wall = " Wallpapers";
	private String screenSizeSeparator = "x";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
		getSupportActionBar().setTitle(Html.fromHtml("<font color=#8c8c8c>" + getString(R.string.drawer_txt_wallpaper_adviser) +"</font>"));
		setContentView(R.layout.adviser);
		mScreen = new Screen(this);
		btnGetResult = findViewById(R.id.btn_get_search_wa);
		btnGetResult.setOnClickListener(this);

	}

	@Override
	public boolean onSupportNavigateUp() {
		// The Up arrow acts like the Back key instead of going to a parent activity.
		super.onBackPressed();
		return true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		showScreenMetrics();
	}

	@SuppressLint("NewApi")
	public void showScreenMetrics()
	{
		
		TextView txtResultsOnScreen = findViewById(R.id.txt_screen_width_wa);


		// The real-size methods are only used above API 18, which is why the NewApi lint warning
		// is suppressed here.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			txtResultsOnScreen.setText(Integer.toString(mScreen.widthPx()) + screenSizeSeparator + Integer.toString(mScreen.heightPx()));
		}
		else
		{
			txtResultsOnScreen.setText(mScreen.realWidthPxText(this) + screenSizeSeparator + mScreen.realHeightPxText(this));
		}
	}

	@Override
	public void onClick(View v)
	{
		// mis-clicking prevention, using threshold of 1 000 ms
		if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
		{
			return;
		}
		// Only accepted clicks update the stamp, so clicks ignored inside the 1000 ms window don't
		// extend it.
		mLastClickTime = SystemClock.elapsedRealtime();
		
		switch (v.getId())
		{
			case R.id.btn_get_search_wa:

				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
				{
					// The query is plain concatenation, with the space before "Wallpapers" left
					// unencoded for Uri.parse.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Integer.toString(mScreen.widthPx()) + screenSizeSeparator + Integer.toString(mScreen.heightPx()) + wall)));
				}
				else
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + mScreen.realWidthPxText(this) + screenSizeSeparator + mScreen.realHeightPxText(this) + wall)));
				} 
				break;

		} // switch
	} // onClick
} // act class
