/*
 * Connects a MemoryCleanActivity to views found under a root view. The constructor looks up seven
 * views by id, stores them in the activity's fields, and sends clicks on the clear view to
 * onClickClear through a DebouncingOnClickListener. unbind reverses this by clearing those fields
 * and the click listener. It may run only once per binding: the first call sets target to null,
 * and a second call throws IllegalStateException.
 */
package com.master.phone.cleaner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zentanex.textcounter.CounterView;
import com.master.phone.cleaner.R;

public class MemoryCleanActivity_ViewBinding implements Unbinder {
  private MemoryCleanActivity target;

  /**
   * Kept so that unbind can remove the click listener from the clear view.
   */
  private View view2131755704;

  public MemoryCleanActivity_ViewBinding(MemoryCleanActivity target) {
    // The search root is the activity window's decor view, so each bound id must exist somewhere
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MemoryCleanActivity_ViewBinding(final MemoryCleanActivity target, View source) {
    this.target = target;

    View view;
    target.mBottomLinear = Utils.findRequiredView(source, R.id.bottom_linear, "field 'mBottomLinear'");
    target.mHeader = Utils.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mList = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'mList'", ListView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBarText = Utils.findRequiredViewAsType(source, R.id.progressbar_text, "field 'mProgressBarText'", TextView.class);
    target.mSuffix = Utils.findRequiredViewAsType(source, R.id.total_size_suffix, "field 'mSuffix'", TextView.class);
    target.mTextCounter = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'mTextCounter'", CounterView.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClickClear'");
    view2131755704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClear();
      }
    });
  }

  @Override
  public void unbind() {
    MemoryCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLinear = null;
    target.mHeader = null;
    target.mList = null;
    target.mProgressBar = null;
    target.mProgressBarText = null;
    target.mSuffix = null;
    target.mTextCounter = null;

    // Removing the listener drops the anonymous listener, which holds the final target reference.
    view2131755704.setOnClickListener(null);
    view2131755704 = null;
  }
}
