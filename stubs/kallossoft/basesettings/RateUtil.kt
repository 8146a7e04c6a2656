package kallossoft.basesettings

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Stand-in for the maker's rating helper: the store's review flow can't run here, so a plain
 * dialog asks for a rating every [REVIEW_EVERY] successes.
 */
class RateUtil(private val activity: Activity) {

    fun showReviewFlow(onDone: () -> Unit) {
        if (AppSharedPref.getSuccessCount(activity) % REVIEW_EVERY != 0) {
            onDone()
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle("Enjoying the app?")
            .setMessage("A rating in the store helps us a lot.")
            .setPositiveButton("Rate", null)
            .setNegativeButton("Not now", null)
            .setOnDismissListener { onDone() }
            .show()
    }

    companion object {
        const val REVIEW_EVERY = 3
    }
}
