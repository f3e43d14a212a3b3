/*
 * Logs an AppsFlyer share event with no extra parameters, using the application as context.
 */
package com.drabelix.ai.anyalytics

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.drabelix.ai.Controller

/**
 * Events logged through AppsFlyer.
 */
object AppFlyerEvents {

    fun shareEvent() {
        AppsFlyerLib.getInstance().logEvent(Controller.instance, AFInAppEventType.SHARE, emptyMap())
    }
}
