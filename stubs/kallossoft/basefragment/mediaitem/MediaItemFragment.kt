package kallossoft.basefragment.mediaitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kallossoft.basefragment.mediaitem.model.SelectableFile

/** Stand-in for the maker's media grid: files shown as images in cards. */
class MediaItemFragment : Fragment() {
    internal var onViewReady: (() -> Unit)? = null
    private var grid: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = RecyclerView(requireContext()).also { grid = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        grid = null
    }

    /** Shows [items] in a three-column grid; a tap calls [listener]. */
    fun populateSelectableGrid3(items: List<SelectableFile>, listener: OnItemClickListener) {
        val grid = grid ?: return
        grid.layoutManager = GridLayoutManager(grid.context, 3)
        grid.adapter = ItemAdapter(items, listener)
    }

    private class ItemHolder(val card: CardView, val image: ImageView) : RecyclerView.ViewHolder(card)

    private class ItemAdapter(
        private val items: List<SelectableFile>,
        private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<ItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val card = CardView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return ItemHolder(card, image)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            Glide.with(holder.image).load(item.file).into(holder.image)
            holder.card.setOnClickListener { listener.onItemClick(item, holder.bindingAdapterPosition, holder.card) }
        }

        override fun getItemCount() = items.size
    }
}
