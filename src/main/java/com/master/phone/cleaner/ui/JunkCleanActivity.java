package com.master.phone.cleaner.ui;

import androidx.appcompat.app.AppCompatActivity;

public class JunkCleanActivity extends AppCompatActivity {
    public static String jnkString;
}
