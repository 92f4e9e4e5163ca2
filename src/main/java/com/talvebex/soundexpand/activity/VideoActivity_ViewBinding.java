/*
 * Butter Knife view binding for VideoActivity. The constructor looks up each view by id under a
 * root view and assigns it to the activity's package-private fields. It also points five clickable
 * views at the single onViewClicked handler, which tells them apart by id. unbind undoes all of
 * it. The five click views are kept in fields only so that unbind can detach their listeners.
 */
package com.talvebex.soundexpand.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private VideoActivity target;

  private View fhClickView;

  private View videoLeftImgClickView;

  private View videoRightImgClickView;

  private View videoSaveClickView;

  private View newFlClickView;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent. A layout missing the view
    // therefore fails at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.fh, "field 'fh' and method 'onViewClicked'");
    target.fh = Utils.castView(view, R.id.fh, "field 'fh'", RelativeLayout.class);
    fhClickView = view;
    // The debouncing listener drops clicks that follow the first too closely, so a rapid double
    // tap on back or save goes through once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The two players are plain fields with no listener, so no click view needs to be kept for
    // them.
    target.newJz = Utils.findRequiredViewAsType(source, R.id.new_jz, "field 'newJz'", JzvdStd.class);
    target.oldJz = Utils.findRequiredViewAsType(source, R.id.old_jz, "field 'oldJz'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.video_left_img, "field 'videoLeftImg' and method 'onViewClicked'");
    target.videoLeftImg = Utils.castView(view, R.id.video_left_img, "field 'videoLeftImg'", ImageView.class);
    videoLeftImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The decibel label is a plain field; the activity writes its text from the buttons and from
    // the seek bar listener.
    target.videoSizeTv = Utils.findRequiredViewAsType(source, R.id.video_size_tv, "field 'videoSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_right_img, "field 'videoRightImg' and method 'onViewClicked'");
    target.videoRightImg = Utils.castView(view, R.id.video_right_img, "field 'videoRightImg'", ImageView.class);
    videoRightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the seek bar view is bound here; the activity sets its change listener itself in
    // onCreate.
    target.videoSeekBar = Utils.findRequiredViewAsType(source, R.id.video_seekBar, "field 'videoSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.video_save, "field 'videoSave' and method 'onViewClicked'");
    target.videoSave = Utils.castView(view, R.id.video_save, "field 'videoSave'", LinearLayout.class);
    videoSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overlay's clicks go to the same handler as the buttons, where the activity answers them
    // with a toast.
    view = Utils.findRequiredView(source, R.id.new_fl, "field 'newFl' and method 'onViewClicked'");
    target.newFl = Utils.castView(view, R.id.new_fl, "field 'newFl'", FrameLayout.class);
    newFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because the first call clears target.
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be touched.
    target.fh = null;
    target.titleName = null;
    target.newJz = null;
    target.oldJz = null;
    target.videoLeftImg = null;
    target.videoSizeTv = null;
    target.videoRightImg = null;
    target.videoSeekBar = null;
    target.videoSave = null;
    target.newFl = null;

    // Removing the listeners drops the references they hold to the activity.
    fhClickView.setOnClickListener(null);
    fhClickView = null;
    videoLeftImgClickView.setOnClickListener(null);
    videoLeftImgClickView = null;
    videoRightImgClickView.setOnClickListener(null);
    videoRightImgClickView = null;
    videoSaveClickView.setOnClickListener(null);
    videoSaveClickView = null;
    newFlClickView.setOnClickListener(null);
    newFlClickView = null;
  }
}
