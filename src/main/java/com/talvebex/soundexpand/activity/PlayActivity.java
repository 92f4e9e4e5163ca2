/*
 * Plays one media file chosen by the launching intent: an "mp4" type goes to the embedded video
 * player, and any other type goes to an audio panel driven by a SoundTouch stream player. onCreate
 * picks the panel and, for audio, reads the duration once into musicMax, which sizes the seek bar
 * and feeds the mm:ss labels. The play button toggles between building a new player and stopping
 * the current one. The play flag and the player field together track that state, and the progress,
 * end and error callbacks reset both. stop() is shared by the back button, the back arrow and the
 * stop path of the toggle.
 */
package com.talvebex.soundexpand.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.utils.getWindows;
import com.smp.soundtouchandroid.OnProgressChangedListener;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class PlayActivity extends Activity {


    @BindView(R.id.fh)
    RelativeLayout fh;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.play_jz)
    JzvdStd playJz;
    @BindView(R.id.music_play)
    ImageView musicPlay;
    @BindView(R.id.music_left)
    TextView musicLeft;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.music_right)
    TextView musicRight;
    @BindView(R.id.play_ll)
    LinearLayout playLl;
    String path;
    String type;
    /**
     * True from a play tap until the track ends, fails or is stopped; it decides whether the next
     * tap starts or stops playback.
     */
    boolean play=false;
    /**
     * Audio length in milliseconds, also used as the seek bar's maximum, so bar progress is
     * measured in milliseconds.
     */
    long musicMax;
    /**
     * Only created in the audio branch, so only the audio path can format with it.
     */
    SimpleDateFormat playformatter ;
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new getWindows(PlayActivity.this);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");

        if(type.equals("mp4")){
            playJz.setVisibility(View.VISIBLE);
            playLl.setVisibility(View.GONE);
            playJz.setUp(path,"");
            titleName.setText("视频");
        }else{
            titleName.setText("音频");
            playJz.setVisibility(View.GONE);
            playLl.setVisibility(View.VISIBLE);
            playformatter = new SimpleDateFormat("mm:ss");
            // The formatter treats milliseconds as a time since the epoch, so the zone must be
            // GMT+0 for 0 ms to read 00:00; a +05:30 zone would show 30:00. Past 59:59 the minutes
            // wrap, so 3,660,000 ms shows 01:00.
            playformatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            musicMax=getAudioFileVoiceTime(path);
            seekBar.setMax((int) musicMax);
            musicRight.setText(playformatter.format(musicMax));
            // The bar only shows progress; the user cannot drag it.
            seekBar.setEnabled(false);
        }
    }

    @OnClick({R.id.fh, R.id.music_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fh:
                stop();
                finish();
                break;
            case R.id.music_play:
                if(!play){
                    try {
                        // A player object that is still present means a start is in effect, so the
                        // tap is ignored rather than opening a second stream.
                        if(player!=null){
                            return;
                        }
                        play=true;
                        musicPlay.setImageDrawable(getResources().getDrawable(R.mipmap.mod_bf));
                        player = new SoundStreamAudioPlayer(0,path,1,1);

                        player.setRate(1);

                        // The player is a Runnable, so its work runs on this new thread, off the
                        // UI thread.
                        new Thread(player).start();
                        player.start();
                        player.setOnProgressChangedListener(new OnProgressChangedListener() {
                            @Override
                            public void onProgressChanged(int track, double proportion, long durationMillis) {
                                Log.v("DDD",track+">>"+proportion+">>"+durationMillis);
                                // Proportion is the fraction played: with musicMax at 200000 ms
                                // and proportion 0.25, the bar moves to 50000 and the label reads
                                // 00:50.
                                seekBar.setProgress((int) (musicMax*proportion));
                                musicLeft.setText(playformatter.format(musicMax*proportion));
                                // At exactly 1.0 the track is done, so the UI returns to idle and
                                // the field is cleared; the next tap then builds a fresh player.
                                if(proportion==1.0){
                                    musicLeft.setText("00:00");
                                    musicPlay.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
                                    play=false;
                                    seekBar.setProgress(0);
                                    player=null;
                                }
                            }

                            @Override
                            public void onTrackEnd(int track) {

                            }

                            @Override
                            public void onExceptionThrown(String message) {
                                // Same reset as at the end of a track, so a failed stream can be
                                // started again.
                                musicPlay.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
                                play=false;
                                player=null;
                            }
                        });
                    }catch (Exception e) {
                        musicPlay.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
                        play=false;
                    }

                }else {
                    // Stop path: the UI is reset before the player is stopped, so it returns to
                    // idle even if stopping throws.
                    musicPlay.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
                    musicLeft.setText("00:00");
                    play=false;
                    try {
                        if(player!=null){
                            player.stop();
                        }
                        player=null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    seekBar.setProgress(0);
                }
                break;
        }
    }
    /**
     * Returns the duration in milliseconds as reported by MediaPlayer. It returns 0 for a null or
     * empty path, or when opening or preparing the file throws IOException.
     */
    public  long getAudioFileVoiceTime(String filePath) {
        long duration = 0;
        if (filePath != null && !filePath.isEmpty()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try (FileInputStream input = new FileInputStream(filePath)) {
                // Passes the file descriptor rather than the path; the stream stays open through
                // prepare, and try-with-resources closes it afterwards.
                mediaPlayer.setDataSource(input.getFD());
                mediaPlayer.prepare();
                duration = mediaPlayer.getDuration();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The MediaPlayer is released whether or not preparation succeeded.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        return duration;
    }
    private SoundStreamAudioPlayer player;
    /**
     * Stops the player if one exists and clears the field. Exceptions are printed and not
     * rethrown, so callers can always go on to finish.
     */
    private void stop(){
        try {
            if(player!=null){
                player.stop();
            }
            player=null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // When the video player takes the back press itself, such as when leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the screen is paused; audio playback is not touched
        // here.
        Jzvd.releaseAllVideos();
    }
}
