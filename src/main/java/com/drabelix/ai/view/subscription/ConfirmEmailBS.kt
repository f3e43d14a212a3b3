/*
 * A bottom sheet that takes an e-mail address. An address that does not match
 * Patterns.EMAIL_ADDRESS puts an error on the field and keeps the sheet open; otherwise the type
 * and the address go to SettingActivity and the sheet closes.
 */
package com.drabelix.ai.view.subscription

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import com.drabelix.ai.R
import com.drabelix.ai.utilities.getTrimText
import com.drabelix.ai.view.setting.SettingActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks an e-mail; a well-formed one goes to the host's handleRestoreEmailCallBack(type, email).
 */
class ConfirmEmailBS : BottomSheetDialogFragment() {

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: String): ConfirmEmailBS {
            // The type is kept in the arguments bundle, so it is still there when the fragment is
            // recreated.
            return ConfirmEmailBS().apply { arguments = bundleOf(TYPE to type) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bs_confirm_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etEmail = view.findViewById<EditText>(R.id.etEmail)
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val email = etEmail.getTrimText()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                etEmail.error = getString(R.string.invalid_email)
                return@setOnClickListener
            }
            (activity as? SettingActivity)?.handleRestoreEmailCallBack(requireArguments().getString(TYPE) ?: "", email)
            // The sheet closes even when the host is not SettingActivity and no callback was made;
            // a missing type is passed on as an empty string.
            dismiss()
        }
    }
}
