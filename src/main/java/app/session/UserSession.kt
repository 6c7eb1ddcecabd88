/*
 * Keeps first-launch, first-login and agreement flags, plus the user as Moshi JSON, in private
 * SharedPreferences named after the package. The user is also held in memory. getUser fills that
 * in-memory copy lazily from storage, while saveUser and clearUser update both copies together.
 * Moshi is taken from Injector, so injection must be ready before any user method runs.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import app.di3.Injector
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi

object UserSession {
    private const val KEY_IS_FIRST_LAUNCH = "sp_is_first_launch"
    private const val KEY_IS_FIRST_LOGIN = "sp_is_first_login"
    private const val KEY_USER = "sp_user"
    private const val KEY_IS_AGREEMENT = "sp_is_agreement"

    private var cachedUser: User? = null

    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * Returns true only on the very first call, because the flag is cleared right after reading
     * and every later call returns false.
     */
    fun checkFirstLaunch(context: Context): Boolean {
        val isFirst = getPreferences(context).getBoolean(KEY_IS_FIRST_LAUNCH, true)
        if (isFirst) {
            getPreferences(context).edit().putBoolean(KEY_IS_FIRST_LAUNCH, false).apply()
        }
        return isFirst
    }

    fun checkFirstLogin(context: Context): Boolean {
        val isFirst = getPreferences(context).getBoolean(KEY_IS_FIRST_LOGIN, true)
        if (isFirst) {
            getPreferences(context).edit().putBoolean(KEY_IS_FIRST_LOGIN, false).apply()
        }
        return isFirst
    }

    fun isAgreed(context: Context): Boolean {
        return getPreferences(context).getBoolean(KEY_IS_AGREEMENT, false)
    }

    fun setAgreed(context: Context) {
        getPreferences(context).edit().putBoolean(KEY_IS_AGREEMENT, true).apply()
    }

    fun saveUser(context: Context, user: User) {
        cachedUser = user
        // commit writes synchronously, unlike the apply used for the flags.
        getPreferences(context).edit()
            .putString(KEY_USER, Injector.inject(Moshi::class.java).value.adapter(User::class.java).toJson(user))
            .commit()
    }

    fun getUser(context: Context): User? {
        // While no user is saved, the cache stays null and storage is re-read on every call.
        if (cachedUser == null) {
            val json = getPreferences(context).getString(KEY_USER, null)
            if (json != null) {
                cachedUser = Injector.inject(Moshi::class.java).value.adapter(User::class.java).fromJson(json)
            }
        }
        return cachedUser
    }

    fun clearUser(context: Context) {
        cachedUser = null
        getPreferences(context).edit().remove(KEY_USER).commit()
    }
}
