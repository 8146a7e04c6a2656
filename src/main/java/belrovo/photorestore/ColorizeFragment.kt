/*
 * Lets the user pick a photo, set colorization options and send both to a server job, then moves
 * to other screens when the job reports back. onViewCreated installs a child JobProgressFragment
 * whose callbacks lead to preview, history, subscription and settings, and it wires up the photo
 * picker. onImageSelected resets optionsJSON and its controls, then attaches listeners that keep
 * the JSON in step with the controls once the subscription state loads. The colorize button passes
 * the chosen Uri and optionsJSON to the progress fragment, which does the upload.
 */
package belrovo.photorestore

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import belrovo.photorestore.databinding.FragmentColorizerBinding
import kallossoft.ads.AdFactoryRewarded
import kallossoft.ads.purchase.SubscriptionUtil
import kallossoft.baseserver.fragment.JobProgressFragment
import kallossoft.baseserver.process.ActiveProcess
import kallossoft.baseserver.process.WorkflowScenarios
import kallossoft.basesettings.AppSharedPref
import kallossoft.commonvideoeditor.file.GetContentActivity
import org.json.JSONObject

class ColorizeFragment : Fragment(R.layout.fragment_colorizer) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so most accesses use safe calls; the !!
     * uses in onImageSelected assume the view still exists.
     */
    private var binding: FragmentColorizerBinding? = null
    var jobProgressFragment: JobProgressFragment? = null
    /**
     * Holds the options sent with the upload; every value is stored as a string, so brightness is
     * "3" rather than 3.
     */
    var optionsJSON = JSONObject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentColorizerBinding.bind(view)

        binding?.containerColorizeFirst?.visibility = View.VISIBLE

        // The progress fragment is created only for a new instance, so recreating the view does
        // not stack a second copy into colorize_root. After recreation it replaces the restored
        // copy, which has no callbacks.
        if (jobProgressFragment == null) {
            jobProgressFragment = JobProgressFragment(
                goToPreview = { processedFile ->
                    findNavController().navigate(
                        R.id.action_colorize_to_preview,
                        bundleOf("processedFile" to processedFile)
                    )
                },
                goToDailyCapLimit = {
                    findNavController().navigate(R.id.action_colorize_to_history)
                },
                goToSubscription = {
                    findNavController().navigate(R.id.action_colorize_to_subscription)
                },
                goToSettings = {
                    findNavController().navigate(R.id.action_colorize_to_settings)
                }
            )
            val tr = childFragmentManager.beginTransaction()
            tr.replace(R.id.colorize_root, jobProgressFragment!!)
            tr.commit()
        }

        // Registered again each time the view is created; a cancelled pick delivers a null Uri,
        // which onImageSelected ignores.
        val selectPictureContract =
            registerForActivityResult(GetContentActivity()) { imageUri: Uri? ->
                onImageSelected(imageUri)
            }

        // The dialog keeps appearing until it is dismissed once, because only the dismiss listener
        // records that the intro was shown.
        if (!AppSharedPref.wasIntoMessageShown(requireContext())) {
            MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_App)
                .setMessage(R.string.coupons_text)
                .setNeutralButton(R.string.cool) { _, _ -> }
                .setOnDismissListener { AppSharedPref.showIntroMessage(requireContext()) }.show()
        }

        WorkflowScenarios.showOptionsTextIfNeeded(requireActivity())

        // WorkflowScenarios decides whether to open the picker for any image MIME type or to go to
        // the subscription screen.
        binding?.selectPhotoButton?.setOnClickListener {
            WorkflowScenarios.selectPhotoScenarios(activity = requireActivity(),
                onRecoverNow = { selectPictureContract.launch("image/*") },
                buildSubscriptionPopup = {
                    findNavController().navigate(R.id.action_colorize_to_subscription)
                }
            )
        }
    }

    private fun onImageSelected(imageUri: Uri?) {
        // A cancelled pick keeps the first container visible and leaves the options unchanged.
        if (imageUri == null) {
            return
        }
        Glide.with(requireContext()).load(imageUri).into(binding!!.originalImageColorize)

        binding?.containerColorizeFirst?.visibility = View.GONE
        binding?.containerColorizeSecond?.visibility = View.VISIBLE

        // The defaults go straight into the JSON, so the upload carries them even if the
        // subscription callbacks that attach the listeners have not run yet.
        optionsJSON.put("vibrant", "false")
        optionsJSON.put("filter", "false")
        optionsJSON.put("brightness", "3")
        optionsJSON.put("intensity", "36")

        // Each control is reset to match its default in the JSON before its listener is attached.
        binding?.vibrantCheckbox?.isChecked = false
        checkBox("vibrant", binding?.vibrantCheckbox!!)
        binding?.filterCheckbox?.isChecked = false
        checkBox("filter", binding?.filterCheckbox!!)
        binding?.sliderBrightness?.value = 3.0F
        changeSlider("brightness", binding?.sliderBrightness!!)
        binding?.sliderIntensity?.value = 36.0F
        changeSlider("intensity", binding?.sliderIntensity!!)

        // The click handler captures this imageUri, and picking a new photo replaces the handler
        // with one for the new image.
        binding?.colorizeButton?.setOnClickListener {
            WorkflowScenarios.showDialogIfNotSubscribed(requireActivity(),
                doInCaseOfSubscriptionReceived = { isSubscribed ->
                    jobProgressFragment?.setPreparingProcessText(isSubscribed)
                    startUploadToServer(imageUri)
                })
        }

        // Ad-free mode is set from the subscription state before a rewarded ad is preloaded.
        SubscriptionUtil.loadIsSubscribed(requireActivity()) { isSubscribed ->
            AdFactoryRewarded.setAdFree(isSubscribed)
            AdFactoryRewarded.preLoadAdIfNeeded(
                requireActivity()
            )
        }
    }

    /**
     * Hides the button, then gives the image and the current options to the progress fragment,
     * which performs the upload.
     */
    internal fun startUploadToServer(imageUri: Uri?) {
        binding?.colorizeButton?.visibility = View.GONE
        jobProgressFragment?.uploadPhotoToServer(imageUri, optionsJSON)
    }

    // Option is only editable for subscribers
    private fun checkBox(option: String, checkBox: CheckBox) {
        // The lock badge and clickability follow the subscription result, and a null result counts
        // as not subscribed because of the == true test. Each checked change stores "true" or
        // "false" under the option key.
        SubscriptionUtil.loadIsSubscribed(requireActivity()) { subscribed ->
            binding?.proLocked?.visibility = if (subscribed == true) View.GONE else View.VISIBLE
            checkBox.isClickable = subscribed == true
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                optionsJSON.put(option, isChecked.toString())
            }
        }
    }

    private fun changeSlider(option: String, slider: Slider) {
        // The slider is disabled unless subscribed is exactly true; a moved value is cut to an
        // integer string, so 36.8 becomes "36".
        SubscriptionUtil.loadIsSubscribed(requireActivity()) { subscribed ->
            slider.isEnabled = subscribed == true
            slider.addOnChangeListener { _, value, _ ->
                optionsJSON.put(option, value.toInt().toString())
            }
        }
    }

    /**
     * The job type and face requirement are set on every resume, so the shared ActiveProcess
     * describes a colorize job whenever this screen is shown; the bottom navigation is shown again
     * here as well.
     */
    override fun onResume() {
        super.onResume()
        ActiveProcess.setJobType(requireContext().getString(R.string.job_type_colorize))
        ActiveProcess.setFaceRequired(false)
        Firebase.remoteConfig.fetchAndActivate()
        jobProgressFragment?.checkIfUpdateNeeded("belrovo.photorestore")
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_menu).visibility =
            View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because its views are gone; callbacks that run later then find null.
        binding = null
    }
}
