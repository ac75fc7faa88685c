/*
 * Draws the smart rebalance create screen as three composables: a top bar, the scrolling form and
 * the bottom sheets. The form holds no state of its own. It reads CreateSmartReBalanceUiModel and
 * reports every tap and keystroke as a CreateSmartReBalanceUiAction through onAction, so it only
 * changes once the view model publishes a new model. The sheets composable takes the view model
 * and calls sendAction directly. It also moves marketsSheetState to follow the model's
 * isOpenSelectCurrency flag, so the chooser opens and closes only through that flag. The model's
 * isPortfolioSideRight flag picks the content in both the form and the sheet: market shares on one
 * side, the user's own assets on the other.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.bot.presentation.create.CreateBotBar
import com.cytario.bot.presentation.create.BotCreatedDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.create.smart_rebalance.components.BaseMarketSelection
import com.cytario.bot.presentation.create.smart_rebalance.components.ChooseCurrencyFromUserAssetsSection
import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalancingConditionSection
import com.cytario.bot.presentation.create.smart_rebalance.components.SetUpInvestmentPortfolioSection
import com.cytario.bot.presentation.create.view.AdvanceSettingSection
import com.cytario.bot.presentation.create.view.InvestmentValueSection
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.RadioButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import androidx.compose.ui.text.input.KeyboardType

/** The create screen's bar: back, and the bot type's name. */
@Composable
fun CreateSmartReBalanceTopBar(
    navHostController: NavHostController,
    onEdit: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The title comes from a string resource, so it follows the app's locale; what back does is
    // left to the caller's onBack.
    CreateBotBar(stringResource(R.string.bots_smart_rebalance), onBack)
}

/**
 * The form: the base market, the markets picked (each with its share, removed by delete), the
 * investment amount with the balance and the minimum, and create; for a ranked bot copied, that
 * bot's assets and shares, the amount and create (the copy), or edit to make a form of it.
 */
