/*
 * Shared base for the app's screens. onCreate runs a fixed order of hooks, and the remaining
 * methods are small helpers for toasts, network checks, the keyboard, rating, sharing and
 * snackbars. Subclasses must implement setContentView and may override the two splash hooks.
 */
package com.drabelix.ai.view.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.drabelix.ai.R
import com.drabelix.ai.utilities.Helper
import com.drabelix.ai.utilities.KeyboardUtil
import com.drabelix.ai.utilities.openPlayStore
import com.drabelix.ai.utilities.showToast
import com.drabelix.ai.utilities.withNetwork
import com.google.android.material.snackbar.Snackbar

/**
 * Every screen: the splash hook runs before super.onCreate, then each screen sets its own content.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is fixed: installSplash runs before super.onCreate, splashScreenLoading runs
        // after it, and the subclass's content is set last.
        installSplash()
        super.onCreate(savedInstanceState)
        splashScreenLoading()
        setContentView()
    }

    abstract fun setContentView()

    open fun installSplash() {}

    open fun splashScreenLoading() {}

    fun toast(message: String) {
        showToast(message)
    }

    fun isInternetAvailable(): Boolean {
        // The result is true only if withNetwork runs its first lambda before returning. If it
        // calls back later, this method returns false.
        var available = false
        withNetwork({ available = true }, {})
        return available
    }

    fun showInternetNotAvailable() {
        toast(getString(R.string.no_internet))
    }

    fun hideKeyBoard() {
        KeyboardUtil.hide(this)
    }

    fun openRateDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.yes) { _, _ -> openPlayStore() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    fun shareText(text: String) {
        Helper.showShareDialog(this, text)
    }

    fun showSnackBar(view: View?, message: String?) {
        // A null view falls back to the activity's content root, and a null message shows an empty
        // bar.
        Snackbar.make(view ?: findViewById(android.R.id.content), message ?: "", Snackbar.LENGTH_SHORT).show()
    }
}
