package com.master.phone.cleaner.mobileinformation;

import androidx.appcompat.app.AppCompatActivity;

public class DInfoActivity extends AppCompatActivity {
}
