/*
 * Renders the prize-category filter bottom sheet and keeps it in step with the view model. Whether
 * the sheet is open lives in FilterScreenUiModel, an effect pushes that value to the
 * BottomSheetState, and dismissing the sheet sends an action that marks it collapsed in the model.
 */
package com.cytario.club.presentation.tab.award.filter

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState

class FilterBottomSheetContent(
    private val bottomSheetState: BottomSheetState,
    private val viewModel: FilterScreenViewModel,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        state: FilterScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {

        // Keyed on the sheet value, so the effect restarts only when that value changes. With a
        // null state the key is null.
        LaunchedEffect(state?.categoriesSheetState) {
            filterSheetEffect(
                currentState = state,
                bottomSheetState = bottomSheetState,
            )
        }

        Bit24ProBottomSheet(
            state = bottomSheetState,
            onDismissed = { viewModel.sendAction(FilterScreenUiActions.OnDismissCategoriesSheet) },
            content = {
                FilterCategoriesSheet(
                    navHostController = navController,
                    viewModel = viewModel
                )
            }
        )
    }
}
