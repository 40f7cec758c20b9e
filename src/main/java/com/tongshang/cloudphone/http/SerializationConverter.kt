/*
 * Converts an HTTP response into the requested type. HTTP failures and non-success envelope codes
 * become ResponseException, and any other failure while reading or decoding becomes a
 * ConvertException that keeps the cause.
 */
package com.tongshang.cloudphone.http

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.ResponseException
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response

/**
 * Unwraps the server envelope {code, msg, data}: when code equals successCode the value under
 * payloadKey is decoded into the requested type (a String payload is handed over as is), otherwise
 * a ResponseException carries msg with the code as tag (an Int when numeric).
 */
class SerializationConverter(
    private val successCode: String = "0",
    private val payloadKey: String = "data"
) : NetConverter {

    /**
     * Tolerant decoding: unknown keys are skipped, a null or unknown enum value falls back to the
     * property's default, and lenient parsing accepts loosely quoted input.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R {
        try {
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw ResponseException(response, response.message, tag = response.code)
            }
            val envelope = json.parseToJsonElement(body).jsonObject
            // The code is compared as text, so a numeric 0 and a quoted "0" both match; a missing
            // code is null and fails.
            val code = envelope["code"]?.jsonPrimitive?.content
            if (code != successCode) {
                val msg = envelope["msg"]?.jsonPrimitive?.content ?: envelope["message"]?.jsonPrimitive?.content
                // For example, code 500 gives the tag Int 500, while code "E1" keeps the string
                // tag.
                throw ResponseException(response, msg, tag = code?.toIntOrNull() ?: code)
            }
            // A missing payload key becomes JsonNull, which decodes to null for a nullable type
            // and fails otherwise.
            val payload: JsonElement = envelope[payloadKey] ?: JsonNull
            return when (succeed) {
                // A primitive payload yields its raw content, so "abc" arrives without quotes;
                // objects and arrays come back as JSON text.
                String::class.java -> if (payload is JsonPrimitive) payload.content else payload.toString()
                Any::class.java -> payload
                else -> json.decodeFromJsonElement(serializer(succeed), payload)
            } as R
        } catch (e: NetException) {
            // Lets the ResponseExceptions thrown above pass through without being rewrapped as
            // ConvertException.
            throw e
        } catch (e: Exception) {
            throw ConvertException(response, e.message, e)
        }
    }
}
