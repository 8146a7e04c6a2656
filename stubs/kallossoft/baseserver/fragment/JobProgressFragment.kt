package kallossoft.baseserver.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.File
import kallossoft.baseserver.file.FileUtil
import kallossoft.baseserver.process.ActiveProcess
import kallossoft.baseserver.server.ProcessingServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * Stand-in for the maker's job panel: uploads a photo to the processing server (here its
 * in-process stand-in), shows the progress, and hands the outcome to one of four callbacks.
 * The defaults give the no-argument constructor that Android uses to restore the fragment; such a
 * copy has no callbacks, so the screen puts a new panel in its place.
 */
class JobProgressFragment(
    private val goToPreview: (File) -> Unit = {},
    private val goToDailyCapLimit: () -> Unit = {},
    private val goToSubscription: () -> Unit = {},
    private val goToSettings: () -> Unit = {},
) : Fragment() {
    private var isSubscribed = false
    private var panel: View? = null
    private var statusText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var actionButton: Button? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        statusText = TextView(context).apply { gravity = Gravity.CENTER; textSize = 18f }
        progressBar = ProgressBar(context)
        actionButton = Button(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isClickable = true
            addView(statusText)
            addView(progressBar)
            addView(actionButton)
        }.also { panel = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(MaterialColors.getColor(view, android.R.attr.colorBackground))
        when (ActiveProcess.state) {
            ActiveProcess.State.IDLE -> view.visibility = View.GONE
            ActiveProcess.State.RUNNING -> show("Processing your photo…", progress = true)
            ActiveProcess.State.FINISHED -> show("Your photo is ready.", progress = false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        panel = null
        statusText = null
        progressBar = null
        actionButton = null
    }

    private fun show(text: String, progress: Boolean, action: String? = null, onAction: () -> Unit = {}) {
        panel?.visibility = View.VISIBLE
        statusText?.text = text
        progressBar?.visibility = if (progress) View.VISIBLE else View.GONE
        actionButton?.visibility = if (action == null) View.GONE else View.VISIBLE
        actionButton?.text = action
        actionButton?.setOnClickListener { onAction() }
    }

    fun setPreparingProcessText(isSubscribed: Boolean?) {
        this.isSubscribed = isSubscribed == true
        if (this.isSubscribed) {
            show("Preparing your photo…", progress = true)
        } else {
            show("Preparing your photo. Subscribers get every option and no daily limit.", progress = true, action = "Go premium", onAction = goToSubscription)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A job that another panel started, before a rotation or on another screen, ends here too.
        if (ActiveProcess.state == ActiveProcess.State.RUNNING) awaitAnswer()
    }

    fun uploadPhotoToServer(uri: Uri?, options: JSONObject) {
        uri ?: return
        val context = requireContext().applicationContext
        val jobType = ActiveProcess.currentJobType
        val faceRequired = ActiveProcess.requiresFace
        val subscribed = isSubscribed
        ActiveProcess.state = ActiveProcess.State.RUNNING
        statusText?.text = "Processing your photo…"
        // The job runs apart from any panel, so it outlives the screen that started it.
        running = jobs.async(Dispatchers.IO) {
            val original = FileUtil.copyToOriginals(context, uri)
            ProcessingServer.process(context, original, jobType, faceRequired, options, subscribed)
        }
        awaitAnswer()
    }

    /** The outcome waits until a panel is shown again, when the user left it; the first one takes it. */
    private fun awaitAnswer() {
        val job = running ?: return
        lifecycleScope.launchWhenResumed {
            val answer = job.await()
            if (running !== job) return@launchWhenResumed
            running = null
            when (answer) {
                is ProcessingServer.Answer.Processed -> {
                    ActiveProcess.state = ActiveProcess.State.FINISHED
                    show("Your photo is ready.", progress = false)
                    goToPreview(answer.file)
                }
                ProcessingServer.Answer.DailyCapReached -> {
                    ActiveProcess.state = ActiveProcess.State.IDLE
                    panel?.visibility = View.GONE
                    goToDailyCapLimit()
                }
                is ProcessingServer.Answer.UserMessage -> {
                    ActiveProcess.state = ActiveProcess.State.IDLE
                    show(answer.text, progress = false, action = "Settings", onAction = goToSettings)
                }
            }
        }
    }

    /** Offers the update when remote config names a newer version code than the installed one. */
    fun checkIfUpdateNeeded(packageName: String) {
        val context = context ?: return
        val latest = Firebase.remoteConfig.getLong(LATEST_VERSION_CODE)
        val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(packageName, 0))
        if (latest <= installed) return
        MaterialAlertDialogBuilder(context)
            .setTitle("Update available")
            .setMessage("A newer version of the app is ready in the store.")
            .setPositiveButton("Update") { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
            .setNegativeButton("Later", null)
            .show()
    }

    companion object {
        const val LATEST_VERSION_CODE = "latest_version_code"
        private val jobs = CoroutineScope(SupervisorJob())
        private var running: Deferred<ProcessingServer.Answer>? = null
    }
}
