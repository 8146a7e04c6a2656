/*
 * Runs a descratch screen: the user picks an image, previews it, chooses a smooth or sharp option
 * and starts an upload. A child JobProgressFragment performs the upload and calls back here to
 * open the preview, history, subscription or settings screens. Subscription status is loaded
 * asynchronously and decides whether the option toggles are enabled and whether rewarded ads are
 * suppressed. The chosen option travels as the "HR" key of a JSON object passed with the image
 * URI. onResume records the descratch job type in ActiveProcess each time the screen returns.
 */
package belrovo.photorestore

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import belrovo.photorestore.databinding.FragmentDescratchBinding
import java.io.File
import kallossoft.ads.AdFactoryRewarded
import kallossoft.ads.purchase.SubscriptionUtil
import kallossoft.baseserver.fragment.JobProgressFragment
import kallossoft.baseserver.process.ActiveProcess
import kallossoft.baseserver.process.WorkflowScenarios
import kallossoft.commonvideoeditor.file.GetContentActivity
import org.json.JSONObject

class DescratchFragment : Fragment(R.layout.fragment_descratch) {

    private var _binding: FragmentDescratchBinding? = null
    /**
     * The getter yields null between onDestroyView and the next onViewCreated, so every `?.` call
     * on it does nothing while the view is gone.
     */
    private val binding get() = _binding

    /**
     * One object lives for the whole fragment instance and is handed to the upload as is; "HR" is
     * overwritten, never removed, with "true" for smooth and "false" for sharp.
     */
    private val optionsJSON = JSONObject()

    var jobProgressFragment: JobProgressFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentDescratchBinding.bind(view)
        binding?.containerDescratchFirst?.visibility = View.VISIBLE

        // Puts in the progress child only for a new instance. After recreation the child fragment
        // manager restores a copy without callbacks, so the new child replaces it rather than
        // stacking.
        if (jobProgressFragment == null) {

            // Each lambda forwards a child event to one of the navigation methods at the end of
            // this class.
            jobProgressFragment = JobProgressFragment(
                goToPreview = { processedFile -> onShowPreviewFragmentSelected(processedFile) },
                goToDailyCapLimit = { onShowHistoryFragmentSelected() },
                goToSubscription = { onSubscriptionsSelected() },
                goToSettings = { onSettingsSelected() },
            )

            childFragmentManager.beginTransaction().apply {
                replace(R.id.descratch_root, jobProgressFragment!!)
                commit()
            }
        }

        // ---- Pick image ----
        val launcher =
            registerForActivityResult(GetContentActivity()) { imageUri: Uri? ->
                onImageSelected(imageUri)
            }

        WorkflowScenarios.showOptionsTextIfNeeded(requireActivity())

        binding?.selectPhotoButtonDescratch?.setOnClickListener {
            WorkflowScenarios.selectPhotoScenarios(requireActivity(),{ launcher.launch("image/*") }, {onSubscriptionsSelected()})
        }
    }

    private fun onImageSelected(imageUri: Uri?) {
        // A cancelled pick delivers null, which leaves the first container showing.
        if (imageUri == null) return

        Glide.with(requireContext())
            .load(imageUri)
            .into(binding!!.originalImageDescratch)

        binding?.containerDescratchFirst?.visibility = View.GONE
        binding?.containerDescratchSecond?.visibility = View.VISIBLE

        // Every new image starts on smooth, so the JSON and the checked button agree before any
        // toggle.
        optionsJSON.put("HR", "true")
        binding?.smoothButton?.isChecked = true

        SubscriptionUtil.loadIsSubscribed(requireActivity()) { isSubscribedOrInTestPeriod ->
            binding?.smoothButton?.isEnabled = isSubscribedOrInTestPeriod == true
            binding?.sharpButton?.isEnabled = isSubscribedOrInTestPeriod == true
            binding?.proLocked?.visibility = if (isSubscribedOrInTestPeriod == true) View.GONE else View.VISIBLE

            // Only the checked event writes "HR"; the matching unchecked event from the other
            // button returns early, so each switch writes once.
            binding?.smoothContainer?.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (!isChecked) return@addOnButtonCheckedListener
                when (checkedId) {
                    R.id.smooth_button -> optionsJSON.put("HR", "true")
                    R.id.sharp_button -> optionsJSON.put("HR", "false")
                }
            }
        }

        binding?.descratchButton?.setOnClickListener {
            // The upload starts only when this callback fires; isSubscribed picks the progress
            // text the child shows first.
            WorkflowScenarios.showDialogIfNotSubscribed(requireActivity()) { isSubscribed ->
                jobProgressFragment?.setPreparingProcessText(isSubscribed)
                startUploadToServer(imageUri)
            }
        }

        // A second subscription lookup sets ad-free mode when subscribed or in a test period, then
        // preloads a rewarded ad.
        SubscriptionUtil.loadIsSubscribed(requireActivity()) { isSubscribedOrInTestPeriod ->
            AdFactoryRewarded.setAdFree(isSubscribedOrInTestPeriod)
            AdFactoryRewarded.preLoadAdIfNeeded(requireActivity())
        }
    }

    fun startUploadToServer(imageUri: Uri) {

        // The button stays hidden until the view is recreated, so the same image cannot be sent
        // twice from this screen.
        binding?.descratchButton?.visibility = View.GONE

        jobProgressFragment?.uploadPhotoToServer(imageUri, optionsJSON)

    }

    override fun onResume() {
        super.onResume()
        // These values are set again on every resume, restoring this job's settings after another
        // screen changed them.
        ActiveProcess.setJobType(requireContext().getString(R.string.job_type_descratch))
        ActiveProcess.setFaceRequired(false)
        // The returned task is not awaited, so values fetched now apply to later reads.
        Firebase.remoteConfig.fetchAndActivate()
        // History hides the bottom navigation, so it is shown again here.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_menu).visibility =
            View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onShowPreviewFragmentSelected(processedFile: File) {
        // The processed file is passed under the "processedFile" key, which History uses for the
        // same preview screen.
        val bundle = bundleOf("processedFile" to processedFile)
        findNavController().navigate(R.id.action_descratch_to_preview, bundle)
    }

    private fun onShowHistoryFragmentSelected() {
        findNavController().navigate(R.id.action_navigation_descratch_to_navigation_history)
    }

    private fun onSubscriptionsSelected() {
        findNavController().navigate(R.id.action_navigation_descratch_to_navigation_subscription)
    }

    private fun onSettingsSelected() {
        findNavController().navigate(R.id.action_navigation_descratch_to_navigation_settings)
    }
}
