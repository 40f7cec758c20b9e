/*
 * Models the response to a device parameter upload. BaseRes is parameterised with the inner
 * DeviceUploadParam, which carries the device's flat settings as int fields and four nested
 * settings groups as JSON-escaped strings. Gson fills the fields by name, and the setters store
 * values exactly as given. The getters for cruise, pir, auto_maintenance and scrsaver_opt decode
 * on demand. Each call unescapes the stored string with commons-lang3 and parses it with a new
 * Gson into CruiseData, PirData, AutoMaintenanceData or ScrSaverOptData, so the raw string stays
 * the only stored state.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * DeviceUploadParam is the type argument handed to BaseRes, so every member BaseRes declares in
 * terms of its type parameter is typed as DeviceUploadParam here.
 */
public class IpcTransmitForPostRes extends BaseRes<IpcTransmitForPostRes.DeviceUploadParam> {


    /**
     * This is a non-static inner class, so every instance holds a reference to an enclosing
     * IpcTransmitForPostRes. Field names double as JSON keys for Gson, including the capitalised
     * SpeechRecognition, so renaming a field changes which key it reads.
     */
    public class DeviceUploadParam {

        /**
         * Every int field reads the JSON number under the identical key. When the key is absent
         * the field stays 0, whether or not it has an explicit initializer.
         */
        private int dev_indicator;//指示灯开关
        private int wifi_strength;//WiFi强度
        private int nightvision_mode;//夜视模式
        private int white_light;//白光灯
        private int siren;//警笛
        private int dev_volume;//音量
        private int anti_flicker;//抗闪烁
        private int change_resolution;//分辨率
        private int signal_strength;//信号强度
        private int person_detect;//人体检测开关
        private int person_detect_sensitivity;//人体检测灵敏度
        private int motion_track;//移动跟踪开关
        private int alerts_interval;//报警间隔
        private int battery_level;//电池电量
        private int battery_status;//电池状态
        private int low_power_threshold;//低电量阈值
        private int high_power_threshold;//高电量阈值
        /**
         * The explicit = 0 initializers here and below equal the int default and change no
         * behaviour. A 0 sent by the device and a missing key therefore look the same to callers.
         */
        private int dev_dormancy = 0;//是否进入休眠
        private int dev_dormancy_timeout = 0;//休眠时间
        private int video_flip = 0;//是否上下翻转
        private int video_watermark = 0;//是否显示水印
        private int motion_detect = 0;//是否开启移动侦测
        private int motion_sensitivity = 0;//移动侦测灵敏度
        private int battery_model = 0;//电池型号
        private int network_reconnect_time = 0;//断网重连时间
        private int sd_storage_mode = 0;//存储方式
        //sd卡状态
        private int sd_status;
        //sd卡总大小
        private int sd_total_size_mb=0;
        //sd卡空闲大小
        private int sd_free_size_mb=0;
        //自动维护配置
        private String auto_maintenance;
        //巡航参数
        private String cruise;
        //pir快速布防
        private String pir;
        //声光报警开关
        private int sound_light_alerts_enable;
        //声光报警方式
        private int sound_light_alerts_mode;
        //pir音频
        private int pir_sound_alerts_enable;
        //pir音频报警音量
        private int pir_sound_alerts_volume;
        //pir联动开灯
        private int pir_light_alerts_enable;
        //自动息屏时间
        private int off_screen_cd;

        //语音识别
        private int SpeechRecognition;

        //录制模式
        private int recordmode_high_threshold;
        /**
         * Paired with recordmode_high_threshold above. The two are stored independently, and
         * nothing in this class checks their order.
         */
        private int recordmode_low_threshold;

        //设备屏幕状态
        private int screen_status;
        //屏保配置
        private String scrsaver_opt;

        public int getRecordmode_high_threshold() {
            return recordmode_high_threshold;
        }

        public void setRecordmode_high_threshold(int recordmode_high_threshold) {
            this.recordmode_high_threshold = recordmode_high_threshold;
        }

        public int getRecordmode_low_threshold() {
            return recordmode_low_threshold;
        }

        public void setRecordmode_low_threshold(int recordmode_low_threshold) {
            this.recordmode_low_threshold = recordmode_low_threshold;
        }

        public int getScreen_status() {
            return screen_status;
        }

        public void setScreen_status(int screen_status) {
            this.screen_status = screen_status;
        }

