/*
 * Abstract Application base whose onCreate only runs the platform's onCreate.
 */
package app.base2

import android.app.Application

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }

}
