/*
 * Collects feedback text and a phone number. When the trimmed feedback is non-empty, it shows a
 * progress dialog and waits one second in a coroutine on the activity's MainScope. It then
 * dismisses the dialog, shows a toast and closes the screen.
 */
package com.example.kidslearninggame

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.activity_feed_back.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        initData()
    }

    private fun initData() {
        feedBackBtn.setOnClickListener {
            // Trimming makes input made only of spaces count as empty, so the check below rejects
            // it.
            val feedbackContent = contentEt.text.toString().trim()
            val phone = phoneEt.text.toString().trim()
            if (TextUtils.isEmpty(feedbackContent)) {
                ToastUtils.showShort("请输入反馈的内容")
                return@setOnClickListener
            }


            val pd = ProgressDialog.show(this, "提示", "提交中...")
            // Simulated submission: wait briefly, then report success on the main thread
            launch (Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    // If the user leaves during the one-second wait, the dismiss, toast and finish
                    // calls are skipped instead of running against a closing activity.
                    if (!isFinishing) {
                        pd.dismiss()
                        ToastUtils.showShort("提交成功")
                        finish()
                    }
                }
            }

        }
    }
}
