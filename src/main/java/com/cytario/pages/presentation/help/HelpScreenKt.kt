/*
 * Renders the help screen. HelpScreen collects the view model's state and its loose-state flow and
 * hands both to CommonScreen, whose content slot draws HelpTabs with the current model. HelpTabs
 * shows one tab per HelpType entry and cross-fades between the wallet and trade pages. Tab clicks
 * and back presses go back to the view model as actions, so the selected tab is kept only in
 * view-model state.
 */
package com.cytario.pages.presentation.help

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.theme.Bit24Theme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTab
import com.cytario.pages.presentation.help.tab.wallet.WalletHelpTab
import com.cytario.services.lite.content.domain.entity.help.HelpType
import ir.myter.bit24.R

@Composable
fun HelpTabs(state: HelpScreenUiModel, onAction: (HelpScreenUiActions) -> Unit, navController: NavHostController) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tabs follow enum declaration order. Each tab has weight 1f, so the tabs share the row
        // width equally: with two entries, each takes half.
        HelpType.entries.forEach {
            // This when has no else branch, so a new HelpType entry will not compile until it gets
            // a title here and a page in the Crossfade below.
            val title = when (it) {
                HelpType.WALLET -> R.string.wallet_guide
                HelpType.TRADE -> R.string.buy_and_sell_guide
            }
            // Clicking a tab only sends OnTabSelected. The highlight moves once the view model
            // publishes a model with the new selectedTab.
            TabItem(
                modifier = Modifier.weight(1f),
                textResId = title,
                selected = it == state.selectedTab,
            ) { onAction(HelpScreenUiActions.OnTabSelected(it)) }
        }
    }
    Divider(color = Bit24Theme.currentColorSystem().divider)
    // The crossfade is keyed on selectedTab, so the pages only animate when the selected tab
    // actually changes.
    Crossfade(targetState = state.selectedTab) { tab ->
        when (tab) {
            HelpType.WALLET -> WalletHelpTab(navController)
            HelpType.TRADE -> TradeHelpTab(navController)
        }
    }
}

@Composable
fun HelpScreen(
    navController: NavHostController,
    viewModel: HelpScreenViewModel = hiltViewModel()
) {
    // The state is collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The loose-state flow carries one-shot events, such as the PopUp sent on back. It is passed
    // to CommonScreen as events, separate from the persistent uiState.
    val looseStates = viewModel.looseStateFlow

    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = looseStates,
        onAction = viewModel::sendAction,
        topBar = {
            IconButton(onClick = { viewModel.sendAction(HelpScreenUiActions.OnBackClicked) }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    ) { result ->
        HelpTabs(result, viewModel::sendAction, navController)
    }
}
