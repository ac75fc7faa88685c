/*
 * Builds the reminders lazy list as a function object applied to a LazyListScope: a top spacer,
 * the paged reminder rows, then a bottom spacer. Rows come from the model's remindersPagination,
 * each drawn by ReminderItemContent and wired to the view model's sendAction.
 */
package com.cytario.reminder.presentation.reminders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.dimens

class RemindersListContent(
    private val model: RemindersUiModel?,
    private val viewModel: RemindersViewModel
) : (LazyListScope) -> Unit {

    /**
     * Requires a non-null model by the time the list is built, since model!! below throws a
     * NullPointerException otherwise.
     */
    override fun invoke(scope: LazyListScope) {

        // A method reference, so every row and the paging callback send straight to the view
        // model.
        val onAction: (action: RemindersUiAction) -> Unit = viewModel::sendAction

        scope.item {
            Spacer(modifier = Modifier.height(dimens.padding_16))
        }

        scope.addPagingItems(
            pagingState = model!!.remindersPagination,
            callPagingApi = {
                // Only asks for more while pages remain and none is loading.
                if (!model.remindersPagination.endReached && !model.remindersPagination.isLoading) {
                    // The view model sets isLoading while this request runs, which is what stops
                    // repeat calls here.
                    onAction(RemindersUiAction.GetRemindersList)
                }
            },
            content = { reminder, _ ->
                ReminderItemContent(model = model, onAction = onAction, reminder = reminder)
            },
            showDividers = false
        )

        scope.item {
            Spacer(modifier = Modifier.height(dimens.padding_16))
        }
    }
}
