package com.master.phone.cleaner.ramtaskmanager;

import androidx.appcompat.app.AppCompatActivity;

public class TaskManagerMainActivty extends AppCompatActivity {
}
