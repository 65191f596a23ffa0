/*
 * Fills four fields of a SoftwareManageFragment with views looked up by id under the given source
 * view, and unbind sets those fields back to null. There is no click wiring and no single-argument
 * constructor, so the caller must pass the fragment's root view. unbind throws
 * IllegalStateException if called again after target has been cleared.
 */
package com.master.phone.cleaner.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.master.phone.cleaner.R;

public class SoftwareManageFragment_ViewBinding implements Unbinder {
  private SoftwareManageFragment target;

  public SoftwareManageFragment_ViewBinding(SoftwareManageFragment target, View source) {
    this.target = target;

    target.mListVIew = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListVIew'", ListView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.progressbar_text, "field 'mProgressText'", TextView.class);
    target.mTopText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'mTopText'", TextView.class);
  }

  @Override
  public void unbind() {
    SoftwareManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListVIew = null;
    target.mProgressBar = null;
    target.mProgressText = null;
    target.mTopText = null;
  }
}
