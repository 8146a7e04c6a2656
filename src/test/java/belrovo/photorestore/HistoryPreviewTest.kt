/*
 * Drives the History screen and the preview that a finished job opens. Jobs run through AppTest's
 * helpers as a free user. The tests check the history list order, save and delete from the
 * preview, and a save or delete tapped while leaving. Assertions read the destination, views, the
 * files on disk, the content resolver's recorded inserts and the stored success count.
 */
package belrovo.photorestore

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kallossoft.baseserver.file.FileUtil
import kallossoft.basesettings.AppSharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HistoryPreviewTest : AppTest() {

    @Test
    fun anEmptyHistoryShowsTheNoPhotosText() {
        // History has no bottom item, so it is reached through the action-bar menu.
        clickMenu(R.id.navigation_history)
        assertEquals(View.VISIBLE, view<View>(R.id.noSavedPhotosTextView).visibility)
    }

    @Test
    fun historyListsProcessedPhotosNewestFirstAndATapOpensPreview() {
        val photo = makePhoto()
        // Back after each job returns to its screen, so the next job starts from there; the
        // Descratch result is the newer of the two.
        runJob(Screen.RESTORE, photo)
        back()
        runJob(Screen.DESCRATCH, photo)
        val newest = processedFile
        back()
        clickMenu(R.id.navigation_history)
        assertEquals(View.GONE, view<View>(R.id.noSavedPhotosTextView).visibility)
        val grid = findGrid(activity.window.decorView)!!
        assertEquals(2, grid.adapter!!.itemCount)
        // The adapter counts items at once, but a holder exists only after a layout pass, so the
        // test waits for one at position 0.
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.preview_fragment, destination)
        // Position 0 holding the Descratch result shows the list is newest first.
        assertEquals(newest, processedFile)
    }

    /**
     * Depth-first search that returns the first RecyclerView found under view.
     */
    private fun findGrid(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findGrid(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun saveWritesThePictureShowsTheCheckmarkAndCountsTheSuccess() {
        val photo = makePhoto()
        runJob(Screen.RESTORE, photo)
        click(R.id.save_to_gallery_button)
        // The save finishes off the main thread, so the test waits for the success count instead
        // of the checkmark.
        waitFor { AppSharedPref.getSuccessCount(activity) == 1 }
        // The checkmark faded in (alpha set to 0, then shown) and out again.
        val checkmark = view<View>(R.id.checkmark_image)
        assertEquals(0f, checkmark.alpha)
        assertEquals(View.INVISIBLE, checkmark.visibility)
        // single() also asserts that exactly one image was inserted.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        val name = saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        // A processed file from an original named old.png is saved as old-enhanced.png.
        assertEquals("${FileUtil.getOriginalFile(processedFile).nameWithoutExtension}-enhanced.png", name)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun deleteRemovesTheOriginalAndItsProcessedFilesAndGoesBack() {
        runJob(Screen.COLORIZE, makePhoto())
        val processed = processedFile
        val original = FileUtil.getOriginalFile(processed)
        assertTrue(original.exists() && processed.exists())
        // A quick second tap goes back only once.
        view<View>(R.id.delete_photo_button).performClick()
        click(R.id.delete_photo_button)
        waitFor { destination == R.id.navigation_colorize }
        Thread.sleep(100)
        idle()
        assertEquals(R.id.navigation_colorize, destination)
        assertFalse(original.exists() || processed.exists())
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.photo_deleted)))
    }

    /** Goes back and taps [button] before the screen is gone, so its work ends after the user left. */
    private fun tapWhileLeaving(button: Int) {
        // The view is taken before going back, because it may no longer be found once navigation
        // has run.
        val tapped = view<View>(button)
        activity.onBackPressedDispatcher.onBackPressed()
        // The tap lands before idle() runs the back navigation.
        tapped.performClick()
        idle()
    }

    @Test
    fun aSaveOrDeleteThatEndsAfterTheUserLeftIsKeptWithoutACrash() {
        val photo = makePhoto()
        runJob(Screen.RESTORE, photo)
        tapWhileLeaving(R.id.save_to_gallery_button)
        waitFor { AppSharedPref.getSuccessCount(activity) == 1 }
        runJob(Screen.RESTORE, photo)
        val processed = processedFile
        tapWhileLeaving(R.id.delete_photo_button)
        // The delete runs in the background after the preview is gone, so the test waits for the
        // file to disappear.
        waitFor { !processed.exists() }
        Thread.sleep(100)
        idle()
        assertEquals(R.id.navigation_restore, destination)
    }

    @Test
    fun afterARotationThePreviewStillShowsBothPhotos() {
        runJob(Screen.RESTORE, makePhoto())
        rotate()
        // The first child of before_after_container is taken as the group holding the before and
        // after ImageViews.
        val photos = view<ViewGroup>(R.id.before_after_container).getChildAt(0) as ViewGroup
        // Images load asynchronously, so the test waits until every ImageView has a drawable.
        waitFor { (0 until photos.childCount).all { (photos.getChildAt(it) as ImageView).drawable != null } }
    }
}