@Composable
fun ColumnScope.CreateSmartReBalanceContent(
    uiModel: CreateSmartReBalanceUiModel,
    modifier: Modifier,
    isShowEventSubscribers: MutableState<Boolean>,
    tabType: MutableState<CreateAndRankingTabType>,
    selectedItem: MutableState<Any?>,
    onMarketsClick: () -> Unit,
    onAction: (CreateSmartReBalanceUiAction) -> Unit,
) {
    // A form opened with a ranked bot's id (copy) shows that bot, loaded by the view model; edit
    // ends the copy.
    val copied = uiModel.profitableBotDetails?.botDetail as? SmartRebalanceProfitableDetails
    // weight(1f) gives the form the height its parent column has left, which is why this is a
    // ColumnScope extension. verticalScroll then lets a form taller than that space scroll.
    Column(modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The as? cast yields null for a missing detail or for a detail of another bot kind, so
        // either case falls through to the normal form below.
        if (copied != null) {
            // The copied bot's assets and shares, as it runs; edit turns the copy into a new form.
            copied.profitableBotAssets.forEach { asset ->
                Bit24ProText(text = asset.symbol.orEmpty() + " " + asset.percent.orEmpty() + "%")
            }
            // The copy view stays on screen until the model no longer holds a smart rebalance
            // detail, so this button has effect only once the handler drops it.
            Bit24ProNewButton(text = stringResource(R.string.edit_values)) {
                onAction(CreateSmartReBalanceUiAction.ChangeStateFromCopyToCreate)
            }
            // The copy uses assetsInvestmentValueError for its amount, while the market form below
            // passes investmentAmountError to the same amount block.
            CreateSmartReBalanceAmount(uiModel, uiModel.errorHandling.assetsInvestmentValueError, onAction)
            Bit24ProNewButton(
                text = stringResource(R.string.bots_create_bot),
                state = uiModel.generalStates.createButtonViewState,
            ) { onAction(CreateSmartReBalanceUiAction.CreateCopyBot) }
            // Returning from the Column lambda here keeps every form section below from drawing in
            // copy mode.
            return@Column
        }
        // The portfolio: bought from the market (its markets and their shares) or of the user's
        // own assets (their amounts), as the first commit's switcher sets it.
        SetUpInvestmentPortfolioSection(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onAction(CreateSmartReBalanceUiAction.ChangeInvestmentPortfolioType(it)) },
            side = uiModel.investmentPortfolioSwitcherType,
        )
        // showUsdt is fixed to true and no tooltip is given. The quote picked here becomes
        // selectedQuoteCoin, whose label the value and limit sections below show.
        BaseMarketSelection(
            modifier = Modifier,
            showUsdt = true,
            tooltipRes = null,
            type = uiModel.selectedQuoteCoin,
            onMarketSelect = { onAction(CreateSmartReBalanceUiAction.ChangeQuoteCoinType(it)) },
        )
        // The same flag decides what the chooser sheet shows: true gives the market list with its
        // pages, false gives the user's assets picker.
        if (uiModel.isPortfolioSideRight) {
            // This is the same action the sheet's close button sends, so one action both opens and
            // closes the chooser through isOpenSelectCurrency.
            Bit24ProNewButton(text = stringResource(R.string.choose_currency)) {
                onAction(CreateSmartReBalanceUiAction.ToggleSelectCurrency)
            }
            // Equal shares for the markets picked (the first commit's "equal to" of the markets section).
            Bit24ProNewRadioButton(
                size = RadioButtonSize.Small,
                checked = uiModel.enableEqualReBalancing,
                enabled = true,
                label = stringResource(R.string.equal_to),
                onClick = { onAction(CreateSmartReBalanceUiAction.ChangeEqualReBalancingValue()) },
            )
            // Each market gets a row with its base symbol, a share field and a delete link. Every
            // keystroke sends the market along with the raw text.
            uiModel.selectedMarkets.forEach { market ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A market with no base coin shows an empty label rather than failing.
                    Bit24ProText(modifier = Modifier.weight(1f), text = market.baseCoin?.symbol.orEmpty())
                    // The fixed 96dp width leaves the rest of the row to the symbol, which takes
                    // it through weight(1f).
                    Bit24ProNewTextField(
                        modifier = Modifier.width(96.dp),
                        text = market.customReBalancePercent.orEmpty(),
                        keyboardType = KeyboardType.Number,
                        onValueChanged = { onAction(CreateSmartReBalanceUiAction.PrefixedNumericChangeValue(market, it)) },
                    )
                    // clickable comes before padding, so the 8dp padding lies inside the touch
                    // area and makes the delete link easier to hit.
                    Bit24ProText(
                        modifier = Modifier.clickable { onAction(CreateSmartReBalanceUiAction.RemoveMarket(market)) }.padding(8.dp),
                        text = R.string.delete,
                    )
                }
            }
            // In the market portfolio the amount block shows investmentAmountError, the error kept
            // for this side.
            CreateSmartReBalanceAmount(uiModel, uiModel.errorHandling.investmentAmountError, onAction)
        } else {
            // The user's own assets: the picker (its assets, their amounts), the chosen ones, and
            // their value together (the first commit's investment value section).
            Bit24ProNewButton(text = stringResource(R.string.add_crypto_currency)) {
                // With the portfolio on the assets side, the sheet this opens shows the assets
                // picker instead of the market list.
                onAction(CreateSmartReBalanceUiAction.ToggleSelectCurrency)
            }
            // Each chosen asset shows its symbol, its set amount and a delete link that sends
            // RemoveAsset for that asset.
            uiModel.selectedAssets.forEach { asset ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Bit24ProText(modifier = Modifier.weight(1f), text = asset.coinSymbol)
                    // toPlainString avoids exponent notation: BigDecimal("1E+3") shows as "1000"
                    // here, where toString would give "1E+3".
                    Bit24ProText(text = asset.customInvestmentAmount.toPlainString())
                    Bit24ProText(
                        modifier = Modifier.clickable { onAction(CreateSmartReBalanceUiAction.RemoveAsset(asset)) }.padding(8.dp),
                        text = R.string.delete,
                    )
                }
            }
            // The empty onValueChange drops any edit, so this field only shows
            // allAssetsInvestmentValue from the model.
            InvestmentValueSection(
                modifier = Modifier,
                label = uiModel.selectedQuoteCoin.toLabel(),
                amount = uiModel.investmentAndAmountLimits.allAssetsInvestmentValue,
                enabled = uiModel.generalStates.createButtonViewState == ViewState.Content,
                onValueChange = {},
                infoType = uiModel.errorHandling.assetsInvestmentValueError,
            )
        }
        // The arguments are positional, so they bind by their order in the section's parameter
        // list. Removing Custom and NO_SET keeps those two values from ever appearing as chips.
        ReBalancingConditionSection(
            Modifier.fillMaxWidth(),
            stringResource(R.string.rebalancing_condition),
            R.string.rebalancing_condition_tooltip,
            uiModel.selectedReBalanceCondition,
            { onAction(CreateSmartReBalanceUiAction.ChangeReBalancingConditionType(it)) },
            RebalancePercentChangeType.entries - RebalancePercentChangeType.Custom,
            RebalancePeriodTimeType.entries - RebalancePeriodTimeType.NO_SET,
            uiModel.activePercentChips,
            uiModel.activeTimeChips,
            { onAction(CreateSmartReBalanceUiAction.ChangePercentReBalanceValue(it)) },
            { onAction(CreateSmartReBalanceUiAction.ChangeTimeReBalanceValue(it)) },
        )
        // The profit and loss limits (the first commit's advanced settings, section 3).
        val limits = uiModel.investmentAndAmountLimits
        // Every field here is editable only while the create button is in the Content state; any
        // other view state locks them.
        AdvanceSettingSection(
            modifier = Modifier,
            coinCode = uiModel.selectedQuoteCoin.toLabel(),
            limitEnabled = limits.profitAndLossLimitEnable,
            onToggleLimit = { onAction(CreateSmartReBalanceUiAction.ToggleProfitAndLossCheckBox) },
            limitType = limits.profitAndLossLimitType,
            onLimitTypeChange = { onAction(CreateSmartReBalanceUiAction.ChangeProfitAndLossLimitType(it)) },
            profitLimit = limits.profitLimitValueString,
            profitLimitError = uiModel.errorHandling.profitLimitError,
            onProfitLimitChange = { onAction(CreateSmartReBalanceUiAction.ChangeProfitLimitValue(it)) },
            lossLimit = limits.lossLimitValueString,
            lossLimitError = uiModel.errorHandling.lossLimitError,
            onLossLimitChange = { onAction(CreateSmartReBalanceUiAction.ChangeLossLimitValue(it)) },
            enabled = uiModel.generalStates.createButtonViewState == ViewState.Content,
        )
        // Both create buttons, this one and the copy's, take their state from the same
        // createButtonViewState.
        Bit24ProNewButton(
            text = stringResource(R.string.bots_create_bot),
            state = uiModel.generalStates.createButtonViewState,
        ) { onAction(CreateSmartReBalanceUiAction.CreateBot) }
    }
}

