/*
 * Shows a web page through AgentWeb hosted in the binding's root view. start passes the URL as the
 * PARAM_URL extra, and initData builds AgentWeb and loads that URL. Pause, resume, destroy and key
 * presses are forwarded to the AgentWeb instance while it exists.
 */
package com.garvolio.idlefishfeeding.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.RelativeLayout
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.activity.BaseActivity
import com.garvolio.idlefishfeeding.databinding.ActivityWebViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import unnamed.ActivityViewBinding

class WebViewActivity : BaseActivity() {
    private val bindingDelegate = ActivityViewBinding(ActivityWebViewBinding::class.java, this)

    private var agentWeb: AgentWeb? = null

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("PARAM_URL", url)
                // NEW_TASK lets this be started from a non-activity Context, and CLEAR_TOP removes
                // activities above an existing instance of this screen in the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
    }

    val binding by bindingDelegate

    /**
     * Read on first access from the launching intent, and null if the activity was started without
     * the extra.
     */
    val url by lazy {
        intent.getStringExtra("PARAM_URL")
    }

    override fun initData(savedInstanceState: Bundle?) {
        initAgentWeb()
    }

    fun initAgentWeb(){
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.root, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )).useDefaultIndicator().createAgentWeb().ready().go(url)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
                    .navigationBarColor(R.color.black)
                .init()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * When AgentWeb reports the key as handled, true is returned, so the activity's default
     * handling, such as finishing on back, is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
