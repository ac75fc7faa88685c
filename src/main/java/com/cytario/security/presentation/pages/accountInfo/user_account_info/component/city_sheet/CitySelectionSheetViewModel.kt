package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.actionHandlers.handleOnEnterQuery
import com.cytario.services.sso.users.domain.usecase.general.GetProvinceCityListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import javax.inject.Inject

/**
 * Starts in a success state with an empty list and empty query, so the sheet can render before the
 * first load finishes.
 */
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
    /**
     * Every load replaces the whole item list with allCities rather than appending, and nextPage
     * is kept in the paging state.
     */
    override fun handleAction(action: CitySelectionSheetUiActions) {
        when (action) {
            is CitySelectionSheetUiActions.GetCityList -> collectFlow(
                dataFlow = getProvinceCityListUseCase.getProvinceCityList(action.provinceId),
                action = action,
                isList = true,
                onEnterLoadingState = { updatePagingState { copy(isLoading = true, isError = false) } },
                onCollectError = { updatePagingState { copy(isLoading = false, isError = true) } },
                onCollectData = { data ->
                    setSuccessState {
                        // Loading and error flags are both cleared here, and isEmpty follows
                        // allCities, so an empty result shows the empty content.
                        copy(
                            pagingState = pagingState.copy(
                                isLoading = false,
                                isError = false,
                                isEmpty = data.allCities.isEmpty(),
                                nextPage = data.nextPage
                            ),
                            items = data.allCities.toPersistentList(),
                        )
                    }
                }
            )

            is CitySelectionSheetUiActions.OnEnterQuery -> handleOnEnterQuery(query = action.query)
        }
    }

    /**
     * Only valid while the state carries data; the non-null assertion throws otherwise.
     */
    fun currentUiModel(): CitySelectionSheetUiModel = currentState.data!!
}
