package com.master.phone.cleaner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.zentanex.textcounter.CounterView;

public class MemoryCleanActivity extends AppCompatActivity {
    View mBottomLinear;
    View mHeader;
    ListView mList;
    View mProgressBar;
    TextView mProgressBarText;
    TextView mSuffix;
    CounterView mTextCounter;

    void onClickClear() {
    }
}
