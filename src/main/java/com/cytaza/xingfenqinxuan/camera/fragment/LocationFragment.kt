package com.cytaza.xingfenqinxuan.camera.fragment

/**
 * Type codes for location modes; kept distinct from the tool box codes.
 */
val TYPE_LOCATION_COLLECTION = 1
val TYPE_LOCATION_TOUR = 2
