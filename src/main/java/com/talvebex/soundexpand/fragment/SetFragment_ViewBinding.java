/*
 * Connects SetFragment to its layout. The three rows are found by id, cast to LinearLayout, stored
 * in the fragment and given debounced click listeners that call onViewClicked with the tapped
 * view, while the label and switch are only stored. Unbind clears every field and listener and can
 * run once.
 */
package com.talvebex.soundexpand.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.soundexpand.R;

public class SetFragment_ViewBinding implements Unbinder {
  private SetFragment target;

  /**
   * Held here so unbind can still reach the rows once the fragment fields are nulled.
   */
  private View yjfkClick;
  private View yszcClick;
  private View yhxyClick;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.yjfk, "field 'yjfk' and method 'onViewClicked'");
    target.yjfk = Utils.castView(view, R.id.yjfk, "field 'yjfk'", LinearLayout.class);
    yjfkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", LinearLayout.class);
    yszcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onViewClicked'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", LinearLayout.class);
    yhxyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listeners are set for these two; the fragment attaches the switch's own change listener
    // itself.
    target.gxhTv = Utils.findRequiredViewAsType(source, R.id.gxh_tv, "field 'gxhTv'", TextView.class);
    target.gxhSt = Utils.findRequiredViewAsType(source, R.id.gxh_st, "field 'gxhSt'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragment target = this.target;
    // A second unbind throws because the target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yjfk = null;
    target.yszc = null;
    target.yhxy = null;
    target.gxhTv = null;
    target.gxhSt = null;

    // Detaching the click listeners keeps a late tap from reaching a fragment whose views are
    // gone.
    yjfkClick.setOnClickListener(null);
    yjfkClick = null;
    yszcClick.setOnClickListener(null);
    yszcClick = null;
    yhxyClick.setOnClickListener(null);
    yhxyClick = null;
  }
}
