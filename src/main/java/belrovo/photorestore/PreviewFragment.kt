package belrovo.photorestore

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import belrovo.photorestore.databinding.FragmentPreviewBinding

import java.io.File

import kallossoft.baseserver.file.FileUtil
import kallossoft.baseserver.fragment.BeforeAfterPhotoPreviewFragment
import kallossoft.baseserver.process.ActiveProcess

import kallossoft.basesettings.AppSharedPref
import kallossoft.basesettings.RateUtil
import kallossoft.commonvideoeditor.file.ResourceUtil
import kallossoft.commonvideoeditor.layout.AnimationHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PreviewFragment : Fragment(R.layout.fragment_preview) {
    private lateinit var processedFile: File
    lateinit var originalFile: File
    private var binding: FragmentPreviewBinding? = null
    private var beforeAfterPreviewFragment: BeforeAfterPhotoPreviewFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPreviewBinding.bind(view)
        (requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_menu)).visibility = View.GONE
        // The "processedFile" argument must hold a File. If it is missing, the cast of null to
        // File throws.
        setProcessedFile(arguments?.get("processedFile") as File)
        ActiveProcess.completeProcessIfNeeded(requireContext())

        // Initialize and add BeforeAfterPhotoPreviewFragment if not already added
        if (beforeAfterPreviewFragment == null) {
            beforeAfterPreviewFragment = BeforeAfterPhotoPreviewFragment()
            val transaction = childFragmentManager.beginTransaction()
            // The child fragment manager restores its children after recreation, so the new preview
            // replaces the restored one rather than adding a duplicate.
            transaction.replace(R.id.before_after_container, beforeAfterPreviewFragment!!)
            transaction.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        displayPreviewPhotos()
        // This runs on every resume, so the click listeners are replaced rather than stacked.
        setupButtons()
    }

    private fun setProcessedFile(file: File) {
        processedFile = file

        // Go back when the processed file is missing
        if (!processedFile.exists()) {
            findNavController().popBackStack()
        }

        // popBackStack does not return from this method, so originalFile is still derived even
        // when the processed file is missing.
        originalFile = FileUtil.getOriginalFile(processedFile)
    }

    // Load preview photos and start animation
    private fun displayPreviewPhotos() {
        beforeAfterPreviewFragment?.loadPhotos(originalFile, processedFile)
        beforeAfterPreviewFragment?.startAnimation()
    }

    private fun setupButtons() {
        // The image is decoded on the calling thread. BitmapFactory returns null if the file
        // cannot be decoded.
        val bitmap= BitmapFactory.decodeFile(processedFile.absolutePath)

        binding?.saveToGalleryButton?.setOnClickListener {
            // Taken at the tap, so a save that ends after the user left the screen still counts.
            val activity = requireActivity()
            MainScope().launch(Dispatchers.IO) {
                ResourceUtil.saveImageToStorage(
                    activity = activity,
                    bitmap = bitmap,
                    photoName = "${originalFile.nameWithoutExtension}-enhanced",
                    fileExtension = originalFile.extension
                ) {
                    // Show view on saving photo success, while the view is still there
                    binding?.checkmarkImage?.let { AnimationHelper.fadeInFadeOutView(it) }
                    // The success count rises only from the save callback, never on a failed save.
                    AppSharedPref.increaseSuccessCount(activity)
                    RateUtil(activity).showReviewFlow { }
                }
            }
        }

        binding?.deletePhotoButton?.setOnClickListener {
            deleteAndPopBack()
        }


    }

    private fun deleteAndPopBack() {
        val viewScope = viewLifecycleOwner.lifecycleScope
        MainScope().launch(Dispatchers.IO) {
            FileUtil.deleteAllRelatedToOriginalFile(originalFile)

            // Deletion runs on IO, but navigation and the Toast must run on the main thread. The
            // view's scope drops them when the user left meanwhile, and popping the preview itself
            // makes a second tap's pop do nothing.
            viewScope.launch {
                findNavController().popBackStack(R.id.preview_fragment, true)
                Toast.makeText(
                    requireContext(),
                    R.string.photo_deleted,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here.
        binding = null
        super.onDestroyView()
    }
}
