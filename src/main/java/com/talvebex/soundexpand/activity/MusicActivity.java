/*
 * Plays an audio file named by the "url" intent extra and writes a copy whose volume is changed by
 * a chosen number of decibels. The change, from -50 to 50, is picked with a 0–100 seek bar or with
 * the left and right buttons, and both keep size and the bar in step. Saving runs an EpEditor
 * command and reports progress, success and failure to the main thread through handler, which
 * drives a modal progress dialog. Either the original or the saved copy can be played with a
 * SoundStreamAudioPlayer, one at a time, because both play buttons share the play flag and the
 * player field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.customprogressview.ProgressCircleView;
import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.utils.getWindows;
import com.smp.soundtouchandroid.OnProgressChangedListener;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;

import java.io.File;

public class MusicActivity extends Activity {
    @BindView(R.id.modulation_play_img)
    ImageView         modulationPlayImg;
    @BindView(R.id.mod_play_change_img)
    ImageView         modPlayChangeImg;
    @BindView(R.id.seek_original)
    LinearLayout      seekOriginal;
    @BindView(R.id.seek_change)
    LinearLayout      seekChange;
    @BindView(R.id.mod_ll)
    LinearLayout      modLl;
    @BindView(R.id.mod_seek_ll)
    LinearLayout      modSeekLl;
    @BindView(R.id.title_name)
    TextView          titleName;
    @BindView(R.id.modulation_rotate_img)
    ImageView         modulationRotateImg;
    @BindView(R.id.file_name)
    TextView          fileName;
    @BindView(R.id.modulation_left_img)
    ImageView         modulationLeftImg;
    @BindView(R.id.modulation_size_tv)
    TextView          modulationSizeTv;
    @BindView(R.id.modulation_right_img)
    ImageView         modulationRightImg;
    @BindView(R.id.modulation_seekBar)
    SeekBar           modulationSeekBar;
    @BindView(R.id.fh)
    RelativeLayout    fh;
    @BindView(R.id.music_seekBar)
    SeekBar           musicSeekBar;
    @BindView(R.id.music_change_seekBar)
    SeekBar           musicChangeSeekBar;
    @BindView(R.id.modulation_save)
    LinearLayout      modulationSave;

    String path;
    /**
     * Set once in onCreate; it is the max of musicSeekBar and the scale that turns playback
     * proportions into bar positions for both bars.
     */
    int    musicMaxTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_music);
        ButterKnife.bind(this);
        // The extra must be a file path: File, VideoUitls and the save command all use the string
        // directly.
        path = getIntent().getStringExtra("url");
        File file = new File(path);
        fileName.setText(file.getName());
        titleName.setText("音频");
        modulationSeekBar.setMax(100);
        // The cast applies before the division, so this is integer division of the duration by
        // 1000; a duration of 185000 gives a bar max of 185.
        musicMaxTime=(int)VideoUitls.getDuration(path)/1000;
        musicSeekBar.setMax(musicMaxTime);
        // Disabled so the bar only shows playback position and cannot be dragged.
        musicSeekBar.setEnabled(false);
        modulationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0–100 to -50..+50: progress 73 gives size 23 and the label "23分贝".
                modulationSizeTv.setText((progress - 50) + "分贝");
                size=progress-50;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Built once and reused by every save; it is not cancelable, so only handler closes it, on
        // message 0 or 2.
        View inflate = LayoutInflater.from(this).inflate(R.layout.ysdialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(inflate);//这里不用设置点击空白处和返回键让对话框消失
        builder.setCancelable(false);
        builder.setTitle("");
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The progress view lives inside the dialog's layout, so it is looked up on the inflated
        // view, not on the activity.
        progressCircleview=inflate.findViewById(R.id.progress_circleview);
    }

    private ProgressCircleView progressCircleview;

    // 改变音量大小 单位为分贝
    int size = 0;

    private void saveMusic() {
        // Output goes to a change folder under external storage; mkdirs creates it on the first
        // save.
        File dir=new File(Environment.getExternalStorageDirectory()+"/change");
        if(!dir.exists()){
            dir.mkdirs();
        }
        dialog.show();

        // The millisecond timestamp gives successive saves distinct file names.
        newPath=dir.getAbsolutePath()+"/"+System.currentTimeMillis()+".mp3";

        // With size 23 the command reads "-i <path> -af volume=23dB <newPath>". Arguments are
        // separated by single spaces, so the paths must not contain spaces of their own.
        String cmd = "-i "+path+" -af volume=" + size + "dB "+newPath;
        // The callbacks only set pro and post message codes; all UI work happens in handler.
        EpEditor.execCmd(cmd,VideoUitls.getDuration(path),new OnEditorListener() {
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
            public void onProgress(float progress) {
                // pro carries the progress to handler as a truncated int, so 42.7 becomes 42.
                pro=(int)progress;
                Log.v("DDD",""+progress);
                handler.sendEmptyMessage(1);
            }
        });
        
    }
    int pro=0;
    private AlertDialog dialog;

    /**
     * Created during construction on the main thread, so the no-arg Handler uses the main looper
     * and handleMessage runs there. Code 0 means success, 1 means progress and 2 means failure.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                progressCircleview.setProgress(pro);
            }
            if(msg.what==0){
                dialog.dismiss();
                // Registers the new file with the media store so other apps can list it.
                updateGallery(newPath);
                Toast.makeText(MusicActivity.this,"调节成功,请在：我的手机/change中查看",Toast.LENGTH_LONG).show();
            }
            if(msg.what==2){
                dialog.dismiss();
                Toast.makeText(MusicActivity.this,"失败，请检查原音频名字是否有空格等特殊符号",Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * True while a player started by startMusic is running; shared by both play buttons.
     */
    boolean play = false;
    /**
     * Set when a save starts, not when it succeeds, so the play-changed check below passes once
     * any save has begun.
     */
    String  newPath;
    @OnClick({R.id.fh, R.id.modulation_left_img, R.id.modulation_play_img, R.id.modulation_right_img, R.id.mod_play_change_img, R.id.modulation_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fh:
                stop();
                finish();
                break;
            case R.id.modulation_left_img:
                // -50 is the lowest size, matching bar progress 0. setProgress also fires the seek
                // listener, which recomputes the same size.
                if (size > -50) {
                    size--;
                    modulationSizeTv.setText(size + "分贝");
                    modulationSeekBar.setProgress(size+50);
                }else{
                    Toast.makeText(this, "已经是最小值了！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.modulation_play_img:
                startMusic(path,musicSeekBar,modulationPlayImg);
                break;
            case R.id.modulation_right_img:
                if (size < 50) {
                    size++;
                    modulationSizeTv.setText(size + "分贝");
                    modulationSeekBar.setProgress(size+50);
                }else{
                    Toast.makeText(this, "已经是最大值了！", Toast.LENGTH_LONG).show();
                }
                break;

            // Plays the saved copy with its own bar and icon.
            case R.id.mod_play_change_img:
                if(newPath==null){
                    Toast.makeText(this, "请先保存调整后的音频", Toast.LENGTH_LONG).show();
                }else {
                    startMusic(newPath,musicChangeSeekBar,modPlayChangeImg);
                }
                break;
            case R.id.modulation_save:
                saveMusic();
                break;
        }
    }
    SoundStreamAudioPlayer player = null;
    /**
     * Stops and drops the current player; with no player it only nulls the field.
     */
    private void stop(){
        try {
            if (null != player) {
                player.stop();
            }
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stop();
    }

    private void startMusic(String path,SeekBar musicSeekBar,ImageView imageView) {

        // Works as a toggle. When play is false it starts the given path; otherwise it stops
        // whatever player is running, even one started by the other button, and resets the icon
        // and bar passed with this tap.
        if (!play) {
            try {
                // Refuses to start while a player is still held, even though play is false.
                if (player != null) {
                    return;
                }
                play = true;
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.mod_bf));
                // Only track 0 is created; that track number comes back in the progress callbacks.
                player = new SoundStreamAudioPlayer(0, path, 1.0f, 1.0f);
                player.setRate(1.0f);
                new Thread(player).start();
                player.start();
                player.setOnProgressChangedListener(new OnProgressChangedListener() {
                    @Override
                    public void onProgressChanged(int track, double proportion, long durationMillis) {
                        Log.v("DDD",track+">>"+proportion+">>"+durationMillis);
                        // Scales the proportion by the original file's musicMaxTime for either
                        // bar: with a max of 185 and a proportion of 0.4, the bar moves to 74.
                        musicSeekBar.setProgress((int) (musicMaxTime*proportion));
                    }

                    @Override
                    public void onTrackEnd(int track) {
                        Log.v("DDDonTrackEnd","onTrackEnd");
                    }

                    // On a player error the toggle is reset, so the next tap can start playback
                    // again.
                    @Override
                    public void onExceptionThrown(String message) {
                        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
                        play = false;
                        player = null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
            play = false;
            try {
                if (null != player) {
                    player.stop();
                }
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the bar passed with this tap to its start.
            musicSeekBar.setProgress(0);
        }
    }



    /**
     * Asks the media scanner to index the file; the callback only logs the scanned path and the
     * resulting uri.
     */
    private void updateGallery(String fileName) {
        MediaScannerConnection.scanFile(this,
                new String[]{fileName}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.v("ExternalStorage", "Scanned " + path + ":");
                        Log.v("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }
}
