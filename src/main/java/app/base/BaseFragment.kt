/*
 * Base fragment that tracks whether it is in the foreground, creates an interstitial ad manager on
 * demand, and supplies a page-state setup that uses a custom loading layout. onPause and onResume
 * switch a private state, and pageState reports that state to PageStateProvider callers. An
 * interstitial is loaded only when AdConfig enables the show_interstitial_info operation.
 */
package app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base2.BaseVmFragment
import app.base2.BaseViewModel
import app.common.AdConfig
import page.PageState
import page.PageStateProvider
import app.interstitial.InterstitialAdManager
import app.pagestate.PageStateHelper
import com.mellavel.acremote.R

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVmFragment<VB, VM>(), PageStateProvider {

    internal var interstitialAd: InterstitialAdManager? = null

    /**
     * Starts as FOREGROUND, so pageState reads foreground even before the first onResume.
     */
    private var foregroundState: PageState = PageState.FOREGROUND

    open fun showInterstitialAd(){
        if (AdConfig.isOperationEnabled("show_interstitial_info")) {
            if (interstitialAd == null) {
                // Created on the first enabled call and reused afterwards, so later calls only
                // load another ad.
                interstitialAd = InterstitialAdManager(
                    this.requireActivity(),
                    this,
                    null
                )
            }
            // Interstitial is sized to 80% of the window width
            interstitialAd!!.loadAd(
                "INTERSTITIAL_PLACEMENT_ID",
                requireActivity().window.decorView.width * 8 / 10,
                null
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the superclass hook, so the black status bar is applied last.
        activity?.window?.statusBarColor = requireActivity().getColor(R.color.black)
    }

    override fun onPause() {
        super.onPause()
        foregroundState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        foregroundState = PageState.FOREGROUND
    }

    override val pageState: PageState get() {
        return foregroundState
    }
    /**
     * The retry listener comes from createRetryListener, and of the layouts only the loading
     * layout id is passed here.
     */
    override fun createStateConfig(): PageStateHelper.Builder {
        val listener = createRetryListener()
        return PageStateHelper.Builder(
            component = this,
            onRetryClickListener = listener,
            layoutLoadingId = R.layout.page_state_loading
        )
    }
}
