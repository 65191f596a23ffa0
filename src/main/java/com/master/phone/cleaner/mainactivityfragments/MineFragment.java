/*
 * Shows the "Mine" tab: one text view with the device's available memory and three tappable rows
 * for feedback by email, the About screen and sharing the app. onCreateView inflates the layout,
 * makes the fragment the click listener for the three rows and fills the memory figure once.
 * onClick then sends each row to its own helper by view id. onResume puts "Mine" in the host
 * activity's title, and doBack hands back the same text through the host's back-pressed listener
 * interface.
 */
package com.master.phone.cleaner.mainactivityfragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.master.phone.cleaner.About;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;

import java.text.DecimalFormat;

public class MineFragment extends Fragment implements View.OnClickListener, Majestic_MainActivity_Studio.OnBackPressedListener {

    /**
     * Set in onCreateView and kept for the life of the view, so they refer to the latest inflated
     * layout.
     */
    View view;
    TextView txtAvail;
    LinearLayout feedback_layout, about_layout, share_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public MineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        txtAvail = view.findViewById(R.id.mine_textview_size_trip);
        feedback_layout = view.findViewById(R.id.feedback_layout);
        about_layout = view.findViewById(R.id.about_layout);
        share_layout = view.findViewById(R.id.share_layout);
        // All three rows share this fragment as listener, so onClick must tell them apart by view
        // id.
        feedback_layout.setOnClickListener(this);
        about_layout.setOnClickListener(this);
        share_layout.setOnClickListener(this);
        // Read once per view creation; returning to this tab through onResume does not refresh the
        // figure.
        updateInternalMemoryInfo();
        return view;
    }

    /**
     * 设置back事件
     */
    public void registerBackListener() {
        ((Majestic_MainActivity_Studio) getActivity())
                .setOnBackPressedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes to a static view on the host activity, so the title only changes while that
        // activity has set tvTitle.
        Majestic_MainActivity_Studio.tvTitle.setText("Mine");
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through with no action.
        switch (v.getId()) {
            case R.id.feedback_layout:
                EmailMethod();
                break;
            case R.id.about_layout:
                startActivity(new Intent(getActivity(), About.class));
                break;
            case R.id.share_layout:
                shareApp(getContext());
                break;

        }
    }

    private void privacy_policy() {
        String url = "https://www.privacypolicygenerator.info/live.php?token=YOUR_POLICY_TOKEN";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void EmailMethod() {
        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mailto, and the
        // subject and body arrive prefilled.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@cleaner.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                "SuperCleaner for android Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                "Your Feedback: ");
        startActivity(Intent.createChooser(emailIntent, "Send Email from"));
    }

    /**
     * Takes its context as a parameter instead of using the fragment's own activity, and starts
     * the share from that context.
     */
    public void shareApp(Context context) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The package name is appended after "id=", so the link always points at the store page of
        // the running app.
        String shareBody = " i'm using " + getString(R.string.app_name) + " it's amazing \n download it form\n http://play.google.com/store/apps/details?id=";
        share.putExtra(Intent.EXTRA_TEXT, shareBody + context.getPackageName());
        share.setType("text/plain");
        // NEW_TASK lets the share start even when the given context is not an activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(share);
    }

    private void updateInternalMemoryInfo() {

        // Needs the fragment to be attached, as getActivity() is dereferenced directly; calling it
        // from onCreateView meets that.
        ActivityManager actManager = (ActivityManager) (getActivity().getBaseContext().getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // Megabytes and then gigabytes of 1000; e.g. 3,000,000,000 bytes gives 3000, shown as
        // "3.00 GB".
        double availMb = (memInfo.availMem / 1000000.0);
        // The " GB" is a literal suffix and the number rounds to two places (half-even by
        // default); 1,234,567,890 bytes gives 1234.56789 MB, then 1.23456789, shown as "1.23 GB".
        DecimalFormat decimalFormat = new DecimalFormat("0.00 GB");
        if (txtAvail != null)
            txtAvail.setText(decimalFormat.format(availMb / 1000.0));
    }

    /**
     * Returns the same text onResume writes to the title.
     */
    @Override
    public String doBack() {
        return "Mine";
    }

}
