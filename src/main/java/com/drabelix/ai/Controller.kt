package com.drabelix.ai

import android.app.Application
import com.drabelix.ai.db.AppDatabase
import com.drabelix.ai.subscription.Billing
import com.drabelix.ai.utilities.PreferenceManager

/**
 * The application: starts once what the app needs, the database, the preferences and billing.
 */
class Controller : Application() {

    companion object {
        private var application: Controller? = null

        val instance: Controller
            @JvmName("instance") get() = application!!

        @JvmStatic
        fun getInstance(): Controller = instance
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        AppDatabase.init(this)
        PreferenceManager.getInstance(this)
        Billing.init(this)
    }
}
