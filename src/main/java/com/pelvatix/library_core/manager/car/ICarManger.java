/*
 * Declares the vehicle operations that CarManger implements: scanned-code lookup, dictionary data
 * by type, the brand list, bind checks, vehicle info, the bound-vehicle list, unbinding, share QR
 * codes, share authorisation, and record listing and deletion. Each method returns nothing and
 * reports asynchronously through its own callback type. Most take a prepared request object, while
 * getRecord takes individual values, which the implementation also folds into a signature.
 */
package com.pelvatix.library_core.manager.car;

import com.pelvatix.library_core.callback.axc.Axc_BasicDatasByTypes;
import com.pelvatix.library_core.callback.axc.Axc_CarBrand;
import com.pelvatix.library_core.callback.axc.Axc_GetVehicleInfo;
import com.pelvatix.library_core.callback.axc.Axc_QRcode;
import com.pelvatix.library_core.callback.axc.Axc_Unbind;
import com.pelvatix.library_core.callback.axc.Axc_Vehiclebind;
import com.pelvatix.library_core.callback.axc.Axc_getBindList;
import com.pelvatix.library_core.callback.axc.Axc_getInfo;
import com.pelvatix.library_core.callback.axc.Axc_getRecord;
import com.pelvatix.library_core.callback.axc.Axc_getshare;
import com.pelvatix.library_core.platform.bean.request.axc.Cargetaq;
import com.pelvatix.library_core.platform.bean.request.axc.GetdelRecordsq;
import com.pelvatix.library_core.platform.bean.request.axc.Obtainq;
import com.pelvatix.library_core.platform.bean.request.axc.QRcodeq;
import com.pelvatix.library_core.platform.bean.request.axc.Sharq;
import com.pelvatix.library_core.platform.bean.request.axc.Unbindq;
import com.pelvatix.library_core.platform.bean.request.axc.Vehicleq;

/**
 * In CarManger every callback runs on the Android main thread. onSuccess is called only for
 * response code 200, and onError for any other code or a failed request.
 */
public interface ICarManger {


    /**
     * 二维码字典获取
     */
    void getVehicleInfo(String codeId, Axc_GetVehicleInfo callback);

    /**
     * 通过类型列表获取基础字典数据
     */
    void getBasicDatasByTypes(String[] type, String time, Axc_BasicDatasByTypes callback);

    /**
     * 获取所有车辆品牌
     */
    void getAllVehicleBrand(String callerId, Axc_CarBrand callback);

    /**
     * 判断车辆是否已经绑定
     */
    void getvehiclebind(Vehicleq v_q, Axc_Vehiclebind callback);

    /**
     * 获取车辆信息
     */
    void getInfo(Obtainq objtainRequest, Axc_getInfo callback);


    /**
     * 查询所有绑定车辆
     */
    void getBindList(Cargetaq cargetaq, Axc_getBindList callback);

    /**
     * 解绑车辆
     */
    void unbind(Unbindq unbindq, Axc_Unbind callback);


    /**
     * 生成分享二维码
     */
    void getShareQrCode(QRcodeq rcodeq, Axc_QRcode callback);


    /**
     * 操作授权
     */
    void getshare(Sharq sharq, Axc_getshare callback);


    /**
     * 安卓获取历史报警、轨迹文件列表
     */
    void getRecord(String tenantId, int method, String uid, String channelNo, String type, int page, int rows, Axc_getRecord callback);


    /**
     * 删除轨迹历史信息列表
     */
    void getdelRecords(String tenantId, GetdelRecordsq q, Axc_getshare callback);


}
