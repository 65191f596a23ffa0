/*
 * Draws one stroked ring of fixed diameter, centered in the space the view is given. onMeasure
 * reads the radius from the clean_circle_outer_width dimension and builds the bounding square
 * around the view's center. onDraw then strokes a full 360-degree arc in that square, using the
 * current color and stroke width. setPaintColor redraws at once, while setDashWidth takes effect
 * only at the next draw.
 */
package com.master.phone.cleaner.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.master.phone.cleaner.R;

public class StartCleanCircleView extends View {
    public static int GREENCOLOR = Color.parseColor("#362478");
    public static  int REDCOLOR = Color.parseColor("#eb5a1e");
    public static int YELLOWCOLOR = Color.parseColor("#ef9b25");
    private Context mContext;
    private float dashWidth;
    private float radius;
    private int paintColor;
    private Paint mPaint;
    private RectF mRectF;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.mPaint.setColor(this.paintColor);
        this.mPaint.setStrokeWidth(this.dashWidth);
        // With useCenter false and STROKE style this draws a plain ring with no wedge lines. The
        // stroke straddles the bounds, so half its width lies outside the radius.
        canvas.drawArc(this.mRectF, 0.0f, 360.0f, false, this.mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The diameter comes from a resource rather than from the measured size, so the ring keeps
        // its size whatever the view's dimensions.
        this.radius = this.mContext.getResources().getDimension(R.dimen.clean_circle_outer_width) / 2.0f;
        float width = widthSize;
        float centerX = 0.5f * width;
        float height = heightSize;
        // Example: width 400, height 300 and radius 100 give center (200,150) and bounds
        // (100,50,300,250).
        float centerY = 0.5f * height;
        // Circle bounds centered in the view
        this.mRectF = new RectF(centerX - this.radius, centerY - this.radius, centerX + this.radius, centerY + this.radius);
    }

    public void setDashWidth(float dashWidth) {
        this.dashWidth = dashWidth;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        invalidate();
    }

    public StartCleanCircleView(Context context) {
        this(context, null);
    }

    public StartCleanCircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StartCleanCircleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.mContext = context;
        this.mPaint = new Paint();
        // Same color value as GREENCOLOR, so the ring starts in that color.
        this.paintColor = Color.parseColor("#362478");
        this.mPaint.setColor(this.paintColor);
        // The default stroke of 3 dp is converted to pixels once, here at construction.
        this.dashWidth = dpToPx(3);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.STROKE);
    }

    public int dpToPx(int dp) {
        // Scales by the system display density and truncates the result. For example, 3 dp at
        // density 1.5 is 4.5, returned as 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
