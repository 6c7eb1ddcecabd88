/*
 * Application base that registers itself as the static instance, configures the frame utilities
 * before the parent's SDK setup, and passes memory-pressure callbacks to Glide's cache.
 */
package app.base;

import app.core.CoreApplication;

import android.content.Context;

import com.welsalia.frame.rxbase.utils.FrameUtils;
import com.bumptech.glide.Glide;

public abstract class BaseApplication extends CoreApplication {

    public static BaseApplication instance;
    public boolean initialized = false;
    public int startCount = 0;

    @Override
    public void initSdks() {
        // Set first so the static instance is already available while the parent's SDK setup runs.
        instance = this;
        FrameUtils.init(this);
        FrameUtils.setDebug(false);
        super.initSdks();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
