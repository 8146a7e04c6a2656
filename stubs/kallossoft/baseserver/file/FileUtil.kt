package kallossoft.baseserver.file

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Stand-in for the maker's file helper: originals and processed files in the app's files folder.
 * A processed file is named "<time>__<original's name>", so it leads back to its original.
 */
object FileUtil {
    private const val SEPARATOR = "__"
    private lateinit var folder: File

    fun init(context: Context) {
        folder = context.filesDir
    }

    private fun dir(name: String) = File(folder, name).apply { mkdirs() }

    /** Copies the picked photo into the originals. */
    fun copyToOriginals(context: Context, uri: Uri): File {
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).ifEmpty {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
                ?: "jpg"
        }
        val original = File(dir("originals"), "photo_${System.currentTimeMillis()}.$extension")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            original.outputStream().use { input.copyTo(it) }
        }
        return original
    }

    fun newProcessedFile(originalFile: File): File =
        File(dir("processed"), "${System.currentTimeMillis()}$SEPARATOR${originalFile.name}")

    fun getOriginalFile(processedFile: File): File =
        File(dir("originals"), processedFile.name.substringAfter(SEPARATOR))

    /** Processed files, newest first. */
    fun listProcessedFiles(): List<File> =
        dir("processed").listFiles().orEmpty().sortedByDescending { it.name }

    fun deleteAllRelatedToOriginalFile(originalFile: File) {
        dir("processed").listFiles().orEmpty()
            .filter { getOriginalFile(it) == originalFile }
            .forEach { it.delete() }
        originalFile.delete()
    }
}
