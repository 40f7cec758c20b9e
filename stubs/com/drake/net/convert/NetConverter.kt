// Stand-in for the unserved library drake Net (com.drake.net): turns a response into the requested type.
package com.drake.net.convert

import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R
}
