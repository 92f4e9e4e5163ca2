/*
 * Plays a picked audio file with a progress bar, while a second seek bar broadcasts a boost
 * fraction for ExtraVolumeService to apply. onCreate reads the "url" extra, binds the service so
 * it runs, sizes the progress bar from the file's duration and wires the boost bar. The five
 * preset buttons only set the boost bar's progress, and that bar's listener sends the broadcast.
 * The play control toggles between starting a SoundStreamAudioPlayer on its own thread and
 * stopping it; play and player together hold that state, and stop also runs on back and on
 * destroy.
 */
package com.talvebex.soundexpand.activity;

import Jni.VideoUitls;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.soundexpand.ExtraVolumeService;
import com.talvebex.soundexpand.R;
import com.talvebex.soundexpand.utils.getWindows;
import com.smp.soundtouchandroid.OnProgressChangedListener;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;

import java.io.File;

/**
 * Boosts the output volume through ExtraVolumeService while the picked audio plays.
 */
public class ExpandMusicActivity extends Activity {
    @BindView(R.id.fh)
    RelativeLayout fh;
    @BindView(R.id.title_name)
    TextView       titleName;
    @BindView(R.id.expand_img)
    ImageView      expandImg;
    @BindView(R.id.expand_20_btn)
    Button         expand20Btn;
    @BindView(R.id.expand_60_btn)
    Button         expand60Btn;
    @BindView(R.id.expand_100_btn)
    Button         expand100Btn;
    @BindView(R.id.expand_150_btn)
    Button         expand150Btn;
    @BindView(R.id.expand_200_btn)
    Button         expand200Btn;
    @BindView(R.id.expand_seekBar)
    SeekBar        expandSeekBar;
    @BindView(R.id.expand_play_img)
    ImageView      expandPlayImg;
    @BindView(R.id.music_seekBar)
    SeekBar        musicSeekBar;

    /**
     * Comes from the "url" extra; a missing extra makes new File(path) throw in onCreate.
     */
    String path;
    /**
     * The music bar's maximum, as the duration divided by 1000 and truncated.
     */
    int    musicMaxTime = 0;
    /**
     * True from a start tap until a stop tap or a player error.
     */
    boolean play = false;
    /**
     * Set while a player exists; stop() and onExceptionThrown both reset it to null.
     */
    SoundStreamAudioPlayer player = null;

    // The service works through its "change_boost" receiver, so the connection has nothing to do.
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_expand_music);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("url");
        titleName.setText(new File(path).getName());
        bindService(new Intent(this, ExtraVolumeService.class), connection, BIND_AUTO_CREATE);
        // The cast applies before the division, so the integer division truncates: a duration of
        // 61500 gives 61.
        musicMaxTime = (int) VideoUitls.getDuration(path) / 1000;
        musicSeekBar.setMax(musicMaxTime);
        // Only the player's progress callback moves this bar; the user cannot drag it.
        musicSeekBar.setEnabled(false);
        // A maximum of 200 makes progress / 200f run from 0 to 1.
        expandSeekBar.setMax(200);
        expandSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 200 gives the service its full boost, 100 half of it.
                Intent intent = new Intent("change_boost");
                // This also fires for the buttons' setProgress calls, with fromUser false, which
                // is how they reach the service: progress 20 sends 0.1f and 150 sends 0.75f.
                intent.putExtra("boostPercent", progress / 200f);
                sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @OnClick({R.id.fh, R.id.expand_20_btn, R.id.expand_60_btn, R.id.expand_100_btn, R.id.expand_150_btn,
            R.id.expand_200_btn, R.id.expand_play_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fh:
                finish();
                break;
            case R.id.expand_20_btn:
                expandSeekBar.setProgress(20);
                break;
            case R.id.expand_60_btn:
                expandSeekBar.setProgress(60);
                break;
            case R.id.expand_100_btn:
                expandSeekBar.setProgress(100);
                break;
            case R.id.expand_150_btn:
                expandSeekBar.setProgress(150);
                break;
            case R.id.expand_200_btn:
                expandSeekBar.setProgress(200);
                break;
            case R.id.expand_play_img:
                startMusic();
                break;
        }
    }

    private void startMusic() {
        // Starting is skipped when a player already exists.
        if (!play) {
            if (player != null) {
                return;
            }
            // Set before the player is built, so if construction throws, play stays true and the
            // next tap takes the stop branch.
            play = true;
            expandPlayImg.setImageDrawable(getResources().getDrawable(R.mipmap.mod_bf));
            try {
                player = new SoundStreamAudioPlayer(0, path, 1.0f, 1.0f);
                player.setRate(1.0f);
                // The player is a Runnable; its run loop goes on a new thread so decoding stays
                // off the UI thread.
                new Thread(player).start();
                player.start();
                player.setOnProgressChangedListener(new OnProgressChangedListener() {
                    @Override
                    public void onProgressChanged(int track, double proportion, long durationMillis) {
                        // The proportion scales the bar's maximum: 0.5 of 61 gives 30.
                        musicSeekBar.setProgress((int) (musicMaxTime * proportion));
                    }

                    @Override
                    public void onTrackEnd(int track) {
                    }

                    @Override
                    public void onExceptionThrown(String message) {
                        // Returns the screen to its stopped state so a later tap can start a new
                        // player.
                        expandPlayImg.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
                        play = false;
                        player = null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The stop branch: resets the icon and flag, drops the player and rewinds the progress
            // bar.
            expandPlayImg.setImageDrawable(getResources().getDrawable(R.mipmap.mod_zt));
            play = false;
            stop();
            musicSeekBar.setProgress(0);
        }
    }

    /**
     * Can be called repeatedly; after the first call player is null and the later ones do nothing.
     */
    private void stop() {
        if (player != null) {
            player.stop();
        }
        player = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onDestroy calls stop() again, which then has no player to stop.
        stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        // Pairs with the bindService call in onCreate.
        unbindService(connection);
    }
}
