package com.drabelix.ai.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageSaver(var context: Context?) {
    private val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    private var directoryName = "images"
    /**
     * Computed once when the instance is built, so every save and load on this instance uses the
     * same timestamped name unless setFileName replaces it.
     */
    private var fileName = SimpleDateFormat(FILENAME_FORMAT, Locale.US)
        .format(System.currentTimeMillis()) + ".jpg"
    private var external = false
    private var dir: File? = null


    /**
     * Throws on null. The name is used as given, inside the chosen directory.
     */
    fun setFileName(fileName: String?): ImageSaver {
        this.fileName = fileName!!
        return this
    }

    /**
     * Flag to determine whether to use external directory
     *
     * @param external Use external storage
     * @return builder instance
     */
    fun setExternal(external: Boolean): ImageSaver {
        this.external = external
        return this
    }

    /**
     * Set directory name for the new file
     *
     * @param directoryName Sub directory
     * @return builder instance
     */
    fun setDirectory(directoryName: String?): ImageSaver {
        this.directoryName = directoryName!!
        return this
    }



    /**
     * Checks to see if external storage is available
     *
     * @return State of media availability
     */
    fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    /**
     * Load the bitmap from file
     *
     * @return Resulting bitmap
     */
    fun load(): Bitmap? {
        var fileInputStream: FileInputStream? = null
        return try {
            // Any failure, including a missing file, yields null. decodeStream also returns null
            // for data it cannot decode.
            fileInputStream = FileInputStream(createFile())
            BitmapFactory.decodeStream(fileInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds dir on each call so later setExternal or setDirectory calls take effect. It creates
     * the directory if needed but never the file itself.
     */
    private fun createFile(): File {
        if (external) {
            dir = getAlbumStorageDir(directoryName)
            if (!dir!!.exists()) {
                dir!!.mkdir()
            }

        } else {
            // Throws when context is null. mkdir creates only one level, which is enough because
            // filesDir already exists.
            dir = File(context!!.filesDir.toString() + "/" + directoryName)
            if (!dir!!.exists()) {
                dir!!.mkdir()
            }
        }
        return File(dir, fileName)
    }

    private fun getAlbumStorageDir(albumName: String): File {
        // Get the directory for the user's public pictures directory.
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), albumName
        )
        // mkdirs also returns false when the directory already exists, so this logs on every call
        // after the first.
        if (!file.mkdirs()) {
            Log.e("ImageSaver", "Directory not created")
        }
        return file
    }

    /**
     * Async save the image to disk
     *
     * @param bitmapImage Bitmap
     * @return File path to saved bitmap
     */
    suspend fun save(bitmapImage: Bitmap): String? {
        // Runs on the IO dispatcher, so callers may suspend from the main thread.
        return withContext(Dispatchers.IO) {
            var fileOutputStream: FileOutputStream? = null
            var file: File? = null
            try {
                file = createFile()
                fileOutputStream = FileOutputStream(file)
                if (!bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) file = null
            } catch (e: Exception) {
                e.printStackTrace()
                file = null
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The path is returned only when the bitmap was written; null when createFile, the
            // write or compress failed.
            return@withContext file?.absolutePath
        }
    }

}
