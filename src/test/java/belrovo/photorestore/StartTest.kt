/*
 * Checks that the app opens on Restore, that each bottom item and each menu item reaches the
 * destination with its own id, and that each bottom screen's root view exists.
 */
package belrovo.photorestore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun opensRestoreThenEachScreenAndMenuDestination() {
        assertEquals(R.id.navigation_restore, destination)
        assertNotNull(view(R.id.restore_root))
        // Restore comes last, so the bottom loop ends where the app started.
        for ((item, root) in listOf(
            R.id.navigation_colorize to R.id.colorize_root,
            R.id.navigation_descratch to R.id.descratch_root,
            R.id.navigation_restore to R.id.restore_root
        )) {
            openScreen(item)
            assertEquals(item, destination)
            assertNotNull(view(root))
        }
        for (item in listOf(R.id.navigation_history, R.id.navigation_subscription, R.id.navigation_settings)) {
            clickMenu(item)
            assertEquals(item, destination)
        }
    }
}
