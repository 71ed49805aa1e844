/*
 * Entry screen that opens SettingActivity or shows a PrivacypolicyDialogFragment before the game.
 * The listener handed to that dialog starts MainActivity and finishes this screen, so back
 * navigation does not return here.
 */
package com.example.kidslearninggame

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.briberel.android.comm.activity.MainActivity
import com.example.kidslearninggame.fragmeng.PrivacypolicyDialogFragment

import kotlinx.android.synthetic.main.activity_intro_page.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class IntroPage : AppCompatActivity(), CoroutineScope by MainScope() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the launch intent carries the brought-to-front flag, this instance closes at once.
        // Returning early also skips inflating a layout for an activity that is already finishing.
        if (intent.flags.and(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        setContentView(R.layout.activity_intro_page)

        RelSettings.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        startGame.setOnClickListener {
            check()
        }
    }

    private fun check() {
        val dialog = PrivacypolicyDialogFragment()
        dialog.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        })
        dialog.show(supportFragmentManager, "privacy")
    }
}
