package kallossoft.basefragment.mediaitem

import androidx.cardview.widget.CardView
import kallossoft.basefragment.mediaitem.model.SelectableFile

/** Stand-in for the maker's grid listener. */
interface OnItemClickListener {
    fun onItemClick(item: SelectableFile, position: Int, cardView: CardView)
}
