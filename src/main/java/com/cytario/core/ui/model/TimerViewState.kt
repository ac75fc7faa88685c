/*
 * Holds the state of a countdown timer screen, including its text, seconds, visibility and the
 * mobile number.
 */
package com.cytario.core.ui.model

import com.cytario.core.ui.component.ViewState

data class TimerViewState(
    val timerState: ViewState = ViewState.Content,
    val timerText: String? = null,
    val timerStopped: Boolean = false,
    val isTwoFaScreen: Boolean = false,
    val timerSecond: Int = 0,
    val isTimerVisible: Boolean = false,
    val isItFirstOtpExcitation: Boolean = true,
    val mobile: String? = null,
)
