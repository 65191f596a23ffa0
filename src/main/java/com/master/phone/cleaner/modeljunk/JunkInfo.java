package com.master.phone.cleaner.modeljunk;

/**
 * One junk file found by the scan: its name and size for the list, its path for deleting it.
 */
public class JunkInfo {
    public String mName;
    public String mPath;
    /**
     * Size in bytes, as File.length gives it; 0 if the file is gone.
     */
    public long mSize;
}
