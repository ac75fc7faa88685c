package com.garlania.bit24.presentation.botsTab

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

/**
 * The orders history's bots tab: the open orders / orders history tab row (with the open orders
 * count) over the selected child tab.
 */
@Composable
internal fun BotsMainTab(
    navHostController: NavHostController,
    viewModel: BotsMainTabViewModel = hiltViewModel(),
) {
    val slot = BotsMainTabSlotContent(viewModel)
    val uiModel = viewModel.uiState.collectAsStateWithLifecycle().value.uiModel
    Column(Modifier.fillMaxSize()) {
        slot.success(uiModel)
        slot.tabContent(uiModel?.selectedOrderTypeTab)
    }
}
