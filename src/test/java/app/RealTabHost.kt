package app

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Robolectric's own TabHost shadow fakes the tabs (it puts the indicators into the TabHost and
 * never into its TabWidget); this shadow replaces it with none of its own, so the real TabHost
 * runs, as on a phone.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

/** Robolectric shadows TabSpec with the TabHost; this lets the real one run too. */
@Implements(TabHost.TabSpec::class)
class RealTabSpec
