/*
 * Gives click feedback as a short sound and a vibration, each gated by an App flag. The init block
 * resolves the Application, builds one ExoPlayer and fetches the Vibrator service on first use,
 * and every call shares that player. playClick loads and prepares the asset again on each call,
 * and stopSound pauses and clears the items.
 */
package util

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Vibrator
import app.di3.Injector
import com.mellavel.acremote.App
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

object ClickFeedback {
    private var application: Application
    private var player: ExoPlayer
    private val vibrator: Vibrator

    init {
        application = Injector.lazy<Application>(Application::class.java).value
        player = SimpleExoPlayer.Builder(application).build()
        vibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }


    fun playClick() {
        // Plays only while App.soundEnabled is true, which MineFragment.toggleSound sets.
        if (App.soundEnabled.get() == true) {
            //指定音频
            val mediaItem =
                MediaItem.fromUri(Uri.parse("file:///android_asset/click_audio.mp3"))

            // Setting the item replaces whatever was loaded, so a quick second tap restarts the
            // click instead of layering a second one.
            player.setMediaItem(mediaItem)
            player.prepare()
            // 循环播放 Player.REPEAT_MODE_ONE ,  不循环播放 Player.REPEAT_MODE_OFF
            player.setRepeatMode(Player.REPEAT_MODE_OFF)
            // 开始播放
            player.play()
        }
    }

    // 停止播放
    fun stopSound() {
        // Clearing the items means the next playClick must set and prepare the asset again, which
        // it does.
        player.pause()
        player.clearMediaItems()
    }

    fun vibrate() {
        // Vibrates for 100 ms, only while App.vibrationEnabled is true.
        if (App.vibrationEnabled.get() == true) {
            vibrator.vibrate(100)
        }
    }
}
