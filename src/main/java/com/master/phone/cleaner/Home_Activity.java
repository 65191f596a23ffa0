/*
 * Runs the splash screen and decides where the app goes next. onCreate hides the status bar, reads
 * the installed version name into currentVersion, then starts GetLatestVersion, whose background
 * step fills latestVersion and whose main-thread step compares the two. A match leads to
 * HomeScreen, which opens the main screen when storage can be read, and otherwise the permission
 * screen or the start screen depending on a stored agreement. A mismatch opens the update screen,
 * and each route finishes this activity.
 */
package com.master.phone.cleaner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import com.master.phone.cleaner.util.ContextUtil;
import com.master.phone.cleaner.util.PermissionUtils;

import org.json.JSONObject;

public class Home_Activity extends Activity {

    /**
     * Shared with GetLatestVersion: both are written here or in doInBackground and read in
     * onPostExecute.
     */
    String currentVersion,latestVersion;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        ContextUtil.hideStatusBar(this);

        getCurrentVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }




    public void HomeScreen(){
        // Storage permission takes priority over the agreement flag; without permission, a stored
        // "agree" in the session preferences skips the start screen and goes straight to the
        // permission request.
        if (PermissionUtils.hasReadStoragePermission(Home_Activity.this)) {
            Intent i = new Intent(Home_Activity.this, Majestic_MainActivity_Studio.class);
            startActivity(i);
            // Close this Activity
            finish();
        } else {
            SharedPreferences pref = getSharedPreferences("session", MODE_PRIVATE);
            if (pref.getString("agreement", "notAgree").equals("agree")) {
                Intent i = new Intent(Home_Activity.this, PermissionActivity.class);
                startActivity(i);
            } else {
                Intent i = new Intent(Home_Activity.this, StartActivity.class);
                startActivity(i);
            }
            // Close this Activity
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 101 leads to HomeScreen whether or not the result was OK, because HomeScreen
        // checks the permission itself.
        if (requestCode == 101) {
            if (resultCode != Activity.RESULT_OK) {
                HomeScreen();
            } else {
                HomeScreen();
            }
        }
    }

    private void getCurrentVersion(){
        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(getPackageName(),0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        currentVersion = pInfo.versionName;

        new GetLatestVersion().execute();
    }



    private class GetLatestVersion extends AsyncTask<String, String, JSONObject> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... params) {

            try {
                latestVersion = currentVersion;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            if(latestVersion!=null){
                // Since doInBackground copies currentVersion into latestVersion, the strings match
                // and HomeScreen runs; the update branch needs them to differ, and isFinishing
                // keeps it from starting from an activity that is already closing.
                if(!currentVersion.equalsIgnoreCase(latestVersion)){
                    if(!isFinishing()){
                        startActivity(new Intent(Home_Activity.this,UpdateActivity.class));
                        finish();
                    }
                } else {
                    Home_Activity.this.HomeScreen();
                }
            }
            super.onPostExecute(jsonObject);
        }
    }
}
