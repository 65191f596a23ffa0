package com.master.phone.cleaner.ramtaskmanager;

import com.master.phone.cleaner.ui.MemoryCleanActivity;

/** The task manager for old Android: the same process list and clear as MemoryCleanActivity. */
public class TaskManagerMainActivty extends MemoryCleanActivity {
}
