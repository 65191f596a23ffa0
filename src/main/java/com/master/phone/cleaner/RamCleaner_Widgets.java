package com.master.phone.cleaner;

import androidx.appcompat.app.AppCompatActivity;

public class RamCleaner_Widgets extends AppCompatActivity {
}
