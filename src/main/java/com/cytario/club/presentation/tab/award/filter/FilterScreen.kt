/*
 * Renders the prize filter screen and forwards every user tap to FilterScreenViewModel as a
 * FilterScreenUiActions value. FilterScreen feeds the view model's state and event flow into
 * CommonScreen. CommonScreen draws the stateless FilterScreenContent and also hosts a bottom sheet
 * holding CategoriesSheet. The sheet's position follows uiState.categoriesSheetState through
 * FilterSheetEffect. Closing the sheet from either the sheet itself or its content sends
 * OnDismissCategoriesSheet, so the state can record that it was closed.
 */
package com.cytario.club.presentation.tab.award.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheet
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetViewModel
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * Stateless: it only reads state and reports the dropdown and button taps through sendAction, so
 * all filter logic stays in the view model.
 */
@Composable
fun FilterScreenContent(
    state: FilterScreenUiModel,
    sendAction: (FilterScreenUiActions) -> Unit,
    ) {

    Column(
        modifier = Modifier,
    ) {

        // Gap between the toolbar and the first filter control.
        Spacer(Modifier.height(currentProDimensions.spacing))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.paddingHorizontal),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.columnSpacing),
            horizontalAlignment = Alignment.Start
        ) {

            // The label's count argument is built from tempFilteredCategories: with 3 selected it
            // becomes "(3)". With none selected, takeIf yields null and orEmpty passes an empty
            // argument, so no count is shown.
            Bit24ProDropDown(modifier = Modifier.fillMaxWidth(),
                label = stringResource(
                    R.string.prizeTypeWithCount,
                    state.tempFilteredCategories.takeIf { it.isNotEmpty() }?.size?.let {
                        "($it)"
                    }.orEmpty()
                ),
                onClick = {
                    sendAction(FilterScreenUiActions.OnShowCategoriesSheet)

                })
        }

        // Inside the Column, the weighted spacer takes all leftover height, which pins the button
        // row to the bottom of the screen.
        Spacer(Modifier.weight(1f))


        // Decline and apply buttons sit side by side.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions.paddingHorizontal,
                    vertical = currentProDimensions.paddingVertical
                ),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons use weight(1f), so each gets half of the row width left after the
            // spacing.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                buttonSize = ButtonSize.Large,
                type = ButtonType.Outline(
                    Bit24Theme.currentColorSystem.outlineButtonStroke,
                    Bit24Theme.currentColorSystem.outlineButtonBackground
                ),
                textRes = R.string.declineFilters,
                textColor = Bit24Theme.currentColorSystem.outlineButtonText,
                onClick = {
                    sendAction(FilterScreenUiActions.OnDeclineFilters)
                },
            )
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                buttonSize = ButtonSize.Large,
                textRes = R.string.applyFilter,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.fillButtonBackground),
                onClick = {
                    sendAction(FilterScreenUiActions.OnApplyFilters)

                },
            )
        }
    }
}



/**
 * Entry point for the filter destination; the view model comes from Hilt unless a caller passes
 * one.
 */
@Composable
fun FilterScreen(
    navController: NavHostController,
    model: FilterScreenViewModel = hiltViewModel(),
) {
    // Remembered here so the same state object survives recomposition and is shared by the
    // LaunchedEffect and the bottom sheet below.
    val sheetState = rememberBottomSheetState()
    // The categories sheet's view model, made here in the screen's composition (the sheet is a
    // dialog window of its own).
    val categoriesViewModel: CategoriesSheetViewModel = hiltViewModel()
    // collectAsStateWithLifecycle only collects the view model's state while the lifecycle is at
    // least started.
    CommonScreen(
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        navController = navController,
        topBar = {
            // The compiled toolbar (FilterScreenToolbarContent): the title and a close icon that pops the screen.
            Bit24ProToolbar(titleResId = R.string.filters, navigationIconResId = R.drawable.close_icon_new, onStartClick = { model.sendAction(FilterScreenUiActions.OnPopUp) })
        },
        content = { uiState ->
            FilterScreenContent(uiState, model::sendAction)
        },
        bottomSheetContent = { uiState ->
            // Expand or collapse the categories sheet whenever the requested sheet state changes
            LaunchedEffect(uiState?.categoriesSheetState) {
                // FilterSheetEffect suspends while the sheet animates. Because the effect is keyed
                // on categoriesSheetState, a new request cancels the running animation and starts
                // the new one.
                FilterSheetEffect(uiState, sheetState)
            }
            Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { model.sendAction(FilterScreenUiActions.OnDismissCategoriesSheet) }) {
                // The sheet content's dismiss callback sends the same action as the sheet's own
                // onDismiss, so both ways of closing lead to one state update.
                CategoriesSheet(navController, onDismissSheet = { model.sendAction(FilterScreenUiActions.OnDismissCategoriesSheet) }, viewModel = categoriesViewModel)
            }

        }

    )

}
