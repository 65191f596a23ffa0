/*
 * Holds one battery snapshot as int fields plus the technology string, filled either from a
 * battery-changed intent or from SharedPreferences. save writes the fields using the
 * BatteryManager extra names as keys, so a snapshot saved by one component can be rebuilt by
 * another through the preferences constructor. The getters return the raw values with no unit
 * conversion.
 */
package com.master.phone.cleaner.batteryactivities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

/**
 * One battery state, read from an ACTION_BATTERY_CHANGED intent or from the preferences where
 * MonitorService saved the latest one.
 */
public class BatteryInfo {
    /**
     * Raw values as the battery broadcast gives them: temperature in tenths of a degree Celsius,
     * level out of scale, and status, plugged and health as BatteryManager constants.
     */
    private int status, plugged, temperature, health, level, scale, voltage;
    private String technology;

    public BatteryInfo(Intent intent) {
        status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Scale defaults to 100, so a level of 57 reads as 57 percent when the extra is missing;
        // level and most other fields default to 0.
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        // Null when the intent carries no technology; putting null in save removes the key, and
        // the preferences constructor then reads its null default.
        technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
    }

    /**
     * Same defaults as the intent constructor, so preferences that were never saved give unknown
     * status and health, level 0 and scale 100.
     */
    public BatteryInfo(SharedPreferences preferences) {
        status = preferences.getInt(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        plugged = preferences.getInt(BatteryManager.EXTRA_PLUGGED, 0);
        temperature = preferences.getInt(BatteryManager.EXTRA_TEMPERATURE, 0);
        health = preferences.getInt(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        level = preferences.getInt(BatteryManager.EXTRA_LEVEL, 0);
        scale = preferences.getInt(BatteryManager.EXTRA_SCALE, 100);
        voltage = preferences.getInt(BatteryManager.EXTRA_VOLTAGE, 0);
        technology = preferences.getString(BatteryManager.EXTRA_TECHNOLOGY, null);
    }

    /** Saves this state under the same keys the preferences constructor reads. */
    public void save(SharedPreferences preferences) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reader in the same process sees the new values straight away.
        preferences.edit()
                .putInt(BatteryManager.EXTRA_STATUS, status)
                .putInt(BatteryManager.EXTRA_PLUGGED, plugged)
                .putInt(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putInt(BatteryManager.EXTRA_HEALTH, health)
                .putInt(BatteryManager.EXTRA_LEVEL, level)
                .putInt(BatteryManager.EXTRA_SCALE, scale)
                .putInt(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putString(BatteryManager.EXTRA_TECHNOLOGY, technology)
                .apply();
    }

    public int getStatus() { return status; }
    public int getPlugged() { return plugged; }
    public int getTemperature() { return temperature; }
    public int getHealth() { return health; }
    public int getLevel() { return level; }
    public int getScale() { return scale; }
    public int getVoltage() { return voltage; }
    public String getTechnology() { return technology; }
}
