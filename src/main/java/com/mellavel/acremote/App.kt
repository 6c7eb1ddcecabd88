/*
 * Application entry point. It supplies the channel, version code and debug flag that
 * BaseApplication asks for, then starts Koin and installs the ad tracker during SDK setup. The
 * companion keeps process-wide flags: the sound and vibration switches and the per-device-type
 * unlock states, which reset when the process ends.
 */
package com.mellavel.acremote

import android.content.pm.ApplicationInfo
import androidx.databinding.ObservableField
import ahzy.common.AhzyLib
import app.common.ChannelUtil
import app.core.BaseApplication
import app.sdk.StatisticsAdTracker
import com.mellavel.acremote.moudle.welcome.WelcomeActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The remote control app: its splash is WelcomeActivity, and Koin holds the view models, the
 * backend API and the JSON config.
 */
class App : BaseApplication() {

    /**
     * Read again on each access, not cached.
     */
    override val channel: String
        get() = ChannelUtil.getChannel(this)

    /**
     * PackageInfo.versionCode is deprecated in favour of longVersionCode from API 28; the int
     * value is kept here.
     */
    @Suppress("DEPRECATION")
    override val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    /**
     * Infix and binds tighter than !=, so this tests the masked bit: (flags and FLAG_DEBUGGABLE)
     * != 0.
     */
    override val isDebug: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getHomeActivityClass() = WelcomeActivity::class.java

    override fun initSdks() {
        // Koin can start only once per process and a second startKoin throws, so initSdks must run
        // once.
        startKoin {
            androidContext(this@App)
            modules(
                app.di.AppModules.viewModelModule,
                app.di2.AppModules.viewModelModule,
                app.di2.AppModules.coreModule,
            )
        }
        // Runs after Koin is up, so anything the base setup resolves from Koin is already defined.
        super.initSdks()
        AhzyLib.adStatistics = StatisticsAdTracker()
    }

    companion object {
        /** Key click sound of the remotes (the mine tab's switch); null is off. */
        @JvmStatic
        val soundEnabled = ObservableField<Boolean>()

        /** Key vibration of the remotes (the mine tab's switch); null is off. */
        @JvmStatic
        val vibrationEnabled = ObservableField<Boolean>()

        /**
         * Plain, non-volatile fields held only in memory, so each launch starts with every device
         * type locked and no interstitial shown.
         */
        private var airUnlocked = false
        private var boxUnlocked = false
        private var tvUnlocked = false
        private var fanUnlocked = false
        private var interstitialLoaded = false

        /** Air conditioner brands, unlocked by a reward video. */
        @JvmStatic
        fun isAirUnlocked() = airUnlocked

        @JvmStatic
        fun setAirUnlocked(unlocked: Boolean) {
            airUnlocked = unlocked
        }

        /** Set-top box brands. */
        @JvmStatic
        fun isBoxUnlocked() = boxUnlocked

        @JvmStatic
        fun setBoxUnlocked(unlocked: Boolean) {
            boxUnlocked = unlocked
        }

        /** TV brands. */
        @JvmStatic
        fun isTvUnlocked() = tvUnlocked

        @JvmStatic
        fun setTvUnlocked(unlocked: Boolean) {
            tvUnlocked = unlocked
        }

        /** Fan brands. */
        @JvmStatic
        fun isFanUnlocked() = fanUnlocked

        @JvmStatic
        fun setFanUnlocked(unlocked: Boolean) {
            fanUnlocked = unlocked
        }

        /** Set once a remote has shown its interstitial, so the others show none in this process. */
        @JvmStatic
        fun isAdDisabled() = interstitialLoaded

        @JvmStatic
        fun setInterstitialLoaded(loaded: Boolean) {
            interstitialLoaded = loaded
        }
    }
}
