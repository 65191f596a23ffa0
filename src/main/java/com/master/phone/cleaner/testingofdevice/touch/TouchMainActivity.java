package com.master.phone.cleaner.testingofdevice.touch;

import androidx.appcompat.app.AppCompatActivity;

public class TouchMainActivity extends AppCompatActivity {
}
