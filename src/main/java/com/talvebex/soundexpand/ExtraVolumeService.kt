/*
 * Boosts audio loudness by holding a LoudnessEnhancer effect for the life of the service and
 * retuning its gain from broadcasts. onCreate builds and enables the effect at 2000 millibels and
 * registers the "change_boost" receiver, and onDestroy releases the effect and unregisters that
 * receiver. Each broadcast carries a fraction that is scaled against a 7000 millibel ceiling.
 * Binding acquires a partial wake lock and unbinding releases it, so the CPU is kept awake while a
 * client is bound.
 */
package com.talvebex.soundexpand

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.audiofx.AudioEffect
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import java.util.Objects

class ExtraVolumeService: Service() {
    private val CHANNEL_ID = "com.jugao.voicesup.services.ExtraVolumeServiceChannel"
    private val TAG = "======"
    @Volatile
    private var loudnessEnhancer : LoudnessEnhancer? = null
    private var audioManager: AudioManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Fraction of maxGainMillibels; it stays 0 until a broadcast with extras arrives and is kept
     * between broadcasts.
     */
    private var boostPercent = 0f

    override fun onBind(intent: Intent): IBinder? {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Clients get no interface because null is returned; binding only serves to hold this wake
        // lock until onUnbind.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "voicesup:ExtraVolumeService")
        wakeLock!!.acquire()
        return null
    }

    override fun onCreate() {
        super.onCreate()
        try {
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // Fall back to a freshly generated session when session 0 is rejected
            try {
                loudnessEnhancer = LoudnessEnhancer(0)
            } catch (exception: RuntimeException) {
                loudnessEnhancer =
                    LoudnessEnhancer(audioManager!!.generateAudioSessionId())
            }

            loudnessEnhancer!!.enabled = true
            loudnessEnhancer!!.setControlStatusListener(OnControlStatusListener())
            loudnessEnhancer!!.setTargetGain(2000)
            Log.d(TAG, "onCreate: enabled=" + loudnessEnhancer!!.enabled)
        } catch (exception: RuntimeException) {
            Log.e(TAG, "onCreate: no LoudnessEnhancer, so boosts have no effect", exception)
        }
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.cancel(100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering change_boost to this receiver
            // on API 33 and later.
            registerReceiver(changeBoost, IntentFilter("change_boost"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(changeBoost, IntentFilter("change_boost"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loudnessEnhancer != null) {
            loudnessEnhancer!!.release()
            loudnessEnhancer = null
        }
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(changeBoost)
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.cancel(100)
    }

    override fun onTaskRemoved(intent: Intent) {
        super.onTaskRemoved(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        if (wakeLock != null) {
            // Releasing a wake lock that is not held throws, hence the isHeld check.
            if (wakeLock!!.isHeld) {
                wakeLock!!.release()
            }
        }
        return super.onUnbind(intent)
    }

    private var maxGainMillibels = 7000
    private var changeBoost: BroadcastReceiver = ChangeBoostReceiver()

    inner class OnControlStatusListener : AudioEffect.OnControlStatusChangeListener {
        override fun onControlStatusChange(effect: AudioEffect, controlGranted: Boolean) {
        }
    }

    inner class ChangeBoostReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                // Extras without the key yield 0.8, and with no extras at all the previous
                // fraction is reused.
                boostPercent = intent.extras!!.getFloat("boostPercent",0.8f)
                Log.d(TAG, "boostPercent=$boostPercent")

            }
            try {
                if (loudnessEnhancer != null) {
                    // With boostPercent 0.5 this sets 7000 × 0.5 = 3500 millibels, and the 0.8
                    // default gives 5600. An UnsupportedOperationException is swallowed, leaving
                    // the earlier gain in place.
                    loudnessEnhancer!!.setTargetGain((maxGainMillibels * boostPercent).toInt())
                }
            } catch (exception: UnsupportedOperationException) {

            }
            Objects.requireNonNull(applicationContext.getSystemService(NOTIFICATION_SERVICE))

            Log.d(TAG, "onReceive:Id=" + loudnessEnhancer?.id)
            Log.d(TAG, "onReceive:gain=" + loudnessEnhancer?.targetGain)
            Log.d(TAG, "onReceive:descriptor=" + loudnessEnhancer?.descriptor)

        }
    }
}
