/*
 * Defines each alarm kind the app recognizes. Each one pairs the type string it receives with a
 * label string resource, an icon drawable and an aiType group tag. AlarmFilterPopup walks values()
 * in declaration order, so the order here is the order shown in the filter grid. The tag decides
 * for which aiType each entry is listed, and matching uses the type string, which need not equal
 * the constant name.
 */
package com.cytaza.xingfenqinxuan.camera

import com.cytaza.xingfenqinxuan.R

/**
 * Entries tagged none are listed for every aiType branch the popup handles; the others are listed
 * only for the branch matching their tag.
 */
enum class AlarmType(
    val type: String,   //收到的type
    val typeName: Int,  //名称文字资源
    val pic: Int,       //图标资源
    val aiType: String, //"none","security","nurse","aov"
    ) {
    VIDEO_MOTION(
        "VideoMotion",
        R.string.screen_change,
        R.drawable.ic_move,
        "none"
    ),
    HumanDetect(
        "HumanDetect",
        R.string.human_detect,
        R.drawable.ic_people,
        "none"
    ),
    appEventHumanDetectAlarm(
        "appEventHumanDetectAlarm",
        R.string.person_detected,
        R.drawable.ic_people,
        "none"
    ),
    /**
     * This and the following security entries, through PetDetect, nine in all, are listed only
     * when the popup's aiType is 4.
     */
    FireDetection(
        "FireDetection",
        R.string.flame_detected,
        R.drawable.ic_filter_fire,
        "security"
    ),
    LoiteringDetected(
        "LoiteringDetected",
        R.string.loitering_detected,
        R.drawable.ic_filter_loitering,
        "security"
    ),
    Package(
        "Package",
        R.string.package_detected,
        R.drawable.ic_filter_package,
        "security"
    ),
    NonMotorVehicleDetect(
        "NonMotorVehicleDetect",
        R.string.non_motor_vehicle_detected,
        R.drawable.ic_filter_non_detect,
        "security"
    ),
    NonMotorVehicleParking(
        "NonMotorVehicleParking",
        R.string.non_motor_vehicle_parking,
        R.drawable.ic_filter_non_park,
        "security"
    ),
    VehicleParking(
        "VehicleParking",
        R.string.unknown_vehicle_parking,
        R.drawable.ic_filter_vehicle,
        "security"
    ),
    PrivateVehicleParking(
        "PrivateVehicleParking",
        R.string.identified_vehicle_parking,
        R.drawable.ic_filter_private_vehicle,
        "security"
    ),
    CarShapeDetect(
        "CarShapeDetect",
        R.string.vehicle_identification,
        R.drawable.ic_filter_car,
        "security"
    ),
    PetDetect(
        "PetDetect",
        R.string.pet_detected,
        R.drawable.ic_filter_pet,
        "security"
    ),
    /**
     * The four nurse entries from here through Sleeper are listed only for aiType 3.
     */
    HumanFallDown(
        "HumanFallDown",
        R.string.fall_detected,
        R.drawable.ic_filter_fall_down,
        "nurse"
    ),
    LongTimeDisappear(
        "LongTimeDisappear",
        R.string.no_appearing_for_long,
        R.drawable.ic_filter_long_time_disappear,
        "nurse"
    ),
    Sedentariness(
        "Sedentariness",
        R.string.sedentary,
        R.drawable.ic_filter_sedentariness,
        "nurse"
    ),
    Sleeper(
        "Sleeper",
        R.string.long_lying_down,
        R.drawable.ic_filter_sleeper,
        "nurse"
    ),
    /**
     * Reuses the loitering icon but has its own type string and label, so it is matched and
     * labelled separately from LoiteringDetected.
     */
    PIRAlarm(
        "PIRAlarm",
        R.string.loitering_detected_alarm,
        R.drawable.ic_filter_loitering,
        "aov"
    ),
    /**
     * The type string is LowBatteryAlarm while the constant is BatteryAlarm. The popup filters and
     * matches on the string, never on name().
     */
    BatteryAlarm(
        "LowBatteryAlarm",
        R.string.low_battery,
        R.drawable.ic_filter_all,
        "aov"
    ),
}
