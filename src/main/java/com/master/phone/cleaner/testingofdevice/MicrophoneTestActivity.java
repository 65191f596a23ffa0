package com.master.phone.cleaner.testingofdevice;

import androidx.appcompat.app.AppCompatActivity;

public class MicrophoneTestActivity extends AppCompatActivity {
}
