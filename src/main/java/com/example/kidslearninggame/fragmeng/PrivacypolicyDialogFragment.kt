/*
 * Shows a consent dialog that closes the host activity unless the confirm button is used. The
 * confirm button dismisses the dialog and then calls the listener registered through
 * setOnClickListener. The message is built from HTML, and a span over its first 《…》 opens the
 * agreement screen as type 1. A tap elsewhere on the text opens the privacy screen as type 0. The
 * span disables the text view, and onResume enables it again when the fragment resumes.
 */
package com.example.kidslearninggame.fragmeng

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.example.kidslearninggame.R
import com.example.kidslearninggame.ShowTxtActivity

class PrivacypolicyDialogFragment:DialogFragment() {
    /**
     * This is set only through setOnClickListener; while it is null, confirm just dismisses the
     * dialog.
     */
    private var onClickListener: View.OnClickListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

    override fun onStart() {
        super.onStart()
        //重新定义尺寸
        //设置window属性
        val window = dialog?.window
        val attributes = window?.attributes
        attributes?.apply {
            gravity = Gravity.CENTER
        }
        window?.attributes = attributes
        window?.setBackgroundDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.round_shape_white_white_10) })
        // The width is fixed at 320dp converted to pixels, and the height follows the content.
        dialog?.window?.setLayout(SizeUtils.dp2px(320f),ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dismissing the dialog by Back or a touch outside finishes the host activity; the buttons'
        // dismissAllowingStateLoss clears this listener first.
        dialog?.setOnDismissListener { activity?.finish() }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.cancelBtn).setOnClickListener {
            // dismissAllowingStateLoss dismisses even if the activity has already saved its state.
            dismissAllowingStateLoss()
            activity!!.finish()
        }
        requireView().findViewById<Button>(R.id.confirmBtn).setOnClickListener {
            dismissAllowingStateLoss()
            // The view passed on is the fragment's root view, not the button.
            onClickListener?.onClick(view)

        }
        val strings ="<font color=#333333>在使用本产品之前，请您先阅读本产品相关的《</font><font color=#357FFF>用户协议</font><font color=#333333>》和《</font><font color=#357FFF>隐私协议</font><font color=#333333>》，点击\"同意\"表示您已经完全清楚并接受各条款。</font>"
        // fromHtml turns the font tags into colour spans, so the indexOf calls below search the
        // tag-free text.
        val spanned = Html.fromHtml(strings)
        val style = SpannableStringBuilder(spanned)
        // Only the first 《…》 (the user agreement) gets the clickable span
        style.setSpan(
            Clickable(),
            spanned.indexOf("《"),
            spanned.indexOf("》") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.content).let {
            it.text = style
            // LinkMovementMethod delivers touches on the span to Clickable.onClick.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setOnClickListener {
                ShowTxtActivity.jumpShowTxtActivity(activity!!, 0)
            }
        }

    }

    fun setOnClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onResume() {
        super.onResume()
        if (requireView().findViewById<TextView>(R.id.content) != null) {
            requireView().findViewById<TextView>(R.id.content).isEnabled = true
        }
    }
    /**
     * It is an inner class so it can reach the fragment's view and activity.
     */
    inner class Clickable :
        ClickableSpan() {
        override fun onClick(widget: View) {
            val textView = requireView().findViewById<TextView>(R.id.content)
            // The text view stays disabled until onResume enables it again.
            textView.isEnabled = false
            ShowTxtActivity.jumpShowTxtActivity(activity!!, 1)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Because super is not called, the default link colour and underline are dropped, and
            // only this colour is set.
            ds.color = Color.parseColor("#357FFF")
        }
    }

}
