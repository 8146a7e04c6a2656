package kallossoft.commonvideoeditor.file

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/** Stand-in for the maker's storage helper: saves a picture into the device's Pictures collection. */
object ResourceUtil {

    /**
     * Writes [bitmap] in the format of [fileExtension] under [photoName], and calls [onSuccess] on
     * the main thread only when the write succeeded. Safe to call off the main thread.
     */
    fun saveImageToStorage(
        activity: Activity,
        bitmap: Bitmap?,
        photoName: String,
        fileExtension: String,
        onSuccess: () -> Unit
    ) {
        bitmap ?: return
        val png = fileExtension.equals("png", ignoreCase = true)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$photoName.$fileExtension")
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = activity.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val written = resolver.openOutputStream(uri)?.use { bitmap.compress(format, 95, it) }
        if (written == true) activity.runOnUiThread(onSuccess)
    }
}
