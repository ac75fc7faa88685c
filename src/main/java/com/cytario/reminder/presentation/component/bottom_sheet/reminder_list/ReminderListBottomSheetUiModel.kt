/*
 * Holds the sheet's state: coin details, paged reminder groups, the per-coin reminder limit and
 * how many remain after counting loaded sub-reminders.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.reminder.domain.entity.reminder.MainReminder

data class ReminderListBottomSheetUiModel(
    val coinDetails: CoinDetails?,
    val pagingState: PagingState<MainReminder>,
    val reminderRemaining: Int,
    val reminderTotal: Int
) : UiModel
