/*
 * Scans barcodes of every format from the back camera or from a gallery photo, and returns a
 * decoded display value to the caller through setResult under CameraScan.SCAN_RESULT. A camera
 * result stops analysis and freezes the preview frame in ivResult. A single code finishes the
 * screen at once, while several are marked on the viewfinder for the user to tap. Pressing back
 * while points are shown clears the frozen frame and resumes scanning. Gallery picking first
 * requests the media read permission that fits the Android version, then decodes the chosen image.
 */
package com.cytaza.xingfenqinxuan.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector

import com.google.mlkit.vision.barcode.common.Barcode
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.util.PermissionUtils
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.config.AspectRatioCameraConfig
import com.king.camera.scan.util.PointUtils
import com.king.mlkit.vision.barcode.BarcodeDecoder
import com.king.mlkit.vision.barcode.QRCodeCameraScanActivity
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer

import timber.log.Timber

class QRCodeScanningActivity : QRCodeCameraScanActivity() {

    /**
     * 显示返回的图片
     */
    private lateinit var ivResult: ImageView

    override fun getLayoutId(): Int {
        return R.layout.qrcode_scan_activity
    }

    override fun initUI() {
        super.initUI()
        // ivResult is lateinit and is read by onScanResultCallback and onBackPressed, so it is
        // assigned here during UI setup.
        ivResult = findViewById<ImageView>(R.id.ivResult)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(false)
            .init()
        // The album button goes through startPickPhoto, which asks for permission before opening
        // the picker.
        findViewById<TextView>(R.id.tvAlbum).setOnClickListener {
            startPickPhoto()
        }
    }

    override fun createAnalyzer(): Analyzer<List<Barcode>> {
        //识别所有格式的条码
        return BarcodeScanningAnalyzer(Barcode.FORMAT_ALL_FORMATS)
    }

    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        // The base setup runs first, then beep, vibration, the back-lens config, the 1000 lux dark
        // threshold and the flashlight view are applied on top.
        super.initCameraScan(cameraScan)
        //初始化配置
        cameraScan
            .setPlayBeep(true) //设置是否需要播放哔哔声
            .setVibrate(true) //设置是否需要震动
            .setCameraConfig(Config(this)) //设置相机配置
            .setDarkLightLux(1000f) //设置光线足够暗的阈值，单位lux
            .bindFlashlightView(ivFlashlight) //绑定闪光灯
    }

    /**
     * 重写相机配置，例如：实现[options]返回您对CameraX的配置
     */
    class Config(context: Context) : AspectRatioCameraConfig(context) {
        override fun options(builder: CameraSelector.Builder): CameraSelector {
            // Forces the back lens before the base class builds the selector.
            builder.requireLensFacing(CameraSelector.LENS_FACING_BACK)
            return super.options(builder)
        }
    }

    /**
     * 当[CameraScan]处理到分析结果后，会回调此方法
     *
     * @param result 分析结果
     */
    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        //停止分析
        getCameraScan().setAnalyzeImage(false)
        //处理已经拿到的结果
        val results = result.result
        // The current preview frame stays on screen while the user chooses among the marked
        // results.
        ivResult.setImageBitmap(previewView.bitmap)
        //相对于相机预览view的坐标点
        val transformPoints = ArrayList<Point>()
        // Bounding boxes are in analysed-image coordinates, so each centre is mapped from
        // bitmapWidth by bitmapHeight to the viewfinder's width and height. A barcode with no box
        // gets no point.
        val imageWidth = result.bitmapWidth
        val imageHeight = result.bitmapHeight
        for (barcode in results) {
            //获取旋转图像的识别结果中位于图像中的二维码位置
            val boundingBox = barcode.boundingBox
            if (boundingBox != null) {
                transformPoints.add(
                    PointUtils.transform(
                        boundingBox.centerX(), boundingBox.centerY(),
                        imageWidth, imageHeight,
                        viewfinderView.width, viewfinderView.height
                    )
                )
            }
        }
        // Tapping a marked point returns the display value of results at that index and closes the
        // screen.
        viewfinderView.setOnItemClickListener { index ->
            val intent = Intent()
            intent.putExtra(CameraScan.SCAN_RESULT, results[index].displayValue)
            setResult(RESULT_OK, intent)
            finish()
        }
        viewfinderView.showResultPoints(transformPoints)
        // With exactly one barcode the screen finishes without waiting for a tap; with more, the
        // listener above decides, and with none nothing is returned here.
        if (results.size == 1) {
            val intent = Intent()
            intent.putExtra(CameraScan.SCAN_RESULT, results[0].displayValue)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // When result points are visible, back dismisses them and restarts the analysis that
        // onScanResultCallback stopped, instead of leaving the screen.
        if (viewfinderView.isShowPoints) {
            ivResult.setImageResource(0)
            viewfinderView.showScanner()
            getCameraScan().setAnalyzeImage(true)
        } else {
            super.onBackPressed()
        }
    }

    private fun startPickPhoto() {
        val permissions = ArrayList<String>()
        // TIRAMISU and later use READ_MEDIA_IMAGES; earlier versions use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionUtils.checkPermission(this, {
            val innerIntent = Intent(Intent.ACTION_PICK)
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            pickLauncher.launch(innerIntent)
        }, permissions)
    }

    /**
     * 打开相册回调
     */
    val pickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Timber.e("pickLauncher${it.resultCode}")
            // A cancelled pick does nothing, and a null Intent or Uri reaches processPhoto as
            // null, which it ignores.
            if (it.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = it.data
                processPhoto(data?.data)
            }
        }

    /**
     * 处理选择的照片的结果
     */
    private fun processPhoto(data: Uri?) {
        if (data != null) {
            try {
                // fromFilePath can throw for an unreadable Uri; that and other synchronous errors
                // go to the catch below, while decode errors arrive through the failure listener.
                val image = BarcodeDecoder.fromFilePath(this, data)
                val task = BarcodeDecoder.process(image, Barcode.FORMAT_ALL_FORMATS)
                // Passing the activity scopes these listeners to it, so they are removed when it
                // stops.
                task.addOnSuccessListener(this) {
                    Timber.e("addOnSuccessListener${it}")
                    if (it.isNotEmpty()) {
                        for (barcode in it) {
                            val intent = Intent()
                            intent.putExtra(CameraScan.SCAN_RESULT, barcode.displayValue)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        // An empty list, a decode failure and a thrown exception all show this
                        // same empty-result toast.
                        Toaster.show("扫描结果为空")
                    }
                }
                task.addOnFailureListener(this) {
                    Timber.w(it)
                    Toaster.show("扫描结果为空")
                }
            } catch (e: Exception) {
                Timber.w(e)
                Toaster.show("扫描结果为空")
            }
        }
    }

}
