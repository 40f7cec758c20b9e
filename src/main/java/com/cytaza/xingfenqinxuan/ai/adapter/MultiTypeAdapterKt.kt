/*
 * View-type codes that MultiTypeAdapter uses to pick each dialogue row layout.
 */
@file:JvmName("MultiTypeAdapterKt")

package com.cytaza.xingfenqinxuan.ai.adapter

const val TYPE_USER_MESSAGE = 1
const val TYPE_AI_TEXT = 2
const val TYPE_AI_PHOTO = 3
const val TYPE_AI_VIDEO = 4
