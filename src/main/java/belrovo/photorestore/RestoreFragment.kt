/*
 * Lets the user pick a photo, choose between a restore job and an enhance job with its variants,
 * and hand the photo to an embedded JobProgressFragment for upload. Picking an image switches the
 * layout from the first container to the second. There, toggle groups write the job type and face
 * flag into ActiveProcess and the background option into optionsJSON. The toggle listeners are
 * installed only after the subscription state loads, and they use that state to lock the pro
 * variants. The restore button passes the URI and options to the child, whose callbacks navigate
 * to preview, history, subscription or settings.
 */
package belrovo.photorestore

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import belrovo.photorestore.databinding.FragmentRestoreBinding
import kallossoft.ads.AdFactoryRewarded
import kallossoft.ads.purchase.SubscriptionUtil
import kallossoft.baseserver.fragment.JobProgressFragment
import kallossoft.baseserver.process.ActiveProcess
import kallossoft.baseserver.process.WorkflowScenarios
import kallossoft.commonvideoeditor.file.GetContentActivity
import org.json.JSONObject

class RestoreFragment : Fragment(R.layout.fragment_restore) {

    var jobProgressFragment: JobProgressFragment? = null
    private var binding: FragmentRestoreBinding? = null
    /**
     * Options sent with the upload; only the "background" key is ever written, as the string
     * "true" or "false".
     */
    private var optionsJSON = JSONObject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRestoreBinding.bind(view)
        binding?.containerRestoreFirst?.visibility = VISIBLE

        // Only a new instance puts in the child. After recreation the child fragment manager
        // restores a copy without callbacks, so the new child replaces it rather than stacking.
        if (jobProgressFragment == null) {
            // The child reports outcomes through these lambdas; only goToPreview carries data,
            // passing processedFile to the preview destination as a bundle argument.
            jobProgressFragment = JobProgressFragment(
                goToPreview = { processedFile ->
                    findNavController().navigate(R.id.action_restore_to_preview, bundleOf("processedFile" to processedFile))
                },
                goToDailyCapLimit = {
                    findNavController().navigate(R.id.action_navigation_restore_to_navigation_history)
                },
                goToSubscription = {
                    findNavController().navigate(R.id.action_navigation_restore_to_navigation_subscription)
                },
                goToSettings = {
                    findNavController().navigate(R.id.action_navigation_restore_to_navigation_settings)
                }
            )
            childFragmentManager.beginTransaction().apply {
                replace(R.id.restore_root, jobProgressFragment!!)
                commit()
            }
        }

        // The picker result goes to onImageSelected; a cancelled pick gives a null URI, which that
        // method ignores.
        val getPhotoContract = registerForActivityResult(GetContentActivity()) { imageUri ->
            onImageSelected(imageUri)
        }

        WorkflowScenarios.showOptionsTextIfNeeded(requireActivity())

