/*
 * Shows one of two bundled text assets with a title and a back button. jumpShowTxtActivity passes
 * an int under KEY_TYPE, and initData reads it back to choose the title and the asset file. The
 * file is read on the IO dispatcher and its text is set on the main dispatcher, both within the
 * activity's MainScope.
 */
package com.example.kidslearninggame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.kidslearninggame.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowTxtActivity:FragmentActivity(), CoroutineScope by MainScope(){
    companion object {
        const val FLAG_PRIVACY_NAME = "privacy_policy.txt"
        const val FLAG_AGREEMENT_NAME = "user_agreement.txt"
        /**
         * Callers pass 0 for the privacy policy or 1 for the user agreement.
         */
        fun jumpShowTxtActivity(context: Context, flag: Int) {
            val intent = Intent(context, ShowTxtActivity::class.java)
            intent.apply {
                putExtra("KEY_TYPE", flag)
            }
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_txt)
        initData()
    }

    private fun initData() {
        // A missing extra defaults to 0, which selects the privacy policy.
        val type = intent.getIntExtra("KEY_TYPE", 0)
        // Only 0 gets the privacy title; every other value gets the service-term title.
        val title = if (type == 0) getString(R.string.privacy_policy) else getString(R.string.service_term)
        findViewById<TextView>(R.id.titleTv).text=title
        findViewById<ImageView>(R.id.backIv).setOnClickListener {
            onBackPressed()
        }
        // Read the asset text off the main thread, then show it on the main thread
        launch (Dispatchers.IO){
            var assetName:String?=null
            if (type==0){
                assetName= FLAG_PRIVACY_NAME
            }
            if (type==1){
                assetName= FLAG_AGREEMENT_NAME
            }
            // assetName is set only for type 0 or 1.
            val inputStream = assets.open(assetName!!)
            val content = AppUtil.getContent(inputStream)
            withContext(Dispatchers.Main){
                findViewById<TextView>(R.id.showTxtTv).text=content
            }
        }
    }


}
