package kallossoft.ads.purchase

import android.app.Activity
import androidx.annotation.VisibleForTesting

/**
 * Stand-in for the maker's billing library: no store can be had here, so every answer is "not
 * subscribed" and every purchase ends unpaid. Only a test's own call sets [storeAnswersPaid].
 */
object SubscriptionUtil {
    @VisibleForTesting
    var storeAnswersPaid = false

    fun loadIsSubscribed(activity: Activity, onResult: (Boolean?) -> Unit) {
        onResult(storeAnswersPaid)
    }

    fun purchase(activity: Activity, plan: String, onResult: (Boolean) -> Unit) {
        onResult(storeAnswersPaid)
    }
}
