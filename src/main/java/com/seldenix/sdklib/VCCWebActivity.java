package com.seldenix.sdklib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldenix.sdklib.jsinterface.VCCCommonInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the VCC page of vccHost for one partner profile. The caller starts it for a result and
 * passes vccHost, apiKey, partnerKey, icNo and partnerProfileId as string extras; closing the page
 * returns RESULT_OK to the caller.
 */
public class VCCWebActivity extends Activity {

    /**
     * Name under which the page's script reaches VCCCommonInterface, as window.VCCCommonInterface.
     */
    public static final String JS_INTERFACE_NAME = "VCCCommonInterface";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String vccHost = getIntent().getStringExtra("vccHost");
        String apiKey = getIntent().getStringExtra("apiKey");
        String partnerKey = getIntent().getStringExtra("partnerKey");
        String icNo = getIntent().getStringExtra("icNo");
        String partnerProfileId = getIntent().getStringExtra("partnerProfileId");

        webView = new WebView(this);
        setContentView(webView);

        // The interface is only reachable from script, so JavaScript must be on.
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages the VCC site opens stay in this WebView instead of going to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new VCCCommonInterface(this, this), JS_INTERFACE_NAME);

        // The keys go as headers, the same way DownloadUtil2 sends partner-key. For example,
        // vccHost "sandbox.example.io" and profile "42" give
        // https://sandbox.example.io/?partnerProfileId=42&icNo=
        Map<String, String> headers = new HashMap<>();
        headers.put("api-key", apiKey);
        headers.put("partner-key", partnerKey);

        Uri uri = new Uri.Builder()
                .scheme("https")
                .encodedAuthority(vccHost)
                .path("/")
                .appendQueryParameter("partnerProfileId", partnerProfileId)
                .appendQueryParameter("icNo", icNo)
                .build();
        webView.loadUrl(uri.toString(), headers);
    }

    /**
     * Back closes the page and hands control back to the caller's onActivityResult.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
