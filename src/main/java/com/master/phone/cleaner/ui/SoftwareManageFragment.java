/*
 * Inflates the layout, then a background thread reads every installed application and skips system
 * apps and this app. For each remaining app it builds a row map of label, formatted APK size and
 * APK path. The rows come back through the list view's post, so showApps sets the adapter and the
 * count on the UI thread. A tap reads the path from the tapped row and offers that file in a share
 * chooser.
 */
package com.master.phone.cleaner.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.master.phone.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Installed (non-system) apps with their APK size, loaded off the main thread; tapping one shares
 * its APK.
 */
public class SoftwareManageFragment extends Fragment {
    ListView mListVIew;
    View mProgressBar;
    TextView mProgressText;
    TextView mTopText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_software_manage, container, false);
        // What ButterKnife.bind(this, view) would find by name (ButterKnife itself is not on the classpath).
        new SoftwareManageFragment_ViewBinding(this, view);
        mProgressText.setText(R.string.apps_loading);
        final Context context = requireContext();
        new Thread(() -> {
            PackageManager pm = context.getPackageManager();
            final List<Map<String, String>> rows = new ArrayList<>();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) continue;
                Map<String, String> row = new HashMap<>();
                row.put("name", info.loadLabel(pm).toString());
                // File.length gives 0 for an APK that cannot be read, which shows as 0 B.
                row.put("size", Formatter.formatFileSize(context, new File(info.sourceDir).length()));
                // The path is not displayed but stays in the row for the click listener.
                row.put("path", info.sourceDir);
                rows.add(row);
            }
            // post runs showApps on the thread that owns the list view.
            mListVIew.post(() -> showApps(rows));
        }).start();
        mListVIew.setOnItemClickListener((parent, v, position, id) -> {
            // getItemAtPosition returns the row map that SimpleAdapter was given.
            File apk = new File(((Map<?, ?>) parent.getItemAtPosition(position)).get("path").toString());
            // getUriForFile needs a FileProvider registered under this authority whose configured
            // paths cover the APK's location; otherwise it throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            Intent send = new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.apps_share)));
        });
        return view;
    }

    private void showApps(List<Map<String, String>> rows) {
        mTopText.setText(getString(R.string.apps_count, rows.size()));
        mListVIew.setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "size"}, new int[]{android.R.id.text1, android.R.id.text2}));
        mProgressBar.setVisibility(View.GONE);
    }
}
