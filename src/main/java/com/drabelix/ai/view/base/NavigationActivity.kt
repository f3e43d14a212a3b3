/*
 * Gives subclasses one helper per destination screen. Each helper builds an explicit Intent,
 * attaches string or long extras, and then does one of two things: it starts the screen directly,
 * or it hands the Intent to an ActivityResultLauncher supplied by the caller, whose registered
 * callback receives the result. Some helpers also close the current screen afterwards, with
 * finish() or finishAffinity(), so Back does not return to it.
 */
package com.drabelix.ai.view.base

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.drabelix.ai.view.chat.ChatActivity
import com.drabelix.ai.view.document.CameraActivity
import com.drabelix.ai.view.document.ImagePreviewActivity
import com.drabelix.ai.view.document.ResultActivity
import com.drabelix.ai.view.history.HistoryActivity
import com.drabelix.ai.view.landing.FreeTrialActivity
import com.drabelix.ai.view.landing.StartupActivity
import com.drabelix.ai.view.setting.SettingActivity
import com.drabelix.ai.view.specialoffer.SpecialOfferActivity
import com.drabelix.ai.view.subscription.AllPlanActivity

abstract class NavigationActivity : BaseActivity() {
    /**
     * chatId picks the mode: non-null sends CHAT_ID plus CHAT_TYPE_HISTORY, and null sends only
     * CHAT_TYPE_FRESH. CHAT_INPUT is always sent, even as "", but CHAT_IMAGE is added only when
     * imagePath is non-null.
     */
    fun openChatActivity(chatId: Long? = null, strExtractedText: String = "", imagePath: String? = null) {
        val intent = Intent(this, ChatActivity::class.java)
        if (chatId != null) {
            intent.putExtra("CHAT_ID", chatId)
            intent.putExtra("CHAT_TYPE", "CHAT_TYPE_HISTORY")
        } else {
            intent.putExtra("CHAT_TYPE", "CHAT_TYPE_FRESH")
        }
        intent.putExtra("CHAT_INPUT", strExtractedText)

        if (imagePath != null) {
            intent.putExtra("CHAT_IMAGE", imagePath)
        }
        startActivity(intent)
    }

    /**
     * The launcher must already be registered by the caller, so the preview's result goes to that
     * caller's callback instead of being dropped.
     */
    fun openImagePreviewActivity(
        imageUri: String,
        type: String,
        resultLauncherTextExtract: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(this, ImagePreviewActivity::class.java)
        intent.putExtra("data", imageUri)
        intent.putExtra("type", type)
        resultLauncherTextExtract.launch(intent)
    }

    fun openResultActivity(strText: String, imagePath: String?, resultLauncherResultActivity: ActivityResultLauncher<Intent>) {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("data", strText)
        // This key is written even when imagePath is null, unlike openChatActivity, which omits it
        // in that case.
        intent.putExtra("CHAT_IMAGE", imagePath)
        resultLauncherResultActivity.launch(intent)
    }

    fun openCameraActivity() {
        val intent = Intent(this, CameraActivity::class.java)
        // The "fromSplash" type, together with finishAffinity() below, makes the camera the new
        // root screen: this activity and the ones beneath it in the task are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("type", "fromSplash")
        startActivity(intent)
        finishAffinity()
    }

    /**
     * This overload leaves the caller open and tags the launch "fromChat", so the camera's result
     * returns through the given launcher.
     */
    fun openCameraActivity(resultLauncherTextExtract: ActivityResultLauncher<Intent>) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("type", "fromChat")
        resultLauncherTextExtract.launch(intent)
    }

    fun openHistoryActivity() {
        val intent = Intent(this, HistoryActivity::class.java)
        startActivity(intent)
    }

    fun openSettingsActivity() {
        val intent = Intent(this, SettingActivity::class.java)
        startActivity(intent)
    }

    fun openSpecialOfferActivity() {
        val intent = Intent(this, SpecialOfferActivity::class.java)
        startActivity(intent)
    }

    fun openStartupActivity() {
        val intent = Intent(this, StartupActivity::class.java)
        startActivity(intent)
        // finish() after starting removes this screen from the back stack; the free-trial and
        // all-plans helpers below do the same.
        finish()
    }

    fun openFreeTrialActivity() {
        val intent = Intent(this, FreeTrialActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openAllPlanActivity() {
        val intent = Intent(this, AllPlanActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Unlike the no-argument overload, the caller stays open and receives the subscription
     * screen's result through the launcher.
     */
    fun openAllPlanActivity(resultLauncherSubscription: ActivityResultLauncher<Intent>) {
        val intent = Intent(this, AllPlanActivity::class.java)
        resultLauncherSubscription.launch(intent)
    }
}
