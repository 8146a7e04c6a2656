package kallossoft.ads

import android.app.Activity

/**
 * Stand-in for the maker's rewarded-ad library: no ad service can be had here, so neither call
 * does anything.
 */
object AdFactoryRewarded {
    fun setAdFree(isAdFree: Boolean?) {}

    fun preLoadAdIfNeeded(activity: Activity) {}
}
