/*
 * Runs each screen's job end to end and checks where it ends. One test compares decoded pixels to
 * show the result differs from the photo. Another uses a content URI whose stream blocks until a
 * latch is released, which keeps a job running through a rotation or a trip to the subscription
 * screen. A file that is not a photo must lead to a message whose Settings button works.
 */
package belrovo.photorestore

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Button
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProcessingTest : AppTest() {

    /**
     * Decodes the file and copies all pixels row by row into one ARGB array, width times height
     * long.
     */
    private fun pixels(file: File): IntArray {
        val bitmap: Bitmap = BitmapFactory.decodeFile(file.path)
        return IntArray(bitmap.width * bitmap.height).also {
            bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        }
    }

    /** The three jobs use up a free user's daily cap, so the fourth ends in History. */
    @Test
    fun eachScreenProcessesThePhotoIntoPreviewUntilTheFreeDailyCapSendsToHistory() {
        val photo = makePhoto()
        for (screen in Screen.values()) {
            runJob(screen, photo)
            // Any pixel that differs shows the job changed the photo.
            assertFalse(pixels(photo).contentEquals(pixels(processedFile)))
            back()
        }
        runJob(Screen.RESTORE, photo, outcome = R.id.navigation_history)
    }

    @Test
    fun afterARotationEachScreenStillRunsItsJob() {
        val photo = makePhoto()
        for (screen in Screen.values()) {
            // The rotation happens after the screen opens and before a photo is picked, so the
            // recreated screen must do the whole job.
            openScreenPast(screen.item)
            rotate()
            runJob(screen, photo)
            back()
        }
    }

    /** A photo that can be read only once released, so a job on it runs until then. */
    private fun heldPhoto(): Pair<Uri, CountDownLatch> {
        val photo = makePhoto()
        // This content URI has no real provider; only the supplier registered below answers it.
        val uri = Uri.parse("content://belrovo.photorestore.test/${photo.name}")
        val released = CountDownLatch(1)
        // The supplier runs when the app opens the stream, so the job's read blocks on the latch
        // until countDown.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) {
            released.await()
            photo.inputStream()
        }
        return uri to released
    }

    @Test
    fun aJobThatRunsThroughARotationStillOpensItsResult() {
        val (uri, released) = heldPhoto()
        try {
            startJob(Screen.RESTORE, uri)
            rotate()
        } finally {
            // Releasing in finally keeps the job's background thread from waiting forever when a
            // step above fails.
            released.countDown()
        }
        waitFor { destination == R.id.preview_fragment }
    }

    @Test
    fun goPremiumOpensTheSubscriptionAndTheResultOpensOnReturn() {
        val (uri, released) = heldPhoto()
        try {
            startJob(Screen.RESTORE, uri)
            // The job is still blocked here, so the button is tapped while its progress is shown.
            findButton("Go premium")!!.performClick()
            idle()
            assertEquals(R.id.navigation_subscription, destination)
        } finally {
            released.countDown()
        }
        // Back leaves the subscription screen; the released job must then open its preview.
        back()
        waitFor { destination == R.id.preview_fragment }
    }

    @Test
    fun aFileThatIsNoPhotoShowsAMessageWhoseButtonOpensSettings() {
        // A text file with a .png name, so decoding fails rather than the file lookup.
        val notAPhoto = File(activity.cacheDir, "notes.png").apply { writeText("not a photo") }
        startJob(Screen.DESCRATCH, Uri.fromFile(notAPhoto))
        waitFor { findButton("Settings") != null }
        findButton("Settings")!!.performClick()
        idle()
        assertEquals(R.id.navigation_settings, destination)
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; only shown
     * Buttons are kept.
     */
    private fun findButton(text: String) = findViewsWithText(text).filterIsInstance<Button>().firstOrNull()
}
