package kallossoft.commonvideoeditor.file

import androidx.activity.result.contract.ActivityResultContracts

/** Stand-in for the maker's photo picker contract: androidx's GetContent does the same work. */
class GetContentActivity : ActivityResultContracts.GetContent()