        binding?.selectPhotoButtonRestore?.setOnClickListener {
            // The first lambda opens the picker limited to image MIME types; the second sends the
            // user to the subscription screen.
            WorkflowScenarios.selectPhotoScenarios(requireActivity(), { getPhotoContract.launch("image/*") }, {
                findNavController().navigate(R.id.action_navigation_restore_to_navigation_subscription)
            })
        }
    }

    private fun onImageSelected(imageUri: Uri?) {
        // Without a URI the first container stays visible and nothing else changes.
        imageUri ?: return
        Glide.with(requireContext()).load(imageUri).into(binding?.originalImageRestore!!)
        binding?.containerRestoreFirst?.visibility = GONE
        // A visible second container is the state onResume checks before it resets the job
        // settings.
        binding?.containerRestoreSecond?.visibility = VISIBLE
        // The preselected enhance and background buttons match the job type and face flag set in
        // onResume before the options were shown.
        binding?.enhance?.isChecked = true
        binding?.backgroundButton?.isChecked = true

        // The toggle listeners are attached only inside this callback, so until the subscription
        // state arrives the toggles do not touch the job settings; each listener keeps the
        // isSubscribed value it was given.
        SubscriptionUtil.loadIsSubscribed(requireActivity())
        { isSubscribed ->
            binding?.proLocked?.visibility = if (isSubscribed == true) GONE else VISIBLE
            // A null or false result disables the light, deep and background variants.
            binding?.lightButton?.isEnabled = isSubscribed == true
            binding?.deepButton?.isEnabled = isSubscribed == true
            binding?.backgroundButton?.isEnabled = isSubscribed == true

            binding?.restoreContainer?.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (!isChecked) return@addOnButtonCheckedListener
                when (checkedId) {
                    R.id.restore_color_button -> {
                        binding?.materialRestoreContainer?.visibility = INVISIBLE
                        binding?.proLocked?.visibility = INVISIBLE
                        // Restore leaves the face flag and the background option as the enhance
                        // variants last set them.
                        ActiveProcess.setJobType(getString(R.string.job_type_restore))
                    }
                    R.id.enhance -> {
                        binding?.materialRestoreContainer?.visibility = VISIBLE
                        // Only an explicit false shows the lock here, so a null subscription
                        // result hides it.
                        binding?.proLocked?.visibility = if (isSubscribed != false) GONE else VISIBLE
                        // Returning to enhance checks background again, matching the enhance_plus
                        // job type set next.
                        binding?.backgroundButton?.isChecked = true
                        ActiveProcess.setJobType(getString(R.string.job_type_enhance_plus))
                    }
                }
            }

            // The default matches the preselected background button, so an upload with no toggle
            // change still sends "true".
            optionsJSON.put("background", "true")

            // The isChecked argument is ignored, so unchecking a variant also runs its branch;
            // changes apply only while enhance is checked.
            binding?.enhanceContainer?.addOnButtonCheckedListener { _, checkedId, _ ->
                binding?.apply {
                    if (!enhance.isChecked) return@addOnButtonCheckedListener
                }
                var useBackground: String? = null
                when (checkedId) {
                    R.id.background_button -> {
                        useBackground = "true"
                        ActiveProcess.setJobType(getString(R.string.job_type_enhance_plus))
                        ActiveProcess.setFaceRequired(false)
                    }
                    R.id.deep_button -> {
                        ActiveProcess.setJobType(getString(R.string.job_type_enhance_plus))
                        useBackground = "false"
                        ActiveProcess.setFaceRequired(true)
                    }
                    // Light leaves useBackground null, so the stored option keeps its last value:
                    // "false" after deep, "true" otherwise.
                    R.id.light_button -> {
                        ActiveProcess.setJobType(getString(R.string.job_type_enhance))
                        ActiveProcess.setFaceRequired(true)
                    }
                }
                useBackground?.let {
                    optionsJSON.put("background", it)
                }
            }
        }

        // Each picked image sets a new listener, so the upload uses the latest URI; the value
        // passed to the dialog callback becomes the child's preparing text.
        binding?.restoreButton?.setOnClickListener {
            WorkflowScenarios.showDialogIfNotSubscribed(requireActivity()) {
                jobProgressFragment?.setPreparingProcessText(it)
                startUploadToServer(imageUri)
            }
        }

        // A second subscription query configures rewarded ads: the ad-free state is set first,
        // then an ad is preloaded if needed.
        SubscriptionUtil.loadIsSubscribed(requireActivity()) {
            AdFactoryRewarded.setAdFree(it)
            AdFactoryRewarded.preLoadAdIfNeeded(requireActivity())
        }
    }

    fun startUploadToServer(imageUri: Uri?) {
        // Hiding the button keeps this screen from starting a second upload; the child then gets
        // the URI and the current optionsJSON.
        binding?.restoreButton?.visibility = GONE
        jobProgressFragment?.uploadPhotoToServer(imageUri, optionsJSON)
    }

    override fun onResume() {
        super.onResume()
        // A resume resets the job to enhance_plus without a face requirement, unless a photo's
        // options are shown: then the job type and face flag that they set stay.
        if (binding?.containerRestoreSecond?.visibility != VISIBLE) {
            ActiveProcess.setJobType(requireContext().getString(R.string.job_type_enhance_plus))
            ActiveProcess.setFaceRequired(false)
        }
        // The fetch is started without waiting for its result.
        Firebase.remoteConfig.fetchAndActivate()
        // The bottom navigation is shown again on every resume.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_menu).visibility = VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone while the fragment stays, so the binding is dropped; calls made through
        // binding?. then skip the view.
        binding = null
    }
}
