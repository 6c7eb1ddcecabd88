/*
 * Returns a stable device id by looking first in a static in-memory copy, then in
 * SharedPreferences, then at the system ANDROID_ID, using a fixed string if that is empty. A newly
 * obtained id is saved to preferences, so later launches reuse it rather than reading the system
 * again.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 设备Id工具类
 */
public class DeviceIdUtil {

    /**缓存的设备Id*/
    public static String cachedDeviceId = "";

    /**
     * 获取设备Id
     */
    public static String getDeviceId(Context context){
        // An empty string means no id has been loaded in this process yet.
        if (!TextUtils.isEmpty(cachedDeviceId)){
            return cachedDeviceId;
        }

        String deviceId = getPreferences(context).getString("deviceId", null);

        if(TextUtils.isEmpty(deviceId)){
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)){
                deviceId = "acme";
            }
            getPreferences(context).edit().putString("deviceId", deviceId).apply();
        }

        cachedDeviceId = deviceId;

        return deviceId;
    }

    /**
     * 获取首选项参数（缓存在本地SP）
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("HbDeviceId", Context.MODE_PRIVATE);
    }
}
