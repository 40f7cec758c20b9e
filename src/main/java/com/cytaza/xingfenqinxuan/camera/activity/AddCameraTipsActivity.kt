/*
 * Shows an add-camera tip image chosen by the "type" extra, then moves on to the next step. Types
 * 1 to 3 go to AddCameraActivity with the same type. Type 4 goes to AddCameraRouterActivity with
 * type 2. The screen finishes itself, so going back skips it.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AddCameraActivity
import com.cytaza.xingfenqinxuan.activity.AddCameraRouterActivity
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAddCameraTipsBinding

class AddCameraTipsActivity : BaseTitleActivity("") {
    lateinit var tBinding: ActivityAddCameraTipsBinding
    /**
     * tBinding is lateinit. Reading it before initView inflates it throws.
     */
    override fun getLayout(): ViewBinding? {
        return tBinding;
    }

    override fun initView() {
        tBinding = ActivityAddCameraTipsBinding.inflate(layoutInflater)
        var resource = R.drawable.ic_add_camera_one_tips;
        // A missing or unknown type keeps the first image. For example, type 5 shows
        // ic_add_camera_one_tips.
        when (intent.getIntExtra("type", 1)) {
            1 -> {
                resource = R.drawable.ic_add_camera_one_tips;
            }
            2 -> {
                resource = R.drawable.ic_add_camera_two_tips;
            }
            3 -> {
                resource = R.drawable.ic_add_camera_low_tips;
            }
            4->{
                resource = R.drawable.ic_add_camera_wifi_tips;
            }
        }
        tBinding.ivTips.setImageResource(resource)
    }

    override fun initData() {
        tBinding.tvNext.setOnClickListener(View.OnClickListener {
            // The type is read again here and must match the value initView used.
            if (intent.getIntExtra("type", 1)==4){
                var intent = Intent(this,AddCameraRouterActivity::class.java);
                intent.putExtra("type", 2);
                startActivity(intent)
                finish()
            }else{
                var intent = Intent(this,AddCameraActivity::class.java);
                // The local val named intent hides the activity's own intent, so getIntent() is
                // called explicitly to forward the original type.
                intent.putExtra("type", getIntent().getIntExtra("type", 1));
                startActivity(intent);
                finish();
            }
        })
    }
}
