package com.master.phone.cleaner.applicationsharing;

import androidx.appcompat.app.AppCompatActivity;

public class AppShareMain extends AppCompatActivity {
}
