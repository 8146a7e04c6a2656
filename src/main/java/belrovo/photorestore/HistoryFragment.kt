/*
 * Lists processed files in a grid held by a child MediaItemFragment and opens the preview screen
 * for the tapped file. The container utility receives loadSavedPhotos as a callback that fills the
 * grid or shows the empty-state text. The bottom navigation is hidden while this screen is shown,
 * and the descratch screen shows it again on resume.
 */
package belrovo.photorestore

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import belrovo.photorestore.databinding.FragmentHistoryBinding
import java.io.File
import kallossoft.basefragment.FragmentContainerUtil
import kallossoft.basefragment.mediaitem.MediaItemFragment
import kallossoft.basefragment.mediaitem.OnItemClickListener
import kallossoft.basefragment.mediaitem.model.SelectableFile
import kallossoft.basefragment.mediaitem.model.SelectableType
import kallossoft.baseserver.file.FileUtil

class HistoryFragment : Fragment(R.layout.fragment_history) {

    private var binding: FragmentHistoryBinding? = null
    private lateinit var mediaItemFragment: MediaItemFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentHistoryBinding.bind(view)

        mediaItemFragment =
            FragmentContainerUtil.initFragmentContainer(childFragmentManager, R.id.fragmentContainer) {
                loadSavedPhotos()
            }

        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_menu).visibility =
            View.GONE
    }

    private fun loadSavedPhotos() {
        // Skips loading when the fragment has no context, for example when the callback arrives
        // after it was detached.
        if(context == null) return

        val savedPhotos: List<File> = FileUtil.listProcessedFiles()
        // Each file becomes an unselected image item, so the grid opens with nothing selected.
        val selectableList: List<SelectableFile> = savedPhotos.map {
            SelectableFile(
                it,
                SelectableType.IMAGE_FILE,
                isSelected = false
            )
        }

        binding?.noSavedPhotosTextView?.visibility =
            if (selectableList.isEmpty()) View.VISIBLE else View.GONE

        // When the list is empty only the text is shown and the grid is not populated.
        if (selectableList.isNotEmpty()) {

            mediaItemFragment.populateSelectableGrid3(
                selectableList,
                object : OnItemClickListener {
                    override fun onItemClick(item: SelectableFile, position: Int, cardView: CardView) {
                        // A second tap after navigation has begun would fire an action the preview
                        // destination does not have, and Navigation throws for that, so taps are
                        // ignored once history is no longer current.
                        if (!isCurrentDest()) return
                        val bundle = bundleOf("processedFile" to item.file)
                        findNavController().navigate(R.id.action_navigation_history_to_preview_fragment, bundle)
                    }
                },
            )
        }
    }

    private fun isCurrentDest(): Boolean {
        // The `!!` throws if the graph has no current destination.
        return findNavController().currentDestination!!.id == R.id.navigation_history
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
