/*
 * Offers four fixed choices for when the PIN code is requested, each carrying a string resource
 * for its label and a sortOrder from 1 to 4.
 */
package com.cytario.security.presentation.pages.pin_code_settings

import ir.myter.bit24.R

sealed class PinCodeRequestTime(
    val labelResId: Int,
    val sortOrder: Int,
) {
    data object AfterAMinute : PinCodeRequestTime(R.string.afterAMinute, 1)

    data object AfterFiveMinutes : PinCodeRequestTime(R.string.after5Minutes, 2)

    data object AfterAnHour : PinCodeRequestTime(R.string.afterAnHour, 3)

    data object AfterFiveHours : PinCodeRequestTime(R.string.afterFiveHours, 4)

    companion object
}
