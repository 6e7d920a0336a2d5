/*
 * Groups stateless file helpers in one singleton object: parsing names and paths, creating folders
 * and deleting them recursively, zipping, copying, reading and writing text, MD5 hashing,
 * formatting sizes, and choosing app storage folders. Most methods catch I/O exceptions themselves
 * and signal failure through a false, null or empty-string result rather than throwing, so callers
 * must check what comes back. The storage helpers chain together: getCacheDirectory and
 * getFilesDirectory call getAppExternalStoragePath, which tries getExternalDirWithName before
 * falling back to internal storage, and the sub-directory helpers build on those two. The zip and
 * delete helpers walk folders recursively.
 */
package com.valtemex.melody.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import okhttp3.internal.and
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Arrays
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 文件操作
 */
object FileUtil {

    /**
     * getFilePathFromContentUri checks for this prefix and swaps it for the external storage root.
     */
    private const val ANDROID_N_EXTERNAL_PATH = "/external_files"
    /**
     * getFilePathFromContentUri strips this prefix and returns the rest of the path.
     */
    private const val ANDROID_N_ROOT_PATH = "/root_files"
    /**
     * initializeLogFile uses this as the folder name under the chosen storage root, with
     * LOG_FILE_NAME inside it.
     */
    private const val LOG_FOLDER_NAME = "log"
    private const val LOG_FILE_NAME = "melody-rtc.log"

    fun findNameFromUrl(url: String, ext: String = ""): String {
        return url.substring(url.lastIndexOf('/') + 1).let {
            if (ext.isNotEmpty() && !it.endsWith(ext))
                "$it$ext"
            else
                it
        }
    }

    fun createFolder(folderPath: String?): Boolean {
        // A null or empty path returns false without touching the file system.
        if (!folderPath.isNullOrEmpty()) {
            return createFolder(File(folderPath))
        }
        return false
    }

    fun createFolder(targetFolder: File): Boolean {
        // An existing directory counts as success. A plain file at the same path is deleted first
        // so that mkdirs can create the folder there.
        if (targetFolder.exists()) {
            if (targetFolder.isDirectory) {
                return true
            } else {
                targetFolder.delete()
            }
        }
        // The result is mkdirs' own result, so it is false when any missing parent could not be
        // created.
        return targetFolder.mkdirs()
    }

