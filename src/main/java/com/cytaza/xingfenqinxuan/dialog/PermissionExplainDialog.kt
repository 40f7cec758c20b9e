/*
 * Shows a full-width dialog pinned to the top of the screen that explains why permissions are
 * requested. onCreate sets the title from a string resource. It shows the body text passed in, or
 * derives the text and an optional picture from the permission list when no text was passed. The
 * image view appears only when a picture resource ends up set. show() then widens the window to
 * the screen width and lets its height wrap the content.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.cytaza.xingfenqinxuan.R

class PermissionExplainDialog(
    context: android.content.Context,
    var permissions: List<String>,
    var titleResId:Int = R.string.permission_instructions, var content: String? = null, private var picture: Int? = null
) :
    AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_explain)
        // Text passed in is used as is. Otherwise each permission, in list order, can overwrite
        // content, so the last matching one decides the text. For example, [CAMERA, RECORD_AUDIO]
        // ends with the microphone text but keeps the camera picture. This happens because only
        // CAMERA sets picture and nothing clears it.
        if(content==null){
            permissions.forEach {
                // All four storage and media read permissions share one album text.
                if (it == Manifest.permission.READ_EXTERNAL_STORAGE
                    || it == Manifest.permission.READ_MEDIA_AUDIO
                    || it == Manifest.permission.READ_MEDIA_IMAGES
                    || it == Manifest.permission.READ_MEDIA_VIDEO
                ) {
                    content = context.getString(R.string.permission_album)
                }
                if(it==Manifest.permission.CAMERA){
                    content = context.getString(R.string.permission_camera)
                    // This replaces any picture given to the constructor, but only when no content
                    // was passed.
                    picture = R.drawable.ic_permission_camera
                }
                if(it==Manifest.permission.RECORD_AUDIO){
                    content = context.getString(R.string.permission_micro)
                }
                //定位
                if(it==Manifest.permission.ACCESS_FINE_LOCATION){
                    content = context.getString(R.string.permission_location)
                }
            }
        }

        this.findViewById<TextView>(R.id.tv_description_title).text = context.getString(titleResId)
        // content is still null here if none was passed and no listed permission matched.
        this.findViewById<TextView>(R.id.tv_description_content).text = content
        this.findViewById<ImageView>(R.id.iv_permission).apply {
            if (picture != null) {
                this.visibility = View.VISIBLE
                this.setImageResource(picture!!)
            } else {
                this.visibility = View.GONE
            }
        }
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.TOP)
        // The attributes are read, edited and written back with setAttributes so the new width and
        // height take effect on the shown window.
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(params)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
