/*
 * Draws the province picker as a sheet with rounded top corners, fed by its view model's
 * lifecycle-aware state. CommonScreen receives that state plus the model's event flow and
 * sendAction. The list gets a sticky header and one row per displayed province, but only once a
 * model exists.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions

/**
 * The opt-in is needed because stickyHeader is marked experimental in Compose foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProvinceSelectionSheet(
  navController: NavHostController,
  actions: ProvinceSelectionSheetActions,
  model: ProvinceSelectionSheetViewModel = hiltViewModel()
) {
  // Only the top corners are rounded, using the theme's radius, so the bottom edge stays square.
  val modifier = Modifier
    .clip(
      RoundedCornerShape(
        topStart = currentProDimensions().cornerRadius,
        topEnd = currentProDimensions().cornerRadius
      )
    )

  val uiState = model.uiState.collectAsStateWithLifecycle()

  CommonScreen(
    modifier = modifier,
    navController = navController,
    uiState = uiState,
    events = model.looseStateFlow,
    onAction = model::sendAction,
    listContent = { uiModel, _ ->
      if (uiModel != null) {
        // The content helper is rebuilt on every pass through listContent, from the current model,
        // the view model and the caller's callbacks.
        val content = ProvinceSelectionSheetContent(uiModel, model, actions)
        stickyHeader { content.stickyHeader() }
        // Rows come from pagingState.items, the list after filtering, not from the model's full
        // items.
        itemsIndexed(uiModel.pagingState.items) { index, province -> content.itemContent(index, province) }
      }
    }
  )
}
