/*
 * Shows long or short toasts from a Context, with Fragment variants that go through the host
 * activity.
 */
package app.util

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Returns null and shows nothing when the fragment has no activity.
 */
fun Fragment.showFragmentLongToast(message: CharSequence): Unit? =
    activity?.showLongToast(message)

fun Context.showLongToast(message: CharSequence) {
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show()
}

fun Fragment.showFragmentShortToast(message: CharSequence): Unit? =
    activity?.showShortToast(message)

fun Context.showShortToast(message: CharSequence) {
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
}
