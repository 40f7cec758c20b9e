// Stand-in for the unserved library drake Net (com.drake.net): a request body that reports its upload progress.
package com.drake.net.request

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

internal class ProgressRequestBody(private val body: RequestBody, private val listeners: List<ProgressListener>) : RequestBody() {
    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val progress = Progress(totalByteCount = contentLength())
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                progress.currentByteCount += byteCount
                // Every write notifies here; Net instead spaces calls by each listener's interval,
                // 500 ms by default.
                listeners.forEach { it.onProgress(progress) }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
