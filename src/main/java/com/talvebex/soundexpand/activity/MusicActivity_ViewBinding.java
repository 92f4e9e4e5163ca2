/*
 * Connects MusicActivity's @BindView fields and its @OnClick handler to the inflated layout. The
 * constructor fills all seventeen fields from the root view. It also gives the six views named in
 * the @OnClick annotation a debouncing listener that forwards to target.onViewClicked, where a
 * switch on the view id picks the action. The private View fields remember those six views for
 * unbind. unbind nulls every field, detaches every listener and throws if called again.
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

import com.talvebex.soundexpand.R;

/**
 * Holds the activity between binding and unbind; it is null afterwards.
 */
public class MusicActivity_ViewBinding implements Unbinder {

  private MusicActivity target;

  /**
   * Kept only so unbind can detach the listener; the five View fields after it do the same for the
   * other clickable views.
   */
  private View view7f0a00ee;

  private View view7f0a0145;

  private View view7f0a0147;

  private View view7f0a0146;

  private View view7f0a0143;

  private View view7f0a0149;

  /**
   * Searches from the window's decor view, so views are found only after setContentView has run;
   * MusicActivity.onCreate binds right after that call.
   */
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are required and type-checked. If the layout loses one of these ids, or turns a view
   * into another widget class (modulationSave must stay a LinearLayout), binding throws here and
   * names the field.
   */
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fh, "field 'fh' and method 'onViewClicked'");
    target.fh = Utils.castView(view, R.id.fh, "field 'fh'", RelativeLayout.class);
    view7f0a00ee = view;
    // Debounced, so a quick double tap on fh runs the activity's stop and finish branch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are only assigned to the target; unbind clears them through the
    // target's fields.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.modulationRotateImg = Utils.findRequiredViewAsType(source, R.id.modulation_rotate_img, "field 'modulationRotateImg'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modulation_left_img, "field 'modulationLeftImg' and method 'onViewClicked'");
    target.modulationLeftImg = Utils.castView(view, R.id.modulation_left_img, "field 'modulationLeftImg'", ImageView.class);
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modulationSizeTv = Utils.findRequiredViewAsType(source, R.id.modulation_size_tv, "field 'modulationSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modulation_right_img, "field 'modulationRightImg' and method 'onViewClicked'");
    target.modulationRightImg = Utils.castView(view, R.id.modulation_right_img, "field 'modulationRightImg'", ImageView.class);
    view7f0a0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modLl = Utils.findRequiredViewAsType(source, R.id.mod_ll, "field 'modLl'", LinearLayout.class);
    target.modulationSeekBar = Utils.findRequiredViewAsType(source, R.id.modulation_seekBar, "field 'modulationSeekBar'", SeekBar.class);
    target.modSeekLl = Utils.findRequiredViewAsType(source, R.id.mod_seek_ll, "field 'modSeekLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.modulation_play_img, "field 'modulationPlayImg' and method 'onViewClicked'");
    target.modulationPlayImg = Utils.castView(view, R.id.modulation_play_img, "field 'modulationPlayImg'", ImageView.class);
    view7f0a0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both music bars are bound without listeners; the activity moves them from player progress
    // callbacks.
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seekBar, "field 'musicSeekBar'", SeekBar.class);
    target.seekOriginal = Utils.findRequiredViewAsType(source, R.id.seek_original, "field 'seekOriginal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mod_play_change_img, "field 'modPlayChangeImg' and method 'onViewClicked'");
    target.modPlayChangeImg = Utils.castView(view, R.id.mod_play_change_img, "field 'modPlayChangeImg'", ImageView.class);
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.musicChangeSeekBar = Utils.findRequiredViewAsType(source, R.id.music_change_seekBar, "field 'musicChangeSeekBar'", SeekBar.class);
    target.seekChange = Utils.findRequiredViewAsType(source, R.id.seek_change, "field 'seekChange'", LinearLayout.class);
    // The save row is clickable even though it is a layout rather than a button; its click reaches
    // the same onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.modulation_save, "field 'modulationSave' and method 'onViewClicked'");
    target.modulationSave = Utils.castView(view, R.id.modulation_save, "field 'modulationSave'", LinearLayout.class);
    view7f0a0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads the target before nulling this.target, so a repeated call sees null and throws instead
   * of touching the views again.
   */
  @Override
  public void unbind() {
    MusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout that is being torn
    // down.
    target.fh = null;
    target.titleName = null;
    target.modulationRotateImg = null;
    target.fileName = null;
    target.modulationLeftImg = null;
    target.modulationSizeTv = null;
    target.modulationRightImg = null;
    target.modLl = null;
    target.modulationSeekBar = null;
    target.modSeekLl = null;
    target.modulationPlayImg = null;
    target.musicSeekBar = null;
    target.seekOriginal = null;
    target.modPlayChangeImg = null;
    target.musicChangeSeekBar = null;
    target.seekChange = null;
    target.modulationSave = null;

    // Detaching each listener drops its reference to the target captured in the constructor, so
    // the views no longer keep the activity reachable.
    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a0147.setOnClickListener(null);
    view7f0a0147 = null;
    view7f0a0146.setOnClickListener(null);
    view7f0a0146 = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
  }
}
