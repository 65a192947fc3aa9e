/*
 * Downloads one image from a URL on a background thread into a folder under the shared Pictures
 * directory. It reports the start and finish through a listener held in the companion object.
 * downloadImage makes sure the folder exists and then starts the task. onPreExecute reports
 * "downloading", doInBackground fetches and streams the file, and onPostExecute reports
 * "downloaded" only when a non-null result comes back. The listener is shared by every instance,
 * so setting it replaces the one all downloads use.
 */
package com.dorbetor.elearning.util.downloadphoto

import android.os.AsyncTask
import android.os.Environment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class DownloadPhoto(
    var fileName: String
) : AsyncTask<Any?, Any?, Any?>() {
    var mDirectoryName = "Photo Album"
    /**
     * Computed once at construction, so later changes to mDirectoryName do not move this path.
     */
    val mPathFile: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath.toString() + "/" + mDirectoryName

    /*
     * create and access photo album
     * */
    fun directoryFile(): Boolean {
        val mDirectoryFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath,
            mDirectoryName
        )
        if (!mDirectoryFile.exists()) {
            // mkdir creates only the last folder level, and its result is not checked; the method
            // returns true either way.
            mDirectoryFile.mkdir()
        }
        return true
    }

    /*
     * Check if the file exists in the album
     * */
    fun fileExists(fileName: String): Boolean {
        // Uses its own fileName argument, not the one given to the constructor.
        return File(mPathFile, fileName).exists()
    }

    /*
     * Makes the album and downloads url into it
     * */
    fun downloadImage(url: String) {
        directoryFile()
        // The URL becomes params[0] in doInBackground; an AsyncTask instance can be executed only
        // once, so each download needs a new DownloadPhoto.
        execute(url)
    }

    override fun doInBackground(vararg params: Any?): Any? {
        var url: String? = params[0] as String?
        val file = File(mPathFile)
        var written: File? = null
        try {
            var ucon: URLConnection? = URL(url).openConnection()
            ucon as HttpURLConnection

            ucon.readTimeout = 5000
            ucon.addRequestProperty("Accept-Language", "en-US,en;q=0.8")
            ucon.addRequestProperty("User-Agent", "Mozilla")
            ucon.addRequestProperty("Referer", "google.com")
            // Reading the response code sends the request, so the status is known before any
            // redirect handling.
            val status = ucon.responseCode
            if (status != HttpURLConnection.HTTP_OK) {
                // Only 301, 302 and 303 are followed, and only for one hop; the new connection
                // gets the same headers.
                if (status == HttpURLConnection.HTTP_MOVED_TEMP || status == HttpURLConnection.HTTP_MOVED_PERM || status == HttpURLConnection.HTTP_SEE_OTHER) {
                    val newUrl: String = ucon.getHeaderField("Location")
                    ucon = URL(newUrl).openConnection() as HttpURLConnection
                    ucon.addRequestProperty("Accept-Language", "en-US,en;q=0.8")
                    ucon.addRequestProperty("User-Agent", "Mozilla")
                    ucon.addRequestProperty("Referer", "google.com")
                }
            }
            ucon.connect()
            val lengthOfFile = ucon.contentLength
            val outputFile = File(file, fileName)
            val inputStream: InputStream = BufferedInputStream(ucon.inputStream)
            var total = 0
            // Each read fills up to 492,544 bytes of this buffer.
            val data = ByteArray(1024 * 481)
            val fos = FileOutputStream(outputFile)
            written = outputFile
            while (true) {
                val count: Int = inputStream.read(data)
                if (count == -1) break
                total += count
                fos.write(data, 0, count)
                // Percent so far, in whole numbers: 240,000 of 480,000 bytes gives 24,000,000 /
                // 480,000 = 50.
                publishProgress(total * 100 / lengthOfFile)
            }
            inputStream.close()
            fos.close()
            // A non-null result is what onPostExecute treats as success.
            return fileName
        } catch (e: Exception) {
            // The file is reported as downloaded only when the transfer completes; a partly
            // written one is removed, so a later tap downloads it again.
            e.printStackTrace()
            written?.delete()
        }
        return null
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        // A failed download returns null, so no completion callback fires.
        if (result != null && mOnDownloadListener != null) {
            mOnDownloadListener!!.downloaded(fileName)
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        if (mOnDownloadListener != null) {
            mOnDownloadListener!!.downloading(fileName)
        }
    }

    interface OnDownloadListener {
        fun downloaded(fileName: String)
        fun downloading(fileName: String)
    }

    companion object {

        /**
         * Exposed as a plain static field to Java callers.
         */
        @JvmField
        var mOnDownloadListener: OnDownloadListener? = null

        fun setOnDownloadListener(listener: OnDownloadListener) {
            mOnDownloadListener = listener
        }
    }
}
