package com.dorsanex.chat

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val contentType: MediaType?,
    private val onProgress: (Int) -> Unit   // callback
) : RequestBody() {

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        // For an empty file nothing is written, and the callback gets 100 once.
        if (total == 0L) {
            // Nothing to upload; report completion right away
            handler.post {
                onProgress(100)
            }
            return
        }

        var uploaded = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

        FileInputStream(file).use { inputStream ->
            var read: Int

            while (inputStream.read(buffer).also { read = it } != -1) {

                sink.write(buffer, 0, read)

                uploaded += read

                // The multiplication happens before the division, in Long. A 20,000-byte file
                // after one 8192-byte chunk gives 40.
                val percentage = (uploaded * 100 / total).toInt()

                // Report progress on the UI thread after every chunk
                handler.post {
                    onProgress(percentage.coerceIn(0, 100))
                }
            }
        }

        // Final call to ensure 100 is definitely set on the UI thread
        handler.post {
            // If the file length stays unchanged, the last chunk already posted 100, so callers
            // may see 100 twice.
            onProgress(100)
        }
    }

    /**
     * One main-looper handler is shared by all instances, so progress callbacks always run on the
     * main thread.
     */
    companion object {
        private const val DEFAULT_BUFFER_SIZE = 8192

        // Handler tied to the main (UI) thread looper
        private val handler = Handler(Looper.getMainLooper())
    }
}
