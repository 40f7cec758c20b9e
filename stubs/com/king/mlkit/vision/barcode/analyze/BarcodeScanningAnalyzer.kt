// Stand-in for the unserved library MLKit (jenly, com.king.mlkit.vision.barcode.analyze): finds barcodes in preview frames with zxing.
package com.king.mlkit.vision.barcode.analyze

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.analyze.Analyzer
import com.king.mlkit.vision.barcode.BarcodeDecoder

class BarcodeScanningAnalyzer(private val format: Int) : Analyzer<List<Barcode>> {
    override fun analyze(frame: Bitmap) = BarcodeDecoder.decode(frame, format).ifEmpty { null }
}
