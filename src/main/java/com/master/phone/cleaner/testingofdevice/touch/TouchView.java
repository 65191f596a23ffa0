/*
 * Collects one point per pointer for every touch event except the end or cancel of a gesture. On
 * each redraw it paints all collected points as filled circles of one density-scaled radius over a
 * white background.
 */
package com.master.phone.cleaner.testingofdevice.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.master.phone.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a dot at every point touched (each finger, also while dragging); the marks stay until
 * the screen is closed.
 */
public class TouchView extends View {
    private final List<PointF> marks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public TouchView(Context context) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.white));
        paint.setColor(getResources().getColor(R.color.red_color));
        // 12 dp in pixels: at density 2.0 the radius is 24 px.
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting the last finger, or a cancelled gesture, adds no mark but is still consumed.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            return true;
        }
        // Every finger's current position is marked, so dragging two fingers leaves two dotted
        // trails.
        for (int i = 0; i < event.getPointerCount(); i++) {
            marks.add(new PointF(event.getX(i), event.getY(i)));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (PointF p : marks) {
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }
}
