/*
 * Turns filter-screen actions into state changes and calls on PrizeFilterManager. The model starts
 * with the sheet collapsed and the manager's pending filters. On creation, the view model then
 * copies the applied filters into the pending set, so editing starts from what is applied. Apply
 * and decline launch the manager call in a coroutine and pop the screen right away, without
 * waiting for that call.
 */
package com.cytario.club.presentation.tab.award.filter

import androidx.lifecycle.viewModelScope
import com.cytario.club.presentation.tab.award.core.PrizeCategory
import com.cytario.club.presentation.tab.award.core.PrizeFilterManager
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

@HiltViewModel
class FilterScreenViewModel @Inject constructor(
    private val prizeFilterManager: PrizeFilterManager,
) : BaseViewModel<FilterScreenUiModel, UiState<FilterScreenUiModel>, FilterScreenUiActions>(
    StickyState.Success(
        FilterScreenUiModel(
            categoriesSheetState = BottomSheetValue.Collapsed,
            tempFilteredCategories = prizeFilterManager.pendingFiltersView
        )
    )
) {

    init {
        sendAction(FilterScreenUiActions.OnUpdateTempFilters)
    }

    override fun handleAction(action: FilterScreenUiActions) {
        when (action) {
            is FilterScreenUiActions.OnPopUp -> setLooseState(LooseState.PopUp(false))

            is FilterScreenUiActions.OnApplyFilters -> {
                // The launch is not awaited. OnPopUp is sent in the same call, so the pop-up state
                // is set while updateFilters may still be running.
                viewModelScope.launch {
                    prizeFilterManager.updateFilters()
                }
                sendAction(FilterScreenUiActions.OnPopUp)
            }

            is FilterScreenUiActions.OnDeclineFilters -> {
                viewModelScope.launch {
                    prizeFilterManager.clearFilters()
                }
                sendAction(FilterScreenUiActions.OnPopUp)
            }

            is FilterScreenUiActions.OnUpdateTempFilters -> {
                // Reads the applied filters at the moment the action is handled, not when the view
                // model was built.
                val currentApplied = prizeFilterManager.appliedFiltersView
                updateTempFilters(currentApplied)
            }

            is FilterScreenUiActions.OnDismissCategoriesSheet -> updateUiModel(
                currentState().uiModel?.let {
                    // If the current state has no uiModel, null is passed to updateUiModel instead
                    // of a collapsed model. The show branch below does the same.
                    FilterScreenUiModel.withCategoriesSheetState(
                        it,
                        BottomSheetValue.Collapsed
                    )
                }
            )

            is FilterScreenUiActions.OnShowCategoriesSheet -> updateUiModel(
                currentState().uiModel?.let {
                    FilterScreenUiModel.withCategoriesSheetState(
                        it,
                        BottomSheetValue.Expanded
                    )
                }
            )
        }
    }

    private fun updateTempFilters(currentApplied: List<PrizeCategory>) {

        // An immutable persistent snapshot, so later changes to the applied list do not alter the
        // pending set given to the manager.
        val tempFiltersSnapshot = currentApplied.toPersistentList()

        prizeFilterManager.updatePendingFilters(tempFiltersSnapshot)

    }
}
