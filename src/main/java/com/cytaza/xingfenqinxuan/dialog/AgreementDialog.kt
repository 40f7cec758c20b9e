/*
 * A modal consent dialog with two link paragraphs. Each link opens AgreementActivity with an
 * "agreement_type" extra. The first paragraph's span offsets come from the lengths of four string
 * resources. The second paragraph uses a fixed Chinese string with hard-coded offsets. Agreeing
 * notifies the caller before dismissing. Rejecting ends the process, so the caller is reached only
 * on the agree path.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AgreementActivity
import com.cytaza.xingfenqinxuan.databinding.DialogAgreementBinding

import kotlin.system.exitProcess

class AgreementDialog : AlertDialog {

    var binding: DialogAgreementBinding

    constructor(context: Context) : super(context) {
        binding = DialogAgreementBinding.inflate(layoutInflater)
        setView(binding.root)
        // Not cancelable, so back and outside taps cannot close it, and only the two buttons can.
        setCancelable(false)
    }

    constructor(context: Context, onCloseListener: OnCloseListener) : this(context) {
        binding.tvAgree.setOnClickListener {
            onCloseListener.close()
            dismiss()
        }
        binding.tvReject.setOnClickListener {
            dismiss()
            // Rejecting dismisses the dialog and then kills this process, with exitProcess(1) also
            // ending the JVM.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(1)
        }
        setAgreementTextView()
        setAIAgreementTextView()
    }

    /**
     * The text is head + url1 + and + url2, and spans cover url1 and url2 with exclusive ends.
     * With lengths 5, 4, 1 and 4, url1 spans [5,9) and url2 spans [10,14).
     */
    private fun setAgreementTextView() {
        val head = context.getString(R.string.agreement_dialog_head)
        val url1 = context.getString(R.string.agreement_dialog_url1)
        val and = context.getString(R.string.agreement_dialog_and)
        val url2 = context.getString(R.string.agreement_dialog_url2)
        val allText = head + url1 + and + url2

        val ssb = SpannableStringBuilder()
        ssb.append(allText)
        // Tapping url1 opens AgreementActivity with agreement_type 2.
        ssb.setSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtra("agreement_type", 2)
                context.startActivity(intent)
            }

            // super applies the default link styling first, so the colour and underline set after
            // it override that.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.main_color)
                //去掉超链接默认的下划线
                ds.isUnderlineText = false
            }
        }, head.length, head.length + url1.length, 0)

        // The start skips head, url1 and the joining word. Tapping this span opens agreement_type
        // 1.
        ssb.setSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtra("agreement_type", 1)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.main_color)
                //去掉超链接默认的下划线
                ds.isUnderlineText = false
            }
        }, head.length + url1.length + and.length, head.length + url1.length + url2.length + and.length, 0)

        // Without LinkMovementMethod, taps on a ClickableSpan never reach onClick.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = ssb
        // A fully transparent highlight stops a tapped link from showing a selection background.
        binding.tvAgreement.highlightColor = Color.parseColor("#00000000")
    }

    /**
     * The offsets 30–42, 42–54 and 54–68 are fixed character indices into content and cover three
     * contiguous ranges, which open types 5, 6 and 7. Editing content shifts which characters
     * become links. An end index past the string length makes setSpan throw.
     */
    private fun setAIAgreementTextView() {
        val content = "为了给您提供安全、合规的 AI 服务，请您仔细阅读以下协议：《Zentro用户协议》《Zentro隐私协议》《Zentro社区自律公约》"

        val ssb = SpannableStringBuilder()
        ssb.append(content)
        ssb.setSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtra("agreement_type", 5)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.main_color)
                //去掉超链接默认的下划线
                ds.isUnderlineText = false
            }
        }, 30, 42, 0)

        ssb.setSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtra("agreement_type", 6)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.main_color)
                //去掉超链接默认的下划线
                ds.isUnderlineText = false
            }
        }, 42, 54, 0)

        ssb.setSpan(object :
            ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, AgreementActivity::class.java)
                intent.putExtra("agreement_type", 7)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.main_color)
                //去掉超链接默认的下划线
                ds.isUnderlineText = false
            }
        }, 54, 68, 0)

        // This paragraph needs its own LinkMovementMethod and transparent highlight, the same as
        // tvAgreement.
        binding.tvAiAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAiAgreement.text = ssb
        binding.tvAiAgreement.highlightColor = Color.parseColor("#00000000")
    }

    /**
     * Centring and the transparent background are applied to the window after super.show() has
     * run.
     */
    override fun show() {
        super.show()

        //add an attribute for Dialog: gravity
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * close() is called only when the user agrees, just before the dialog dismisses.
     */
    fun interface OnCloseListener {
        fun close()
    }
}
