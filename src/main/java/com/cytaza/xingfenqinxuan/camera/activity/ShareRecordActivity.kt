/*
 * Shows the share records of the device passed in the intent, with each recipient's mobile number
 * and share status. initView creates the binding that getLayout returns and sets up the list;
 * initData loads records from the server into the refresh layout whenever it refreshes.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityShareRecordBinding
import com.cytaza.xingfenqinxuan.databinding.ItemShareRecordBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.model.ShareRecordModel

class ShareRecordActivity :BaseTitleActivity(titleResId = R.string.share_records) {

    lateinit var tBinding : ActivityShareRecordBinding
    lateinit var devInfo : DeviceModel

    override fun getLayout(): ViewBinding?=tBinding
    override fun initView() {
        tBinding= ActivityShareRecordBinding.inflate(layoutInflater)
        // The cast throws if the "devInfo" extra is missing or is not a DeviceModel.
        devInfo= intent.getSerializableExtra("devInfo") as DeviceModel
        tBinding.recyclerShareRecord.linear().setup {
            addType<ShareRecordModel>(R.layout.item_share_record)
            onBind {
                val item=getModel<ShareRecordModel>()
                val itemBinding=getBinding<ItemShareRecordBinding>()
                itemBinding.tvName.text=item.mobile
                // 1 = pending, 2 = agreed, 3 = rejected
                val status=when(item.status){
                    1->getString(R.string.to_be_agreed)
                    2->getString(R.string.agreed)
                    3->getString(R.string.rejected)
                    else->""
                }
                itemBinding.tvShareStatus.text=status
            }
        }
    }

    override fun initData() {
        // This handler runs on every refresh, and the chained autoRefresh starts the first load as
        // the screen opens.
        tBinding.pageRefresh.onRefresh {
            scopeNetLife {
                // Sends the device's numbers as "deviceNo" in a JSON body and waits for a list of
                // records.
                val list=Post<List<ShareRecordModel>>("new/iot/shareList"){
                    json("deviceNo" to devInfo.numbers)
                }.await()
                addData(list)
            }
        }.autoRefresh()

    }

}
