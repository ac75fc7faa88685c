/*
 * Loads account activities one page at a time and turns user actions into ui state or navigation.
 * Creating the view model queues the first fetch. Each fetch asks the use case for the page at
 * pagingState.nextKey and marks paging as loading. On success it appends the results to the items
 * already shown and sets nextKey to one past the current page. An error clears loading and sets
 * the error flag but keeps the existing items. The back and deactivate actions emit one-shot loose
 * states and do not change the ui model.
 */
package com.cytario.security.presentation.pages.activeSessions

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.AccountActivity
import com.cytario.services.sso.users.domain.usecase.general.GetAccountActivitiesUseCase
import com.cytario.util.common.ext.ConversionUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountActivitiesScreenViewModel @Inject constructor(
    private val getAccountActivitiesUseCase: GetAccountActivitiesUseCase,
) : BaseViewModel<AccountActivitiesScreenUiModel, UiState<AccountActivitiesScreenUiModel>, AccountActivitiesScreenUiActions>(
    initialState = StickyState.Success(AccountActivitiesScreenUiModel())
) {
    init {
        // Starts the first page load as soon as the view model is built, so the screen needs no
        // explicit trigger.
        sendAction(AccountActivitiesScreenUiActions.GetAccountActivities)
    }

    override fun handleAction(action: AccountActivitiesScreenUiActions) {
        when (action) {
            // nextKey is read when the request is made, so sending this action again after a
            // success fetches the following page. Example: a page with currentPage "2" and
            // lastPage "5" appends its results, sets nextKey to 3 and leaves endReached false. A
            // page whose currentPage equals its lastPage sets endReached to true.
            AccountActivitiesScreenUiActions.GetAccountActivities -> collectFlow(
                getAccountActivitiesUseCase(uiModel.pagingState.nextKey),
                action = action,
                showLoading = false,
                onLoading = {
                    setUiModel(uiModel.copy(pagingState = uiModel.pagingState.copy(isLoading = true)))
                },
                onError = {
                    setUiModel(
                        uiModel.copy(
                            pagingState = uiModel.pagingState.copy(isLoading = false, isError = true),
                        )
                    )
                },
            ) { result ->
                @Suppress("UNCHECKED_CAST")
                val pagination = result.data as Pagination<AccountActivity>?
                // A new page goes after the ones already shown.
                setUiModel(
                    uiModel.copy(
                        pagingState = uiModel.pagingState.copy(
                            isLoading = false,
                            isError = false,
                            items = (uiModel.pagingState.items + pagination?.results.orEmpty()).toMutableStateList(),
                            endReached = ConversionUtil.parseIntSafe(pagination?.currentPage) == ConversionUtil.parseIntSafe(pagination?.lastPage),
                            nextKey = ConversionUtil.parseIntSafe(pagination?.currentPage) + 1,
                        ),
                    )
                )
                // Reads the items back through uiModel after the page has been appended, so the
                // flag is true only when the combined list is still empty.
                setUiModel(uiModel.copy(shouldCenterLazyList = uiModel.pagingState.items.isEmpty()))
            }

            // Pops this screen without asking the previous screen to refresh.
            AccountActivitiesScreenUiActions.OnBackClicked ->
                setLooseState(state = LooseState.PopUp(needRefresh = false))

            // Leaves this screen for the account deactivation route.
            AccountActivitiesScreenUiActions.OnDeactivateAccountClicked ->
                setLooseState(state = LooseState.Navigation(route = NavRoutes.AuthenticationNav.DeactivateAccountRoute))
        }
    }

    /**
     * Falls back to a default model with an empty paging state when the current state has none.
     * This lets every handler copy from it without a null check.
     */
    val uiModel: AccountActivitiesScreenUiModel
        get() = currentState().uiModel ?: AccountActivitiesScreenUiModel()
}
