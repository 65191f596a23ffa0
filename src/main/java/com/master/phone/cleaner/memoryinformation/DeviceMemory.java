/*
 * Converts the byte counts from DeviceMemoryInfo to megabytes by dividing by 1024 times 1024, and
 * derives the used share as a percentage.
 */
package com.master.phone.cleaner.memoryinformation;

/**
 * Internal storage (the data partition) in megabytes, and the used share in percent.
 */
public class DeviceMemory {
    private static final float MB = 1024f * 1024f;

    public static float getInternalStorageSpace() {
        return DeviceMemoryInfo.getTotalInternalMemorySize() / MB;
    }

    public static float getInternalFreeSpace() {
        return DeviceMemoryInfo.getAvailableInternalMemorySize() / MB;
    }

    public static float getInternalUsedSpace() {
        return DeviceMemoryInfo.getUsedInternalMemorySize() / MB;
    }

    public static float getInternalUsedSpacepercnt() {
        float total = getInternalStorageSpace();
        // The check on total guards against division by zero; for example, 20000 MB used of 64000
        // MB gives 31.25.
        return total > 0 ? getInternalUsedSpace() * 100f / total : 0f;
    }
}
