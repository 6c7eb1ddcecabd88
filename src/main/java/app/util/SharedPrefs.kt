/*
 * Wraps the app's private SharedPreferences file, named after the package, with typed read and
 * write helpers. putPreference builds the edit through editPreference and then commits it
 * asynchronously with apply.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

fun Context.getPreferences(): SharedPreferences =
    this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE)

fun Context.getIntPreference(key: String, default: Int): Int =
    this.getPreferences().getInt(key, default)

fun Context.editPreference(key: String, value: Any): SharedPreferences.Editor =
    this.getPreferences().edit().apply {
        // Unsupported value types leave the editor unchanged, and a Set is cast unchecked to
        // Set<String>.
        when (value) {
            is Int -> putInt(key, value)
            is String -> putString(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
        }
    }

fun Context.putPreference(key: String, value: Any) {
    editPreference(key, value).apply()
}
