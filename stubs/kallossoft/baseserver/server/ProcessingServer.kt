package kallossoft.baseserver.server

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kallossoft.baseserver.file.FileUtil
import org.json.JSONObject

/**
 * Stand-in for the photo processing server, whose AI restoration no served package can do. It
 * runs in-process: it counts a free user's jobs per day, decodes the uploaded photo, computes the
 * result from its pixels with one plain filter per job type, and writes it as a processed file.
 */
object ProcessingServer {
    const val FREE_DAILY_CAP = 3

    sealed class Answer {
        class Processed(val file: File) : Answer()
        object DailyCapReached : Answer()
        class UserMessage(val text: String) : Answer()
    }

    fun process(
        context: Context,
        original: File,
        jobType: String,
        faceRequired: Boolean,
        options: JSONObject,
        isSubscribed: Boolean
    ): Answer {
        val counts = context.getSharedPreferences("processing_server", Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val jobsToday = counts.getInt(today, 0)
        if (!isSubscribed && jobsToday >= FREE_DAILY_CAP) return Answer.DailyCapReached

        val bitmap = BitmapFactory.decodeFile(original.path)
            ?: return Answer.UserMessage("This file can't be read as a photo. Please pick a JPEG or PNG photo.")
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val result = when (jobType) {
            "restore" -> saturate(stretchLevels(pixels), 1.3f)
            "enhance" -> contrast(pixels, if (faceRequired) 1.3f else 1.2f)
            "enhance_plus" -> enhancePlus(pixels, width, height, faceRequired, options.optString("background") != "false")
            "colorize" -> colorize(pixels, options)
            "descratch" -> descratch(pixels, width, height, options.optString("HR") != "false")
            else -> return Answer.UserMessage("Unknown job type: $jobType")
        }

        val processed = FileUtil.newProcessedFile(original)
        val format = if (original.extension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        processed.outputStream().use {
            Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888).compress(format, 95, it)
        }
        counts.edit().putInt(today, jobsToday + 1).apply()
        return Answer.Processed(processed)
    }

    private fun clamp(value: Float) = value.toInt().coerceIn(0, 255)

    private inline fun mapChannels(pixels: IntArray, f: (Int, Int) -> Float) = IntArray(pixels.size) {
        val p = pixels[it]
        Color.argb(Color.alpha(p), clamp(f(Color.red(p), 0)), clamp(f(Color.green(p), 1)), clamp(f(Color.blue(p), 2)))
    }

    /** Faded colours: each channel stretched to the full range. */
    private fun stretchLevels(pixels: IntArray): IntArray {
        val channels = listOf(Color::red, Color::green, Color::blue)
        val low = channels.map { c -> pixels.minOf { c(it) } }
        val high = channels.map { c -> pixels.maxOf { c(it) } }
        return mapChannels(pixels) { v, c -> (v - low[c]) * 255f / maxOf(1, high[c] - low[c]) }
    }

    private fun contrast(pixels: IntArray, factor: Float) = mapChannels(pixels) { v, _ -> (v - 128) * factor + 128 }

    private fun saturate(pixels: IntArray, factor: Float) = IntArray(pixels.size) {
        val p = pixels[it]
        val gray = luminance(p)
        Color.argb(
            Color.alpha(p), clamp(gray + (Color.red(p) - gray) * factor),
            clamp(gray + (Color.green(p) - gray) * factor), clamp(gray + (Color.blue(p) - gray) * factor)
        )
    }

    private fun luminance(p: Int) = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)

    /** Contrast and sharpening; without the background, only the middle, where the face is. */
    private fun enhancePlus(pixels: IntArray, width: Int, height: Int, face: Boolean, background: Boolean): IntArray {
        val enhanced = sharpen(contrast(pixels, if (face) 1.5f else 1.4f), width, height)
        if (background) return enhanced
        return IntArray(pixels.size) {
            val x = it % width
            val y = it / width
            val middle = x in width / 4 until width * 3 / 4 && y in height / 4 until height * 3 / 4
            if (middle) enhanced[it] else pixels[it]
        }
    }

    /** Tones by brightness (cool shadows, warm middle, light highlights), mixed in by intensity. */
    private fun colorize(pixels: IntArray, options: JSONObject): IntArray {
        val intensity = options.optString("intensity", "36").toFloat() / 100f
        val brightness = options.optString("brightness", "3").toFloat() * 4f
        val warm = if (options.optString("filter") == "true") 15f else 0f
        val toned = IntArray(pixels.size) {
            val gray = luminance(pixels[it])
            val (r, g, b) = when {
                gray < 85 -> Triple(gray * 0.8f, gray * 0.95f, gray * 1.2f + 10)
                gray < 170 -> Triple(gray * 1.15f + 10, gray * 0.95f, gray * 0.75f)
                else -> Triple(gray * 1.05f, gray * 1.02f, gray * 0.9f)
            }
            Color.argb(
                Color.alpha(pixels[it]), clamp(gray + (r - gray) * intensity * 2 + brightness + warm),
                clamp(gray + (g - gray) * intensity * 2 + brightness), clamp(gray + (b - gray) * intensity * 2 + brightness - warm)
            )
        }
        return if (options.optString("vibrant") == "true") saturate(toned, 1.5f) else toned
    }

    /** Median filter against scratches and dust: twice for smooth, once and sharpened for sharp. */
    private fun descratch(pixels: IntArray, width: Int, height: Int, smooth: Boolean): IntArray {
        val once = median(pixels, width, height)
        return if (smooth) median(once, width, height) else sharpen(once, width, height)
    }

    private fun neighbours(width: Int, height: Int, i: Int) = (-1..1).flatMap { dy ->
        (-1..1).map { dx -> (i / width + dy).coerceIn(0, height - 1) * width + (i % width + dx).coerceIn(0, width - 1) }
    }

    private fun median(pixels: IntArray, width: Int, height: Int) = IntArray(pixels.size) { i ->
        val around = neighbours(width, height, i).map { pixels[it] }
        Color.argb(
            Color.alpha(pixels[i]), around.map(Color::red).sorted()[4],
            around.map(Color::green).sorted()[4], around.map(Color::blue).sorted()[4]
        )
    }

    private fun sharpen(pixels: IntArray, width: Int, height: Int) = IntArray(pixels.size) { i ->
        val around = neighbours(width, height, i).map { pixels[it] }
        fun channel(c: (Int) -> Int) = clamp(c(pixels[i]) * 2f - around.sumOf(c) / 9f)
        Color.argb(Color.alpha(pixels[i]), channel(Color::red), channel(Color::green), channel(Color::blue))
    }
}