        public int getSpeechRecognition() {
            return SpeechRecognition;
        }

        /**
         * Assigns the capitalised field directly. The parameter name differs from the field only
         * in case, so no this. qualifier is needed.
         */
        public void setSpeechRecognition(int speechRecognition) {
            SpeechRecognition = speechRecognition;
        }

        /**
         * Unlike its setter, which stores the raw string, this getter returns a newly parsed
         * ScrSaverOptData on every call, so edits to the returned object are not kept. With no
         * scrsaver_opt stored, unescapeJson and fromJson both pass null through and the result is
         * null.
         */
        public ScrSaverOptData getScrsaver_opt() {
            // Reverses JSON string escaping so Gson receives plain JSON. For example, stored text
            // {\"k\":1} becomes {"k":1}.
            String scrsaver_opt2 = StringEscapeUtils.unescapeJson(scrsaver_opt);
            // A Gson instance is built on every call rather than shared. Malformed text makes
            // fromJson throw JsonSyntaxException to the caller.
            Gson gson = new Gson();
            ScrSaverOptData scrSaverOptData=gson.fromJson(scrsaver_opt2, ScrSaverOptData.class);
            return scrSaverOptData;
        }

        /**
         * Stores the text as received. It is parsed only when getScrsaver_opt is called, so bad
         * JSON surfaces there, not here.
         */
        public void setScrsaver_opt(String scrsaver_opt) {
            this.scrsaver_opt = scrsaver_opt;
        }

        /**
         * Unlike screen_status and scrsaver_opt, this screen-related value is included in
         * toString.
         */
        public int getOff_screen_cd() {
            return off_screen_cd;
        }

        public void setOff_screen_cd(int off_screen_cd) {
            this.off_screen_cd = off_screen_cd;
        }

        public int getWifi_strength() {
            return wifi_strength;
        }

        public void setWifi_strength(int wifi_strength) {
            this.wifi_strength = wifi_strength;
        }

        public int getPir_sound_alerts_enable() {
            return pir_sound_alerts_enable;
        }

        public void setPir_sound_alerts_enable(int pir_sound_alerts_enable) {
            this.pir_sound_alerts_enable = pir_sound_alerts_enable;
        }

        public int getPir_sound_alerts_volume() {
            return pir_sound_alerts_volume;
        }

        public void setPir_sound_alerts_volume(int pir_sound_alerts_volume) {
            this.pir_sound_alerts_volume = pir_sound_alerts_volume;
        }

        public int getPir_light_alerts_enable() {
            return pir_light_alerts_enable;
        }

        public void setPir_light_alerts_enable(int pir_light_alerts_enable) {
            this.pir_light_alerts_enable = pir_light_alerts_enable;
        }

        public int getSound_light_alerts_enable() {
            return sound_light_alerts_enable;
        }

        public void setSound_light_alerts_enable(int sound_light_alerts_enable) {
            this.sound_light_alerts_enable = sound_light_alerts_enable;
        }

        public int getSound_light_alerts_mode() {
            return sound_light_alerts_mode;
        }

        public void setSound_light_alerts_mode(int sound_light_alerts_mode) {
            this.sound_light_alerts_mode = sound_light_alerts_mode;
        }

        /**
         * Stored independently of low_power_threshold. No ordering between the two thresholds is
         * enforced here.
         */
        public int getHigh_power_threshold() {
            return high_power_threshold;
        }

        public void setHigh_power_threshold(int high_power_threshold) {
            this.high_power_threshold = high_power_threshold;
        }

        public int getDev_dormancy_timeout() {
            return dev_dormancy_timeout;
        }

        public void setDev_dormancy_timeout(int dev_dormancy_timeout) {
            this.dev_dormancy_timeout = dev_dormancy_timeout;
        }

        public void setDev_indicator(int dev_indicator) {
            this.dev_indicator = dev_indicator;
        }

        public int getDev_indicator() {
            return dev_indicator;
        }

        public void setNightvision_mode(int nightvision_mode) {
            this.nightvision_mode = nightvision_mode;
        }

        public int getNightvision_mode() {
            return nightvision_mode;
        }

        public void setWhite_light(int white_light) {
            this.white_light = white_light;
        }

        public int getWhite_light() {
            return white_light;
        }

        public void setSiren(int siren) {
            this.siren = siren;
        }

