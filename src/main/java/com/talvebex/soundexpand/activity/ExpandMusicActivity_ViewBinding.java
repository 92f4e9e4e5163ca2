/*
 * Binds the views of ExpandMusicActivity's layout into that activity's fields and sends their
 * clicks back to it. The constructor looks up each view under a root view and stores it on the
 * target. The seven clickable views each get a debouncing listener, and every listener calls the
 * same target.onViewClicked with the view that was tapped. The private View fields keep those
 * seven views only so their listeners can be removed later. unbind may run once after binding; it
 * clears the target's fields and the listeners.
 */
package com.talvebex.soundexpand.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.soundexpand.R;

/**
 * this.target is non-null from construction until unbind, so a null value means the bindings are
 * already cleared.
 */
public class ExpandMusicActivity_ViewBinding implements Unbinder {

  private ExpandMusicActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other private View fields below
   * serve the same purpose for their buttons.
   */
  private View view7f0a00ee;

  private View view7f0a00e5;

  private View view7f0a00e6;

  private View view7f0a00e2;

  private View view7f0a00e3;

  private View view7f0a00e4;

  private View view7f0a00ea;

  /**
   * Searches from the activity window's decor view, so the activity's content view must be set
   * before this runs or the lookups find nothing.
   */
  public ExpandMusicActivity_ViewBinding(ExpandMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class makes the Utils calls throw,
   * with the field named in the message. A layout change that drops or retypes one of these views
   * therefore fails here, at bind time.
   */
  public ExpandMusicActivity_ViewBinding(final ExpandMusicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fh, "field 'fh' and method 'onViewClicked'");
    target.fh = Utils.castView(view, R.id.fh, "field 'fh'", RelativeLayout.class);
    view7f0a00ee = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap reaches onViewClicked
    // once; the activity tells the buttons apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and are not remembered here, because unbind only needs to
    // null the target's field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.expandImg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expand_20_btn, "field 'expand20Btn' and method 'onViewClicked'");
    target.expand20Btn = Utils.castView(view, R.id.expand_20_btn, "field 'expand20Btn'", Button.class);
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_60_btn, "field 'expand60Btn' and method 'onViewClicked'");
    target.expand60Btn = Utils.castView(view, R.id.expand_60_btn, "field 'expand60Btn'", Button.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_100_btn, "field 'expand100Btn' and method 'onViewClicked'");
    target.expand100Btn = Utils.castView(view, R.id.expand_100_btn, "field 'expand100Btn'", Button.class);
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_150_btn, "field 'expand150Btn' and method 'onViewClicked'");
    target.expand150Btn = Utils.castView(view, R.id.expand_150_btn, "field 'expand150Btn'", Button.class);
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_200_btn, "field 'expand200Btn' and method 'onViewClicked'");
    target.expand200Btn = Utils.castView(view, R.id.expand_200_btn, "field 'expand200Btn'", Button.class);
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandSeekBar = Utils.findRequiredViewAsType(source, R.id.expand_seekBar, "field 'expandSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.expand_play_img, "field 'expandPlayImg' and method 'onViewClicked'");
    target.expandPlayImg = Utils.castView(view, R.id.expand_play_img, "field 'expandPlayImg'", ImageView.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seekBar, "field 'musicSeekBar'", SeekBar.class);
  }

  /**
   * Reads the target before nulling this.target, so a second call sees null and throws instead of
   * touching the views again.
   */
  @Override
  public void unbind() {
    ExpandMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fh = null;
    target.titleName = null;
    target.expandImg = null;
    target.expand20Btn = null;
    target.expand60Btn = null;
    target.expand100Btn = null;
    target.expand150Btn = null;
    target.expand200Btn = null;
    target.expandSeekBar = null;
    target.expandPlayImg = null;
    target.musicSeekBar = null;

    // Removing each listener drops its reference to the final target captured in the constructor,
    // so the views no longer reach the activity.
    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
  }
}
