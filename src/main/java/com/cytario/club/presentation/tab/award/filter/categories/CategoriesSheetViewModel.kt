/*
 * Backs a category filter sheet: it seeds the selection from a shared filter manager, reloads
 * categories from a use case whenever the search query settles, and toggles chosen categories
 * locally. Typed queries arrive through OnEnteredQuery and are stored in state. A debounced
 * collector on that state then turns them into OnLoadCategories. The selection stays local until
 * OnApplyFilters copies it into the manager's pending filters, while OnDeclineFilters empties
 * both.
 */
package com.cytario.club.presentation.tab.award.filter.categories

import androidx.lifecycle.viewModelScope
import com.cytario.club.presentation.tab.award.core.PrizeFilterManager
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetUiActions.OnApplyFilters
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetUiActions.OnCategoryClicked
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetUiActions.OnDeclineFilters
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetUiActions.OnEnteredQuery
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetUiActions.OnLoadCategories
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetUiActions.OnSetFilteredCategories
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.CategoriesResponse
import com.cytario.services.club.domain.club.usecase.GetCategoriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.milliseconds

@OptIn(FlowPreview::class)
@HiltViewModel
class CategoriesSheetViewModel @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val prizeFilterManager: PrizeFilterManager,
) : BaseViewModel<CategoriesSheetUiModel, UiState<CategoriesSheetUiModel>, CategoriesSheetUiActions>(
    initialState = initialState,
) {

    /** Whether a settled query has loaded the categories yet. */
    private var queryLoaded = false

    init {
        // Seeding runs before the query collector starts, so the sheet opens with the manager's
        // pending choices already ticked.
        sendAction(OnSetFilteredCategories(prizeFilterManager.pendingFiltersView.toPersistentList()))

        // Reload the categories once the search query has settled
        stateFlow
            .map { state -> state.uiModel?.query }
            .distinctUntilChanged()
            .debounce(500L.milliseconds)
            .onEach {
                // Every settled query change reloads the list and drops the current selection. The
                // first settled query only loads: dropping the selection then cleared the seeded
                // choices, so a reopened sheet showed none of them (mended).
                sendAction(OnLoadCategories)
                if (queryLoaded) sendAction(OnSetFilteredCategories(persistentListOf()))
                queryLoaded = true
            }
            .launchIn(viewModelScope)
    }

    override fun handleAction(action: CategoriesSheetUiActions) {
        when (action) {
            is OnSetFilteredCategories -> updateState(
                uiModel?.copy(
                    filteredCategories = action.filteredCategories,
                ),
            )
            // The request uses the query held in state when the action is handled, and a missing
            // response or category list becomes an empty list.
            OnLoadCategories -> launchRequest(
                getCategoriesUseCase(uiModel?.query),
                action = action,
            ) { result ->
                updateState(uiModel?.copy(categories = (result.data as CategoriesResponse?)?.categories.orEmpty().toPersistentList()))
            }
            OnApplyFilters -> {
                // With no model or selection the manager is left untouched; otherwise its pending
                // filters are cleared and then refilled, so they match the sheet exactly.
                uiModel?.filteredCategories?.run {
                    prizeFilterManager.pendingFilters.apply {
                        clear()
                        addAll(this@run)
                    }
                }
            }
            is OnCategoryClicked -> {
                uiModel?.filteredCategories?.run {
                    // A click toggles membership: starting from [A], clicking B gives [A, B] and
                    // clicking A gives [], each as a new persistent list, because remove and add
                    // leave the original unchanged.
                    val updatedList = when (contains(action.category)) {
                        true -> remove(action.category)
                        else -> add(action.category)
                    }
                    // The new list goes through OnSetFilteredCategories rather than a direct state
                    // update, so every selection change takes the same path.
                    sendAction(
                        OnSetFilteredCategories(filteredCategories = updatedList),
                    )
                }
            }
            OnDeclineFilters -> {
                // Declining wipes both the local selection and the shared pending filters, so no
                // choice survives.
                sendAction(OnSetFilteredCategories(persistentListOf()))
                prizeFilterManager.pendingFilters.clear()
            }
            is OnEnteredQuery -> updateState(
                uiModel?.copy(query = action.query),
            )
        }
    }

    // The members this view model calls in another base's form.
    private val uiModel: CategoriesSheetUiModel? get() = currentState().uiModel

    private fun updateState(model: CategoriesSheetUiModel?) = updateUiModel(model)
}
