/*
 * Shows the portfolio page from a PortfolioViewModel, which Hilt supplies unless one is passed in.
 * The model's uiState is collected as Compose state and passed to CommonScreen with the model's
 * looseStateFlow events and the list items. Each user input goes back to the model as a
 * PortfolioUiAction through sendAction: a refresh sends RefreshPage, and the bar's eye button
 * sends ToggleShowAssets.
 */
package com.cytario.portfolio.prsentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import ir.myter.bit24.R

@Composable
public fun PortfolioScreen(
  onBackClicked: () -> Unit,
  navHostController: NavHostController,
  model: PortfolioViewModel = hiltViewModel(),
) {
  val state = model.uiState.collectAsState()
  // remember(model) keeps each callback the same instance across recompositions until the model
  // changes, so CommonScreen and the bar receive equal lambdas each time.
  val stableActionCallback: (PortfolioUiAction) -> Unit = remember(model) { { model.sendAction(it) } }
  val stableAppBarActionCallback: () -> Unit = remember(model) { { model.sendAction(PortfolioUiAction.RefreshPage) } }
  val toggleShowAssetsCallback: () -> Unit = remember(model) { { model.sendAction(PortfolioUiAction.ToggleShowAssets) } }
  CommonScreen(
    navController = navHostController,
    uiState = state,
    events = model.looseStateFlow,
    onAction = stableActionCallback,
    onRefresh = stableAppBarActionCallback,
    topBar = { uiModel ->
      PortfolioTopBar(
        showAssets = uiModel?.showAssets ?: true,
        onToggleShowAssets = toggleShowAssetsCallback,
        onBackClicked = onBackClicked
      )
    },
    listContent = remember(model) { PortfolioListItems(model) },
  )
}

/**
 * The portfolio's bar: its title, back, and the button that hides or shows the amounts (a pull
 * on the list refreshes it).
 */
@Composable
internal fun PortfolioTopBar(showAssets: Boolean, onToggleShowAssets: () -> Unit, onBackClicked: () -> Unit) {
  // When showAssets is true the bar shows ic_eye, otherwise ic_eye_cross. The start button toggles
  // the amounts and the end button goes back.
  Bit24ProToolbar(
    titleResId = R.string.portfo,
    iconResId = if (showAssets) R.drawable.ic_eye else R.drawable.ic_eye_cross,
    subtitleResId = R.drawable.back,
    onStartClick = onToggleShowAssets,
    onEndClick = onBackClicked,
  )
}
