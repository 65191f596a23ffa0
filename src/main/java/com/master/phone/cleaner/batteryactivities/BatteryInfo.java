package com.master.phone.cleaner.batteryactivities;

import android.content.Intent;
import android.content.SharedPreferences;

public class BatteryInfo {
    public BatteryInfo(Intent intent) {
    }

    public BatteryInfo(SharedPreferences preferences) {
    }

    public int getStatus() { return 0; }
    public int getPlugged() { return 0; }
    public int getTemperature() { return 0; }
    public int getHealth() { return 0; }
    public int getLevel() { return 0; }
    public int getScale() { return 0; }
    public int getVoltage() { return 0; }
    public String getTechnology() { return null; }
}
