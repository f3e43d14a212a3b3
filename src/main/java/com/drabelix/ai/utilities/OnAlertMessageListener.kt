/*
 * Two click callbacks, one each for negative and positive buttons.
 */
package com.drabelix.ai.utilities

interface OnAlertMessageListener {
    fun onNegativeButtonClick()
    fun onPositiveButtonClick()
}
