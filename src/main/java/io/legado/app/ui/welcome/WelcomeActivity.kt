package io.legado.app.ui.welcome

import ads.SplashAdCallback
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.ViewBindingLambda
import com.moread.reader.R
import com.qq.e.ads.splash.SplashAD
import databinding.ActivityWelcomeBinding
import io.legado.app.ui.main.MainActivity
import ui.owner.SplashCloseAction

/**
 * The launcher: shows the welcome layout and asks for a splash ad in it; when the ad is dismissed
 * or none is served, the splash closes and the main screen opens.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((ViewBindingLambda(this, 13).invoke() as ActivityWelcomeBinding).root)
        val container = findViewById<ViewGroup>(android.R.id.content)
        // The ad shows over the welcome layout, so nothing changes when it presents.
        val callback = SplashAdCallback(SplashCloseAction(this)) {}
        SplashAD(this, getString(R.string.ad_gdt_splash_pos_id), callback, 0).fetchAndShowIn(container)
    }

    /** Opens the main screen once; a second close (dismissed after no-fill) does nothing. */
    fun startMainActivity() {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
