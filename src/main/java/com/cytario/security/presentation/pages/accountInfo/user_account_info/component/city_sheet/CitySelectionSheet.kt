/*
 * Shows a bottom sheet listing the cities of a given province. On first composition it asks the
 * view model to load them, and the view model's state feeds a shared screen. That screen lays out
 * a sticky header and one row per city in the paging state.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.dimens
import com.cytario.services.sso.users.domain.entity.Province

/**
 * The opt-in is needed for stickyHeader, which is used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CitySelectionSheet(
    navController: NavHostController,
    selectedProvince: Province,
    actions: CitySelectionSheetActions,
    model: CitySelectionSheetViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the load runs once when the sheet enters composition, and not again if
    // selectedProvince later changes.
    LaunchedEffect(Unit) {
        // A province with a null id sends 0 instead.
        model.sendAction(CitySelectionSheetUiActions.GetCityList(selectedProvince.id ?: 0))
    }

    // The top corners are clipped to match the bottom sheet shape; the shared screen collects the
    // state and forwards all actions to the view model.
    // The list's header (close, title, search) and rows are CitySelectionSheetContent's.
    CommonScreen(
        modifier = Modifier.clip(RoundedCornerShape(topStart = dimens.cornerRadius, topEnd = dimens.cornerRadius)),
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        listContent = { uiModel, _ ->
            if (uiModel != null) {
                // Nothing is emitted while the model is null.
                val content = CitySelectionSheetContent(uiModel, model, actions)
                stickyHeader { content.stickyHeader(this) }
                // Rows come from the paging state's items, not from the model's separate items
                // list.
                itemsIndexed(uiModel.pagingState.items) { index, city -> content.itemContent(index, city) }
            }
        }
    )
}
