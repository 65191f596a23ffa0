/* Stand-in for the SpinKit library: a small animated indeterminate drawable for ProgressBar. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

/** Four squares of a cube appearing one after another, the cube turned 45 degrees. */
public class FoldingCube extends SpinKitStyle {
    @Override
    protected void draw(Canvas canvas, Rect bounds, float fraction) {
        float half = bounds.width() / 4f;
        int shown = (int) (fraction * 5);
        canvas.save();
        canvas.rotate(45, bounds.centerX(), bounds.centerY());
        for (int i = 0; i < Math.min(shown, 4); i++) {
            float x = bounds.centerX() + (i == 1 || i == 2 ? 0 : -half);
            float y = bounds.centerY() + (i >= 2 ? 0 : -half);
            canvas.drawRect(x, y, x + half - 2, y + half - 2, paint);
        }
        canvas.restore();
    }
}
