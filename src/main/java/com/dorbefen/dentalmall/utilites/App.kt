/*
 * Stores the running Application in mInstance as soon as it is created.
 */
package com.dorbefen.dentalmall.utilites

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }

    companion object {
        lateinit var mInstance: App
    }
}
