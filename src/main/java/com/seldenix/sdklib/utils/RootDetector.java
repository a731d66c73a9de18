/*
 * Reports whether the device looks rooted, using the RootBeer library.
 */
package com.seldenix.sdklib.utils;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

public class RootDetector {
    Context context;

    /**
     * The stored context is passed to a new RootBeer on every call.
     */
    public RootDetector(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        RootBeer rootBeer = new RootBeer(context);
        return rootBeer.isRooted();
    }

    /**
     * Runs RootBeer's root check variant that includes its BusyBox check.
     */
    public boolean isRootedBusybox() {
        RootBeer rootBeer = new RootBeer(context);
        return rootBeer.isRootedWithBusyBoxCheck();
    }
}
