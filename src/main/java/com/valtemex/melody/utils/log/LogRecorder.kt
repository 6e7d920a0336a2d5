package com.valtemex.melody.utils.log

import android.content.Context
import com.valtemex.melody.utils.FileUtil
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object LogRecorder {

    /**
     * Zips the folder that TrendLog writes into one file in the cache folder and returns its path.
     */
    fun zipLogsSync(context: Context): String {
        val logDir = File(FileUtil.initializeLogFile(context)).parentFile
        val zip = File(context.cacheDir, "log_${System.currentTimeMillis()}.zip")
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            logDir?.listFiles()?.filter { it.isFile }?.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip.absolutePath
    }
}
