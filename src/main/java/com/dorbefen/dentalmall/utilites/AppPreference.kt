package com.dorbefen.dentalmall.utilites

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings and login, kept in SharedPreferences so they outlive a restart.
 */
class AppPreference private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("dental_mall", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, "")

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun clear() = preferences.edit().clear().apply()

    companion object {
        // Android keeps one SharedPreferences per name, so every instance reads the same values.
        fun getInstance(context: Context) = AppPreference(context)
    }
}
