package kallossoft.baseserver.process

import android.app.Activity
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kallossoft.ads.purchase.SubscriptionUtil

/**
 * Stand-in for the maker's workflow dialogs: subscribers go straight on, free users are told
 * what the subscription gives first.
 */
object WorkflowScenarios {

    fun showOptionsTextIfNeeded(activity: Activity) {
        SubscriptionUtil.loadIsSubscribed(activity) { isSubscribed ->
            if (isSubscribed != true) {
                Toast.makeText(activity, "PRO options are for subscribers", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun selectPhotoScenarios(
        activity: Activity,
        onRecoverNow: () -> Unit,
        buildSubscriptionPopup: () -> Unit
    ) {
        SubscriptionUtil.loadIsSubscribed(activity) { isSubscribed ->
            if (isSubscribed == true) {
                onRecoverNow()
                return@loadIsSubscribed
            }
            MaterialAlertDialogBuilder(activity)
                .setMessage("Free photos use the basic options and a few jobs a day. Subscribe for every option and no limit.")
                .setPositiveButton("Continue free") { _, _ -> onRecoverNow() }
                .setNegativeButton("Subscribe") { _, _ -> buildSubscriptionPopup() }
                .show()
        }
    }

    fun showDialogIfNotSubscribed(
        activity: Activity,
        doInCaseOfSubscriptionReceived: (Boolean?) -> Unit
    ) {
        SubscriptionUtil.loadIsSubscribed(activity) { isSubscribed ->
            if (isSubscribed == true) {
                doInCaseOfSubscriptionReceived(isSubscribed)
                return@loadIsSubscribed
            }
            MaterialAlertDialogBuilder(activity)
                .setMessage("Your photo is processed with the free options.")
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ -> doInCaseOfSubscriptionReceived(isSubscribed) }
                .show()
        }
    }
}
