/*
 * Builds the reminder list sheet body from small lambda objects that each draw one part. invokeBox
 * lays out a height-capped LazyColumn with two items: a mode 0 instance for the delete-all bar and
 * a mode 1 instance whose FlowRow holds the reminders. The FlowRow hands off to invokeFlow, which
 * walks the paging items and emits one full-width title row per reminder. Each row click is sent
 * to onAction as a ReminderItemAction.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.dimens
import com.cytario.reminder.presentation.component.list_item.ReminderListItemTitle

class ReminderListContentLambda(
    private val uiModel: ReminderListBottomSheetUiModel,
    private val onAction: (ReminderListBottomSheetAction) -> Unit,
    private val mode: Int,
) {
    // Mode 0 draws the header bar, any other list item mode the reminders themselves.
    @Composable
    fun invoke(scope: LazyItemScope) {
        if (mode == 0) {
            DeleteAllBar(
                uiState = uiModel,
                onAction = onAction
            )
        } else {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
                maxItemsInEachRow = 1,
            ) {
                // The nested instance only serves invokeFlow, which never reads mode, so the value
                // 2 does not change what is drawn.
                ReminderListContentLambda(uiModel, onAction, 2).invokeFlow(this)
            }
        }
    }

    @Composable
    fun invokeFlow(scope: FlowRowScope) {
        uiModel.pagingState.items.forEach {
            // Pages whose reminders are null are skipped, and each row also receives its enclosing
            // page item as persianDate.
            it.reminders?.forEach { reminderItem ->
                ReminderListItemTitle(
                    reminderItem = reminderItem,
                    persianDate = it,
                    onClick = {
                        onAction(
                            ReminderListBottomSheetAction.ReminderItemAction(
                                reminderItem = reminderItem
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    @Composable
    fun invokeBox(scope: BoxWithConstraintsScope) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = scope.maxHeight * 0.7f),
        ) {
            item { ReminderListContentLambda(uiModel, onAction, 0).invoke(this) }
            item { ReminderListContentLambda(uiModel, onAction, 1).invoke(this) }
        }
    }
}
