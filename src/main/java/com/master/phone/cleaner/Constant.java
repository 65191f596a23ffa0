/*
 * Stores and reads one integer under the key "Flage" in a private SharedPreferences file named
 * after the decimal text of msFLAGE, which is also the value returned when nothing is stored.
 */
package com.master.phone.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant
{
    private static final int msFLAGE=0;


    public static void setflage(Context context, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(String.valueOf(msFLAGE), Context.MODE_PRIVATE).edit();
        editor.putInt("Flage",value);
        // apply writes to disk in the background, but a getflage call right after still sees the
        // new value from memory.
        editor.apply();
    }

    public static int getflage(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(String.valueOf(msFLAGE),
                    Context.MODE_PRIVATE);
            return prefs.getInt("Flage",msFLAGE);
        } catch (Exception e) {
            return Integer.parseInt("");
        }
    }
}
