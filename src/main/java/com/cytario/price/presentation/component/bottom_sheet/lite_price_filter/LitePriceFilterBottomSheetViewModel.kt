/*
 * Keeps the filter sheet's pending sort order and time interval and turns sheet actions into state
 * changes or navigation events. It starts from a fixed default model and reads the route from the
 * saved state. At construction it sends SetParams so the route's values replace those defaults.
 * Selection actions copy the current model with one field changed. ApplyFilters sends the
 * selection back as a typed result, while Dismiss only asks to pop the sheet.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class LitePriceFilterBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<LitePriceFilterBottomSheetUiModel, UiState<LitePriceFilterBottomSheetUiModel>, LitePriceFilterBottomSheetUiActions>(
    initialState = StickyState.Success(
        LitePriceFilterBottomSheetUiModel(
            selectedSortingOptions = SortingOptions.NewlyListed,
            selectedTimeIntervalOptions = TimeIntervalOptions.Daily
        )
    )
) {
    /**
     * Declared before the init block, so it is already set when SetParams is sent there.
     */
    private val route: NavRoutes.Prices.LiteFilterBottomSheetRoute = savedStateHandle.toRoute()

    init {
        // Queued at construction so the route's selection replaces the NewlyListed and Daily
        // defaults.
        sendAction(LitePriceFilterBottomSheetUiActions.SetParams)
    }

    override fun handleAction(action: LitePriceFilterBottomSheetUiActions) {
        when (action) {
            LitePriceFilterBottomSheetUiActions.ApplyFilters -> {
                val uiModel = uiState.value.uiModel

                // With no model, no result is sent.
                uiModel?.let {
                    // Copies both current selections, so the caller gets exactly what the sheet
                    // shows when Apply is pressed.
                    val result = LitePriceFilterBottomSheetResult(
                        selectedSortingOptions = uiModel.selectedSortingOptions,
                        selectedTimeIntervalOptions = uiModel.selectedTimeIntervalOptions
                    )
                    sendLooseState(
                        LooseState.NavigateResultBack<LitePriceFilterBottomSheetResult>(
                            result = result,
                            type = typeOf<LitePriceFilterBottomSheetResult>()
                        )
                    )
                }

            }

            // Dismiss pops without building a result, so selection changes made in the sheet are
            // not sent back.
            LitePriceFilterBottomSheetUiActions.Dismiss -> sendLooseState(LooseState.PopUp(false))
            is LitePriceFilterBottomSheetUiActions.OnSortingOptionSelected ->
                updateUiModel(
                    uiState.value.uiModel?.copy(
                        selectedSortingOptions = action.sortingOption
                    )
                )

            is LitePriceFilterBottomSheetUiActions.OnTimeSortTempSelected ->
                updateUiModel(
                    uiState.value.uiModel?.copy(selectedTimeIntervalOptions = action.timeIntervalOptions))

            // Takes the initial selection from the navigation route arguments
            LitePriceFilterBottomSheetUiActions.SetParams -> {
               // The current model is only checked for presence and its values are dropped, so
               // both fields come from the route; with no model, null is passed to updateUiModel.
               val uiModel =uiState.value.uiModel?.let {
                   route.run {
                        LitePriceFilterBottomSheetUiModel(
                            selectedSortingOptions = sortingOptions,
                            selectedTimeIntervalOptions = timeIntervalOptions
                        )
                    }
                }
                updateUiModel(uiModel)
            }
        }
    }
}
