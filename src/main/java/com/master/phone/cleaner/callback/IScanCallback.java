/*
 * Callback contract that reports a start, each JunkInfo as it arrives, and a final list of
 * JunkInfo.
 */
package com.master.phone.cleaner.callback;

import com.master.phone.cleaner.modeljunk.JunkInfo;

import java.util.ArrayList;

public interface IScanCallback {
    void onBegin();

    void onProgress(JunkInfo junkInfo);

    void onFinish(ArrayList<JunkInfo> junkInfos);
}
