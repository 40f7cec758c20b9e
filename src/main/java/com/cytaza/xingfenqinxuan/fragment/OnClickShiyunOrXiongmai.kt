/*
 * Routes a camera click by supplierApiType. xiong_mai calls cameraJump with 3, and shi_yun calls
 * shiyunCameraJump, with or without a third argument of 2 depending on state.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.model.DeviceModel

class OnClickShiyunOrXiongmai(private val fragment: HomeFragment):
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemIndex: Int) {
        val model = holder.getModel<DeviceModel>()
        if (model.supplierApiType == "xiong_mai"){
            fragment.cameraJump(model,holder.modelPosition,3)
        }else if (model.supplierApiType == "shi_yun"){
            // A shi_yun camera with a positive devState and msgType other than 1 passes 2. msgType
            // 1 always takes the second call, whatever devState is. devState 0 or -1 with msgType
            // 0 does nothing.
            if (model.cameraInfo.devState > 0 && model.msgType != 1) {
                fragment.shiyunCameraJump(model,holder.modelPosition, 2)
            }else if (model.msgType == 1){
                fragment.shiyunCameraJump(
                    model,
                    holder.modelPosition
                )
            }
        }
    }
}
