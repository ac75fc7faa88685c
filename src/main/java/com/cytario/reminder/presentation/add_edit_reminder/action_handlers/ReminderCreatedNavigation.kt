/*
 * Turns a successful create response into a navigate-back state that carries the server message.
 * In the same call it announces the creation to other listeners through the shared reminders event
 * flow. The emit runs in the view model's scope, so the returned state does not wait for it.
 */
package com.cytario.reminder.presentation.add_edit_reminder.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.utils.RemindersUtil
import com.cytario.core.domain.utils.TargetEvent
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderResult
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf

// Small helper class for handling successful reminder creation
internal class ReminderCreatedNavigation(
    private val viewModel: AddEditReminderScreenViewModel,
    private val remindersUtil: RemindersUtil,
) : (DataResult.Success<EmptyResponseDomainModel>) -> LooseState.NavigateResultBack<AddEditReminderResult> {

    /**
     * The emit is launched, not awaited, so navigation is returned at once and the event goes out
     * only while viewModelScope is still active.
     */
    override fun invoke(
        it: DataResult.Success<EmptyResponseDomainModel>
    ): LooseState.NavigateResultBack<AddEditReminderResult> {
        viewModel.viewModelScope.launch {
            remindersUtil.mutableEvents.emit(TargetEvent.Created)
        }

        // The payload is type-checked at runtime. If it is not an EmptyResponseDomainModel or its
        // message is null, the result's own message is used, and an empty string if that is null
        // too.
        val message = (it.data as? EmptyResponseDomainModel)?.message ?: it.message.orEmpty()

        // typeOf records the full Kotlin type of AddEditReminderResult next to the result.
        return LooseState.NavigateResultBack(
            result = AddEditReminderResult(
                message = message,
            ),
            type = typeOf<AddEditReminderResult>()
        )
    }
}
