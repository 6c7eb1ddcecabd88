/*
 * Base activity on top of BaseStateActivity that colours the status bar black once the superclass
 * onCreate has finished.
 */
package app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base2.BaseStateActivity
import app.base2.BaseViewModel
import com.mellavel.acremote.R

abstract class BaseActivity<VB : ViewBinding,VM : BaseViewModel> :BaseStateActivity<VB,VM>(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.black)
    }

}