/** The balance in the quote, the investment amount with its [error], and the minimum. */
@Composable
private fun CreateSmartReBalanceAmount(
    uiModel: CreateSmartReBalanceUiModel,
    error: InfoType?,
    onAction: (CreateSmartReBalanceUiAction) -> Unit,
) {
    // The label, the estimated amount and the quote coin's label are joined with single spaces
    // into one line.
    Bit24ProText(text = stringResource(R.string.available_balance) + " " + uiModel.estimatedAmountText + " " + uiModel.selectedQuoteCoin.toLabel())
    // The field shows investmentAmountString from the model and sends the raw text on each edit,
    // so the shown value changes only after the handler stores it.
    Bit24ProNewTextField(
        text = uiModel.investmentAndAmountLimits.investmentAmountString,
        labelRes = R.string.bots_item_investment_amount_label,
        infoType = error,
        keyboardType = KeyboardType.Number,
        onValueChanged = { onAction(CreateSmartReBalanceUiAction.ChangeInvestmentAmount(it)) },
    )
    // The minimum line is left out while investmentMinAmount is an empty string.
    if (uiModel.investmentAndAmountLimits.investmentMinAmount.isNotEmpty()) {
        Bit24ProText(text = uiModel.investmentAndAmountLimits.investmentMinAmount, color = Bit24Theme.currentColorSystem.textSecondary)
    }
}

/**
 * The market chooser, open while the form says so (its pages load as the list reaches its end; a
 * market picked is added to the choice, confirm takes the choice), and the created dialog, whose
 * close leaves the form.
 */
