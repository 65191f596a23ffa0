/*
 * Scans two directories on an AsyncTask background thread. In the external directory it keeps only
 * files ending in .apk, .log or .tmp; in the cache directory it keeps every file. Each match is
 * added to the result list and published. The callback therefore gets onBegin, then onProgress for
 * each file, then onFinish with the full list, all on the main thread. Subdirectories are walked
 * by recursion.
 */
package com.master.phone.cleaner.task;

import android.os.AsyncTask;

import com.master.phone.cleaner.callback.IScanCallback;
import com.master.phone.cleaner.modeljunk.JunkInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks external storage for .apk, .log and .tmp files and takes every file of the app's cache, on
 * a background thread; the callback hears of it on the main thread.
 */
public class JunkScanTask extends AsyncTask<Void, JunkInfo, ArrayList<JunkInfo>> {
    private final IScanCallback mCallback;
    private final File mExternalDir;
    private final File mCacheDir;

    public JunkScanTask(IScanCallback callback, File externalDir, File cacheDir) {
        this.mCallback = callback;
        this.mExternalDir = externalDir;
        this.mCacheDir = cacheDir;
    }

    @Override
    protected void onPreExecute() {
        mCallback.onBegin();
    }

    @Override
    protected ArrayList<JunkInfo> doInBackground(Void... voids) {
        ArrayList<JunkInfo> junkInfos = new ArrayList<>();
        scan(mExternalDir, false, junkInfos);
        // The cache scan runs second, so its entries follow the external ones in the list.
        scan(mCacheDir, true, junkInfos);
        return junkInfos;
    }

    private void scan(File dir, boolean allFiles, ArrayList<JunkInfo> junkInfos) {
        // listFiles gives null for an unreadable directory (no permission, no storage).
        File[] files = dir == null ? null : dir.listFiles();
        // Cancellation is checked only on entering each directory, so a cancel takes effect at the
        // next directory. A cancelled task skips onPostExecute, so onFinish does not fire.
        if (files == null || isCancelled()) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, allFiles, junkInfos);
                continue;
            }
            // Lowercased so that "Setup.APK" also matches; the stored name keeps its original
            // case.
            String name = file.getName().toLowerCase();
            if (allFiles || name.endsWith(".apk") || name.endsWith(".log") || name.endsWith(".tmp")) {
                JunkInfo info = new JunkInfo();
                info.mName = file.getName();
                info.mPath = file.getAbsolutePath();
                // length returns 0 if the file has vanished since the listing.
                info.mSize = file.length();
                junkInfos.add(info);
                publishProgress(info);
            }
        }
    }

    @Override
    protected void onProgressUpdate(JunkInfo... values) {
        mCallback.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(ArrayList<JunkInfo> junkInfos) {
        mCallback.onFinish(junkInfos);
    }
}
