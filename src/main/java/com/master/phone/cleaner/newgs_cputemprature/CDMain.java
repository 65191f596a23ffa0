package com.master.phone.cleaner.newgs_cputemprature;

import androidx.appcompat.app.AppCompatActivity;

public class CDMain extends AppCompatActivity {
}
