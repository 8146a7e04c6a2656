package kallossoft.basefragment.mediaitem.model

import java.io.File

/** Stand-in for the maker's grid item: a file and whether it is selected. */
data class SelectableFile(val file: File, val type: SelectableType, var isSelected: Boolean)

enum class SelectableType { IMAGE_FILE }
