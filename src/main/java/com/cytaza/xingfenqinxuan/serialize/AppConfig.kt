package com.cytaza.xingfenqinxuan.serialize

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy
import com.cytaza.xingfenqinxuan.fragment.LARGE_IMAGE_MODE

/**
 * Each delegated property below is persisted through the serialize library in the store with mmap
 * ID app_config, so values survive restarts and are read and written on property access.
 */
@SerializeConfig(mmapID = "app_config")
object AppConfig {
    var userId: String by serialLazy()
    var isFirstLaunch by serial(false)
    var host by serial(listOf<String>())
    var openId by serial("")
    var isLogin by serial(false)
    var phoneNumber by serial("")
    var isFirstChannelLogin by serial(true)
    var isFirstChannelActivation by serial(true)
    var isAgree by serial(false)
    var isAgreeAi by serial(false)
    var isFirstOpen by serial(true)
    var dauTime by serial("")
    var imgURL by serial("")
    var flipOperation by serial(false)
    var mirrorOperation by serial(false)
    var isSetAlias by serial(false)
    /**
     * Plain in-memory field, not persisted, so it starts empty on every launch; set it before
     * touching devSpeed, whose storage key is derived from it.
     */
    var devId: String = ""

    // Stored per device: the key is built from the current devId
    var devSpeed by serial(4) { devId + "_speed" }
    var finishPrelogin by serial(false)
    /**
     * Defaults to the fragment package's LARGE_IMAGE_MODE until another mode is stored.
     */
    var imageMode by serial(LARGE_IMAGE_MODE)
    var pushRegId: String by serial("")
    var platformName: String by serial("")
    var deviceBoundToTheCurrentAccount: String by serial("")
    var isShowNewAiVersionDialog: Boolean by serial(true)
    var pinnedUuids: String by serial("")
}
