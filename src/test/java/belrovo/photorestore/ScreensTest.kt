package belrovo.photorestore

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kallossoft.ads.purchase.SubscriptionUtil
import kallossoft.baseserver.process.ActiveProcess
import org.junit.Test

class ScreensTest : AppTest() {

    @Test
    fun pickingAPhotoShowsTheOptionsWithProOptionsLockedForAFreeUser() {
        val photo = makePhoto()
        val screens = mapOf(
            Screen.RESTORE to Pair(R.id.container_restore_second, listOf(R.id.light_button, R.id.deep_button, R.id.background_button)),
            Screen.COLORIZE to Pair(R.id.container_colorize_second, listOf(R.id.vibrant_checkbox, R.id.filter_checkbox, R.id.slider_brightness, R.id.slider_intensity)),
            Screen.DESCRATCH to Pair(R.id.container_descratch_second, listOf(R.id.smooth_button, R.id.sharp_button))
        )
        for ((screen, options) in screens) {
            pickOn(screen, photo)
            assertEquals(View.VISIBLE, view<View>(options.first).visibility)
            assertEquals(View.VISIBLE, view<View>(R.id.pro_locked).visibility)
            for (id in options.second) assertFalse(view<View>(id).run { isEnabled && isClickable })
        }
    }

    @Test
    fun restoreOptionsSetTheJobTypeAndFaceFlagThatAreSent() {
        SubscriptionUtil.storeAnswersPaid = true
        click(R.id.select_photo_button_restore)
        pickPhoto(makePhoto())
        val expected = listOf(
            R.id.light_button to Pair(R.string.job_type_enhance, true),
            R.id.deep_button to Pair(R.string.job_type_enhance_plus, true),
            R.id.background_button to Pair(R.string.job_type_enhance_plus, false),
            R.id.restore_color_button to Pair(R.string.job_type_restore, false)
        )
        for ((button, job) in expected) {
            click(button)
            assertEquals(activity.getString(job.first), ActiveProcess.currentJobType)
            assertEquals(job.second, ActiveProcess.requiresFace)
        }
        assertEquals(View.INVISIBLE, view<View>(R.id.material_restore_container).visibility)
    }

    @Test
    fun colorizeIntroShowsOnTheFirstVisitOnly() {
        openScreen(R.id.navigation_colorize)
        val intro = latestDialog()!!
        assertTrue(intro.isShowing)
        assertEquals(
            activity.getString(R.string.coupons_text),
            intro.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        clickDialog(AlertDialog.BUTTON_NEUTRAL)
        openScreen(R.id.navigation_restore)
        openScreen(R.id.navigation_colorize)
        assertFalse(latestDialog()!!.isShowing)
    }
}
