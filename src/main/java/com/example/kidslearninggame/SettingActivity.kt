/*
 * Settings screen that shows the app version, opens ShowTxtActivity with argument 1 or 0, and
 * opens FeedbackActivity. It also runs a one-second coroutine that ends with an up-to-date toast.
 * The footer builds coloured HTML around QQ_CHAT and copies that same value to the clipboard when
 * tapped.
 */
package com.example.kidslearninggame

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.activity_settings.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : FragmentActivity(), CoroutineScope by MainScope() {
    companion object {
        private const val QQ_CHAT = "123456789"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        initData()
    }

    private fun initData() {
        titleTv.text = "设置"
        backIv.setOnClickListener { onBackPressed() }
        // The version name is prefixed with "v", so a version name of 1.2 shows as v1.2.
        size1.text = "v${AppUtils.getAppVersionName()}"
        tv2.setOnClickListener {
            ShowTxtActivity.jumpShowTxtActivity(this, 1)
        }
        tv3.setOnClickListener {
            ShowTxtActivity.jumpShowTxtActivity(this, 0)
        }
        tv5.setOnClickListener {
            val pd = ProgressDialog.show(this, "提示", "版本更新中...")
            // Simulated update check: wait briefly, then report the app is up to date
            launch (Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    // Skipped when the screen is closing, so the dialog is not dismissed and the
                    // toast is not shown for a finishing activity.
                    if (!isFinishing) {
                        pd.dismiss()
                        ToastUtils.showShort("当前已是最新版本")
                    }
                }
            }
        }
        feedbackTv.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        // QQ_CHAT sits in its own font span between the two text spans, so the shown number
        // matches what the tap handler below copies.
        footerTv.text = Html.fromHtml("<font color=#7D8898>产品使用过程中遇到问题，请加入QQ群</font><font color=#357FFF>${QQ_CHAT}</font><font color=#7D8898>进行反馈，我们将竭诚为你服务</font>")
        footerTv.setOnClickListener {
            ClipboardUtils.copyText(QQ_CHAT)
            ToastUtils.showShort("已复制到剪切板")
        }
    }
}
