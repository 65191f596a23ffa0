/*
 * Draws TouchMainActivity with native graphics so that view drawing produces real pixels. It taps
 * two points on the content view's first child, renders that view into a bitmap, and checks that
 * both tapped pixels are red while a point between them stays white.
 */
package com.master.phone.cleaner.testingofdevice.touch;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchMainActivityTest {

    @Test
    public void touchingTwoPointsLeavesTwoMarks() {
        TouchMainActivity a = Robolectric.setupActivity(TouchMainActivity.class);
        View surface = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        tap(surface, 40, 50);
        tap(surface, 200, 300);
        Bitmap shot = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        surface.draw(new Canvas(shot));
        int red = a.getResources().getColor(R.color.red_color);
        assertEquals(red, shot.getPixel(40, 50));
        assertEquals(red, shot.getPixel(200, 300));
        // (120, 175) is the midpoint of the taps: (40+200)/2 and (50+300)/2, so white there shows
        // the two marks are not joined by a line.
        assertEquals(a.getResources().getColor(R.color.white), shot.getPixel(120, 175));
    }

    /**
     * DOWN then UP at the same point and time, with no MOVE in between, so each tap is a
     * single-point touch.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
