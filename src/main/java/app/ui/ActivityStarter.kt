/*
 * Builds and launches Activity intents from a Fragment, Activity or plain Context held as
 * mContentObj. Callers set it up with the fluent setters and withArgs, which gather extras into
 * the instance bundle, then call startActivity or startFragment. Each public launcher goes through
 * the private startActivity. That method resolves a Context, writes the animation switches, builds
 * the Intent, and passes it to the companion launcher, which chooses how to start by the holder's
 * type. All settings stay on the instance, so a reused starter keeps its earlier extras and flags.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.logging.Timber
import com.welsalia.base.arch.fragment.FragmentContainActivity
import java.security.InvalidParameterException

class ActivityStarter(private val mContentObj: Any){
    /**
     * A value of -1 goes straight to startActivityForResult, and Android treats a negative request
     * code as a launch that expects no result.
     */
    private var requestCode = -1
    /**
     * A value of 0 adds no flags to the Intent; any other value is OR'ed into the Intent through
     * addFlags.
     */
    private var activityFlag = 0
    /**
     * Both animation switches are written into the extras only when a bundle exists, that is after
     * withArgs or startFragmentByName.
     */
    var openWithoutAnim = false
    var closeWithoutAnim = false
    var bundle: Bundle? = null
    private fun createIntent(target: Class<out Activity>, bundle: Bundle?, flags: Int, context: Context): Intent {
        val intent = Intent(context, target)
        if (flags != 0) {
            intent.addFlags(flags)
        }
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }

    //启动页面
    fun <T : Activity> startFragmentByName(fragmentName: String, bundle: Bundle?, targetActivity: Class<out T>) {
        // The bundle is created here if needed so the fragment name can always be stored. It stays
        // on the instance for later launches.
        if (this.bundle == null) {
            this.bundle = Bundle()
        }
        this.bundle!!.putString("INTENT_FRAGMENT_NAME", fragmentName)
        // The bundle parameter is passed on as the launch options; it is not merged into the
        // extras.
        startActivity(mContentObj, targetActivity, this.bundle, bundle, requestCode, activityFlag, openWithoutAnim, closeWithoutAnim)
    }

    //添加
    fun withArgs(vararg data: Any?): ActivityStarter {
        // putAll lets later keys replace earlier ones. For example, withArgs("id",
        // 1).withArgs("id", 2) leaves id = 2.
        val bundle = IntentUtils.buildBundle(*data)
        if (this.bundle != null) {
            this.bundle!!.putAll(bundle)
        } else {
            this.bundle = bundle
        }
        return this
    }

    //启动页面
    @JvmOverloads
    fun startActivity(targetActivity: Class<out Activity>, bundle: Bundle? = null) {
        startActivity(mContentObj, targetActivity, this.bundle, bundle, requestCode, activityFlag, openWithoutAnim, closeWithoutAnim)
    }

    //启动页面

    private fun startActivity(
        contextObj: Any,
        target: Class<out Activity>, bundle: Bundle?, options: Bundle?, requestCode: Int, flags: Int,
        openWithoutAnim: Boolean, closeWithoutAnim: Boolean
    ) {
        Timber.debug("startActivity() called with: contextObj = [$contextObj], target = [$target], bundle = [$bundle], options = [$options], requestCode = [$requestCode], flags = [$flags], openWithoutAnim = [$openWithoutAnim], closeWithoutAnim = [$closeWithoutAnim]")
        // A Fragment that is not attached has a null activity, so it also fails here.
        val context = getContext(contextObj) ?: throw InvalidParameterException("不合法的contextObj-->$contextObj")
        if (bundle != null) { // 传递控制标志
            bundle.putBoolean("open_without_anim", openWithoutAnim) // 打开的界面无动画
        }
        if (bundle != null) {
            bundle.putBoolean("finish_without_anim", closeWithoutAnim) // 关闭的界面无动画
        }
        // The Intent is built after the switches are written so that they travel in its extras.
        val intent = createIntent(target, bundle, flags, context)
        startActivity(contextObj, intent, options, requestCode, openWithoutAnim)
    }

    //启动页面
    fun startFragment(fragmentClass: Class<out Fragment?>) {
        // Hosts the fragment in FragmentContainActivity and passes the fragment's class name in
        // the extras.
        startFragmentByName(fragmentClass.name, null, FragmentContainActivity::class.java)
    }

    fun setActivityFlag(activityFlag: Int): ActivityStarter {
        this.activityFlag = activityFlag
        return this
    }

    fun setRequestCode(requestCode: Int): ActivityStarter {
        this.requestCode = requestCode
        return this
    }

    companion object {
        val TAG = ActivityStarter::class.java.simpleName

        private fun getContext(contextObj: Any?): Context? {
            // Fragment is checked first and resolves to its host activity. An Activity or a
            // Context is returned as it is.
            return when (contextObj) {
                is Fragment -> contextObj.activity
                is Activity -> contextObj
                is Context -> contextObj
                else -> null
            }
        }

        //启动页面
        private fun startActivity(
            contextObj: Any,
            intent: Intent, extras: Bundle?, requestCode: Int, isOpenWithoutAnim: Boolean
        ) {
            // Fragment and Activity holders use requestCode, options and the no-animation switch.
            // A plain Context ignores all three.
            if (contextObj is Fragment) {
                contextObj.startActivityForResult(intent, requestCode, extras)
                if (isOpenWithoutAnim) {
                    Timber.debug("startActivity: fragment isOpenWithoutAnim")
                    // Calling overridePendingTransition(0, 0) right after the launch suppresses
                    // the opening transition. The call is skipped if the fragment has no activity.
                    contextObj.activity?.overridePendingTransition(0, 0)
                }
            } else if (contextObj is Activity) {
                contextObj.startActivityForResult(intent, requestCode, extras)
                if (isOpenWithoutAnim) {
                    Timber.debug("startActivity: Activity isOpenWithoutAnim")
                    contextObj.overridePendingTransition(0, 0) // 无动画
                }
            } else if (contextObj is Context) {
                // FIXME 不支持startActivityForResult
                contextObj.startActivity(intent)
            } else {
                throw InvalidParameterException("UnSupport content $contextObj")
            }
        }

        /**
         * Accepts any object; an unsupported type only fails later, at launch time.
         */
        fun fromContext(context: Any): ActivityStarter {
            return ActivityStarter(context)
        }

        fun fromActivity(activity: Activity): ActivityStarter {
            return ActivityStarter(activity)
        }
    }

}
