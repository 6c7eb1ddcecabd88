/*
 * Holds a dialog's title, optional message, button labels and colors, and routes positive and
 * negative button clicks to overridable hooks that do nothing by default.
 */
package dialog2

import android.view.View

/** 对话框配置类 */
open class DialogConfig(
  val title: String,
  val message: String? = null,
  val negativeLabel: String? = null,
  val positiveLabel: String? = null,
  val negativeColor: Int? = null,
  val positiveColor: Int? = null,
) {
  /** 点击 positive 按钮 */
  fun onPositiveClick(view: View) {
    // The clicked view is ignored; subclasses react by overriding onConfirm.
    onConfirm()
  }

  /** 点击 negative 按钮 */
  fun onNegativeClick(view: View) {
    onCancel()
  }

  // 让子类可以覆盖:

  open fun onConfirm() {}

  open fun onCancel() {}
}
