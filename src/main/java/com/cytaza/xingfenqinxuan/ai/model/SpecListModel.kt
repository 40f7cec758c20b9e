package com.cytaza.xingfenqinxuan.ai.model

// specList 返回的规格与 ModelInfoModel 同一结构
typealias SpecListModel = ModelInfoModel
