/*
 * Puts images into MediaStore's external images collection, either by copying an existing file or
 * by compressing a bitmap to PNG. Both paths go through the top-level Helper.insert, which creates
 * the entry and writes into its output stream. ScreenCapture.Helper is a nested object that
 * forwards to it. Because both objects are named Helper, calls use the full package path.
 */
package app.screenshot

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.OutputStream

/**
 * Puts a picture file into the phone's gallery (MediaStore); false when it could not be written.
 */
object Helper {
    fun saveToGallery(context: Context, path: String): Boolean {
        val file = File(path)
        // Missing paths and directories return false before any entry is inserted.
        if (!file.isFile) return false
        // The MIME type comes from the lower-cased extension. An unknown extension falls back to
        // image/png.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        return insert(context, file.name, mime ?: "image/png") { out -> file.inputStream().use { it.copyTo(out) } }
    }

    internal fun insert(context: Context, name: String, mime: String, write: (OutputStream) -> Unit): Boolean =
        runCatching {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, mime)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            // The result is true only when a stream was opened and write returned. runCatching
            // turns any exception, including one thrown by write, into false.
            resolver.openOutputStream(uri)?.use(write) != null
        }.getOrDefault(false)
}

/**
 * Saves pictures shown on screen into the gallery.
 */
object ScreenCapture {
    /**
     * The display name uses the current time in milliseconds, for example IMG_1000.png at 1000 ms.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): Boolean =
        app.screenshot.Helper.insert(context, "IMG_${System.currentTimeMillis()}.png", "image/png") {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

    object Helper {
        fun saveImage(context: Context, path: String): Boolean = app.screenshot.Helper.saveToGallery(context, path)
    }
}
