/* Stand-in for the SpinKit library: a small animated indeterminate drawable for ProgressBar. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

/** Two overlapping circles growing and shrinking in turn. */
public class DoubleBounce extends SpinKitStyle {
    @Override
    protected void draw(Canvas canvas, Rect bounds, float fraction) {
        float max = bounds.width() / 2f;
        for (int i = 0; i < 2; i++) {
            float scale = (float) Math.abs(Math.sin(Math.PI * (fraction + i * 0.5)));
            paint.setAlpha(i == 0 ? 255 : 128);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), max * scale, paint);
        }
    }
}
