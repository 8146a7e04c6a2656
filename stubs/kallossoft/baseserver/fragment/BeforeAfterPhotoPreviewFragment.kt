package kallossoft.baseserver.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import java.io.File

/** Stand-in for the maker's before/after preview: the processed photo fades over the original. */
class BeforeAfterPhotoPreviewFragment : Fragment() {
    private var before: ImageView? = null
    private var after: ImageView? = null
    private var animator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        before = ImageView(context)
        after = ImageView(context)
        return FrameLayout(context).apply {
            addView(before, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(after, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    fun loadPhotos(original: File, processed: File) {
        before?.let { Glide.with(this).load(original).into(it) }
        after?.let { Glide.with(this).load(processed).into(it) }
    }

    fun startAnimation() {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(after ?: return, View.ALPHA, 0f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
        before = null
        after = null
    }
}
