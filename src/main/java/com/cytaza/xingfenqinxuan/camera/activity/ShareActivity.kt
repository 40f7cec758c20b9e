/*
 * Lists the users a camera device is shared with, lets the owner remove a share, and opens the
 * share-record, share-by-phone and QR-code screens. initView inflates tBinding and reads devInfo,
 * initData loads the list through pull-to-refresh, and delete reloads that list after a removal
 * succeeds.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraShareBinding
import com.cytaza.xingfenqinxuan.databinding.BaseTitleActivityBinding
import com.cytaza.xingfenqinxuan.databinding.ItemShareFriendBinding
import com.cytaza.xingfenqinxuan.dialog.DeviceDeleteDialog
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.model.ShareRecordModel

class ShareActivity : BaseTitleActivity("", R.string.device_share) {

    /**
     * Lateinit and assigned in initView, so getLayout throws if the base class calls it before
     * initView.
     */
    lateinit var tBinding: ActivityCameraShareBinding
    lateinit var devInfo: DeviceModel
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding= ActivityCameraShareBinding.inflate(layoutInflater)
        // The cast throws if the "devInfo" extra is missing or is not a DeviceModel; the same
        // object is passed on to every screen this activity opens.
        devInfo=intent.getSerializableExtra("devInfo") as DeviceModel
        getBinding<BaseTitleActivityBinding>().tvRight.visibility= View.VISIBLE
        getBinding<BaseTitleActivityBinding>().tvRight.setText(getString(R.string.share_records))
        getBinding<BaseTitleActivityBinding>().tvRight.setOnClickListener(this)
        tBinding.tvSharePhone.setOnClickListener(this)
        tBinding.tvShareQrCode.setOnClickListener(this)
        // Each row shows the shared user's mobile number, and its delete icon passes that row's id
        // to delete, which asks for confirmation first.
        tBinding.recyclerFriend.linear().setup {
            addType<ShareRecordModel> (R.layout.item_share_friend)
            onBind {
                val model = getModel<ShareRecordModel>()
                val binding = getBinding<ItemShareFriendBinding>()
                binding.tvName.text=model.mobile
            }
            onClick(R.id.iv_delete){
                val model = getModel<ShareRecordModel>()
                delete(model.id)
            }
        }
    }

    override fun initData() {
        // The whole share list comes back in one request, so only refresh is enabled.
        tBinding.pageRefresh.setEnableLoadMore(false)
        tBinding.pageRefresh.onRefresh {
            scopeNetLife {
                // Runs on every refresh, including the automatic one at start, and sends the
                // device number with a fixed status of 2.
                val ret = Post<List<ShareRecordModel>>("new/iot/shareList") { json("deviceNo" to devInfo.numbers,"status" to 2) }.await()
                addData(ret)
            }
        }.autoRefresh()
    }

    private fun delete(id:Int){
        // The delete request runs only from the dialog's confirm callback; after it succeeds,
        // refresh reloads the list so the removed user disappears.
        DeviceDeleteDialog(this, getString(R.string.delete_share_sure), {
            scopeNetLife {
                Post<String>("new/iot/deleteShareUser") { json("id" to id) }.await()
                Toaster.show(getString(R.string.deleted_successfully))
                tBinding.pageRefresh.refresh()
            }
        }).show()
    }

    override fun onClick(v: View?) {
        // Base-class click handling runs first; then the clicked view picks which screen to open.
        super.onClick(v)
        if(v==getBinding<BaseTitleActivityBinding>().tvRight){
            val intent = Intent(this@ShareActivity, ShareRecordActivity::class.java)
            intent.putExtra("devInfo",devInfo)
            startActivity(intent)
        }else if(v==tBinding.tvSharePhone){
            val intent = Intent(this@ShareActivity, SharePhoneActivity::class.java)
            intent.putExtra("devInfo",devInfo)
            startActivity(intent)
        }else if(v==tBinding.tvShareQrCode){
            val intent = Intent(this@ShareActivity, ShareQRCodeActivity::class.java)
            intent.putExtra("devInfo",devInfo)
            startActivity(intent)
        }
    }



}
