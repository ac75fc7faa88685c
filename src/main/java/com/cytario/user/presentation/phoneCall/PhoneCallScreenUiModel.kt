/*
 * Holds the phone-call screen's immutable state: the dates keyed by date string with their hour
 * details, the hours of the selected date, the current picks, the submit button's state and the
 * formatted mobile number.
 */
package com.cytario.user.presentation.phoneCall

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.users.domain.entity.phone_call.HourInfo
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallDateDetails
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * The defaults describe a screen with nothing loaded yet: no dates, no picks and a Disabled
 * button.
 */
data class PhoneCallScreenUiModel(
    val dates: PersistentMap<String, PhoneCallDateDetails> = persistentMapOf(),
    val availableTimes: PersistentList<HourInfo> = persistentListOf(),
    val selectedDate: String? = null,
    val selectedTime: HourInfo? = null,
    val buttonViewState: ViewState = ViewState.Disabled,
    val userMobile: String = ""
) : UiModel
