/*
 * Renders a scrollable category list in a bottom sheet, marking each row selected when it appears
 * in the model's filtered list, with decline and apply buttons pinned at the bottom. State flows
 * down from the view model's uiState, and every tap flows back up as a CategoriesSheetUiActions
 * passed to sendAction. CategoriesSheet hooks the view model into CommonScreen, which also
 * receives the loose events and the action callback. CategoriesSheetContent keeps no state of its
 * own apart from the scroll position.
 */
package com.cytario.club.presentation.tab.award.filter.categories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentListOf

@Composable
fun CategoriesSheet(
    navController: NavHostController,
    onDismissSheet: () -> Unit,
    viewModel : CategoriesSheetViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so the flow is not read while the screen is below
    // STARTED; this State goes to CommonScreen, while the content collects its own.
    val uiStateFlow = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the view model, so the same lambda survives recompositions and CommonScreen gets a
    // stable callback.
    val action: (CategoriesSheetUiActions) -> Unit = remember(viewModel) { { viewModel.sendAction(it) } }

    CommonScreen(
        uiState = uiStateFlow,
        events = viewModel.looseStateFlow,
        onAction = action,
        navController = navController,
        content = {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            CategoriesSheetContent(
                uiState,
                onDismissSheet,
                viewModel::sendAction
            )
        }
    )
}

@Composable
fun CategoriesSheetContent(uiState: UiState<CategoriesSheetUiModel>, onDismissSheet: () -> Unit, sendAction: (CategoriesSheetUiActions) -> Unit) {
    // The Box lets the button row sit at the bottom on top of the scrolling column rather than
    // after it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(bottom = currentProDimensions.bottomSheetPadding)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null model or category list draws no rows. A row is selected when the filtered
            // list contains it by equals: with categories A, B and C and filtered list B, only B
            // is marked. A null filtered list marks none.
            uiState.uiModel?.categories?.forEach { category ->
                val filteredCategoriesList = uiState.uiModel?.filteredCategories ?: persistentListOf()
                // The click lambda is remembered per sendAction and category, so each row keeps a
                // stable callback across recompositions.
                CategoryServiceItem(
                    modifier = Modifier,
                    item = category,
                    selected = filteredCategoriesList.contains(category),
                    onItemClicked = remember(sendAction, category) {
                        {
                            sendAction(
                                CategoriesSheetUiActions.OnCategoryClicked(
                                    category
                                )
                            )
                        }
                    }
                )
            }
        }

        // The buttons show only in the StickyState.Success state and animate in or out when the
        // state changes.
        AnimatedVisibility(
            visible = uiState is StickyState.Success,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            CategoriesSheetButtons(
                sendAction = sendAction,
                onDismissSheet = onDismissSheet
            )
        }
    }
}

/** The sheet's buttons: decline empties the choice, apply makes it the filter screen's pending one; both close the sheet. */
@Composable
fun CategoriesSheetButtons(sendAction: (CategoriesSheetUiActions) -> Unit, onDismissSheet: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.paddingHorizontal),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacing),
    ) {
        // Each button sends its action before calling onDismissSheet, so the view model gets it
        // before the sheet closes. Weight 1f gives both buttons equal width.
        Bit24ProNewButton(modifier = Modifier.weight(1f), textRes = R.string.decline, onClick = {
            sendAction(CategoriesSheetUiActions.OnDeclineFilters)
            onDismissSheet()
        })
        Bit24ProNewButton(modifier = Modifier.weight(1f), textRes = R.string.add, onClick = {
            sendAction(CategoriesSheetUiActions.OnApplyFilters)
            onDismissSheet()
        })
    }
}
