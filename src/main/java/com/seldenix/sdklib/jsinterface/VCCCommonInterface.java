/*
 * Exposes a few methods to JavaScript running in a WebView; only methods marked
 * @JavascriptInterface can be called from the page.
 */
package com.seldenix.sdklib.jsinterface;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Stores the context and activity passed in, though the methods shown do not use them.
 */
public class VCCCommonInterface {
    Context mContext;
    Activity activity;

    /** Instantiate the interface and set the context */
    public VCCCommonInterface(Context c, Activity activity){
        mContext = c;
        this.activity = activity;
    }

    @JavascriptInterface
    public String testing(){
        System.out.println("testing to call native func");
        return "testing to call native func";
    }

    @JavascriptInterface
    public String color(){
        // A fixed color string given to the page as a hex value.
        return "#c04847";
    }

    /**
     * Callable from JavaScript, but the body does nothing.
     */
    @JavascriptInterface
    public void init(){
    }


}