        public int getSiren() {
            return siren;
        }

        public void setDev_volume(int dev_volume) {
            this.dev_volume = dev_volume;
        }

        public int getDev_volume() {
            return dev_volume;
        }

        public void setAnti_flicker(int anti_flicker) {
            this.anti_flicker = anti_flicker;
        }

        public int getAnti_flicker() {
            return anti_flicker;
        }

        public void setChange_resolution(int change_resolution) {
            this.change_resolution = change_resolution;
        }

        public int getChange_resolution() {
            return change_resolution;
        }

        public void setSignal_strength(int signal_strength) {
            this.signal_strength = signal_strength;
        }

        public int getSignal_strength() {
            return signal_strength;
        }

        public void setPerson_detect(int person_detect) {
            this.person_detect = person_detect;
        }

        public int getPerson_detect() {
            return person_detect;
        }

        public int getPerson_detect_sensitivity() {
            return person_detect_sensitivity;
        }

        public void setPerson_detect_sensitivity(int person_detect_sensitivity) {
            this.person_detect_sensitivity = person_detect_sensitivity;
        }

        public void setMotion_track(int motion_track) {
            this.motion_track = motion_track;
        }

        public int getMotion_track() {
            return motion_track;
        }

        public void setAlerts_interval(int alerts_interval) {
            this.alerts_interval = alerts_interval;
        }

        public int getAlerts_interval() {
            return alerts_interval;
        }

        /**
         * No range is checked. Whatever int the JSON holds is kept and returned unchanged.
         */
        public void setBattery_level(int battery_level) {
            this.battery_level = battery_level;
        }

        public int getBattery_level() {
            return battery_level;
        }

        public void setLow_power_threshold(int low_power_threshold) {
            this.low_power_threshold = low_power_threshold;
        }

        public int getLow_power_threshold() {
            return low_power_threshold;
        }

        public void setDev_dormancy(int dev_dormancy) {
            this.dev_dormancy = dev_dormancy;
        }

        public int getDev_dormancy() {
            return dev_dormancy;
        }

        public void setVideo_flip(int video_flip) {
            this.video_flip = video_flip;
        }

        public int getVideo_flip() {
            return video_flip;
        }

        public void setVideo_watermark(int video_watermark) {
            this.video_watermark = video_watermark;
        }

        public int getVideo_watermark() {
            return video_watermark;
        }

        public void setMotion_detect(int motion_detect) {
            this.motion_detect = motion_detect;
        }

        public int getMotion_detect() {
            return motion_detect;
        }

        public void setMotion_sensitivity(int motion_sensitivity) {
            this.motion_sensitivity = motion_sensitivity;
        }

        public int getMotion_sensitivity() {
            return motion_sensitivity;
        }

        public void setBattery_model(int battery_model) {
            this.battery_model = battery_model;
        }

        public int getBattery_model() {
            return battery_model;
        }

        public void setNetwork_reconnect_time(int network_reconnect_time) {
            this.network_reconnect_time = network_reconnect_time;
        }

        public int getNetwork_reconnect_time() {
            return network_reconnect_time;
        }

        public void setSd_storage_mode(int sd_storage_mode) {
            this.sd_storage_mode = sd_storage_mode;
        }

        public int getSd_storage_mode() {
            return sd_storage_mode;
        }

        public int getSd_status() {
            return sd_status;
        }

        public void setSd_status(int sd_status) {
            this.sd_status = sd_status;
        }

        /**
         * Both SD sizes are int megabytes straight from the device, stored separately. Nothing
         * here checks that free is at most total, and neither value appears in toString.
         */
        public int getSd_total_size_mb() {
            return sd_total_size_mb;
        }

        public void setSd_total_size_mb(int sd_total_size_mb) {
            this.sd_total_size_mb = sd_total_size_mb;
        }

        public int getSd_free_size_mb() {
            return sd_free_size_mb;
        }

        public void setSd_free_size_mb(int sd_free_size_mb) {
            this.sd_free_size_mb = sd_free_size_mb;
        }

        public void setAuto_maintenance(String auto_maintenance) {
            this.auto_maintenance = auto_maintenance;
        }

