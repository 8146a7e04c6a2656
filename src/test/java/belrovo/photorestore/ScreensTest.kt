/*
 * Checks what each screen offers once a photo is picked. A free user sees the options panel with
 * the pro lock and the pro controls disabled. On Restore, a paying user's choice sets the job type
 * and face flag in ActiveProcess. The Colorize intro appears only once.
 */
package belrovo.photorestore

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kallossoft.ads.purchase.SubscriptionUtil
import kallossoft.baseserver.process.ActiveProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScreensTest : AppTest() {

    @Test
    fun pickingAPhotoShowsTheOptionsWithProOptionsLockedForAFreeUser() {
        val photo = makePhoto()
        for (screen in Screen.values()) {
            pickOn(screen, photo)
            assertEquals(View.VISIBLE, view<View>(screen.options).visibility)
            // pro_locked is looked up in the whole activity, so it is checked on each screen in
            // turn.
            assertEquals(View.VISIBLE, view<View>(R.id.pro_locked).visibility)
            for (id in screen.pro) assertFalse(unlocked(id))
        }
    }

    @Test
    fun restoreOptionsSetTheJobTypeAndFaceFlagThatAreSent() {
        // Set before picking, so the pro options are open when the panel appears.
        SubscriptionUtil.storeAnswersPaid = true
        // A paying user goes from select straight to the picker, without the dialog that pickOn
        // confirms for a free user.
        click(R.id.select_photo_button_restore)
        pickPhoto(makePhoto())
        // Light and Deep need a face and Background does not; Background and Deep share the
        // enhance_plus job type, while restore_color sends restore.
        val expected = listOf(
            R.id.light_button to Pair(R.string.job_type_enhance, true),
            R.id.deep_button to Pair(R.string.job_type_enhance_plus, true),
            R.id.background_button to Pair(R.string.job_type_enhance_plus, false),
            R.id.restore_color_button to Pair(R.string.job_type_restore, false)
        )
        for ((button, job) in expected) {
            click(button)
            // A resume keeps the choice that the screen shows.
            pauseAndResume()
            // The job type is kept as the resource text, not its id.
            assertEquals(activity.getString(job.first), ActiveProcess.currentJobType)
            assertEquals(job.second, ActiveProcess.requiresFace)
        }
        assertEquals(View.INVISIBLE, view<View>(R.id.material_restore_container).visibility)
    }

    @Test
    fun colorizeIntroShowsOnTheFirstVisitOnly() {
        openScreen(R.id.navigation_colorize)
        // The latest dialog here is the intro; its message must be the coupons text.
        val intro = latestDialog()!!
        assertTrue(intro.isShowing)
        assertEquals(
            activity.getString(R.string.coupons_text),
            intro.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        clickDialog(AlertDialog.BUTTON_NEUTRAL)
        openScreen(R.id.navigation_restore)
        openScreen(R.id.navigation_colorize)
        // The latest dialog is still the dismissed intro, so no new one was shown.
        assertFalse(latestDialog()!!.isShowing)
    }
}
