/*
 * init registers the application with OaidHelper at most once; getOaid looks the value up lazily
 * and caches it for the whole process.
 */
package oaid;

import android.app.Application;
import android.content.Context;

public final class OaidManager {

    public static void init(Application context) {
        if (initialized) {
            return;
        }
        // Double-checked lock so concurrent first calls register only once.
        synchronized (OaidManager.class) {
            if (!initialized) {
                OaidHelper.register(context);
                initialized = true;
            }
        }
    }
    public static volatile boolean initialized;

    public static String getOaid(Context context) {
        if (cachedOaid == null) {
            synchronized (OaidManager.class) {
                if (cachedOaid == null) {
                    cachedOaid = OaidHelper.getOaid(context);
                }
            }
        }
        // A null lookup is stored as the empty string, so later calls return "" without asking
        // OaidHelper again.
        if (cachedOaid == null) {
            cachedOaid = "";
        }
        return cachedOaid;
    }
    public static volatile String cachedOaid;

}
