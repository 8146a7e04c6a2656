package belrovo.photorestore

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.File
import java.util.Collections
import kallossoft.ads.purchase.SubscriptionUtil
import kallossoft.baseserver.fragment.JobProgressFragment
import kallossoft.baseserver.process.ActiveProcess
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Starts the app from MainActivity and drives it as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /** What no code caught, on any thread; on a device each of these ends the app. */
    private val crashes: MutableList<Throwable> = Collections.synchronizedList(ArrayList())

    @Before
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    /** Recreates the activity, as a rotation does. */
    fun rotate() {
        activity = controller.recreate().get()
        idle()
    }

    /** Pauses and resumes the activity, as a dialog activity or a full-screen ad does. */
    fun pauseAndResume() {
        controller.pause().resume()
        idle()
    }

    @After
    fun resetStandIns() {
        SubscriptionUtil.storeAnswersPaid = false
        Firebase.remoteConfig.setDefaultsAsync(mapOf(JobProgressFragment.LATEST_VERSION_CODE to 0L))
        ActiveProcess.state = ActiveProcess.State.IDLE
        Thread.setDefaultUncaughtExceptionHandler(null)
        crashes.firstOrNull()?.let { throw it }
    }

    val navController get() = activity.findNavController(R.id.nav_host_container)
    val destination get() = navController.currentDestination!!.id

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work and the main thread run until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun openScreen(id: Int) {
        activity.binding.bottomNavMenu.selectedItemId = id
        idle()
    }

    fun clickMenu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    fun findViewsWithText(text: String): List<View> = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.filter { it.isShown }

    fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    fun clickDialog(which: Int) {
        latestDialog()!!.getButton(which).performClick()
        idle()
    }

    /** A photo with a gradient and a coloured band, as a PNG file. */
    fun makePhoto(name: String = "old.png"): File {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 30) {
            bitmap.setPixel(x, y, if (y in 10..14) Color.rgb(150, 90, 70) else Color.rgb(60 + x * 3, 70 + y * 3, 90))
        }
        return File(activity.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Dismisses the Colorize intro when it shows. */
    fun openScreenPast(id: Int) {
        openScreen(id)
        latestDialog()?.takeIf { it.isShowing }?.let { clickDialog(AlertDialog.BUTTON_NEUTRAL) }
    }

    fun pickOn(screen: Screen, photo: File) = pickOn(screen, Uri.fromFile(photo))

    /** As a free user: picks [photo] on a screen and shows its options. */
    fun pickOn(screen: Screen, photo: Uri) {
        openScreenPast(screen.item)
        click(screen.select)
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        pickPhoto(photo)
    }

    /** As a free user: picks [photo] on a screen and presses its button; the job runs in the background. */
    fun startJob(screen: Screen, photo: Uri) {
        pickOn(screen, photo)
        click(screen.button)
        clickDialog(AlertDialog.BUTTON_POSITIVE)
    }

    /** Starts a job and waits for its [outcome], a destination the job's end navigates to. */
    fun runJob(screen: Screen, photo: File, outcome: Int = R.id.preview_fragment) {
        startJob(screen, Uri.fromFile(photo))
        waitFor { destination == outcome }
    }

    val processedFile get() = navController.currentBackStackEntry!!.arguments!!.get("processedFile") as File

    /** Each screen's bottom item, select and start buttons, options panel and pro options. */
    enum class Screen(val item: Int, val select: Int, val button: Int, val options: Int, val pro: List<Int>) {
        RESTORE(
            R.id.navigation_restore, R.id.select_photo_button_restore, R.id.restore_button,
            R.id.container_restore_second, listOf(R.id.light_button, R.id.deep_button, R.id.background_button)
        ),
        COLORIZE(
            R.id.navigation_colorize, R.id.select_photo_button, R.id.colorize_button, R.id.container_colorize_second,
            listOf(R.id.vibrant_checkbox, R.id.filter_checkbox, R.id.slider_brightness, R.id.slider_intensity)
        ),
        DESCRATCH(
            R.id.navigation_descratch, R.id.select_photo_button_descratch, R.id.descratch_button,
            R.id.container_descratch_second, listOf(R.id.smooth_button, R.id.sharp_button)
        )
    }

    /** Whether a pro option can be used: enabled, and clickable for the checkboxes. */
    fun unlocked(id: Int) = view<View>(id).run { isEnabled && isClickable }

    fun pickPhoto(file: File) = pickPhoto(Uri.fromFile(file))

    /** Answers the photo picker that the screen started with [uri]. */
    fun pickPhoto(uri: Uri) {
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }
}
