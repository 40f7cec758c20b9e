package com.cytaza.xingfenqinxuan.camera.activity

/**
 * Key used to pass a settings result between screens.
 */
var SETTING_RESULT="SETTING_RESULT"
