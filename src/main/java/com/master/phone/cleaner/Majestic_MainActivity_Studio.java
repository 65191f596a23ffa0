/*
 * Builds the main screen and switches its tabs. onCreate wires the four tab views to onClick and
 * opens the home tab, and every switch goes through showTab. showTab makes a new fragment for the
 * tab id, marks only that tab selected, copies the tab's label into the shared title, clears the
 * back listener, swaps the fragment in at once and lets it register again. onBackPressed asks the
 * current listener for a title before the normal Back handling. The static fields let code outside
 * the activity reach the title view and the activity.
 */
package com.master.phone.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.master.phone.cleaner.mainactivityfragments.MineFragment;
import com.master.phone.cleaner.mainactivityfragments.OneFragment;
import com.master.phone.cleaner.mainactivityfragments.ThreeFragment;
import com.master.phone.cleaner.mainactivityfragments.TwoFragment;

/**
 * Main screen: a title, the shown tab's fragment in R.id.mainscreen and a tab bar for the home,
 * toolkit, status and mine tabs.
 */
public class Majestic_MainActivity_Studio extends AppCompatActivity implements View.OnClickListener {

    /** Title view that the tabs write their title into. */
    public static TextView tvTitle;
    /**
     * Set in onCreate to the instance most recently created; null until the first onCreate runs.
     */
    public static Majestic_MainActivity_Studio activity_studio;
    /**
     * Tab view ids: onCreate wires a click listener to each one, and showTab sets the selection
     * across the whole array.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_toolkit, R.id.tab_status, R.id.tab_mine};
    private OnBackPressedListener onBackPressedListener;

    public interface OnBackPressedListener {
        /** Returns the title to show when Back is pressed on this tab. */
        String doBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_studio);
        getSupportActionBar().hide();
        activity_studio = this;
        tvTitle = findViewById(R.id.tv_title);
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        showTab(R.id.tab_home);
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    @Override
    public void onClick(View v) {
        showTab(v.getId());
    }

    private void showTab(int id) {
        Fragment fragment;
        // Any id not matched here, tab_home included, falls through to OneFragment.
        if (id == R.id.tab_toolkit) {
            fragment = new TwoFragment();
        } else if (id == R.id.tab_status) {
            fragment = new ThreeFragment();
        } else if (id == R.id.tab_mine) {
            fragment = new MineFragment();
        } else {
            fragment = new OneFragment();
        }
        for (int tab : TABS) {
            findViewById(tab).setSelected(tab == id);
        }
        // Assumes every tab view is a TextView; its label becomes the screen title.
        tvTitle.setText(((TextView) findViewById(id)).getText());
        // Cleared before the swap so that a tab which never registers, such as the status tab,
        // keeps no stale listener from the previous tab.
        onBackPressedListener = null;
        // commitNow runs the replace right away, so the new fragment is attached before
        // registerBackListener is called below.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainscreen, fragment).commitNow();
        // Tabs that have a title register themselves as the back listener.
        if (fragment instanceof OneFragment) {
            ((OneFragment) fragment).registerBackListener();
        } else if (fragment instanceof TwoFragment) {
            ((TwoFragment) fragment).registerBackListener();
        } else if (fragment instanceof MineFragment) {
            ((MineFragment) fragment).registerBackListener();
        }
    }

    @Override
    public void onBackPressed() {
        // The title changes only when a tab has registered; Back then proceeds as usual, which may
        // finish the activity.
        if (onBackPressedListener != null) {
            tvTitle.setText(onBackPressedListener.doBack());
        }
        super.onBackPressed();
    }
}
