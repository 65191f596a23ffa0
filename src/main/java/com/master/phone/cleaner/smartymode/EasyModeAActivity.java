package com.master.phone.cleaner.smartymode;

import androidx.appcompat.app.AppCompatActivity;

public class EasyModeAActivity extends AppCompatActivity {
}
