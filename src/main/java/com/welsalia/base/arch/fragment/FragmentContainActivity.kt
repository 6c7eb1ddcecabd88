/*
 * Activity that builds its fragment from a class name in the intent and reports the one shown in
 * R.id.fragment_container.
 */
package com.welsalia.base.arch.fragment

import androidx.fragment.app.Fragment
import com.welsalia.base.R
import com.welsalia.base.databinding.ActivityFragmentContainBinding
import fragment.SingleFragmentActivity

/**
 * Hosts the fragment that ActivityStarter.startFragment names in "INTENT_FRAGMENT_NAME"; the
 * intent's extras become its arguments.
 */
class FragmentContainActivity : SingleFragmentActivity<ActivityFragmentContainBinding>() {

    override fun createFragment(): Fragment? {
        val name = intent.getStringExtra("INTENT_FRAGMENT_NAME") ?: return null
        // The fragment factory loads the class through this activity's class loader; with no
        // INTENT_FRAGMENT_NAME extra no fragment is made.
        return supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
    }

    override fun getCurrentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)
}
