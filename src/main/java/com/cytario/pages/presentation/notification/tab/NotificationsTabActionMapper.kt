/*
 * Turns a load result into the tab's next view state, or forwards a URL, depending on the mode
 * fixed at construction. The view model builds a fresh instance inside its collect mappers, using
 * mode 1 for errors and mode 2 for successes. Mode 0 sends an action back to the view model. Every
 * mapping branch reads the view model's current state, so it works from whatever paging data is
 * held when the result arrives.
 */
package com.cytario.pages.presentation.notification.tab

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiModel
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.services.lite.notification.domain.entity.notification.Notification

/**
 * Callback shared by the notifications tab: mode 0 opens a URL, mode 1 maps a failed page load
 * and any other mode maps a loaded page.
 */
class NotificationsTabActionMapper(
    private val viewModel: NotificationsTabViewModel,
    private val mode: Int
) : (Any) -> Any? {

    override fun invoke(value: Any): Any? {
        return when (mode) {
            0 -> {
                // The cast throws if the value is not a String.
                val url = value as String
                // The branch yields whatever sendAction returns.
                viewModel.sendAction(NotificationsTabUiActions.OnOpenNotificationInBrowserClicked(url))
            }

            1 -> {
                val result = (value as DataResult.Error)
                val newState = viewModel.currentState().uiModel
                // With no current model, newModel stays null and the emitted state carries no
                // model.
                val newModel = newState?.let {
                    val paging = newState.pagingState
                    val newPagingData = paging.copy(
                        isLoading = false,
                        isEmpty = false,
                        isError = true,
                    )
                    it.copy(pagingState = newPagingData)
                }
                // For example, a failure while the first page is loading gives a full-screen Error
                // with the message and all error reasons flattened into one list, while a failure
                // on a later page returns Success with only isError set.
                if (viewModel.currentState().uiModel?.pagingState?.isFirstPage == true) {
                    StickyState.Error(newModel, result.message.orEmpty(), result.errors?.flatMap { it.reasons })
                } else StickyState.Success(newModel)
            }

            else -> {
                val result = value as DataResult.Success<*>
                // This is an unchecked cast, and null data gives a null page, which goes to the
                // empty branch.
                val page = result.data as LiteResponseList<Notification>?
                val currentUiModel = viewModel.currentState().uiModel
                if (currentUiModel != null) {
                    val paging = currentUiModel.pagingState
                    val list = page?.list

                    // A missing or empty list sets isEmpty and leaves items and nextKey unchanged.
                    if (list.isNullOrEmpty()) {
                        StickyState.Success(currentUiModel.copy(pagingState = currentUiModel.pagingState.copy(isLoading = false, isEmpty = true, isError = false)))
                    } else {
                        // This appends to the existing items list in place instead of building a
                        // new list.
                        paging.items.addAll(list)
                        // The end is reached only when pagination explicitly reports no more
                        // pages; missing pagination leaves endReached false.
                        val endReached = page?.pagination?.hasMorePages == false
                        // nextKey advances by one for each non-empty page, for example from 1 to 2
                        // after the first page loads.
                        val newModel = currentUiModel.copy(
                            pagingState = paging.copy(
                                isLoading = false, isError = false,
                                endReached = endReached,
                                nextKey = paging.nextKey + 1,
                            )
                        )
                        StickyState.Success(newModel)
                    }
                } else {
                    // Without a current model, this falls back to a default model, and the loaded
                    // page is dropped.
                    StickyState.Success(NotificationsTabUiModel())
                }
            }
        }
    }
}
