/*
 * Declares the library's device-management calls: listing, binding and unbinding devices; reading
 * details, capabilities and 4G card data; renaming; sharing with other users; and syncing image
 * paths. Every method returns void and passes its outcome to the callback given as the last
 * argument, so results arrive asynchronously rather than as return values. Most calls name a
 * device by a uid string, while a few listing and sharing calls take a token instead.
 */
package com.pelvatix.library_core.manager.deviceManager;

import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.ICardCustomerServiceContactInfo;
import com.pelvatix.library_core.callback.ICardDetailsBeiWeiCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.callback.ICustomerContactInfoCallback;
import com.pelvatix.library_core.callback.IDeviceBindCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IStringCallback;
import com.pelvatix.library_core.callback.ISyncDeviceImagePathCallback;

import java.util.ArrayList;

/**
 * Several lookups share callback interfaces, such as IResultCallback for writes that report only
 * success or failure.
 */
public interface IDeviceManagerManager {

    // 获取绑定设备列表
    void getDeviceList(String token, int lng, int lat, IDeviceListCallback iDeviceListCallback);

    /**
     * Selects devices by a list of uids instead of the token and coordinates that getDeviceList
     * takes, and reports through the same list callback type.
     */
    void getDeviceListByUid(ArrayList<String> uids, IDeviceListCallback iDeviceListCallback);

    // 绑定设备
    void bindDevice(String uid, IBindDeviceCallback callback);

    // 解绑设备
    void unBindDevice(String userId, String uid, IResultCallback callback);

    // 查询设备详细信息
    void getDeviceDetailInfo(String uid, IDeviceDetailInfoCallback deviceDetailInfoCallback);

    // 获取设备能力集
    void getCapabilitySet(String uid, IDeviceCapabilityCallback callback);

    // 查询4G卡信息
    void get4gCardInfoForBeiWei(String uid, String iccId, ICardDetailsBeiWeiCallback iCardDetailsCallback);

    // 查询4G卡信息
    void get4gCardInfoForZhongYi(String uid, ICardDetailsCallback iCardDetailsCallback);

    // 获取卡客服联系方式
    void getCardCustomerServiceContactInfo(String uid, ICardCustomerServiceContactInfo callback);

    // 查询卡所属运营商
    void getCardOrg(String uid, IStringCallback iStringCallback);

    // 获取客户服务联系方式
    void getCustomerContact(String uid, ICustomerContactInfoCallback callback);

    // 查询绑定用户详细信息
    void getBindDeviceInfo(String uid, IDeviceBindCallback deviceBindCallback);


    /**
     * Queries one device by uid and reports through its own model callback.
     */
    void getDeviceIsWarehousing(String uid, IDeviceIsWarehousingModelCallback callback);

    // 修改设备别名
    void updateDeviceName(String uid, String nickNmae, IResultCallback callback);

    // 修改设备图标
    void updateDeviceLog(String uid, String logImageUrl, IResultCallback callback);

    // 共享给其他用户
    void shareDevice(String fromId, String toUid, String avator, int mobile, IResultCallback callback);

    // 返回分享列表
    void getDeviceShareList(String token, IDeviceShareUserListCallback callback);

    // 二维码分享设备
    void shareDeviceByQrCode(String uid, String token, String randStr, String toMobile, IResultCallback callback);

    // 删除分享用户
    void deleteDeviceShareUser(String token, String shareUserId, IResultCallback callback);

    // 修改分享用户
    void updateDeviceShareUser(String fromId, String shareId, String nickName, int needAlarm, IResultCallback callback);

    // 同步设备图片地址
    void syncDeviceImagePath(long beginTime, ISyncDeviceImagePathCallback callback);
}
