package com.master.phone.cleaner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SoftwareManageFragment extends Fragment {
    ListView mListVIew;
    View mProgressBar;
    TextView mProgressText;
    TextView mTopText;
}