@Composable
fun BoxScope.CreateSmartReBalanceBottomSheets(
    viewModel: CreateSmartReBalanceViewModel,
    uiModel: CreateSmartReBalanceUiModel?,
    sheetState: BottomSheetState,
    marketsSheetState: BottomSheetState,
    navHostController: NavHostController,
    selectedItem: MutableState<Any?>,
    onDismissSheet: () -> Unit,
    onDismissMarkets: () -> Unit,
) {
    // A null model and a false flag both give false, so the chooser stays closed until a model
    // says otherwise.
    val open = uiModel?.generalStates?.isOpenSelectCurrency == true
    // Expanding and collapsing a sheet are suspend calls, so they run in an effect. The effect is
    // keyed on open, so it reruns only when the flag flips, and the first composition with open
    // false collapses the sheet.
    LaunchedEffect(open) { if (open) marketsSheetState.expand() else marketsSheetState.collapse() }
    // Neither the sheet content nor the dialog is drawn until a model exists.
    if (uiModel != null) {
        // skipPeeked is set so that expanding does not stop at a part-height peeked state.
        BottomSheet(state = marketsSheetState, skipPeeked = true) {
            // The assets side takes the whole sheet, and the return below keeps the market list
            // and its confirm button out.
            if (!uiModel.isPortfolioSideRight) {
                // The user's own assets (the first commit's section): picked, their amounts set, added.
                ChooseCurrencyFromUserAssetsSection(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    uiModel = uiModel,
                    onBack = { viewModel.sendAction(CreateSmartReBalanceUiAction.ToggleSelectCurrency) },
                    onAddCurrency = { viewModel.sendAction(CreateSmartReBalanceUiAction.NavigateToDepositCurrency) },
                    onGoToBuyFiat = { viewModel.sendAction(CreateSmartReBalanceUiAction.NavigateToBuyCurrency) },
                    onSearchChange = { viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeSearchAssetTextValue(it)) },
                    onSelectAsset = { viewModel.sendAction(CreateSmartReBalanceUiAction.SelectAsset(it)) },
                    onRemoveAsset = { viewModel.sendAction(CreateSmartReBalanceUiAction.RemoveAsset(it)) },
                    onAmountChange = { asset, percent -> viewModel.sendAction(CreateSmartReBalanceUiAction.ChangeSelectedAssetInvestmentPercentValue(percent, asset)) },
                    onAdd = { viewModel.sendAction(CreateSmartReBalanceUiAction.AddAssetsToSelectedAssets) },
                    onDetails = { viewModel.sendAction(CreateSmartReBalanceUiAction.GetUserAssets) },
                )
                return@BottomSheet
            }
            // paging supplies the loaded items together with the endReached and isLoading flags
            // that gate the next page request.
            val paging = uiModel.marketPagingState
            // Back closes the chooser and drops its pages (the first commit's sheet launcher).
            Bit24ProText(
                modifier = Modifier.clickable {
                    // The caller's dismiss runs first, then the toggle clears
                    // isOpenSelectCurrency, which in turn collapses the sheet through the effect
                    // above.
                    onDismissMarkets()
                    viewModel.sendAction(CreateSmartReBalanceUiAction.ToggleSelectCurrency)
                }.padding(16.dp),
                text = R.string.close,
            )
            // The max height bounds the lazy list inside the sheet and keeps the confirm button
            // below it in view.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
                itemsIndexed(paging.items) { index, market ->
                    val added = uiModel.addedMarkets.any { it.id == market.id }
                    // The next page is requested only when the last item is composed, more pages
                    // remain and no load is running. With 20 items, composing index 19 sends
                    // GetMarkets once; keyed on the size, the effect fires again only after the
                    // list grows, say at index 39 of 40.
                    if (index == paging.items.lastIndex && !paging.endReached && !paging.isLoading) {
                        LaunchedEffect(paging.items.size) { viewModel.sendAction(CreateSmartReBalanceUiAction.GetMarkets) }
                    }
                    // An added market gets a check mark and its click is disabled, so picking it
                    // again sends nothing.
                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth()
                            .clickable(enabled = !added) { viewModel.sendAction(CreateSmartReBalanceUiAction.SelectMarket(market)) }
                            .padding(16.dp),
                        text = (if (added) "✓ " else "") + market.baseCoin?.symbol.orEmpty(),
                    )
                }
            }
            // Confirm only sends AddMarketsToSelectedMarkets; whether the sheet closes afterwards
            // depends on the flag the handler sets.
            Bit24ProNewButton(modifier = Modifier.fillMaxWidth().padding(16.dp), text = stringResource(R.string.confirm)) {
                viewModel.sendAction(CreateSmartReBalanceUiAction.AddMarketsToSelectedMarkets)
            }
        }
        // The dialog follows the model's top-level flag, and closing it pops the back stack,
        // leaving the create screen.
        if (uiModel.showBotCreatedSuccessfullyDialog) {
            BotCreatedDialog(R.string.smart_rebalance_bot_created_successfully_description) { navHostController.popBackStack() }
        }
    }
}
