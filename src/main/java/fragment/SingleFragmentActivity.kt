/*
 * Hosts a single fragment in fragment_container. On first creation it asks the subclass for the
 * fragment and passes the activity's intent extras to it as arguments when it has none of its own.
 */
package fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.base2.BaseVbActivity
import com.welsalia.base.R

abstract class SingleFragmentActivity<V : ViewBinding> : BaseVbActivity<V>() {

    protected abstract fun createFragment(): Fragment?

    protected var fragment: Fragment? = null

    override fun initPage(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment itself, so a new replace is
        // done only on first creation.
        if (savedInstanceState == null) {
            // createFragment must return non-null here, or the !! throws.
            val fragment = prepareFragment()!!
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit()
            }
        }
    }

    private fun prepareFragment(): Fragment? {
        val frag = createFragment()
        fragment = frag
        if (frag != null) {
            val args = frag.arguments
            // Arguments the fragment already set take precedence over the intent extras.
            if (intent != null && args == null) {
                frag.arguments = intent.extras
            }
        }
        return fragment
    }

    override fun shouldUseTopBarLayout(): Boolean {
        return false
    }
}
