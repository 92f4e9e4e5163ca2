/*
 * Wires HomeFragment's views: it finds the music area and both image buttons by id, stores them in
 * the fragment's fields, and routes debounced clicks on the two images to onViewClicked. Unbind
 * nulls the fields and removes the listeners, and throws if called twice.
 */
package com.talvebex.soundexpand.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.soundexpand.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View musicImgClick;
  private View videoImgClick;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.musicView = Utils.findRequiredView(source, R.id.music_view, "field 'musicView'");
    view = Utils.findRequiredView(source, R.id.music_img, "field 'musicImg' and method 'onViewClicked'");
    target.musicImg = Utils.castView(view, R.id.music_img, "field 'musicImg'", ImageView.class);
    musicImgClick = view;
    // Debouncing drops clicks that arrive too soon after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_img, "field 'videoImg' and method 'onViewClicked'");
    target.videoImg = Utils.castView(view, R.id.video_img, "field 'videoImg'", ImageView.class);
    videoImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicView = null;
    target.musicImg = null;
    target.videoImg = null;

    // Removing the listener stops a late click from calling into the fragment after its fields are
    // null.
    musicImgClick.setOnClickListener(null);
    musicImgClick = null;
    videoImgClick.setOnClickListener(null);
    videoImgClick = null;
  }
}
