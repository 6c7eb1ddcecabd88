/*
 * Helpers for passing data between Activities. buildBundle turns alternating key and value
 * arguments into a Bundle, and the finish helpers set an Activity result and close the screen.
 * ActivityStarter.withArgs relies on buildBundle. finish and finishWithOk both call
 * finishWithResult with no data, one with a cancelled result and one with an OK result.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import app.logging.Timber
import java.io.Serializable

object IntentUtils{

    //创建bundle
    fun buildBundle(vararg args: Any?): Bundle? {
        val bundle = Bundle()
        var i = 0
        val len = args.size
        var objKey: String
        var objValue: Any?
        while (i < len) {
            // Keys are converted with toString, so a null key becomes "null".
            objKey = args[i].toString()
            // Arguments must come in pairs; an odd count makes this index run past the end of the
            // array.
            objValue = args[i + 1]
            // The first matching branch wins. For example, a String goes to putString and an Int
            // goes to putInt, never to putSerializable.
            if (objValue is CharSequence) {
                bundle.putString(objKey, objValue.toString())
            } else if (objValue is Boolean) {
                bundle.putBoolean(objKey, objValue)
            } else if (objValue is Int) {
                bundle.putInt(objKey, objValue)
            } else if (objValue is Parcelable) {
                bundle.putParcelable(objKey, objValue)
            } else if (objValue is Serializable) {
                bundle.putSerializable(objKey, objValue)
            } else if (objValue?.javaClass?.isEnum == true) {
                bundle.putSerializable(objKey, objValue as Serializable)
            } else if (objValue is List<*>) {
                // The list type is chosen from the first element only. Empty lists and lists of
                // other types are dropped without a log.
                if (objValue.size > 0) {
                    if (objValue[0] is String) {
                        bundle.putStringArrayList(objKey, objValue as ArrayList<String>)
                    } else if (objValue[0] is Parcelable) {
                        bundle.putParcelableArrayList(objKey, objValue as ArrayList<Parcelable>)
                    }
                }
            } else {
                // Unsupported values, null included, are skipped with only a debug log.
                Log.d("obtainArg", "$objValue is not role")
            }
            i += 2
        }
        // A new Bundle is always returned, even when there are no arguments.
        return bundle
    }

    /**
     * 结束Activity或者Fragment并返回数据
     *  @param isOk    是否成功
     * @param target  Fragment或者Activity
     * @param bundle  数据
     */
    fun finishWithResult(isOk: Boolean, target: Any?, bundle: Bundle?) {
        if (target == null) {
            return
        }
        // A target that is neither a Fragment nor an Activity fails this cast.
        val activity = if (target is Fragment) {
            target.activity
        } else {
            target as Activity
        }
        // A fragment with no activity, or an activity that is already finishing, turns the call
        // into a no-op.
        if (activity == null || activity.isFinishing) {
            Timber.debug("IntentUtils activity is null or is finishing")
            return
        }
        val result = if (isOk) {
            Activity.RESULT_OK
        } else {
            Activity.RESULT_CANCELED
        }
        if (bundle != null) {
            val intent = Intent()
            intent.putExtras(bundle)
            activity.setResult(result, intent)
        } else {
            activity.setResult(result)
        }
        activity.finish()
    }

    fun finish(target: Any?) {
        finishWithResult(false, target, null)
    }

    fun finishWithOk(target: Any?) {
        finishWithResult(true, target, null)
    }
}
