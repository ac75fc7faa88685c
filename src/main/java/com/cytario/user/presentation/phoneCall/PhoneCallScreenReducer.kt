/*
 * Turns successful use-case results into screen state for PhoneCallScreenViewModel. Loaded call
 * data becomes a model with a default day and hour, a message result refreshes user info and shows
 * a non-error message, and a Unit result runs handleSuccess in a coroutine.
 */
package com.cytario.user.presentation.phoneCall

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallData
import com.cytario.wallet.core.viewModelExtension.refreshBasicAndUserInfo
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.launch

fun PhoneCallScreenViewModel.reduceState(
    input: DataResult.Success<PhoneCallData>
): StickyState<PhoneCallScreenUiModel, PhoneCallScreenRedirects> {
    val dates = input.data?.dates.orEmpty()

    val initialSelectedDate = dates.keys.firstOrNull()

    // Only an hour whose complete is exactly false is preselected, so null counts as unavailable
    // here; for example, hours [complete=true, complete=false] select the second one.
    val initialSelectedTime = initialSelectedDate?.let {
        dates[it]
            ?.hours?.firstOrNull { it.complete == false }
    }

    return StickyState.Success(model = currentModel().copy(
        dates = dates.toPersistentMap(),
        availableTimes = dates.values.firstOrNull()?.hours?.toPersistentList() ?: persistentListOf(),
        selectedDate = initialSelectedDate,
        selectedTime = initialSelectedTime,
        selectedTimeState = if (initialSelectedTime == null) ViewState.Disabled else ViewState.Content
    ))
}

@JvmName("reduceMessageState")
fun PhoneCallScreenViewModel.reduceState(
    input: DataResult.Success<Message>
): LooseState<PhoneCallScreenRedirects> {
    refreshBasicAndUserInfo(
        getBasicInformationUseCase = getBasicInformationUseCase,
        getUserInfoUseCase = getUserInfoUseCase,
        userUtil = userUtil
    )
    return LooseState.ShowMessage(isError = false, message = input.data?.text.orEmpty())
}

@JvmName("reduceUnitState")
fun PhoneCallScreenViewModel.reduceState(
    input: DataResult.Success<Unit>
) {
    viewModelScope.launch {
        handleSuccess()
    }
}
