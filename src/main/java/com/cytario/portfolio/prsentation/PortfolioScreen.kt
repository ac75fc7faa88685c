package com.cytario.portfolio.prsentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import cash.bit24.main.mainActivity.MainActivityActionCallback
import com.cytario.core.ui.CommonScreen

@Composable
public fun PortfolioScreen(
  onBackClicked: MainActivityActionCallback,
  navHostController: NavHostController,
  model: PortfolioViewModel = hiltViewModel(),
) {
  // Passes the State itself, not its value, so reads happen inside CommonScreen.
  val state = model.state.collectAsState()
  // Remembered per view model so the callback keeps the same identity across recompositions and
  // does not force CommonScreen to recompose.
  val stableActionCallback: (PortfolioUiAction) -> Unit = remember(model) { model::sendAction }
  // Same reason: a fresh lambda each recomposition would count as a changed parameter; this one
  // only changes when the view model does.
  val stableAppBarActionCallback: () -> Unit = remember(model) { { model.sendAction(PortfolioUiAction.RefreshPage) } }
  CommonScreen(
    navHostController = navHostController,
    uiState = state,
    errorStateFlow = model.errorStateFlow,
    onAction = stableActionCallback,
    stableAppbarActionCallback = stableAppBarActionCallback,
    topBar = {
      PortfolioTopBar(model = model, onBackClicked = onBackClicked)
    },
    listItemsContent = remember(model) {
      { uiState, _ ->
        item { PortfolioContent(uiState = uiState, onAction = model::sendAction) }
      }
    },
    loadingContent = { PortfolioLoadingContent() },
  )
}
