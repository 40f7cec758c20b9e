// Stand-in for the unserved library MLKit (jenly, com.king.mlkit.vision.barcode): reads barcodes from images with zxing.
package com.king.mlkit.vision.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.io.IOException

object BarcodeDecoder {
    private val FORMATS = mapOf(
        BarcodeFormat.QR_CODE to Barcode.FORMAT_QR_CODE, BarcodeFormat.CODE_128 to Barcode.FORMAT_CODE_128,
        BarcodeFormat.CODE_39 to Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_93 to Barcode.FORMAT_CODE_93,
        BarcodeFormat.CODABAR to Barcode.FORMAT_CODABAR, BarcodeFormat.DATA_MATRIX to Barcode.FORMAT_DATA_MATRIX,
        BarcodeFormat.EAN_13 to Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_8 to Barcode.FORMAT_EAN_8,
        BarcodeFormat.ITF to Barcode.FORMAT_ITF, BarcodeFormat.UPC_A to Barcode.FORMAT_UPC_A,
        BarcodeFormat.UPC_E to Barcode.FORMAT_UPC_E, BarcodeFormat.PDF_417 to Barcode.FORMAT_PDF417,
        BarcodeFormat.AZTEC to Barcode.FORMAT_AZTEC
    )

    @JvmStatic
    fun fromFilePath(context: Context, uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: throw IOException("Cannot read an image from $uri")

    @JvmStatic
    fun process(image: Bitmap, format: Int): Task<List<Barcode>> =
        try {
            // The task returned here is already complete, because decoding ran on the calling
            // thread. ML Kit's process returns a task that completes later, after detection has
            // run in the background.
            Tasks.forResult(decode(image, format))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    /** The barcodes of the [format] flags (ML Kit's) that [image] shows, empty when there are none. */
    fun decode(image: Bitmap, format: Int): List<Barcode> {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to FORMATS.filterValues { format == Barcode.FORMAT_ALL_FORMATS || format and it != 0 }.keys,
            DecodeHintType.TRY_HARDER to true
        )
        return try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(bitmap, hints).map { Barcode(source(it)) }
        } catch (e: NotFoundException) {
            emptyList()
        }
    }

    private fun source(result: Result) = object : BarcodeSource {
        // Corners are zxing's result points. A QR code therefore gives its finder pattern centres
        // rather than the four corners ML Kit reports, and the bounding box below is spanned from
        // those points.
        private val corners = result.resultPoints.orEmpty().filterNotNull().map { Point(it.x.toInt(), it.y.toInt()) }

        override fun getFormat() = FORMATS[result.barcodeFormat] ?: Barcode.FORMAT_UNKNOWN
        // Every barcode reports TYPE_TEXT here, and getUrl, getWifi and the other typed getters
        // below give null. ML Kit instead sorts the value into types such as TYPE_URL or TYPE_WIFI
        // and fills the matching getter.
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox() = if (corners.isEmpty()) null else
            Rect(corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y })
        override fun getCornerPoints() = corners.toTypedArray()
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
    }
}
