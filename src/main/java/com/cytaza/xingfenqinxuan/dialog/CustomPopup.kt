/*
 * Builds a centered XPopup confirmation whose image, title, message and button labels come from
 * constructor arguments. onCreate binds the popup layout and wires the buttons. The right button
 * always calls rightClick. The left button calls leftClick only when one was given. Every button
 * dismisses the popup after its callback, if it has one.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.PopupCustomBinding
import com.lxj.xpopup.core.CenterPopupView
import timber.log.Timber

/**
 * description:添加自定义弹窗类
 */
class CustomPopup(
    context: Context,
    val content: String,
    val rightClick: OnRightClickListener,
    val typeImg: Int = R.drawable.ic_pop_illustration_tip,
    private val title: Int = R.string.warm_tips,
    private val leftText: Int = R.string.cancel,
    val rightText: String = "确认",
    val isShowLeft: Boolean = true,
    val isShowClose: Boolean = false,
    val leftClick: OnLeftClickListener? = null,
) : CenterPopupView(context) {
    /**
     * Assigned in onCreate, so reading it before the popup is created throws, as it is lateinit.
     */
    lateinit var binding: PopupCustomBinding

    override fun getImplLayoutId(): Int = R.layout.popup_custom
    override fun onCreate() {
        super.onCreate()
        Timber.e("onCreate")
        
        // 初始化视图绑定
        binding = PopupCustomBinding.bind(popupImplView)
        // Title and the left label are string resource ids resolved here, while content and
        // rightText are used as plain text.
        binding.popupImg.setImageResource(typeImg)
        binding.popupTitle.text = context.getString(title)
        binding.popupContent.text = content
        // The left label and listener are still set when hidden, so isShowLeft only controls
        // visibility.
        binding.popupLeft.visibility = if (isShowLeft) VISIBLE else GONE
        binding.popupLeft.text = context.getString(leftText)
        binding.popupLeft.setOnClickListener {
            // leftClick defaults to null, in which case the left button only dismisses.
            leftClick?.clickLeft()
            dismiss()
        }
        binding.popupRight.text = rightText
        binding.popupRight.setOnClickListener {
            rightClick.clickRight()
            dismiss()
        }
        // The close icon is hidden by default, and when shown it dismisses without calling any
        // listener.
        binding.popupClose.visibility = if (isShowClose) VISIBLE else GONE
        binding.popupClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnLeftClickListener {
        fun clickLeft()
    }

    /**
     * Declared as a fun interface so rightClick can be passed as a Kotlin lambda, unlike
     * OnLeftClickListener, which needs an object expression.
     */
    fun interface OnRightClickListener {
        fun clickRight()
    }

    interface OnCloseClickListener {
        fun clickClose()
    }
}
