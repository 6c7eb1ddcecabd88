/*
 * Maps the channel name stored in the manifest's application meta-data to per-channel values held
 * in AppConfig, and supplies fixed asset paths for the agreement pages. readMetaData does the
 * meta-data lookup, getChannel and getAppKey read fixed keys through it, and getChannelCode and
 * getChannelAppKey switch on the channel name to pick a field.
 */
package app.common;

import app.network.AppConfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道获取工具类
 */
public class ChannelUtil {

    /**
     * 读取AndroidManifest.xml文件里面Application节点下面 meta-data 的值
     *
     * @param context 上下文
     * @param key     metadata字段
     */
    public static String readMetaData(Context context, final String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return "";
            }
            Bundle bundle = appInfo.metaData;
            if (bundle == null) {
                return "";
            }
            // Bundle.getString returns null when the key is absent, so the result can be null even
            // though the early exits return an empty string.
            value = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // On this failure the method returns the initial value set above.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取当前渠道对应的渠道配置
     */
    public static String getChannelCode(Context context) {
        String channel = getChannel(context);
        // getChannel must return non-null here, because a switch on a null String throws
        // NullPointerException. For example, meta-data value "huawei" returns
        // AppConfig.huaweiChannel, and an unlisted name falls through to the empty-string return.
        switch (channel) {
            case "test":
                return AppConfig.testChannel;
            case "baidu":
                return AppConfig.baiduChannel;
            case "huawei":
                return AppConfig.huaweiChannel;
            case "oppo":
                return AppConfig.oppoChannel;
            case "vivo":
                return AppConfig.vivoChannel;
            case "qq":
                return AppConfig.qqChannel;
            case "xiaomi":
                return AppConfig.xiaomiChannel;
        }
        return "";
    }

    /**
     * 获取渠道秘钥
     */
    public static String getChannelAppKey(Context context) {
        String channel = getChannel(context);
        // Same channel names as getChannelCode, selecting the app-key field instead.
        switch (channel) {
            case "test":
                return AppConfig.testAppKey;
            case "baidu":
                return AppConfig.baiduAppKey;
            case "huawei":
                return AppConfig.huaweiAppKey;
            case "oppo":
                return AppConfig.oppoAppKey;
            case "vivo":
                return AppConfig.vivoAppKey;
            case "qq":
                return AppConfig.qqAppKey;
            case "xiaomi":
                return AppConfig.xiaomiAppKey;
        }
        return "";
    }


    @Deprecated
    public static String getChannel(Context context) {
        return readMetaData(context, "UMENG_CHANNEL");
    }

    public static String getAppKey(Context context) {
        return readMetaData(context, "UMENG_APPKEY");
    }

    /**
     * 用户协议页面地址
     */
    public static String getUserUrl(Context context) {
        return "file:///android_asset/user_agreement.html";
    }

    /**
     * 隐私政策页面地址
     */
    public static String getPrivacyUrl(Context context) {
        return "file:///android_asset/privacy_policy.html";
    }
}
