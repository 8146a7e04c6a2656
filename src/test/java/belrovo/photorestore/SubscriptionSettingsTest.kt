/*
 * Covers the subscription screen, the pro options a paid purchase opens, the update offer and the
 * version shown in Settings. Purchases and the remote config are the test doubles set in AppTest
 * and reset after each test.
 */
package belrovo.photorestore

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kallossoft.ads.purchase.SubscriptionUtil
import kallossoft.baseserver.fragment.JobProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SubscriptionSettingsTest : AppTest() {

    /**
     * Read fresh each time, because clicks and the purchase answer change the view.
     */
    private val text get() = view<TextView>(R.id.text_subscription).text.toString()

    @Test
    fun continueEndsUnpaidWithItsMessage() {
        clickMenu(R.id.navigation_subscription)
        val plans = activity.resources.getStringArray(R.array.plan_descriptions)
        // Option 1 is checked at the start, so description 1 shows; clicking option 3 switches to
        // description 3.
        assertEquals(plans[1], text)
        click(R.id.option_3)
        assertEquals(plans[3], text)
        click(R.id.button_continue)
        // An unpaid answer leaves the user on the screen with the message in place of the
        // description.
        assertEquals(activity.getString(R.string.purchase_not_completed), text)
        assertEquals(R.id.navigation_subscription, destination)
    }

    @Test
    fun aPaidPurchaseGoesBackAndUnlocksTheProOptionsOnEachScreen() {
        SubscriptionUtil.storeAnswersPaid = true
        clickMenu(R.id.navigation_subscription)
        click(R.id.button_continue)
        // A paid answer pops the back stack, which returns to Restore, where the app started.
        assertEquals(R.id.navigation_restore, destination)
        val photo = makePhoto()
        for (screen in Screen.values()) {
            openScreenPast(screen.item)
            click(screen.select)
            // A paying user picks without the dialog a free user confirms.
            pickPhoto(photo)
            assertEquals(View.GONE, view<View>(R.id.pro_locked).visibility)
            for (id in screen.pro) assertTrue(unlocked(id))
        }
    }

    /**
     * Looks only for a shown dialog whose positive button says Update, so the Colorize intro does
     * not count; every shown dialog is cast to AlertDialog.
     */
    private fun updateOffered() = ShadowDialog.getShownDialogs().any {
        it.isShowing && (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).text == "Update"
    }

    @Test
    fun anUpdateIsOfferedOnlyWhenRemoteConfigNamesANewerVersion() {
        // 13 must give no offer and 14 must give one, so the test holds only for a build whose
        // version code is 13.
        Firebase.remoteConfig.setDefaultsAsync(mapOf(JobProgressFragment.LATEST_VERSION_CODE to 13L))
        openScreen(R.id.navigation_colorize)
        assertFalse(updateOffered())
        // Leaving Colorize and coming back makes the check run again with the new value.
        openScreen(R.id.navigation_restore)
        Firebase.remoteConfig.setDefaultsAsync(mapOf(JobProgressFragment.LATEST_VERSION_CODE to 14L))
        openScreen(R.id.navigation_colorize)
        assertTrue(updateOffered())
    }

    @Test
    fun settingsShowsTheVersionName() {
        clickMenu(R.id.navigation_settings)
        // Exactly one shown view holds the version name.
        assertEquals(1, findViewsWithText(BuildConfig.VERSION_NAME).size)
    }
}
