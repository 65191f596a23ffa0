/* Stand-in for the SpinKit library: a small animated indeterminate drawable for ProgressBar. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

/** Three rings pulsing outwards, each fading as it grows. */
public class MultiplePulse extends SpinKitStyle {
    @Override
    protected void draw(Canvas canvas, Rect bounds, float fraction) {
        float max = bounds.width() / 2f;
        for (int i = 0; i < 3; i++) {
            float p = (fraction + i / 3f) % 1f;
            paint.setAlpha((int) (255 * (1 - p)));
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), max * p, paint);
        }
    }
}
