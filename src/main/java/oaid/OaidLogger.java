/*
 * Logs to the OAID tag only while debug is set; null prints as <null>.
 */
package oaid;

import android.util.Log;

public final class OaidLogger {

    public static boolean debug;

    public static void log(Object obj) {
        if (!debug) {
            return;
        }
        if (obj == null) {
            obj = "<null>";
        }
        Log.d("OAID", obj.toString());
    }
}
