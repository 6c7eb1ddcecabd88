/*
 * Holds one ExoPlayer and the Vibrator for the whole app, both built from the Koin Application
 * when the object is first used. Each play method replaces the player's current item, prepares it
 * and starts it, so a new sound cuts off the one before; playDestroy pauses and clears the item.
 * The click sound and vibration depend on the App.oPlayAudio and App.oIsShack flags.
 */
package com.mellavel.acremote.utils

import android.app.Application
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import com.mellavel.acremote.App
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import org.koin.java.KoinJavaComponent

object PlayAudioUtils {

    val application: Application = KoinJavaComponent.inject<Application>(Application::class.java).value

    var mPlayer: ExoPlayer = ExoPlayer.Builder(application).build()

    //震动
    var mVibrator: Vibrator

    init {
        //获取振动服务
        mVibrator = application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * 播放点击声音
     */
    fun playClickAudio() {
        // Comparing with true treats a null flag as off.
        if (App.oPlayAudio.get() == true) {
            val mediaItem = MediaItem.fromUri(Uri.parse("file:///android_asset/click_audio.mp3"))
            mPlayer.setMediaItem(mediaItem)
            mPlayer.prepare()
            // The click plays once, while playWechat and playPhone loop until playDestroy.
            mPlayer.repeatMode = Player.REPEAT_MODE_OFF
            mPlayer.play()
        }
    }

    fun playWechat(path: String?){
        // The path is resolved under the app's assets, and a null path becomes the text null in
        // the URI.
        val mediaItem = MediaItem.fromUri(Uri.parse("file:///android_asset/${path}"))
        mPlayer.setMediaItem(mediaItem)
        mPlayer.prepare()
        mPlayer.repeatMode = Player.REPEAT_MODE_ALL
        mPlayer.play()
    }

    fun playPhone(){
        val mediaItem = MediaItem.fromUri(RingtoneManager.getActualDefaultRingtoneUri(application, RingtoneManager.TYPE_RINGTONE))
        mPlayer.setMediaItem(mediaItem)
        mPlayer.prepare()
        mPlayer.repeatMode = Player.REPEAT_MODE_ALL
        mPlayer.play()
    }

    fun playDestroy(){
        mPlayer.pause()
        mPlayer.clearMediaItems()
    }

    fun playVibrator(){
        if (App.oIsShack.get() == true) {
            // Vibrates for 100 milliseconds.
            mVibrator.vibrate(100)
        }
    }

}