    fun deleteFileOrFolder(file: File?) {
        if (file == null) {
            return
        }
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                // Children are deleted before the folder itself, because File.delete only removes
                // empty directories. listFiles can return null on an I/O error, in which case no
                // children are visited.
                val files = file.listFiles()
                if (files != null) {
                    for (onefile in files) {
                        deleteFileOrFolder(onefile)
                    }
                }
                file.delete()
            }
        }
    }

    fun deleteFileOrFolder(path: String?) {
        if (!path.isNullOrEmpty()) {
            deleteFileOrFolder(File(path))
        }
    }

    /**
     *  关闭流
     * */
    fun close(closeable: Closeable?) {
        try {
            // Any exception from close is printed and swallowed, so callers can use this in
            // cleanup without a nested try.
            closeable?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 压缩文件及文件夹
     * @param srcFileString 要压缩的文件或文件夹
     */
    fun zipFolder(srcFileString: String?, zipFileString: String) {
        // The archive name is zipFileString with the current time in milliseconds and ".zip"
        // appended, so repeated calls do not overwrite each other. Every exception is printed and
        // swallowed, and no result is returned.
        try {
            //创建ZIP
            ZipOutputStream(
                FileOutputStream(
                    File(zipFileString + System.currentTimeMillis() + ".zip")
                )
            ).use { outZip ->
                //创建文件
                val file = File(srcFileString)
                // Splitting the source into parent folder and name lets ZipFiles name the top
                // entry after the source itself, not its full path.
                val parent = file.parent + File.separator
                val fileName = file.name
                //压缩
                ZipFiles(parent, fileName, outZip)
                //完成和关闭
                outZip.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 压缩文件
     */
    private fun ZipFiles(folderString: String, fileString: String, zipOutputSteam: ZipOutputStream?) {
        // A null stream makes this a no-op. Exceptions are caught per call, so a failing entry
        // does not stop its sibling entries.
        if (zipOutputSteam == null) return
        try {
            val file = File(folderString + fileString)
            if (file.isFile) {
                // The entry name is the fileString passed in. In the recursive calls below that is
                // only the child's own name, not a path from the archive root.
                val zipEntry = ZipEntry(fileString)
                FileInputStream(file).use { inputStream ->
                    zipOutputSteam.putNextEntry(zipEntry)
                    var len: Int
                    val buffer = ByteArray(4096)
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        zipOutputSteam.write(buffer, 0, len)
                    }
                    zipOutputSteam.closeEntry()
                }
            } else {
                //文件夹
                val fileList = file.list()
                //没有子文件和压缩
                if (fileList.size <= 0) {
                    // An empty folder would otherwise leave no trace in the archive, so an entry
                    // whose name ends in a separator is written for it.
                    val zipEntry = ZipEntry(fileString + File.separator)
                    zipOutputSteam.putNextEntry(zipEntry)
                    zipOutputSteam.closeEntry()
                }
                for (i in fileList.indices) {
                    // Recurses with the child's folder path so that folderString + fileString
                    // rebuilds the child's full path on disk.
                    ZipFiles(folderString + fileString + "/", fileList[i], zipOutputSteam)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取文件名无拓展名
     */
    fun getFileNameWithoutExt(file: String): String {
        // Works only on the part after the last '/'. For "/a/b/song.mp3", getFileExt returns
        // "mp3", so the result is the text between '/' and the last '.', which is "song".
        var startIndex = file.lastIndexOf("/") + 1
        val ext = getFileExt(file)
        // When getFileExt finds no extension, for example for ".hidden" or "README", the whole
        // last path segment is returned.
        return if (ext?.isNotEmpty() == true) {
            file.substring(startIndex, file.lastIndexOf('.'))
        } else {
            file.substring(startIndex, file.length)
        }
    }

    fun getFileName(file: String): String {
        val startIndex = file.lastIndexOf("/") + 1
        return file.substring(startIndex, file.length)
    }

    /**
     * 获取文件扩展名
     */
    fun getFileExt(fileName: String?): String? {
        // The result is never null: a null input, a name with no '.', or one whose only '.' is its
        // first character all return "".
        fileName?.let {
            var modifyFile = fileName
            val startIndex = modifyFile.lastIndexOf('/') + 1
            if (startIndex != 0)
                modifyFile = modifyFile.substring(startIndex)
            // The dot is searched for only after the last '/', so in "dir.v2/file" the dot in the
            // folder name does not count and the result is "".
            val endIndex = modifyFile.lastIndexOf('.')
            if (endIndex > 0) {
                return modifyFile.substring(endIndex + 1)
            }
        }
        return ""
    }

    /**
     * 获取文件路径
     */
    fun getFilePathFromContentUri(uri: Uri?): String? =
            uri?.let {
                // A null uri or a null uri.path gives null. A path that starts with neither prefix
                // is returned unchanged.
                uri.path?.let {
                    var uriPath = it
                    if (uriPath.startsWith(ANDROID_N_EXTERNAL_PATH)) {
                        uriPath = Environment.getExternalStorageDirectory().absolutePath + uriPath.substring(15)
                        return uriPath
                    }

                    if (uriPath.startsWith(ANDROID_N_ROOT_PATH)) {
                        uriPath = uriPath.substring(11)
                    }
                    return uriPath
                }
            }


    /**
     *  删除指定目录中较旧的文件
     *
     * @param dir The target directory.
     * @param minCount The minimum number of files to keep.
     * @param minAge The minimum age of files in milliseconds at which they can be deleted.
     */
    fun deleteOlderFiles(dir: File, minCount: Int, minAge: Long): Boolean {
        // A negative minCount or minAge throws IllegalArgumentException before any file is
        // touched.
        require(!(minCount < 0 || minAge < 0)) { "Constraints must be positive or 0" }

        // listFiles returns null when dir is not a directory or cannot be read, and that case
        // reports false.
        val files = dir.listFiles() ?: return false

        // 按修改时间从新到旧排序
        Arrays.sort(files) { lhs: File?, rhs: File? ->
            val rhm = rhs?.lastModified() ?: 0L
            val lhm = lhs?.lastModified() ?: 0L
            rhm.compareTo(lhm)
        }

        var deletedAny = false
        // After sorting, the minCount newest files are skipped. For example, with 5 files and
        // minCount 2, only indices 2 to 4 are candidates, and each is deleted only if its age is
        // greater than minAge.
        for (i in minCount until files.size) {
            val file = files[i]
            if (System.currentTimeMillis() - file.lastModified() > minAge) {
                if (file.delete()) {
                    Log.d("FileUtils", "Deleted old file $file")
                    deletedAny = true
                }
            }
        }
        // Returns true when at least one file was deleted. Failed deletes are silently skipped.
        return deletedAny
    }

    /**
     * 初始化日志文件
     */
    fun initializeLogFile(context: Context): String {
        // From Android Q onward the log goes into the app-specific external Documents folder.
        // Older versions use a folder named after the package under the external storage root.
        val outputDirectory: File? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // 高版本存放到外部加援文件的文件夹中
            val documentDir = Environment.DIRECTORY_DOCUMENTS
            File(context.getExternalFilesDir(documentDir), LOG_FOLDER_NAME)
        } else {
            // sdk存储移动
            val externalStorage = Environment.getExternalStorageDirectory().absolutePath
            val packageName = context.packageName
            val externalDir = "$externalStorage${File.separator}$packageName${File.separator}$LOG_FOLDER_NAME"
            File(externalDir).let {
                if (!it.exists()) {
                    // mkdir creates only the last level, so this branch yields null if the package
                    // folder does not exist yet.
                    val ret = it.mkdir()
                    if (!ret) return@let null
                }
                it
            }
        }
        var logFile = ""
        if (outputDirectory != null && !outputDirectory.exists()) {
            val ret = outputDirectory.mkdir()
            // Returns "" only when creating the chosen folder fails here.
            if (!ret) return logFile
        }

        // If outputDirectory is null, java.io.File treats the name as a path with no parent, so
        // the absolute path resolves against the process working directory.
        logFile = File(outputDirectory, LOG_FILE_NAME).absolutePath
        return logFile
    }

    /**
     * 获取缓存文件夹
     *
     * @param context Context
     * @return File
     */
    fun getCacheDirectory(context: Context): File {
        // Passes true, so external storage is tried first. See getAppExternalStoragePath for the
        // fallbacks.
        return getAppExternalStoragePath(context, "cache", true)
    }


    /**
     * 获取文件存储路径
     *
     * @param context Context
     * @return File
     */
    fun getFilesDirectory(context: Context): File {
        return getAppExternalStoragePath(context, "files", true)
    }

    /**
     * 获取二级缓存目录
     */
    fun getSubCacheDirectory(context: Context, dir: String?): File? {
        val mCacheDirectory: File = getCacheDirectory(context)
        val file = File(mCacheDirectory, dir)
        if (!file.exists()) {
            // The result of mkdir is ignored, so the returned File may not exist, and a nested dir
            // fails when its parents are missing.
            file.mkdir()
        }
        return file
    }

    /**
     * 获取二级文件目录
     */
    fun getSubFileDirectory(context: Context, dir: String?): File? {
        val mFileDirectory: File = getFilesDirectory(context)

        val file = File(mFileDirectory, dir)
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }


    /**
     * 写入文件内容
     */
    fun writeFileContent(file: File, content: String) {
        try {
            // FileOutputStream opened this way truncates the file, so content replaces what was
            // there. Kotlin's toByteArray encodes as UTF-8.
            FileOutputStream(file).use { outputStream ->
                /**
                 * [content] 是我们写入的内容
                 */
                val buffer = content.toByteArray()
                /**
                 * [buffer]以字节为单位将字符编码。
                 */
                outputStream.write(buffer)
            }
        } catch (e: IOException) {
            // Only IOException is caught and printed. Nothing tells the caller whether the write
            // happened.
            e.printStackTrace()
        }
    }

    /**
     * 获取文件内容
     * @param file file 此处路径
     * @return content 文件内容
     */
    fun getFileContent(file: File?): String? {
        // A null, missing or non-regular file returns "". The declared nullable type is never
        // actually null here.
        if (file?.exists() == true && file.isFile) {
            val sw = StringWriter()
            var `in`: InputStreamReader? = null
            var content = ""
            try {
                `in` = InputStreamReader(FileInputStream(file), "UTF-8")
                val buf = CharArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } != -1) {
                    sw.write(buf, 0, len)
                }
                // content is set only after the whole file has been read, so a read error returns
                // "" and never partial text.
                content = sw.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    `in`?.close()
                } catch (e: IOException) {
                }
            }
            return content
        }
        return ""
    }

    /**
     * 获取外部存储路径
     */
    fun getExternalDirectory(): File? {
        var sdDir: File? = null
        // The state is checked because the external directory is returned only while the media is
        // mounted. Otherwise the result is null.
        val sdCardExist: Boolean = try {
            (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
        } catch (e: NullPointerException) {
            false
        }
        if (sdCardExist) {
            //这个类主要负责:获取SD卡的目录
            sdDir = Environment.getExternalStorageDirectory()
        }
        return sdDir
    }


    /**
     * 获取对应应用包名下的指定文件夹目录
     */
    private fun getExternalDirWithName(context: Context, folderName: String?): File? {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val androidFile = File(externalStorageDirectory, "Android")
        val dataFile = File(androidFile, "data")
        val applicationRoot = File(dataFile, context.packageName)
        var finalFile: File? = null
        // Builds <external root>/Android/data/<package>/<folderName>. It returns null only when
        // the folder is missing and mkdirs fails.
        val file = File(applicationRoot, folderName)
        if (file.exists()) {
            finalFile = file
        } else {
            if (file.mkdirs()) {
                finalFile = file
            }
        }
        return finalFile
    }

    /**
     * 获取SharedReferences的文件,不存在SDCard上面。
     *
     * @return file
     */
    fun getSharedPrefsFile(context: Context, fileName: String): File? {
        // Only builds the path under the app's data folder and does not check whether the file
        // exists.
        val dataDir = "/data/data/" + context.packageName + "/shared_prefs"
        return File(dataDir, "$fileName.xml")
    }

    /**
     * 获取app的私有文件目录
     */
    private fun getAppExternalStoragePath(context: Context, type: String, preferExternal: Boolean): File {
        var finalPath: File? = null
        var externalStoragePathState: String? = ""

        // catch a possible exception
        try {
            externalStoragePathState = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            // DO NOTHING
        }
        // External storage is used only when preferred and mounted. An exception thrown by
        // getExternalStorageState leaves the state as "", which skips this branch.
        if (preferExternal && Environment.MEDIA_MOUNTED == externalStoragePathState) {
            // Try getting a path in the external directory under Android context
            finalPath = getExternalDirWithName(context, type)
        }

        // If everything fails, use an internal storage path.
        if (null == finalPath) {
            // Any type other than "files" falls back to the internal cache folder.
            finalPath = if (TextUtils.equals(type, "files")) {
                context.filesDir
            } else {
                context.cacheDir
            }
        }
        if (null == finalPath) {
            // As a last resort, builds the path under the app's data folder from the package name
            // and type, creating it if needed.
            val path = "/data/data/" + context.packageName + File.separator + type + File.separator
            finalPath = File(path)
            if (!finalPath.exists()) {
                finalPath.mkdirs()
            }
        }
        return finalPath
    }

    /**
    * 文件大小转换为B KB MB GB
    */
    fun formetFileSize(fileS: Long): String? {
        var fileSizeString: String? = ""
        // "#.00" always prints two decimals. For example, 1536 becomes 1.5 and prints "1.50KB",
        // and 500 prints "500.00B".
        val df = DecimalFormat("#.00")
        if (fileS == 0L) {
            fileSizeString = "0B"
        } else if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            fileSizeString = df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    /**
     * 拷贝文件
     */
    fun copyFile(srcFile: File?, destFile: File): Boolean {
        try {
            // The return inside use leaves through use, so the input stream is closed. An
            // IOException, such as a missing source, gives false.
            FileInputStream(srcFile).use { input -> return copyToFile(input, destFile) }
        } catch (e: IOException) {
            return false
        }
    }

    fun copyToFile(inputStream: InputStream, destFile: File): Boolean {
        try {
            // Any existing destination is removed first, so a failed copy can leave no file or a
            // partial one.
            if (destFile.exists()) {
                destFile.delete()
            }
            val out = FileOutputStream(destFile)
            try {
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // read returns -1 at end of stream. A return of 0 just writes nothing and loops
                // again.
                while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                    out.write(buffer, 0, bytesRead)
                }
            } finally {
                out.flush()
                try {
                    // sync asks the OS to push the data to storage before close. A failing sync is
                    // ignored and does not change the result. inputStream is left open for the
                    // caller.
                    out.fd.sync()
                } catch (e: IOException) {
                }
                out.close()
            }
            return true
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * 获取文件的md5码
     * @return fileName
     */
    fun getFileMd5(file: File?): String {
        var fileName = ""
        // A null, non-regular or missing file returns "".
        if (null != file && file.isFile && file.exists()) {
            val buffer = ByteArray(8192)
            var tempString: String? = ""
            var `in`: FileInputStream? = null
            try {
                val digest = MessageDigest.getInstance("MD5")
                `in` = FileInputStream(file)
                var len: Int
                while (`in`.read(buffer).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
                //获得数字摘要数组，转换后返回
                val bytes = digest.digest()
                for (i in bytes.indices) {
                    // and 0xFF turns the signed byte into 0–255, so -1 prints as "ff" and not as a
                    // negative number. Single digits are padded, so 0x0A becomes "0a", giving 32
                    // lowercase hex characters for MD5's 16 bytes.
                    var value = Integer.toHexString(bytes[i] and 0xFF)
                    if (value.length == 1) {
                        value = "0$value"
                    }
                    tempString += value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    `in`?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // If hashing throws, tempString is still "" (the hex is built only after the digest),
            // so the result is "".
            fileName = tempString ?: fileName
        }
        return fileName
    }
}
