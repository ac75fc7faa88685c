/*
 * Shows the terms and APRs screen. The view model's sticky state is collected, and together with
 * its loose event flow it is passed to a stateless content composable that draws everything
 * through CommonScreen. Every user input becomes a TermsUiAction and goes back to the view model
 * through one remembered lambda. The chips switch the contract type and the term, and each rate
 * row opens the calculator for that rate.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.presentation.components.AprItem
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow

/**
 * Entry composable that wires the Hilt view model to the stateless content, so the content can be
 * previewed or tested with plain state and a fake action sink.
 */
@Composable
fun TermsScreen(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    viewModel: TermsAndAprsViewModel = hiltViewModel(),
) {
    // The State object itself, not its value, is passed down, so CommonScreen reads it and
    // recomposes whenever the view model emits a new UI state.
    val uiStickyState = viewModel.uiState.collectAsState()
    // The loose flow is passed on uncollected and CommonScreen receives it as its events stream.
    val uiLooseStateFlow = viewModel.looseStateFlow
    // Every sticky state other than Success, including errors, counts as loading.
    val isLoading = uiStickyState.value !is StickyState.Success
    // Keyed on viewModel, so the same lambda instance survives recompositions and children see a
    // stable sendAction; a new lambda is built only if the view model instance changes.
    val sendAction: (TermsUiAction) -> Unit = remember(viewModel) {
        { viewModel.sendAction(it) }
    }

    // Arguments are positional, so their order must match the parameter list; swapping the two
    // controllers would swap their roles below.
    TermsScreenContent(
        navController,
        dualInvestmentNavHostController,
        uiStickyState,
        uiLooseStateFlow,
        isLoading,
        sendAction
    )
}

/**
 * Stateless layout: the contract type (sell high or buy low), the coin's terms in days, and the
 * target prices with their rates; picking a rate opens the calculator.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TermsScreenContent(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    uiStickyState: State<UiState<TermsModel>>,
    uiLooseStateFlow: Flow<LooseState<TermsModel>>,
    isLoading: Boolean,
    sendAction: (TermsUiAction) -> Unit,
) {
    // The dual investment controller becomes CommonScreen's main navController and the outer one
    // its secondary. The topBar receives a nullable model, so its title is null until data
    // arrives, while content uses the model directly.
    CommonScreen(
        navController = dualInvestmentNavHostController,
        secondaryNavController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        backgroundColor = if (isLoading) Bit24Theme.currentColorSystem().loadingBackground else Bit24Theme.currentColorSystem().background,
        topBar = { model ->
            Bit24ProToolbar(
                title = model?.selectedCoin?.symbol?.uppercase(),
                onDismiss = { sendAction(TermsUiAction.NavigateBack) },
            )
        },
        content = { model ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            ) {
                // The types' titles name the coin, as the first commit's history cards do ("-" when missing).
                val symbol = model.selectedCoin?.symbol.orPlaceholder("-").uppercase()
                // Exactly one chip is enabled, the one matching selectedContractType. Each click
                // sends a switcher side: sell high sends Right and buy low sends Left, and the
                // action's handler must map sides the same way.
                Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
                    ProChip(title = stringResource(ContractType.SELL_HIGH.titleRes, symbol), enabled = model.selectedContractType == ContractType.SELL_HIGH, onClicked = {
                        sendAction(TermsUiAction.ChangeContractType(TextSwitcherSide.Right))
                    })
                    ProChip(title = stringResource(ContractType.BUY_LOW.titleRes, symbol), enabled = model.selectedContractType == ContractType.BUY_LOW, onClicked = {
                        sendAction(TermsUiAction.ChangeContractType(TextSwitcherSide.Left))
                    })
                }
                // Section heading above the row of term chips.
                StyledText(text = stringResource(R.string.terms))
                // With no selected contract the list is empty and the row below shows nothing.
                val terms = model.selectedContract?.immutableTermsList.orEmpty()
                LazyRow(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
                    // The item count comes from terms.size, and each item gets the whole list plus
                    // its index; TermsItemContent requires the entry at that index to be non-null.
                    items(terms.size) { index -> TermsItemContent(this, index, terms, model, sendAction) }
                }
                // Rates are drawn eagerly inside the Column, not lazily, so every item loaded so
                // far into the paging state is composed at once. A missing contract gives an empty
                // symbol.
                model.aprListPagingState.items.forEach { apr ->
                    AprItem(
                        modifier = Modifier.fillMaxWidth(),
                        apr = apr,
                        contractSymbol = model.selectedContract?.symbol.orEmpty(),
                        onClick = { sendAction(TermsUiAction.NavigateToInvestmentCalculator(apr)) },
                    )
                }
            }
        },
    )
}
