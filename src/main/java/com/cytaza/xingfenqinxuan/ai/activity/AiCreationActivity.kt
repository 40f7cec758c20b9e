/*
 * Hosts two creation pages, photo and video, and switches between them with tabs. On start it
 * picks the page from saved state, then the launching intent, then photo, and shows the points
 * count from the intent. Both fragments are looked up by tag, or created with the intent's result
 * text, and added to one container. Switching only shows one fragment and hides the other, so
 * neither is recreated. The chosen type is saved so it survives recreation.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.ai.fragment.CreationPhotoFragment
import com.cytaza.xingfenqinxuan.ai.fragment.CreationVideoFragment
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiBinding

/**
 * AI 创作主页
 */
class AiCreationActivity : BaseActivity<ActivityAiBinding>() {

    // Fragment 实例
    private lateinit var photoFragment: CreationPhotoFragment
    /**
     * Both fragment fields are assigned in initFragments, which must run before showFragment or
     * any tab click.
     */
    private lateinit var videoFragment: CreationVideoFragment

    // 当前状态
    private var currentType = TYPE_PHOTO // 默认图片页

    /**
     * The EXTRA keys are read from the launching intent, and the TAG values let initFragments find
     * fragments the manager kept after recreation.
     */
    companion object {
        private const val EXTRA_POINTS = "points_num"
        private const val EXTRA_CREATION_TYPE = "creation_type"
        private const val TYPE_PHOTO = "photo"
        private const val TYPE_VIDEO = "video"
        private const val STATE_CURRENT_TYPE = "current_type"
        private const val TAG_PHOTO = "creation_photo"
        private const val TAG_VIDEO = "creation_video"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 适配状态栏
        val layoutParams = binding.ivClose.layoutParams as ConstraintLayout.LayoutParams
        // Sets the close button's top margin to the status bar height so it sits below the status
        // bar.
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        // 恢复状态
        currentType = savedInstanceState?.getString(STATE_CURRENT_TYPE, TYPE_PHOTO)
            ?: intent.getStringExtra(EXTRA_CREATION_TYPE) ?: TYPE_PHOTO
        // Defaults to 0 when the intent has no points extra.
        val pointsNum = intent.getIntExtra(EXTRA_POINTS, 0)
        binding.tvPoints.text = pointsNum.toString()
        // 初始化 Fragment
        initFragments()

        // 显示初始 Fragment
        showFragment(currentType)
        // A type other than photo or video (for example an intent extra of "audio") toggles no
        // fragment here and selects neither tab.
        updateTabStyle()

        // 设置点击事件
        binding.layPhoto.setOnClickListener {
            // The guard skips a redundant transaction and restyle when the photo tab is already
            // current.
            if (currentType != TYPE_PHOTO) {
                currentType = TYPE_PHOTO
                showFragment(TYPE_PHOTO)
                updateTabStyle()
            }
        }

        binding.layVideo.setOnClickListener {
            if (currentType != TYPE_VIDEO) {
                currentType = TYPE_VIDEO
                showFragment(TYPE_VIDEO)
                updateTabStyle()
            }
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    // 初始化 Fragment，避免重复
    private fun initFragments() {
       // A missing content extra becomes an empty string before it is passed to a newly built
       // fragment.
       val  photoResultContent = intent.getStringExtra("photo_content") ?: ""
        val videoResultContent = intent.getStringExtra("video_content") ?: ""
        // When the manager still holds a tagged fragment after recreation, it is reused and the
        // intent content is not applied to it.
        photoFragment = supportFragmentManager.findFragmentByTag(TAG_PHOTO) as? CreationPhotoFragment
            ?: CreationPhotoFragment(photoResultContent)
        videoFragment = supportFragmentManager.findFragmentByTag(TAG_VIDEO) as? CreationVideoFragment
            ?: CreationVideoFragment(videoResultContent)

        // 如果 Fragment 未添加，添加到事务
        val isPhotoAdded = photoFragment.isAdded
        val isVideoAdded = videoFragment.isAdded
        // With neither fragment added, both are added visible, and showFragment then hides the
        // unselected one.
        if (!isPhotoAdded && !isVideoAdded) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragment.id, photoFragment, TAG_PHOTO)
                .add(binding.fragment.id, videoFragment, TAG_VIDEO)
                .commit()
        } else if (!isPhotoAdded) {
            // Adding one missing fragment hidden keeps it from showing over the one that is
            // already shown.
            supportFragmentManager.beginTransaction()
                .add(binding.fragment.id, photoFragment, TAG_PHOTO)
                .hide(photoFragment)
                .commit()
        } else if (!isVideoAdded) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragment.id, videoFragment, TAG_VIDEO)
                .hide(videoFragment)
                .commit()
        }
    }

    // 显示指定 Fragment
    private fun showFragment(type: String) {
        // Only show and hide are used, so each fragment keeps its view and state between switches.
        supportFragmentManager.beginTransaction().apply {
            if (type == TYPE_PHOTO) {
                show(photoFragment)
                hide(videoFragment)
            } else if (type == TYPE_VIDEO) {
                show(videoFragment)
                hide(photoFragment)
            }
        }.commitNowAllowingStateLoss()
    }

    private fun updateTabStyle() {
        setTabStyle(binding.layPhoto, currentType == TYPE_PHOTO)
        setTabStyle(binding.layVideo, currentType == TYPE_VIDEO)
    }

    private fun setTabStyle(tab: LinearLayout, isSelected: Boolean) {
        // Only the view's selected state changes, so any highlight must come from resources that
        // react to that state.
        tab.isSelected=isSelected
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current type so onCreate restores it ahead of the intent extra.
        outState.putString(STATE_CURRENT_TYPE, currentType)
    }
}