        /**
         * Follows the same decode path as getScrsaver_opt but yields AutoMaintenanceData; the
         * local named period is simply the unescaped JSON. For example, stored {\"x\":1} becomes
         * {"x":1} before parsing, and Gson ignores any key that matches no AutoMaintenanceData
         * field.
         */
        public AutoMaintenanceData getAuto_maintenance() {
            String period = StringEscapeUtils.unescapeJson(auto_maintenance);
            Gson gson = new Gson();
            AutoMaintenanceData DeviceUploadAutoMaintenance = gson.fromJson(period, AutoMaintenanceData.class);
            return DeviceUploadAutoMaintenance;
        }

        /**
         * Decodes the cruise string into a new CruiseData on each call. For example, stored
         * {\"cruise_enable\":1,\"cruise_mode\":2} unescapes to
         * {"cruise_enable":1,"cruise_mode":2}. That yields cruise_enable 1 and cruise_mode 2, with
         * the time mode at 0 and both time strings null.
         */
        public CruiseData getCruise() {
            String cruise2 = StringEscapeUtils.unescapeJson(cruise);
            Gson gson = new Gson();
            CruiseData cruiseData=gson.fromJson(cruise2, CruiseData.class);
            return cruiseData;
        }

        /**
         * Keeps the raw, still-escaped text. getCruise re-parses it on every read, so setting a
         * new string changes the next getCruise result.
         */
        public void setCruise(String cruise) {
            this.cruise = cruise;
        }

        /**
         * Decodes the pir string into PirData. Gson builds its pir_deployed_scheme as an ArrayList
         * of DefenseModel from a JSON array, using the field's declared generic type. A null
         * stored string gives null.
         */
        public PirData getPir() {
            String pir2 = StringEscapeUtils.unescapeJson(pir);
            Gson gson = new Gson();
            PirData pirData=gson.fromJson(pir2, PirData.class);
            return pirData;
        }

        /**
         * Stores raw text only; PirData parsing happens in getPir.
         */
        public void setPir(String pir) {
            this.pir = pir;
        }

        public int getBattery_status() {
            return battery_status;
        }

        public void setBattery_status(int battery_status) {
            this.battery_status = battery_status;
        }

        @Override
        public String toString() {
            // Prints cruise, pir and auto_maintenance as their stored raw strings rather than
            // parsed objects, so calling it never triggers JSON parsing. The SD sizes,
            // SpeechRecognition, the record-mode thresholds, screen_status and scrsaver_opt are
            // not part of the text.
            return "DeviceUploadParam{" +
                    "dev_indicator=" + dev_indicator +
                    ", wifi_strength=" + wifi_strength +
                    ", nightvision_mode=" + nightvision_mode +
                    ", white_light=" + white_light +
                    ", siren=" + siren +
                    ", dev_volume=" + dev_volume +
                    ", anti_flicker=" + anti_flicker +
                    ", change_resolution=" + change_resolution +
                    ", signal_strength=" + signal_strength +
                    ", person_detect=" + person_detect +
                    ", person_detect_sensitivity=" + person_detect_sensitivity +
                    ", motion_track=" + motion_track +
                    ", alerts_interval=" + alerts_interval +
                    ", battery_level=" + battery_level +
                    ", battery_status=" + battery_status +
                    ", low_power_threshold=" + low_power_threshold +
                    ", high_power_threshold=" + high_power_threshold +
                    ", dev_dormancy=" + dev_dormancy +
                    ", dev_dormancy_timeout=" + dev_dormancy_timeout +
                    ", video_flip=" + video_flip +
                    ", video_watermark=" + video_watermark +
                    ", motion_detect=" + motion_detect +
                    ", motion_sensitivity=" + motion_sensitivity +
                    ", battery_model=" + battery_model +
                    ", network_reconnect_time=" + network_reconnect_time +
                    ", sd_storage_mode=" + sd_storage_mode +
                    ", sd_status=" + sd_status +
                    ", sound_light_alerts_enable=" + sound_light_alerts_enable +
                    ", sound_light_alerts_mode=" + sound_light_alerts_mode +
                    ", pir_sound_alerts_enable=" + pir_sound_alerts_enable +
                    ", pir_sound_alerts_volume=" + pir_sound_alerts_volume +
                    ", pir_light_alerts_enable=" + pir_light_alerts_enable +
                    ", cruise='" + cruise + '\'' +
                    ", pir='" + pir + '\'' +
                    ", auto_maintenance='" + auto_maintenance + '\'' +
                    ", off_screen_cd=" + off_screen_cd +
                    '}';
        }
    }
}
