/*
 * Shows the device battery state on one screen and links to the power saver, widget and home
 * screens. onCreate wires the buttons, looks up the text views, fills them once from a BatteryInfo
 * built from the default shared preferences and starts MonitorService. While the activity is
 * visible, two receivers listen for ACTION_BATTERY_CHANGED. One, registered from onStart to
 * onStop, writes only the present flag; the other, registered from onResume to onPause, rebuilds
 * BatteryInfo from the intent and rewrites the other eight fields through updateView. The get
 * helpers turn each raw BatteryInfo value into display text, and onDestroy stops the service
 * unless a BatteryWidget is placed.
 */
package com.master.phone.cleaner.batteryactivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdView;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.RamCleaner_Widgets;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class BatteryActivity extends Activity {
	/**
	 * Registered only between onResume and onPause; unregisterReceiver needs the same instance
	 * that was registered, so the field is final.
	 */
	private final BroadcastReceiver broadcastReceiver = new BatteryChangedReceiver();
	/**
	 * Registered between onStart and onStop, and only writes mPresentView.
	 */
	private BroadcastReceiver mBatInfoReceiver = new PresentReceiver();
	private TextView mStatusView;
	private TextView mPlugView;
	private TextView mLevelView;
	private TextView mScaleView;
	private TextView mTemperatureView;
	private TextView mHealthView;
	private TextView mTechnologyView;
	private TextView mVoltageView;
	private TextView mPresentView;
	private NativeAdScrollView nativeAdScrollView;
	private NativeAdsManager manager;
	private ShimmerTextView batteryview;
	private Shimmer shimmer;
	/**
	 * Last present flag read from a battery broadcast; being static, it is shared by every
	 * instance of this activity.
	 */
	static boolean present;
	private AdView mAdView;

	private InterstitialAd interstitialAd;
	ImageButton btnwidgetbig, btnsaverB;
	LinearLayout homebutton;

	@SuppressLint("MissingPermission")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.batteryactivities);

		// Plays the entry animation on the whole content layout.
		LinearLayout main= findViewById(R.id.main_layout_batteryactivity);
		Animation anim_main = AnimationUtils.loadAnimation(this,R.anim.trans_main_layout);
		main.startAnimation(anim_main);

		addListenerOnBtnWidgetbig();
		addListenerOnBtnSaverFromBatteryMenu();
		addListenerOnBtnHome();

		findViewById(R.id.btn_back_bs).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Goes back the same way as the system Back key.
				BatteryActivity.super.onBackPressed();

			}
		});

		// All nine views must be looked up before the first updateView below, which writes to
		// eight of them.
		mStatusView = findViewById(R.id.state);
		mPlugView = findViewById(R.id.plug);
		mLevelView = findViewById(R.id.level);
		mScaleView = findViewById(R.id.scale);
		mVoltageView = findViewById(R.id.voltage);
		mTemperatureView = findViewById(R.id.temperature);
		mTechnologyView = findViewById(R.id.technology);
		mHealthView = findViewById(R.id.health);
		mPresentView=findViewById(R.id.present);



		batteryview = findViewById(R.id.textView30);

		shimmer = new Shimmer();

		// Starts the shimmer animation on the heading text view.
		shimmer.start(batteryview);



		// Fills the fields once so the screen is not blank before the first battery broadcast
		// arrives.
		updateView(new BatteryInfo(PreferenceManager.getDefaultSharedPreferences(this)));
		startService(new Intent(this, MonitorService.class));

	}

	@Override
	public void onStart() {
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
		// right after registering, not only on the next change.
		registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		super.onStart();
	}

	@Override
	public void onStop() {
		// Paired with onStart, so mPresentView stops updating while the activity is hidden.
		unregisterReceiver(mBatInfoReceiver);
		super.onStop();
	}
	@SuppressLint("MissingPermission")
	@Override
	public void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// Paired with unregisterReceiver in onPause, so the eight fields update only while the
		// activity is in the foreground.
		registerReceiver(broadcastReceiver, intentFilter);
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterReceiver(broadcastReceiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// BatteryWidget also starts MonitorService, so the service is left running while at least
		// one widget is placed; otherwise leaving this screen stops it.
		if (BatteryWidget.getNumberOfWidgets(this) == 0) {
			stopService(new Intent(this, MonitorService.class));
		}

	}

	/**
	 * Synchronized on the activity, so two calls cannot interleave their writes to the fields;
	 * mPresentView is not touched here.
	 */
	private synchronized void updateView(BatteryInfo i) {
		mStatusView.setText("State :"+getStatus(i));
		mPlugView.setText("Plug :"+getPlug(i));
		mTemperatureView.setText("Temperature :"+getTemperature(i));
		mHealthView.setText("Health :"+getHealth(i));
		mLevelView.setText("Level :"+getLevel(i));
		mScaleView.setText("Scale :"+getScale(i));
		mVoltageView.setText("Voltage :"+getVoltage(i));
		mTechnologyView.setText("Technology :"+getTechnology(i));
	}

	class PresentReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			// Reads the extra named present; getBoolean gives false when it is absent.
			present = extras.getBoolean("present");
			mPresentView.setText("Present :"+present);
		}
	}

	class BatteryChangedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action again even though the filter only admits ACTION_BATTERY_CHANGED,
			// then rebuilds BatteryInfo from this intent.
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
				updateView(new BatteryInfo(intent));
		}
	}

	class BatterySaverClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {

			Intent intent = new Intent(BatteryActivity.this, BSMain.class);

			// CLEAR_TOP with NEW_TASK, followed by finish, keeps this screen from staying on the
			// back stack behind the power saver.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();	}
	}

	class WidgetButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			startActivity(new Intent(BatteryActivity.this, RamCleaner_Widgets.class));
		}

	}

	public void addListenerOnBtnWidgetbig() {

		btnwidgetbig = findViewById(R.id.widget_btn_big);

		btnwidgetbig.setOnClickListener(new WidgetButtonClickListener());
	}

	public void addListenerOnBtnSaverFromBatteryMenu() {

		btnsaverB = findViewById(R.id.battery_saver_btn_from_battery_info);

		btnsaverB.setOnClickListener(new BatterySaverClickListener());
	}

	public void addListenerOnBtnHome() {
        final BatteryActivity activity=this;

		homebutton = findViewById(R.id.btn_home_batteryinfo);

		homebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

					// Same flags and finish as the power saver button, so Home returns to the main
					// screen without leaving this one behind it.
					Intent intent = new Intent(activity,Majestic_MainActivity_Studio.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();

			}

		});
	}



	/**
	 * Maps the BatteryManager status constant to a string resource; BATTERY_STATUS_UNKNOWN and any
	 * code not listed show the Unknown string.
	 */
	private String getStatus(BatteryInfo i) {
		String status = "";
		switch (i.getStatus()) {
			case BatteryManager.BATTERY_STATUS_CHARGING:
				status = getString(R.string.batteryStatusCharging);
				break;
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
				status = getString(R.string.batteryStatusDischarging);
				break;
			case BatteryManager.BATTERY_STATUS_FULL:
				status = getString(R.string.batteryStatusFull);
				break;
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				status = getString(R.string.batteryStatusNotCharging);
				break;
			case BatteryManager.BATTERY_STATUS_UNKNOWN:
			default:
				status = getString(R.string.Unknown);
				break;
		}
		return status;
	}

	private String getPlug(BatteryInfo i) {

		String plug = "";
		// Only AC and USB have their own text; any other plug value, including 0 for unplugged,
		// shows batteryPlugNone.
		switch (i.getPlugged()) {
			case BatteryManager.BATTERY_PLUGGED_AC:
				plug = getString(R.string.batteryPlugAC);
				break;
			case BatteryManager.BATTERY_PLUGGED_USB:
				plug = getString(R.string.batteryPlugUSB);
				break;

			default:
				plug = getString(R.string.batteryPlugNone);
				break;
		}
		return plug;
	}

	private String getTemperature(BatteryInfo i) {
		// The value is in tenths of a degree: 315 becomes 31.5 and shows as 31.5° C.
		float temperature = i.getTemperature() / 10.0F;
		return temperature + "\u00B0" + " C";
	}

	private String getHealth(BatteryInfo i) {
		String health = "";
		// BATTERY_HEALTH_UNKNOWN and any health code not listed fall through to the Unknown
		// string.
		switch (i.getHealth()) {
			case BatteryManager.BATTERY_HEALTH_DEAD:
				health = getString(R.string.batteryHealthDead);
				break;
			case BatteryManager.BATTERY_HEALTH_GOOD:
				health = getString(R.string.batteryHealthGood);
				break;
			case BatteryManager.BATTERY_HEALTH_OVERHEAT:
				health = getString(R.string.batteryHealthOverheat);
				break;
			case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
				health = getString(R.string.batteryHealthOverVoltage);
				break;
			case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
				health = getString(R.string.batteryHealthUnspecifiedFailure);
				break;
			case BatteryManager.BATTERY_HEALTH_UNKNOWN:
			default:
				health = getString(R.string.Unknown);
				break;
		}
		return health;
	}

	private String getLevel(BatteryInfo i) {
		int level = i.getLevel();
		// Shows the raw level with a percent sign, e.g. 87 becomes 87%; it is not divided by the
		// scale.
		return level + "%";
	}

	private String getScale(BatteryInfo i) {
		int scale = i.getScale();
		// Concatenating with an empty string turns the int into text, e.g. 100 becomes "100".
		return scale + "";
	}

	private String getVoltage(BatteryInfo i) {
		int voltage = i.getVoltage();
		// The value is shown unchanged with a millivolt suffix, e.g. 4200 becomes 4200mV.
		return voltage + "mV";
	}

	private String getTechnology(BatteryInfo i) {
		return i.getTechnology();
	}

}
