// Stand-in for the unserved library drake Net (com.drake.net): upload progress of a request body.
package com.drake.net.component

class Progress(var currentByteCount: Long = 0, var totalByteCount: Long = -1) {
    override fun toString() = "Progress($currentByteCount/$totalByteCount)"
}
