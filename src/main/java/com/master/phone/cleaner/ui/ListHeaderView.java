package com.master.phone.cleaner.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.master.phone.cleaner.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Header row whose size text shimmers while it is in a window; the inflated layout must
 * contain progress_msg and a ShimmerTextView with id total_size.
 */
public class ListHeaderView extends RelativeLayout {
    private Context mContext;
    public TextView mProgress;
    public ShimmerTextView mSize;
    private final Shimmer shimmer;

    public ListHeaderView(Context context, ViewGroup viewGroup) {
        super(context);
        this.mContext = context;
        // Inflating with attachToRoot false uses viewGroup only for layout params, so the row is
        // added here rather than to that parent.
        addView(LayoutInflater.from(context).inflate(R.layout.list_header_view, viewGroup, false));
        this.mProgress = findViewById(R.id.progress_msg);
        this.mSize = findViewById(R.id.total_size);
        this.shimmer = new Shimmer();
        // Started here, stopped when the view leaves its window and started again when it returns.
        this.shimmer.start(this.mSize);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.shimmer.start(this.mSize);
    }

    @Override
    protected void onDetachedFromWindow() {
        this.shimmer.cancel();
        super.onDetachedFromWindow();
    }
}
