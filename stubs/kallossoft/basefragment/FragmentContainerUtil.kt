package kallossoft.basefragment

import androidx.fragment.app.FragmentManager
import kallossoft.basefragment.mediaitem.MediaItemFragment

/** Stand-in for the maker's fragment helper. */
object FragmentContainerUtil {

    /** Puts a [MediaItemFragment] into the container; [onReady] runs once its view exists. */
    fun initFragmentContainer(
        fragmentManager: FragmentManager,
        containerId: Int,
        onReady: () -> Unit
    ): MediaItemFragment {
        val fragment = MediaItemFragment()
        fragment.onViewReady = onReady
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
        return fragment
    }
}
