/*
 * Butter Knife binding for PlayActivity. It finds each required view by id under a root view,
 * stores it in the activity's fields, and routes clicks on the back arrow and the play button to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.talvebex.soundexpand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.talvebex.soundexpand.R;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  private View fhClickView;

  private View musicPlayClickView;

  public PlayActivity_ViewBinding(PlayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time with this description when the layout lacks the id, rather than leaving
    // a null field to fail later.
    view = Utils.findRequiredView(source, R.id.fh, "field 'fh' and method 'onViewClicked'");
    target.fh = Utils.castView(view, R.id.fh, "field 'fh'", RelativeLayout.class);
    fhClickView = view;
    // The debouncing listener drops a tap that follows another too closely, so a rapid double tap
    // does not toggle play twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.playJz = Utils.findRequiredViewAsType(source, R.id.play_jz, "field 'playJz'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.music_play, "field 'musicPlay' and method 'onViewClicked'");
    target.musicPlay = Utils.castView(view, R.id.music_play, "field 'musicPlay'", ImageView.class);
    musicPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.musicLeft = Utils.findRequiredViewAsType(source, R.id.music_left, "field 'musicLeft'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.musicRight = Utils.findRequiredViewAsType(source, R.id.music_right, "field 'musicRight'", TextView.class);
    target.playLl = Utils.findRequiredViewAsType(source, R.id.play_ll, "field 'playLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fh = null;
    target.titleName = null;
    target.playJz = null;
    target.musicPlay = null;
    target.musicLeft = null;
    target.seekBar = null;
    target.musicRight = null;
    target.playLl = null;

    // Detaching the listeners releases the references they hold to the activity.
    fhClickView.setOnClickListener(null);
    fhClickView = null;
    musicPlayClickView.setOnClickListener(null);
    musicPlayClickView = null;
  }
}
