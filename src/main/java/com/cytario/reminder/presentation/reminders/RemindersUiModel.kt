/*
 * Holds the reminders screen state as a data class whose fields change through copy. The two
 * snapshot lists are mutable, and copy keeps the same list instances.
 */
package com.cytario.reminder.presentation.reminders

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.reminder.domain.entity.reminder.MainReminder

data class RemindersUiModel(
    val remindersPagination: PagingState<MainReminder>,
    val alertCount: Long = 0,
    val remindersLimitOnEachCoin: String = "",
    val deletingReminders: SnapshotStateList<String> = mutableStateListOf(),
    val togglingReminders: SnapshotStateList<String> = mutableStateListOf(),
    val showBottomSheet: Boolean = false,
    val selectedCoin: Coin? = null,
    val selectedReminderToDelete: MainReminder? = null,
    val query: String = "",
    val isLoadingAlertCount: Boolean = true,
    val deleteBtnViewState: ViewState = ViewState.Content,
    val baseCoin: String? = null,
    val quoteCoin: String? = null,
) : UiModel {
    /**
     * The no-argument constructor starts with an empty PagingState and every other field at its
     * default.
     */
    constructor() : this(
        PagingState()
    )
}
