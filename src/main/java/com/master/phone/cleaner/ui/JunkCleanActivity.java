/*
 * Starts a junk scan over external storage and the app cache as the screen opens, and receives the
 * results through the IScanCallback methods. onBegin disables Clean, onProgress appends each item
 * to the list and adds its size to the header total, and onFinish shows the found count and
 * enables Clean. Clean deletes the listed files, stores the freed size in jnkString and replaces
 * this screen with the result screen.
 */
package com.master.phone.cleaner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.callback.IScanCallback;
import com.master.phone.cleaner.modeljunk.JunkInfo;
import com.master.phone.cleaner.reportsactivities.AfterCC;
import com.master.phone.cleaner.task.JunkScanTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Junk cleaner: scans for junk files, lists them under a header with the total size, and Clean
 * deletes them and opens the cooler result screen.
 */
public class JunkCleanActivity extends AppCompatActivity implements IScanCallback, View.OnClickListener {
    /** Size of the last clean, read by the result screens. */
    public static String jnkString = "0 B";
    ListView mListView;
    Button mBtnClean;
    ListHeaderView mHeaderView;
    private ArrayAdapter<JunkInfo> mAdapter;
    private final ArrayList<JunkInfo> mJunkInfos = new ArrayList<>();
    /**
     * Sum of every size reported so far; it is shown in the header but Clean does not use it.
     */
    private long mTotalSize = 0;
    private JunkScanTask mScanTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        mListView = findViewById(R.id.junk_list);
        mBtnClean = findViewById(R.id.btn_clean_junk);
        mBtnClean.setOnClickListener(this);
        mHeaderView = new ListHeaderView(this, mListView);
        // The header is added before setAdapter, which older ListView versions require.
        mListView.addHeaderView(mHeaderView);
        // The adapter wraps mJunkInfos directly, so adding to that list and notifying is enough to
        // show a new row.
        mAdapter = new ArrayAdapter<JunkInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mJunkInfos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base call fills text1 with the item's toString, and both lines are then
                // overwritten with the name and the formatted size.
                View view = super.getView(position, convertView, parent);
                JunkInfo info = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(info.mName);
                ((TextView) view.findViewById(android.R.id.text2)).setText(Formatter.formatFileSize(getContext(), info.mSize));
                return view;
            }
        };
        mListView.setAdapter(mAdapter);
        mScanTask = new JunkScanTask(this, Environment.getExternalStorageDirectory(), getCacheDir());
        mScanTask.execute();
    }

    @Override
    public void onBegin() {
        mBtnClean.setEnabled(false);
        mHeaderView.mProgress.setText(getString(R.string.junk_scanning, ""));
        mHeaderView.mSize.setText(Formatter.formatFileSize(this, 0));
    }

    @Override
    public void onProgress(JunkInfo junkInfo) {
        mJunkInfos.add(junkInfo);
        mAdapter.notifyDataSetChanged();
        mTotalSize += junkInfo.mSize;
        mHeaderView.mProgress.setText(getString(R.string.junk_scanning, junkInfo.mPath));
        mHeaderView.mSize.setText(Formatter.formatFileSize(this, mTotalSize));
    }

    @Override
    public void onFinish(ArrayList<JunkInfo> junkInfos) {
        // Counts the task's final list, not the rows added through onProgress.
        mHeaderView.mProgress.setText(getString(R.string.junk_found, junkInfos.size()));
        mBtnClean.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        long cleaned = 0;
        for (JunkInfo info : mJunkInfos) {
            // Only files that are actually deleted are counted: three 1 MB files with one failed
            // delete give 2 MB.
            if (new File(info.mPath).delete()) {
                cleaned += info.mSize;
            }
        }
        jnkString = Formatter.formatFileSize(this, cleaned);
        Intent intent = new Intent(this, AfterCC.class);
        // Forwards the extra this screen was started with, under a different key.
        intent.putExtra("datatoCC", getIntent().getStringExtra("junkcllforinterstitial"));
        startActivity(intent);
        // Finishing keeps Back from returning to a list of files that are now deleted.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A scan still running when the screen closes reports to no one.
        mScanTask.cancel(true);
        super.onDestroy();
    }
}
