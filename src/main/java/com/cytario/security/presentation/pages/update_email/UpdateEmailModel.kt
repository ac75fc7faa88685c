/*
 * A snapshot of the email code screen that the view model replaces with copies. By default the
 * code and email are empty, the button is Content and no message shows.
 */
package com.cytario.security.presentation.pages.update_email

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

data class UpdateEmailModel(
    val otp: String = "",
    val email: String = "",
    val isDeleting: Boolean = false,
    val buttonViewState: ViewState = ViewState.Content,
    val timerState: TimerViewState = TimerViewState(),
    val codeDescription: InfoType? = null
) : UiModel
