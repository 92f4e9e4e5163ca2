/*
 * Changes the volume of a video by a whole number of decibels and saves the result as a new mp4.
 * The decibel value is kept in size, held between -50 and 50 by the arrow buttons and mirrored by
 * the seek bar at an offset of 50. Saving builds an ffmpeg-style command for EpEditor and shows a
 * non-cancelable progress dialog. The editor's progress, success and failure callbacks are relayed
 * to the handler as messages 1, 0 and 2. The handler updates the dialog and, on success, loads the
 * new file into the second player and registers it with the media scanner.
 */
package com.talvebex.soundexpand.activity;

import Jni.VideoUitls;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.customprogressview.ProgressCircleView;
import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.utils.getWindows;

import java.io.File;

public class VideoActivity extends Activity {


    @BindView(R.id.fh)
    RelativeLayout fh;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.new_jz)
    JzvdStd newJz;
    @BindView(R.id.old_jz)
    JzvdStd oldJz;
    @BindView(R.id.video_left_img)
    ImageView videoLeftImg;
    @BindView(R.id.video_size_tv)
    TextView videoSizeTv;
    @BindView(R.id.video_right_img)
    ImageView videoRightImg;
    @BindView(R.id.video_seekBar)
    SeekBar videoSeekBar;
    @BindView(R.id.video_save)
    LinearLayout videoSave;
    @BindView(R.id.new_fl)
    FrameLayout newFl;
    String path ;
    String outPath ;
    /**
     * Volume change in decibels for the next save; 0 produces volume=0dB in the command.
     */
    int size =0;
    @OnClick({R.id.fh, R.id.new_fl,R.id.video_left_img, R.id.video_right_img, R.id.video_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fh:
                finish();
                break;
            case R.id.video_left_img:
                // Stops at -50, so the bar position size + 50 never drops below 0; for example,
                // size -3 shows as progress 47.
                if (size > -50) {
                    size = size - 1;
                    videoSizeTv.setText(size + "分贝");
                    videoSeekBar.setProgress(size + 50);
                } else {
                    Toast.makeText(VideoActivity.this, "已经是最小值了！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.video_right_img:
                // Upper bound of 50, matching the lower one; at that value the bar sits at 100.
                if (size <50) {
                    size = size + 1;
                    videoSizeTv.setText(size + "分贝");
                    videoSeekBar.setProgress(size + 50);
                } else {
                    Toast.makeText(VideoActivity.this, "已经是最大值了！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.video_save:
                saveVideo();
                break;

            // The overlay covers the result player until a save succeeds, so a tap here means
            // there is nothing new to play yet.
            case R.id.new_fl:
                Toast.makeText(this,"请先保存调整后的视频再播放",Toast.LENGTH_LONG).show();
                break;
        }

    }
    /**
     * Latest progress from the editor, written in its callback and read when message 1 is handled.
     */
    int pro=0;
    private ProgressCircleView progressCircleview;
    private AlertDialog dialog;
    /**
     * Created on the main thread, so messages sent from the editor's callbacks are handled there,
     * where the dialog and views may be touched.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1) {
                progressCircleview.setProgress(pro);
            }
            if(msg.what == 0){
                // Success: close the dialog, register the file, point the result player at it, and
                // remove the overlay that blocked taps.
                dialog.dismiss();
                updateGallery(outPath);
                Toast.makeText(VideoActivity.this,"调节成功,请在："+"我的手机/change中查看", Toast.LENGTH_LONG).show();
                newJz.setUp(outPath,"");
                newFl.setVisibility(View.GONE);
            }
            if( msg.what == 2){
                dialog.dismiss();
                Toast.makeText(VideoActivity.this,"失败，请检查原视频名字是否有空格等特殊符号",Toast.LENGTH_LONG).show();
            }

        }
    };
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new getWindows(VideoActivity.this);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Source file for both the original player and the command; saveVideo refuses it if it
        // contains whitespace.
        path = getIntent().getStringExtra("url");
        oldJz.setUp(path,"");

        View view = LayoutInflater.from(VideoActivity.this).inflate(R.layout.ysdialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoActivity.this).setView(view);
        builder.setCancelable(false);//设置点击周围禁止取消
        builder.setTitle("");
        dialog = builder.create();
        // A transparent window background leaves only the layout's own progress view visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressCircleview = view.findViewById(R.id.progress_circleview);
        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires when the arrow buttons call setProgress, which rewrites size
                // with the same value. A drag maps progress p to p - 50 dB.
                videoSizeTv.setText((progress-50)+"分贝");
                size=progress-50;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    private void saveVideo(){
        // Output folder on external storage, created on the first save.
        File appDir = new File(Environment.getExternalStorageDirectory() + "/change");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Checked before the dialog opens, so a rejected path shows only the toast.
        if (!isSingleArgument(path)) {
            Toast.makeText(VideoActivity.this,"失败，请检查原视频名字是否有空格等特殊符号",Toast.LENGTH_LONG).show();
            return;
        }
        dialog.show();
        // A millisecond timestamp name keeps each save in a separate file.
        outPath=appDir.getAbsolutePath()+"/"+System.currentTimeMillis()+".mp4";
        // With size -3 and a source of /sdcard/a.mp4, the command is "-i /sdcard/a.mp4 -af
        // volume=-3dB" followed by the output path. The source's duration is passed along with it.
        EpEditor.execCmd( "-i "+path+" -af volume="+size+"dB "+outPath,VideoUitls.getDuration(path), new OnEditorListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(0);
                Log.v("DDD","onSuccess");
            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(2);
                Log.v("DDD","onFailure");
            }

            @Override
            public void onProgress(final float progress) {
                // The value is truncated to an int before the main thread reads it.
                pro=(int) progress;
                Log.v("DDD",progress+"");
                handler.sendEmptyMessage(1);


            }
        });
    }


    // execCmd splits the command on spaces, so a path must form exactly one argument
    private static boolean isSingleArgument(String value) {
        // (?s) lets the dot match newlines too, so whitespace anywhere, including a tab or
        // newline, rejects the value; null and empty values are rejected as well.
        return value != null && !value.isEmpty() && !value.matches("(?s).*\\s.*");
    }

    //将生成的视频更新到系统相册
    private void updateGallery(String path) {
        // Asks the media scanner to index the new file so gallery apps can list it; the callback
        // only logs the result.
        MediaScannerConnection.scanFile(this, new String[] { path },
                null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    public void onScanCompleted(String path, Uri uri) {
                        Log.v("ExternalStorage", "Scanned " + path + ":");
                        Log.v("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }
}
