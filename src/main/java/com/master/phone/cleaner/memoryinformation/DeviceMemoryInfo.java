/*
 * Reads the data partition through a fresh StatFs on each call and multiplies block counts by the
 * block size. Each value is current, but two calls may see the disk at different moments.
 */
package com.master.phone.cleaner.memoryinformation;

import android.os.Environment;
import android.os.StatFs;

/**
 * Internal storage (the data partition) in bytes.
 */
public class DeviceMemoryInfo {

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getUsedInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Used space is all blocks minus those available to the app, so blocks reserved for the
        // system count as used.
        return (stat.getBlockCountLong() - stat.getAvailableBlocksLong()) * stat.getBlockSizeLong();
    }
}
