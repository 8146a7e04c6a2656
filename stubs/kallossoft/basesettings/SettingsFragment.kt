package kallossoft.basesettings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Stand-in for the maker's settings screen: the plainest settings screen, the app's name and its
 * installed version.
 */
class SettingsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val packageManager = context.packageManager
        val versionName = packageManager.getPackageInfo(context.packageName, 0).versionName
        return TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            text = "${context.applicationInfo.loadLabel(packageManager)}\nVersion $versionName"
        }
    }
}
