/*
 * Holds server address parts and per-channel codes and app keys as public static fields.
 * ChannelUtil returns the channel fields by name, and because none are final, any code can change
 * them at runtime.
 */
package app.network;

public class AppConfig {
    public static String host = "backend.example";
    public static String scheme = "https";
    public static int port = 8000;
    public static String holidayUrl = "http://timor.tech/api/holiday/year";
    public static String baiduChannel = "";
    public static String huaweiChannel = "";
    public static String oppoChannel = "";
    public static String vivoChannel = "";
    public static String qqChannel = "";
    public static String xiaomiChannel = "";
    public static String testChannel = "";
    public static String huaweiAppKey = "";
    public static String baiduAppKey = "";
    public static String oppoAppKey = "";
    public static String vivoAppKey = "";
    public static String qqAppKey = "";
    public static String xiaomiAppKey = "";
    public static String testAppKey = "";
}
