/*
 * Keeps key-value settings in one private SharedPreferences file named "answer_ai_pref", reached
 * through a single lazily created instance. Whichever getInstance overload runs first picks where
 * that file comes from; every later call returns the same object. Typed getters fall back to
 * false, 0 or "" when a key is absent, and every write goes through apply().
 */
package com.drabelix.ai.utilities

import android.content.Context
import android.content.SharedPreferences

import com.drabelix.ai.Controller

class PreferenceManager {

    companion object {
        private var instance: PreferenceManager? = null

        /**
         * This overload needs Controller.getInstance() to be ready, and once an instance exists,
         * the context given to the other overload is ignored.
         */
        fun getInstance(): PreferenceManager {
            if (instance == null)
                instance = PreferenceManager()

            return instance!!
        }

        fun getInstance(context: Context): PreferenceManager {
            if (instance == null)
                instance = PreferenceManager(context)

            return instance!!
        }
    }

    private var sp: SharedPreferences

    private constructor() {
        sp = Controller.getInstance().getSharedPreferences("answer_ai_pref", Context.MODE_PRIVATE);
    }

    private constructor(context: Context) {
        sp = context.getSharedPreferences("answer_ai_pref", Context.MODE_PRIVATE);
    }

    fun getBoolean(key: String) = sp.getBoolean(key, false)
    fun getBoolean(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)

    fun getInt(key: String) = sp.getInt(key, 0)

    fun getString(key: String) = sp.getString(key, "")
    fun getString(key: String, defaultString: String?) = sp.getString(key, defaultString)

    fun putBoolean(key: String, value: Boolean) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int = 0) {
        sp.edit().putInt(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun removeKey(key: String) {
        sp.edit().remove(key).apply()
    }

    /**
     * Only these five keys are removed; any other stored key stays.
     */
    fun clearPreference() {
        removeKey("is_login")
        removeKey("user_details")
        removeKey("business_details")
        removeKey("user_type")
        removeKey("fire_base_token")
    }
}
