package kallossoft.commonvideoeditor.layout

import android.view.View

/** Stand-in for the maker's animation helper. */
object AnimationHelper {
    private const val FADE_MS = 300L
    private const val SHOWN_MS = 800L

    /** Fades [view] in, keeps it shown a moment, then fades it out. */
    fun fadeInFadeOutView(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(0).setDuration(FADE_MS).withEndAction {
            view.animate().alpha(0f).setStartDelay(SHOWN_MS).setDuration(FADE_MS)
                .withEndAction { view.visibility = View.INVISIBLE }
        }
    }
}
