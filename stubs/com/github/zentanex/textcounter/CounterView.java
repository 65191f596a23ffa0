/* Stand-in for the textcounter library: a TextView that counts from a start value to an end value. */
package com.github.zentanex.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CounterView extends TextView {
    private float startValue;
    private float endValue;
    private float increment = 1f;
    private long timeInterval = 5;
    private float current;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            boolean up = endValue >= startValue;
            current = up ? Math.min(current + increment, endValue) : Math.max(current - increment, endValue);
            show(current);
            if (current != endValue) {
                postDelayed(this, timeInterval);
            }
        }
    };

    public CounterView(Context context) {
        super(context);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void setIncrement(float increment) {
        this.increment = Math.abs(increment) > 0 ? Math.abs(increment) : 1f;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    /** Shows the start value, then steps towards the end value every time interval. */
    public void start() {
        removeCallbacks(step);
        current = startValue;
        show(current);
        if (current != endValue) {
            postDelayed(step, timeInterval);
        }
    }

    private void show(float value) {
        setText(String.format(Locale.getDefault(), "%.1f", value));
    }
}
