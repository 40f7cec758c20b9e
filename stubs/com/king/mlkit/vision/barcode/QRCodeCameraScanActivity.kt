// Stand-in for the unserved library MLKit (jenly, com.king.mlkit.vision.barcode): the barcode scanning screen apps extend.
package com.king.mlkit.vision.barcode

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer
import com.king.view.viewfinderview.ViewfinderView

/** The layout names its views by the ids previewView, viewfinderView and (optional) ivFlashlight. */
abstract class QRCodeCameraScanActivity : AppCompatActivity() {
    protected lateinit var previewView: PreviewView
    protected lateinit var viewfinderView: ViewfinderView
    protected var ivFlashlight: View? = null
    private lateinit var cameraScan: CameraScan<List<Barcode>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initUI()
    }

    abstract fun getLayoutId(): Int

    /**
     * Unlike the library's base scanning activity, this initUI neither sets a click listener on
     * ivFlashlight to toggle the torch nor starts the camera.
     */
    open fun initUI() {
        previewView = requireViewById<PreviewView>(id("previewView"))
        viewfinderView = requireViewById<ViewfinderView>(id("viewfinderView"))
        ivFlashlight = findViewById<View>(id("ivFlashlight"))
        cameraScan = CameraScan(this, this, previewView)
        initCameraScan(cameraScan)
    }

    private fun id(name: String) = resources.getIdentifier(name, "id", packageName)

    open fun createAnalyzer(): Analyzer<List<Barcode>>? = BarcodeScanningAnalyzer(Barcode.FORMAT_QR_CODE)

    open fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback { onScanResultCallback(it) }
    }

    fun getCameraScan() = cameraScan

    /** Called with what the analyzer found in a preview frame. */
    abstract fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>)
}
