package com.dorbefen.dentalmall.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.databinding.FragmentWebviewBinding
import com.dorbefen.dentalmall.model.eventbus.WebviewEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one web page inside the app, with the title and URL delivered by a sticky WebviewEventBus.
 */
class WebviewFragment : Fragment(), View.OnClickListener {
    private lateinit var view: FragmentWebviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = FragmentWebviewBinding.inflate(layoutInflater)
        initialize(view)
        return view.root
    }

    private fun initialize(view: FragmentWebviewBinding) {
        view.toolbar.ivBack.setOnClickListener(this)
        view.toolbar.ivCart.visibility = View.INVISIBLE
        view.webView.settings.javaScriptEnabled = true
        // Links inside the page open in this WebView rather than in a browser.
        view.webView.webViewClient = WebViewClient()
    }

    override fun onClick(v: View?) {
        if (v == view.toolbar.ivBack) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Sticky, so the page posted before this fragment was added is delivered when onStart
     * registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(webviewEventBus: WebviewEventBus) {
        view.toolbar.tvToolbarTitle.text = webviewEventBus.title
        view.webView.loadUrl(webviewEventBus.url)
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
