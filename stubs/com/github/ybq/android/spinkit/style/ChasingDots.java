/* Stand-in for the SpinKit library: a small animated indeterminate drawable for ProgressBar. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

/** Two dots chasing each other round a circle. */
public class ChasingDots extends SpinKitStyle {
    @Override
    protected void draw(Canvas canvas, Rect bounds, float fraction) {
        float r = bounds.width() / 8f;
        float orbit = bounds.width() / 2f - r;
        for (int i = 0; i < 2; i++) {
            double a = 2 * Math.PI * (fraction + i * 0.5);
            canvas.drawCircle(bounds.centerX() + (float) (orbit * Math.cos(a)), bounds.centerY() + (float) (orbit * Math.sin(a)), r, paint);
        }
    }
}
