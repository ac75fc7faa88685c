/*
 * Holds the city sheet's state and turns its actions into state updates. It starts as a success
 * state with empty paging state, an empty item list and an empty query. A list request collects
 * the use case's flow for the province. While loading, it sets the paging state's loading flag and
 * clears its error flag. Each result or error is replaced by a whole new state built by the state
 * mapper. Query entry goes to a separate handler.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.actionHandlers.handleOnEnterQuery
import com.cytario.services.sso.users.domain.usecase.general.GetProvinceCityListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import javax.inject.Inject

@HiltViewModel
class CitySelectionSheetViewModel @Inject constructor(
    val getProvinceCityListUseCase: GetProvinceCityListUseCase,
) : BaseViewModel<CitySelectionSheetUiModel, UiState<CitySelectionSheetUiModel>, CitySelectionSheetUiActions>(
    initialState = StickyState.Success(
        CitySelectionSheetUiModel(
            pagingState = PagingState(),
            items = persistentListOf(),
            query = ""
        )
    )
) {
    override fun handleAction(action: CitySelectionSheetUiActions) {
        // The interface is sealed, so this when covers both actions without an else branch.
        when (action) {
            // The cities of the province, as the state mapper gives them (the whole list shown).
            is CitySelectionSheetUiActions.GetCityList -> collectFlow(
                flow = getProvinceCityListUseCase(action.provinceId),
                action = action,
                onLoading = { setUiModel { copy(pagingState = pagingState.copy(isLoading = true, isError = false)) } },
                onError = { setState(CitySelectionSheetStateMapper(this).errorState(it)) },
                onSuccess = { data -> setState(CitySelectionSheetStateMapper(this).mapState(data)) }
            )

            is CitySelectionSheetUiActions.OnEnterQuery -> handleOnEnterQuery(query = action.query)
        }
    }

    /**
     * Assumes the current state carries a model. The initial success state does, but a state
     * without one would throw here.
     */
    override fun currentModel(): CitySelectionSheetUiModel = currentState.uiModel!!
}
