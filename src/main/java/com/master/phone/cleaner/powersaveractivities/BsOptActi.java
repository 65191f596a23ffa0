/*
 * Runs a timed battery optimization screen. First it asks the system to kill the background
 * processes of running tasks and services. Then it drives a chain of main-thread Handler loops
 * that fill three horizontal bars and one vertical bar in turn, and each stage starts the next
 * when it reaches 100. Every stage reads the next stage's handler field when it finishes, so all
 * fields must hold their subclasses before the first message is sent. When the vertical bar
 * completes, the screen either counts down to the full scan report or records the hour and opens
 * the battery report.
 */
package com.master.phone.cleaner.powersaveractivities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.style.MultiplePulse;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.fulldevicescanactivities.FSReport;
import com.master.phone.cleaner.reportsactivities.AfterBS;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BsOptActi extends AppCompatActivity {
	Animation FadeInAnimation;
	Context context=this;
	private ProgressBar probarA, probarB, probarC, probarVer,progressWave;
	private ImageView imgbtryA, imgbtryB, imgbtryC, imgSaveBulb;
	TextView txtextended,txtprocess;
	/**
	 * Upper bound on the number of tasks and services requested in killBackgroundApps.
	 */
	private static final int maxNum = 40;
	private ActivityManager manager;
	private Timer timer;
	/**
	 * These plain handlers are placeholders that ignore messages; onCreate swaps each for its
	 * stage subclass. Handler() binds to the creating thread's looper, which here is the main
	 * thread, so the progress updates run on the UI thread.
	 */
	private Handler handlerEND = new Handler(), handlerVer = new Handler(), handlera = new Handler(), handlerb = new Handler(),
			handlerc = new Handler();
	/**
	 * Step counters: the three horizontal bars start at 5 and count to 100, the vertical bar
	 * counts from 0 to 100, and the end countdown counts from 0 to 50 with no bar shown.
	 */
	private int probarStatusA = 5, probarStatusB = 5, probarStatusC = 5, probarStatusEND = 0, probarStatusVer = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.batteryoptimization);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		progressWave = findViewById(R.id.probar_wave_bs);
		progressWave.setIndeterminateDrawable(new MultiplePulse());
		progressWave.bringToFront();

		probarA = findViewById(R.id.probar_opt_btry_a);
		probarB = findViewById(R.id.probar_opt_btry_b);
		probarC = findViewById(R.id.probar_opt_btry_c);
		probarVer = findViewById(R.id.verprobar_btry_opt);

		imgbtryA = findViewById(R.id.img_btry_opt_a);
		imgbtryB = findViewById(R.id.img_btry_opt_b);
		imgbtryC = findViewById(R.id.img_btry_opt_c);
		imgSaveBulb = findViewById(R.id.img_savbulb_btry_opt);

		txtprocess = findViewById(R.id.tx_pro_btry_opt);
		txtextended = findViewById(R.id.tx_extend_btry_opt);
		txtextended.setVisibility(View.GONE);

		FadeInAnimation = AnimationUtils.loadAnimation(this,R.anim.fade_anim);

		// All kill requests are issued here, before any bar moves; the stages that follow only
		// animate.
		killBackgroundApps();
		txtprocess.setText("Analyzing battery usage...");
		probarC();
		probarB();
		probarA();
		probarverti();
		probarEnd();
		// All five handlers must be in place before this send, because each stage posts to the
		// next one's field. Stage C runs first at 20 ms a step, so its 95 steps take about 1.9 s,
		// then B at 40 ms (about 3.8 s), A at 10 ms (about 0.95 s) and the vertical bar at 15 ms
		// (about 1.5 s).
		handlerc.sendEmptyMessage(0);

	}


	/**
	 * Each task contributes its base activity's package and each service contributes its own
	 * package, so a package that has both is requested twice.
	 */
	private void killBackgroundApps() {

		manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);//use for closing all background processes
		List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(maxNum);
		List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(maxNum);
		for (ActivityManager.RunningTaskInfo taskInfo : runningTasks
		) {
			manager.killBackgroundProcesses(taskInfo.baseActivity.getPackageName());

		}
		for (ActivityManager.RunningServiceInfo serviceInfo : runningServices
		) {
			manager.killBackgroundProcesses(serviceInfo.service.getPackageName());

		}
	}

	/**
	 * Opens the report screen 2 seconds after the scan ends; the timer runs on a background thread
	 * and cancels itself after firing once, or is cancelled when the screen stops or is quit.
	 */
	private void openReportLater() {

			timer = new Timer();

			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					Intent intent = new Intent(BsOptActi.this, AfterBS.class).putExtra("BStoAfterCC","Battery");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					timer.cancel();
				}
			}, 2000);


	}

	private void probarC() {


		handlerc = new ProgressCHandler();

	}

	class ProgressCHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			// Each message schedules the next one before counting. At 99 a follow-up is queued and
			// the count becomes 100; the check below then sees 100 in the same call, removes that
			// queued message and hands off to stage B.
			if (probarStatusC < 100) {
				handlerc.sendEmptyMessageDelayed(0, 20);
				probarStatusC++;
				probarC.setProgress(probarStatusC);
			}
			if (probarStatusC == 100) {
				handlerc.removeCallbacksAndMessages(null);
				imgbtryC.setImageResource(R.mipmap.ic_circle_battery);
				txtprocess.setText(getString(R.string.closing_battery_dra));
				handlerb.sendEmptyMessage(0);

			}
		}

	}

	private void probarB() {


		handlerb = new ProgressBHandler();

	}

	class ProgressBHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			// Same pattern as stage C, with a 40 ms step.
			if (probarStatusB < 100) {
				handlerb.sendEmptyMessageDelayed(0, 40);
				probarStatusB++;
				probarB.setProgress(probarStatusB);
			}
			if (probarStatusB == 100) {
				handlerb.removeCallbacksAndMessages(null);
				imgbtryB.setImageResource(R.mipmap.ic_circle_battery_b);
				txtprocess.setText(getString(R.string.completing_battery_opt));
				handlera.sendEmptyMessage(0);

			}
		}

	}

	private void probarA() {


		handlera = new ProgressAHandler();

	}

	class ProgressAHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			// Same pattern at 10 ms; finishing starts the vertical bar.
			if (probarStatusA < 100) {
				handlera.sendEmptyMessageDelayed(0, 10);
				probarStatusA++;
				probarA.setProgress(probarStatusA);
			}
			if (probarStatusA == 100) {
				handlera.removeCallbacksAndMessages(null);
				imgbtryA.setImageResource(R.mipmap.ic__circle_battery_c);
				txtprocess.setText("Finalizing...");
				handlerVer.sendEmptyMessage(0);

			}
		}

	}

	private void probarverti() {


		handlerVer = new VerProgressHandler();

	}

	class VerProgressHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			if (probarStatusVer < 100) {
				handlerVer.sendEmptyMessageDelayed(0, 15);
				probarStatusVer++;
				probarVer.setProgress(probarStatusVer);
			}
			if (probarStatusVer == 100) {
				handlerVer.removeCallbacksAndMessages(null);
				imgSaveBulb.setVisibility(View.GONE);
					txtextended.setVisibility(View.VISIBLE);
					txtextended.bringToFront();
					txtextended.startAnimation(FadeInAnimation);
					txtprocess.setText(getString(R.string.successfully_done));

				Intent intentJustCharging=getIntent();
				// Only whether the extra exists matters; its value is never read.
				if (intentJustCharging.getStringExtra("JCtoBSopt")!=null){
					handlerEND.sendEmptyMessage(0);
				}else {
					saveRunHour();
					openReportLater();
				}
			}
		}


	}

	private void probarEnd() {

		handlerEND = new EndProgressHandler();


	}

	class EndProgressHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			// No bar follows this counter; it is a pure delay of 50 steps at 40 ms, roughly 2 s,
			// before the full scan report opens.
			if (probarStatusEND < 50) {
				handlerEND.sendEmptyMessageDelayed(0, 40);
				probarStatusEND++;
			}
			if (probarStatusEND == 50) {
				handlerEND.removeCallbacksAndMessages(null);
				startFSRep();

			}
		}

	}

	private void startFSRep() {
		// CLEAR_TOP removes activities above an existing FSReport in its task, and finish keeps
		// back from returning to this screen.
		Intent intent = new Intent(BsOptActi.this, FSReport.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}

	private void saveRunHour() {
		
		Date now = new Date();
		Date date = new Date(now.getTime());
		// The stored value is the two-digit 24-hour hour under BSAlreadEntry, so a run at 14:35
		// saves "14"; commit writes synchronously.
		String  hour= DateFormat.format("HH", date).toString();
         SharedPreferences sharedPreferences= context.getSharedPreferences("com.master.phone.cleaner",Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor=sharedPreferences.edit();
		 editor.putString("BSAlreadEntry", hour);
		 editor.commit();

	}
	@Override
	protected void onStop() {

		super.onStop();
		// Pending steps, the end countdown and the report timer are dropped and the activity
		// finishes, so leaving the screen ends the scan.
		handlerc.removeCallbacksAndMessages(null);
		handlerb.removeCallbacksAndMessages(null);
		handlera.removeCallbacksAndMessages(null);
		handlerVer.removeCallbacksAndMessages(null);
		handlerEND.removeCallbacksAndMessages(null);
		if (timer != null) timer.cancel();
		BsOptActi.this.finish();
	}


	@Override
	public void onBackPressed() {

		// Back is not passed to super, so it never closes the screen directly. One listener serves
		// both dialog buttons and tells them apart by the button constant.
		BackPressExitListener listener=new BackPressExitListener();
		AlertDialog.Builder builder= new AlertDialog.Builder(BsOptActi.this).setMessage(getString(R.string.are_you));
		builder.setPositiveButton(getString(R.string.continue_a), listener);
		builder.setNegativeButton(getString(R.string.quit_a), listener);
		builder.show();

	}
	class BackPressExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface d, int choice) {
			switch (choice) {

				// The "quit" button stops the chain and closes the screen.
				case DialogInterface.BUTTON_NEGATIVE:
					handlerc.removeCallbacksAndMessages(null);
					handlerb.removeCallbacksAndMessages(null);
					handlera.removeCallbacksAndMessages(null);
					handlerVer.removeCallbacksAndMessages(null);
					handlerEND.removeCallbacksAndMessages(null);
					if (timer != null) timer.cancel();
					BsOptActi.this.finish();
					break;
				// "Continue" closes the dialog, and the chain keeps running.
				case DialogInterface.BUTTON_POSITIVE:

					break;
			}

		}

	}
}
