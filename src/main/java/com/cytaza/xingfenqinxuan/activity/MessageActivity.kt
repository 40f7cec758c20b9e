package com.cytaza.xingfenqinxuan.activity

import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityMessageBinding

/**
 * 站内信界面
 */
class MessageActivity : BaseActivity<ActivityMessageBinding>()
