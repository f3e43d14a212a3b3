/*
 * Builds its dialog from the fragment's arguments: newInstance stores the five strings under fixed
 * keys, and onCreateDialog reads them back each time the dialog is created. Both buttons go
 * through callBack, which passes the answer on only when the host is a SettingActivity; any other
 * host gets nothing. The type string is handed back unchanged with the answer.
 */
package com.drabelix.ai.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drabelix.ai.R
import com.drabelix.ai.view.setting.SettingActivity

/**
 * A dialog with a title, a message, a positive and an optional negative button; the answer goes
 * to the host's handleCommonDialogCallBack(isPositive, type).
 */
class CommonDialog : DialogFragment() {

    companion object {
        private const val TYPE = "type"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"

        fun newInstance(type: String = "", title: String, message: String, positive: String, negative: String? = null): CommonDialog {
            return CommonDialog().apply {
                // Keeping the values in arguments rather than in fields lets the fragment manager
                // rebuild the dialog with them after recreation.
                arguments = bundleOf(TYPE to type, TITLE to title, MESSAGE to message, POSITIVE to positive, NEGATIVE to negative)
            }
        }

        /** Says whether a restore found a subscription. */
        fun showRestoreResult(activity: FragmentActivity, found: Boolean) {
            // For example, found = true shows subscription_restored with an OK button only, since
            // type stays "" and negative stays null.
            val message = if (found) R.string.subscription_restored else R.string.no_active_subscription_was_found
            newInstance(
                title = activity.getString(R.string.app_name),
                message = activity.getString(message),
                positive = activity.getString(R.string.ok)
            ).show(activity.supportFragmentManager, CommonDialog::class.java.name)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was created without newInstance.
        val args = requireArguments()
        val type = args.getString(TYPE) ?: ""
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getString(POSITIVE)) { _, _ -> callBack(true, type) }
        // A negative button appears only when a label was given; closing the dialog any other way
        // makes no callback at all.
        args.getString(NEGATIVE)?.let { builder.setNegativeButton(it) { _, _ -> callBack(false, type) } }
        return builder.create()
    }

    private fun callBack(isPositive: Boolean, type: String) {
        (activity as? SettingActivity)?.handleCommonDialogCallBack(isPositive, type)
    }
}
