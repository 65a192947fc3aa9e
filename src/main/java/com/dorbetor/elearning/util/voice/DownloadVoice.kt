package com.dorbetor.elearning.util.voice

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Environment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * One listener in the companion is shared by every download task, so setting it replaces the
 * callback for all of them.
 */
@SuppressLint("StaticFieldLeak")
class DownloadVoice(var fileName: String, var duration: Int, var position: Int) :
    AsyncTask<Any, Any, Any>() {

    companion object {
        var mOnDownloadVoiceListener: OnDownloadVoiceListener? = null
    }

    val mDirectoryName = "Chat Voice"
    val mPathFile: String = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MUSIC).absolutePath + "/" + mDirectoryName

    @SuppressLint("NewApi")
    override fun doInBackground(vararg params: Any?): Any? {
        // The first execute argument is the URL string to fetch.
        val url = params[0] as String?
        val directory = File(mPathFile)
        // Create directory if it does not exist.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        var written: File? = null
        try {
            val url1 = URL(url)
            val conn = url1.openConnection()
            conn.connect()
            // Detect the file lenght
            val fileLenght: Int = conn.contentLength
            val file = File(directory, fileName)
            // Rejects names that resolve outside the voice folder, such as ones containing "..".
            // Nothing is fetched or written in that case.
            if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
                return null
            }
            // Reads and writes in chunks of up to 492544 bytes.
            val input = BufferedInputStream(url1.openStream(), 492544)
            val data = ByteArray(492544)
            var total = 0
            var count: Int
            val output = FileOutputStream(file)
            written = file
            while (input.read(data).also { count = it } != -1) {
                // Running byte count for progress: 250 of 1000 bytes gives 25.
                total += count
                // writing data to file
                output.write(data, 0, count)
                // updating the progress
                publishProgress(total * 100 / fileLenght)
            }
            // closing streams
            input.close()
            output.close()
            return fileName
        } catch (e: Exception) {
            e.printStackTrace()
            // A partly written file is removed, so a later tap downloads it again instead of
            // playing it from the folder.
            written?.delete()
        }
        // A rejected name and a caught failure return null.
        return null
    }

    override fun onPostExecute(s: Any?) {
        super.onPostExecute(if(s != null) s as String else null)
        // Only a completed transfer is reported; after a failure nothing is played.
        if (s != null) {
            mOnDownloadVoiceListener?.downloaded(fileName,duration,position)
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // Runs on the main thread before the background download starts.
        mOnDownloadVoiceListener?.downloading(fileName,position)
    }

    // listener to provide interaction with UI
    interface OnDownloadVoiceListener {
        fun downloaded(fileName: String, duration: Int, position: Int)
        fun downloading(fileName: String, position: Int)
    }

}
