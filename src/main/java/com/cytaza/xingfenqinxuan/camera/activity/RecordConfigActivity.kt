/*
 * Screen that reads and writes a device's recording settings through DeviceManager config
 * requests. The "Record" config, parsed into DevRecordConfig, holds the record mode, the weekly
 * mask and the file length. "Simplify.Encode" holds the video quality and the audio flag as a
 * SimplifyEncodeBean list. initView wires the widgets, then initData starts both reads, and their
 * callbacks fill the controls; each user change edits the in-memory copy and writes the whole
 * config back. A failed write re-reads that config so the screen shows the device's values again,
 * while mMain, simplifyEncodeBeans and recordType are shared by the click handlers and save
 * methods.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.view.View
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.basic.G
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.base.RECORD_QUALITY
import com.cytaza.xingfenqinxuan.camera.DevRecordConfig
import com.cytaza.xingfenqinxuan.camera.view.ExtraSpinner
import com.cytaza.xingfenqinxuan.databinding.ActivityRecordConfigBinding
import com.lib.sdk.bean.SimplifyEncodeBean
import com.manager.device.DeviceManager
import com.manager.device.DeviceManager.OnDevManagerListener
import com.manager.device.config.DevConfigInfo
import okhttp3.internal.format
import timber.log.Timber

class RecordConfigActivity: BaseTitleActivity(titleResId = R.string.record_setting) {
    /**
     * Assigned in initView and returned by getLayout; any access before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tBinding: ActivityRecordConfigBinding
    lateinit var devId: String
    lateinit var mMain: DevRecordConfig

    /**
     * Empty until the Simplify.Encode read succeeds; the spinner and audio handlers check
     * isNotEmpty first and edit only the element at index 0.
     */
    private var simplifyEncodeBeans = listOf<SimplifyEncodeBean>()
    private var recordType = 0 // 录像模式 0:全天录像 1:报警录像

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityRecordConfigBinding.inflate(layoutInflater)
        // A missing extra yields the literal string "null" here, since toString on a null String?
        // returns "null".
        devId = intent.getStringExtra("devId").toString()
        // Holds the parsed "Record" config; setState(3) is its starting state, which
        // dealWithRecordInfo later replaces with 2 on a successful read or -1 on a failed one.
        mMain = DevRecordConfig("Record")
        mMain.setState(3)

        /**
         * 录像清晰度设置
         */
        val mode = RECORD_QUALITY
        mSpVideoQuality = tBinding.lsiVideoQuality.extraSpinner
        // The spinner gets RECORD_QUALITY as names and 1 to 6 as values; the chosen value is
        // written below as MainFormat.Video.Quality.
        mSpVideoQuality?.initData(
            mode, arrayOf<Any>(1, 2, 3, 4, 5,6),
            R.layout.xm_ui_item_extraspinner_no_margin
        )
        mSpVideoQuality?.setSelectedShow(1)
        tBinding.lsiVideoQuality.setOnClickListener {
            tBinding.lsiVideoQuality.toggleExtraView()
        }
        mSpVideoQuality?.setOnExtraSpinnerItemListener { position: Int, name: String, value: Any ->
            Timber.e("position $position value $value")
            tBinding.lsiVideoQuality.setRightText(name)
            tBinding.lsiVideoQuality.toggleExtraView(true)
            // Before the encode config has loaded, a pick only changes the row text and nothing is
            // saved.
            if (simplifyEncodeBeans.isNotEmpty()) {
                simplifyEncodeBeans[0].MainFormat.Video.Quality = (value as Int)
                saveDevEncodeInfo()
            }
        }

        /**
         * 录像质量设置
         */
        val modes = arrayOf("标清", "高清")
        mSpVideoMode = tBinding.lsiVideoMode.extraSpinner
        mSpVideoMode?.initData(
            modes, arrayOf<Any>(1, 2),
            R.layout.xm_ui_item_extraspinner_no_margin
        )
        mSpVideoMode?.setSelectedShow(1)
        tBinding.lsiVideoMode.setOnClickListener {
            tBinding.lsiVideoMode.toggleExtraView()
        }
        mSpVideoMode?.setOnExtraSpinnerItemListener { position: Int, name: String, value: Any ->
            Timber.e("position $position value $value")
            tBinding.lsiVideoMode.setRightText(name)
            tBinding.lsiVideoMode.toggleExtraView(true)
            if (simplifyEncodeBeans.isNotEmpty()) {
                // Writes the same MainFormat.Video.Quality field as the quality spinner, with
                // value 1 or 2.
                simplifyEncodeBeans[0].MainFormat.Video.Quality = (value as Int)
                saveDevEncodeInfo()
            }
        }

        tBinding.imbRecord.setOnClickListener {
            // Level 0 turns recording on with mode 2, and any other level turns it off with mode
            // 0; setRecordType then sets the button's selection from the new recordMode,
            // overriding the toggle on the next line.
            if (mMain.recordModeLevel == 0)
                mMain.setmRecordMode(2)
            else
                mMain.setmRecordMode(0)
            tBinding.imbRecord.isSelected = !tBinding.imbRecord.isSelected
            setRecordType()
            saveConfig()
        }
        tBinding.layAlarm.setOnClickListener {
            // Only a real change from all-day to alarm moves the highlight and saves; tapping the
            // option already chosen does nothing.
            if (recordType == 0) {
                recordType = 1
                tBinding.layAllDay.setBackgroundResource(R.drawable.shape_gray_line_5_bg)
                tBinding.ivAllDay.visibility = View.GONE
                tBinding.layAlarm.setBackgroundResource(R.drawable.shape_main_line_5_bg)
                tBinding.ivAlarm.visibility = View.VISIBLE
                saveConfig()
            }
        }
        tBinding.layAllDay.setOnClickListener {
            if (recordType == 1) {
                recordType = 0
                tBinding.layAlarm.setBackgroundResource(R.drawable.shape_gray_line_5_bg)
                tBinding.ivAlarm.visibility = View.GONE
                tBinding.layAllDay.setBackgroundResource(R.drawable.shape_main_line_5_bg)
                tBinding.ivAllDay.visibility = View.VISIBLE
                saveConfig()
            }
        }
        tBinding.imbRecordAudio.setOnClickListener {
            tBinding.imbRecordAudio.isSelected = !tBinding.imbRecordAudio.isSelected
            if (simplifyEncodeBeans.isNotEmpty()) {
                // The button's new selection becomes AudioEnable on the first encode entry.
                simplifyEncodeBeans[0].MainFormat.AudioEnable = tBinding.imbRecordAudio.isSelected
            }
            saveDevEncodeInfo()
        }
    }

    /**
     * Both reads are asynchronous requests, and nothing here orders their replies.
     */
    override fun initData() {
        getRecordInfo()
        getDevEncodeInfo()
    }

    /**
     * Assigned in initView; getDevEncodeInfo uses mSpVideoQuality to show the quality the device
     * reports.
     */
    private var mSpVideoQuality: ExtraSpinner<Any>? = null
    private var mSpVideoMode: ExtraSpinner<Any>? = null

    private fun getRecordInfo() {
        showLoading()
        val devConfigInfo = DevConfigInfo.create(object : OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                // A non-String reply is serialized to JSON so that dealWithRecordInfo always gets
                // text; state 2 marks success and -1 failure.
                dealWithRecordInfo((result as? String)?:JSON.toJSONString(result), 2)
            }

            override fun onFailed(devId: String, msgId: Int, name: String, error: Int) {
                dealWithRecordInfo(null, -1)
            }
        })
        devConfigInfo.setJsonName("Record")
        // Channel -1 is passed to every config read and write on this screen.
        devConfigInfo.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devConfigInfo)
        DeviceManager.getInstance()
    }

    private fun getDevEncodeInfo(){
        val devConfigInfo = DevConfigInfo.create(object : OnDevManagerListener<List<SimplifyEncodeBean>> {
            override fun onSuccess(devId: String, msgId: Int, result: List<SimplifyEncodeBean>) {

                simplifyEncodeBeans = result

                // An empty reply hides the audio and quality rows, the same as a failed read, so
                // those controls can be edited only when data exists.
                if (simplifyEncodeBeans.isNotEmpty()) {
                    tBinding.layAudio.visibility = View.VISIBLE
                    tBinding.lsiVideoQuality.visibility = View.VISIBLE

                    tBinding.imbRecordAudio.isSelected = simplifyEncodeBeans[0].MainFormat.AudioEnable
                    // The device's quality goes to the spinner's setValue, and the spinner's
                    // selectedName becomes the row text; the !! relies on initView having set the
                    // spinner.
                    mSpVideoQuality?.setValue(simplifyEncodeBeans[0].MainFormat.Video.Quality)
                    tBinding.lsiVideoQuality.setRightText(mSpVideoQuality!!.selectedName)

                } else {
                    tBinding.layAudio.visibility = View.GONE
                    tBinding.lsiVideoQuality.visibility = View.GONE
                }
            }

            override fun onFailed(devId: String, msgId: Int, name: String, error: Int) {
                tBinding.layAudio.visibility = View.GONE
                tBinding.lsiVideoQuality.visibility = View.GONE
            }
        })
        devConfigInfo.setJsonName("Simplify.Encode")
        devConfigInfo.setChnId(-1)
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devConfigInfo)
    }


    private fun dealWithRecordInfo(result: String?, state: Int) {
        mMain.setState(state)

        // Only a successful, parseable reply updates the controls, but the loading indicator is
        // hidden in every case.
        if (state == 2) {
            if (mMain.onParse(result)) {
                // Progress is set before the listener is attached, so the label is set by hand a
                // few lines below instead of through onProgressChanged.
                tBinding.seekbarRecordLength.progress = mMain.getmPacketLength()
                tBinding.seekbarRecordLength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        tBinding.tvRecordLength.text = format(
                            getString(R.string.single_record_file_time), progress
                        )
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // Releasing the thumb on the value already stored in mMain skips the
                        // write; for example, stored 5, dragged away and back to 5, sends nothing.
                        if (seekBar != null && mMain.getmPacketLength() == seekBar.progress) {
                            return
                        }
                        saveConfig()
                    }

                })
                tBinding.tvRecordLength.text = format(
                    getString(R.string.single_record_file_time), mMain.getmPacketLength()
                )
                setRecordType()
            }
        }
        hideLoading()
    }

    /**
     * Maps mMain.recordMode onto the screen. "ConfigRecord" shows the on state plus the all-day or
     * alarm choice, "ManualRecord" shows the on state without that choice, and any other mode
     * shows the off state.
     */
    private fun setRecordType() {
        if ("ConfigRecord" == mMain.recordMode) {
            tBinding.imbRecord.isSelected = true
            tBinding.layClose.visibility = View.VISIBLE
            tBinding.layRecordType.visibility = View.VISIBLE
            if (mMain.getMask() != null && mMain.getMask().isNotEmpty()) {
                // Only the first mask entry is read, and saveConfig writes all seven rows alike. A
                // value of 6 selects alarm (recordType 1) and 7 selects all-day (recordType 0);
                // any other value leaves recordType and the highlight unchanged.
                val intFromHex = G.getIntFromHex(mMain.getMask()[0][0])
                if (intFromHex == 6) {
                    recordType = 1
                    tBinding.layAllDay.setBackgroundResource(R.drawable.shape_gray_line_5_bg)
                    tBinding.ivAllDay.visibility = View.GONE
                    tBinding.layAlarm.setBackgroundResource(R.drawable.shape_main_line_5_bg)
                    tBinding.ivAlarm.visibility = View.VISIBLE
                } else if (intFromHex == 7) {
                    recordType = 0
                    tBinding.layAlarm.setBackgroundResource(R.drawable.shape_gray_line_5_bg)
                    tBinding.ivAlarm.visibility = View.GONE
                    tBinding.layAllDay.setBackgroundResource(R.drawable.shape_main_line_5_bg)
                    tBinding.ivAllDay.visibility = View.VISIBLE
                }
            }

        } else if ("ManualRecord" == mMain.recordMode) {
            tBinding.imbRecord.isSelected = true
            tBinding.layClose.visibility = View.VISIBLE
            tBinding.layRecordType.visibility = View.GONE
        } else {
            tBinding.imbRecord.isSelected = false
            tBinding.layClose.visibility = View.GONE
        }
    }

    /**
     * Copies the screen state into mMain and writes the whole "Record" config built by getSendMsg.
     */
    private fun saveConfig() {
        showLoading()
        // The packet length always comes from the seekbar, so every save, including a mode or type
        // change, also sends its current position.
        mMain.setmPacketLength(tBinding.seekbarRecordLength.progress)

        if ("ConfigRecord" == mMain.recordMode) {
            if (recordType == 1) { // 报警录像
                // Indexes 0 to 6 require mask and time section to hold at least seven rows. Only
                // slot 0 of each row is set, giving it a full-day section with mask 6 for alarm or
                // 7 for all-day.
                for (i in 0..6) {
                    mMain.getMask()[i][0] = G.getHexFromInt(6)
                    mMain.getTimeSection()[i][0] = "1 00:00:00-24:00:00"
                }
            } else {
                for (i in 0..6) {
                    mMain.getMask()[i][0] = G.getHexFromInt(7)
                    mMain.getTimeSection()[i][0] = "1 00:00:00-24:00:00"
                }
            }
        }

        val devConfigInfo = DevConfigInfo.create(object : OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                hideLoading()
                Toaster.show(resources.getText(R.string.save_successful))
            }

            override fun onFailed(devId: String, msgId: Int, name: String, error: Int) {
                hideLoading()
                Toaster.show(resources.getText(R.string.failed))
                // Re-reading replaces the local edits with what the device holds and shows the
                // loading indicator again.
                getRecordInfo()
            }
        })
        devConfigInfo.setJsonName("Record")
        devConfigInfo.setChnId(-1)
        devConfigInfo.setJsonData(mMain.getSendMsg())
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devConfigInfo)
    }

    /**
     * Sends the whole simplifyEncodeBeans list, as edited by the spinners and the audio button, as
     * the "Simplify.Encode" config; on failure it re-reads that config so the row and button match
     * the device.
     */
    fun saveDevEncodeInfo() {
        showLoading()
        val devConfigInfo = DevConfigInfo.create(object : OnDevManagerListener<Any> {
            override fun onSuccess(devId: String, msgId: Int, result: Any?) {
                hideLoading()
                Toaster.show(resources.getText(R.string.save_successful))
            }

            override fun onFailed(devId: String, msgId: Int, name: String, error: Int) {
                hideLoading()
                Toaster.show(resources.getText(R.string.failed))
                getDevEncodeInfo()
            }
        })
        devConfigInfo.setJsonName("Simplify.Encode")
        devConfigInfo.setChnId(-1)
        devConfigInfo.setJsonData(JSON.toJSONString(simplifyEncodeBeans))
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devConfigInfo)
    }
}
