package kallossoft.ads

import android.app.Activity

/**
 * Stand-in for the maker's rewarded-ad library: no ad service can be had here, so it keeps the
 * ad-free flag and preloads nothing.
 */
object AdFactoryRewarded {
    private var adFree: Boolean? = null

    fun setAdFree(isAdFree: Boolean?) {
        adFree = isAdFree
    }

    fun preLoadAdIfNeeded(activity: Activity) {}
}
