/*
 * Shows the bank account screen: a toolbar, a two-tab row and a horizontal pager whose pages are
 * the card list and the IBAN list. The view model's selectedTabIndex is the one source for the
 * chosen tab. Tab clicks and pager swipes only send OnSelectedTab, and a LaunchedEffect moves the
 * pager to match the model. A back tap on the toolbar sends OnBackClicked, and CommonScreen
 * receives the state, the loose events and the action sink.
 */
package com.cytario.bankCard.presentation.bank_account

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.res.stringResource
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreen
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import src.bit24.core.util.ui.provideRtl

/**
 * The shared screen shell renders state, effects and the toolbar; the tab row and the pager both
 * choose a tab through OnSelectedTab.
 */
@Composable
fun BankAccountScreen(
    viewModel: BankAccountScreenViewModel = hiltViewModel(),
) {

    val navController = LocalNavController.current

    // Collects the UI state only while the lifecycle is at least started and hands the State to
    // CommonScreen, whose content lambda passes the model on as it.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.bankAccountLabel,
                onDismiss = { viewModel.sendAction(BankAccountScreenUiActions.OnBackClicked) },
            )
        }
    ) {
        provideRtl {
            Content(
                model = it,
                uiActionRequester = viewModel::sendAction
            )
        }
    }
}

@Composable
fun Content(
    model: BankAccountScreenUiModel,
    uiActionRequester: (BankAccountScreenUiActions) -> Unit
) {
    // The card tab, then the IBAN tab.
    val tabsTitle = listOf(stringResource(R.string.bankCard), stringResource(R.string.ibanNumber))
    // initialPage is read only when the state is first remembered, so the pager opens on the
    // model's tab. The page count follows tabsTitle, and page 0 must stay the card list to match
    // the first title.
    val pagerState = rememberPagerState(initialPage = model.selectedTabIndex) { tabsTitle.size }
    val coroutineScope = rememberCoroutineScope()
    val selectedTabIndex = model.selectedTabIndex
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(Bit24Theme.currentColorSystem.background)
    ) {

        provideRtl {
            // A tap only sends OnSelectedTab; the highlighted tab changes when the model's
            // selectedTabIndex changes. divider = {} removes the default line under the row.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                containerColor = Bit24Theme.currentColorSystem.background,
                divider = {},
                tabs = {

                    tabsTitle.forEachIndexed { index, item ->
                        Tab(
                            modifier = Modifier.height(currentProDimensions().tabTitleHeight),
                            selected = index == selectedTabIndex,
                            selectedContentColor = Bit24Theme.currentColorSystem.primary,
                            onClick = {
                                uiActionRequester(
                                    BankAccountScreenUiActions.OnSelectedTab(index)
                                )
                            }
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = item,
                                    fontSize = currentTypography().title.fontSize,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }

                }
            )
        }

        // Moves the pager to the model's tab over 500 ms whenever selectedTabIndex changes, and
        // the check skips the scroll when a swipe already put the pager there. Example: tapping
        // the IBAN tab with the pager on 0 sends OnSelectedTab(1). Once the model holds 1, this
        // effect animates to page 1, and the effect below then finds the page equal to the model
        // and sends nothing.
        LaunchedEffect(selectedTabIndex) {
            if (pagerState.currentPage != model.selectedTabIndex) {
                pagerState.animateScrollToPage(model.selectedTabIndex, animationSpec = tween(500))
            }
        }

        // Reports a swipe: when the current page differs from the model, it sends OnSelectedTab
        // with that page so the tab row follows. The equality check stops a scroll started above
        // from sending its own index back.
        LaunchedEffect(pagerState.currentPage) {
            if (pagerState.currentPage != model.selectedTabIndex) {
                uiActionRequester(
                    BankAccountScreenUiActions.OnSelectedTab(pagerState.currentPage)
                )
            }
        }
        // Takes all height left after the tab row: the card list, then the IBAN list.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = currentProDimensions().cornerRadius,
                        topEnd = currentProDimensions().cornerRadius
                    )
                )
                .weight(1f)
                .background(Bit24Theme.currentColorSystem.contentBackground)
        ) { page ->
            if (page == 0) BankCardListScreen() else BankIbanListScreen()
        }
    }
}
