package com.cytaza.xingfenqinxuan.ai.fragment

import com.zhongjh.common.engine.ImageEngine

/**
 * 相册的图片加载引擎
 */
class Glide4Engine : ImageEngine
