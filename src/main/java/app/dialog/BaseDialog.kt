/*
 * Provides a DialogFragment base that records optional window and dialog settings before showing
 * and applies them at set lifecycle points. The setters only store values in nullable fields, and
 * a null field leaves the platform default in place. onViewCreated applies the corner radius, the
 * user callback, the cancel flags and the animations. onStart then writes size, gravity, alpha and
 * dim into the window attributes. Size follows widthMode and heightMode: 1 scales the display size
 * by a ratio, 2 uses a fixed pixel count, and anything else wraps content.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.R
import ui.setRoundCorners

abstract class BaseDialog : DialogFragment() {
    /**
     * Passed to show as the fragment tag; stays null unless setTag is called.
     */
    private var tag: String? = null
    private var windowAnimations: Int? = null
    private var cornerRadius: Float? = null
    private var alpha: Float? = null
    private var gravity: Int? = null
    private var dimAmount: Float? = null
    private var cancelable: Boolean? = null
    private var canceledOnTouchOutside: Boolean? = null


    /**
     * Read only when the matching mode is 1, as a factor on the display size in pixels.
     */
    private var widthRatio: Float? = null
    private var heightRatio: Float? = null
    // 1 = fraction of the screen size, 2 = fixed size in pixels
    private var widthMode: Int? = null
    private var heightMode: Int? = null
    /**
     * Read only when the matching mode is 2, as a size in pixels.
     */
    private var fixedWidth: Int? = null
    private var fixedHeight: Int? = null

    /**
     * Set in onCreate; getWidth and getHeight read it, so they must not run before onCreate.
     */
    private lateinit var mDisplay: Display
    /**
     * Each hook holds at most one action, and calling its setter again replaces the earlier one.
     */
    private var onViewCreatedAction: ((View, Dialog?) -> Unit)? = null
    private var onBackPressedAction: (() -> Unit)? = null
    private var onConfigChangedAction: ((newConfig: Configuration) -> Unit)? = null
    private var onDestroyAction: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDisplay = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigChangedAction?.invoke(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyAction?.invoke()
    }

    /**
     * Window size and attributes are applied here because the dialog window exists by now; this
     * repeats on every start.
     */
    override fun onStart() {
        super.onStart()
        applyWindowParams()
    }

    /**
     * The cancel flags and the animation are set after the user action, so a non-null field
     * overrides whatever the action set on the dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindKeyListener()
        cornerRadius?.let {
            view.setRoundCorners(it)
        }
        onViewCreatedAction?.invoke(view, dialog)
        cancelable?.let {
            dialog?.setCancelable(it)
        }
        canceledOnTouchOutside?.let {
            dialog?.setCanceledOnTouchOutside(it)
        }
        windowAnimations?.let {
            dialog?.window?.setWindowAnimations(it)
        }
    }

    /**
     * Example: widthMode 1 with ratio 0.8 on a display 1080 pixels wide gives 864; mode 1 with no
     * ratio, or no mode at all, gives WRAP_CONTENT.
     */
    private fun getWidth(): Int {
        val ratio = widthRatio
        val fixed = fixedWidth

        return when {
            widthMode == 1 && ratio != null -> (mDisplay.width * ratio).toInt()
            widthMode == 2 && fixed != null -> fixed
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Uses the same rules as getWidth, applied to the display height.
     */
    private fun getHeight(): Int {
        val ratio = heightRatio
        val fixed = fixedHeight

        return when {
            heightMode == 1 && ratio != null -> (mDisplay.height * ratio).toInt()
            heightMode == 2 && fixed != null -> fixed
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }


    /**
     * Fires the back action on key release only, so one press calls it once; returning false
     * leaves the event unconsumed, so the dialog's normal back handling still runs.
     */
    private fun bindKeyListener(){
        dialog?.apply {
            setOnKeyListener { dialog, keyCode, event ->
                if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP){
                    onBackPressedAction?.invoke()
                }
                false
            }
        }
    }


    /**
     * Returns early if this instance's dialog is already showing; any exception from show is
     * logged and not rethrown.
     */
    open fun showInActivity(activity: FragmentActivity) {
        if(dialog?.isShowing == true) return
        runCatching {
            show(activity.supportFragmentManager, tag)
        }.onFailure {
            Log.e("BaseDialog", "show dialog failed:$it")
        }
    }

    /**
     * Works like showInActivity but uses the fragment's child manager, which ties the dialog to
     * that fragment.
     */
    open fun showInFragment(fragment: Fragment) {
        if(dialog?.isShowing == true) return
        runCatching {
            show(fragment.childFragmentManager, tag)
        }.onFailure {
            Log.e("BaseDialog", "show dialog failed:$it")
        }
    }

    /**
     * Only records values, so it must run before onViewCreated and onStart apply them.
     */
    protected fun applyDefaultStyle() {
        setWindowAnimations(R.style.BottomDialogAnimation)
        setGravity(Gravity.BOTTOM)
    }

    /**
     * Returns quietly when there is no dialog window yet; the edited attributes are assigned back
     * so the window applies them.
     */
    fun applyWindowParams() {
        val wind = dialog?.window ?: return
        wind.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wl = wind.attributes
        wl.height = getHeight()
        wl.width = getWidth()
        gravity?.let { wl.gravity = it }
        alpha?.let { wl.alpha = it }
        dimAmount?.let { wl.dimAmount = it }
        wind.attributes = wl
    }

    /**
     * Switches width to mode 1; the annotation limits the ratio to the range 0 to 1.
     */
    fun setWidthPercent(@FloatRange(from = 0.0, to = 1.0) percent: Float) {
        widthRatio = percent
        this.widthMode = 1
    }

    fun setOnViewCreated(action: (View, Dialog?) -> Unit){
        this.onViewCreatedAction = action
    }


    /**
     * The action runs from onDestroy, not from a dismiss listener.
     */
    fun setOnDismiss(action: () -> Unit){
        this.onDestroyAction = action
    }

    fun setTag(tag: String){
        this.tag = tag
    }

    fun setCornerRadius(radius: Float){
        this.cornerRadius = radius
    }

    fun setAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        this.alpha = alpha
    }


    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) dimAmount: Float) {
        this.dimAmount = dimAmount
    }


    fun setDialogCancelable(value: Boolean){
        this.cancelable = value
    }

    fun setCanceledOnTouchOutside(value: Boolean){
        this.canceledOnTouchOutside = value
    }

    fun setWindowAnimations(anim: Int){
        windowAnimations = anim
    }


}
