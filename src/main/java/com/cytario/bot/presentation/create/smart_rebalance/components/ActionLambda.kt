/*
 * Turns one two-argument callback into many different screen behaviours by switching on kind. Some
 * kinds cast both arguments into a typed UI action and pass it to onAction. The other kinds treat
 * the arguments as a Composer and change flags and render a composable that reports back through
 * onAction. Kind is fixed at construction, so one instance always takes the same branch. The
 * private composables below build their click handlers with remember keyed on onAction, so a new
 * handler is made only when onAction changes.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.club.presentation.core.ScoreType
import com.cytario.club.presentation.tab.award.AwardTabNavigationHandler
import com.cytario.club.presentation.tab.history.component.ClubCustomEmptyContent
import com.cytario.core.domain.model.market_sort.MarketSortType
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.ui.EmptyView
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProQrCodeScanner
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.component.UiActionCallback
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.dual_investment.core.InvestmentStatus
import com.cytario.dual_investment.presentation.history.HistoryUiAction
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.internalTransfer.presentation.UiActionInvoker
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.security.presentation.pages.update_email.UpdateEmailActionDispatcher
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.ticket.presentation.main.tabs.all_messages.TicketsAllMessagesTab
import com.cytario.ticket.presentation.main.tabs.answered.TicketsAnsweredTab
import com.cytario.ticket.presentation.main.tabs.closed.TicketsClosedTab
import com.cytario.ticket.presentation.main.tabs.waiting_for_answer.TicketsWaitingForAnswerTab
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoActionDispatcher
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoCallbackAdapter
import ir.myter.bit24.R

/**
 * Pairs a fixed kind with the callback that receives every action this instance produces. The
 * casts in invoke mean callers must pass arguments of the types that kind expects, or a
 * ClassCastException is thrown.
 */
class ActionLambda(
    val kind: Int,
    val onAction: Function1<Any?, Unit>
) : Function2<Any?, Any?, Unit> {

    // The first argument is not used
    constructor(unused: Int, kind: Int, onAction: Function1<Any?, Unit>) : this(kind, onAction)

    override fun invoke(first: Any?, second: Any?) {
        // Any kind outside 0 to 15, negatives included, falls to the else branch and renders the
        // QR code scanner.
        when (kind) {
            // Kinds 0 and 1 run the same steps: the asset and its new percent value become one
            // change action, with the value passed first.
            0 -> {
                val asset = first as SmartRebalanceUserAsset
                val value = second as Float
                onAction(CreateSmartReBalanceUiAction.ChangeSelectedAssetInvestmentPercentValue(value, asset))
            }
            1 -> {
                val asset = first as SmartRebalanceUserAsset
                val value = second as Float
                onAction(CreateSmartReBalanceUiAction.ChangeSelectedAssetInvestmentPercentValue(value, asset))
            }
            // The direction may be null, and it is passed on unchanged in the filter action.
            2 -> {
                val sortType = first as MarketSortType
                val direction = second as SortDirection?
                onAction(CreateSmartReBalanceUiAction.ChangeFilter(sortType, direction))
            }
            // The raw text is forwarded as it was typed; nothing is parsed here.
            3 -> {
                val market = first as MarketListItem
                val value = second as String
                onAction(CreateSmartReBalanceUiAction.PrefixedNumericChangeValue(market, value))
            }
            4 -> {
                val market = first as MarketListItem
                val action = second as PrefixedNumericAction
                onAction(CreateSmartReBalanceUiAction.OnPrefixedNumericAction(market, action))
            }
            // For every rendering kind from here on, first must be the Composer and second the Int
            // change flags.
            5 -> runComposable(first, second) { ExpiredScoreEmptyContent(onAction) }
            6 -> runComposable(first, second) { PrizeHistoryEmptyContent(onAction) }
            7 -> runComposable(first, second) { ReadyToReceiveEmptyContent(onAction) }
            8 -> runComposable(first, second) { ClearFilterButton(onAction) }
            // Both filter values may be null and are forwarded as they are.
            9 -> {
                val type = first as ContractType?
                val status = second as InvestmentStatus?
                onAction(HistoryUiAction.ApplyFilters(type, status))
            }
            // Kind 10 shows the empty view with the new-investment button inside it, while kind 11
            // renders the same button on its own.
            10 -> runComposable(first, second) { NoActiveInvestmentContent(onAction) }
            11 -> runComposable(first, second) { NewInvestmentButton(onAction) }
            12 -> runComposable(first, second) { TicketsAllMessagesTab(onAction) }
            13 -> runComposable(first, second) { TicketsAnsweredTab(onAction) }
            14 -> runComposable(first, second) { TicketsClosedTab(onAction) }
            15 -> runComposable(first, second) { TicketsWaitingForAnswerTab(onAction) }
            else -> runComposable(first, second) { QrCodeScannerContent(onAction) }
        }
    }

    // Runs composable content with the composer and change flags passed to invoke
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        // This cast only changes the static type. A wrong argument type fails at the Composer or
        // Int cast with a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, changed as Int)
    }
}

/**
 * Fills the available space and places the empty content with the given alignment. The button
 * handler is created once for each onAction.
 */
@Composable
private fun ExpiredScoreEmptyContent(onAction: (Any?) -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Companion.f
    ) {
        val scoreType = ScoreType.ExpiredScore(
            R.string.noExpiredScores,
            R.string.emptyContentDescriptionForExpiredScore,
            R.string.tordaTroMissions
        )
        ClubCustomEmptyContent(
            scoreType = scoreType,
            isLoading = false,
            onButtonClick = remember(onAction) { AwardTabNavigationHandler(10, onAction) }
        )
    }
}

/**
 * Same layout as the expired-score view; only the score type, the string resources and the handler
 * kind differ.
 */
@Composable
private fun PrizeHistoryEmptyContent(onAction: (Any?) -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Companion.f
    ) {
        val scoreType = ScoreType.PrizeHistory(
            R.string.notReceivedPrize,
            R.string.emptyContentDescriptionForAwardsScore,
            R.string.tordaTroAwards
        )
        ClubCustomEmptyContent(
            scoreType = scoreType,
            isLoading = false,
            onButtonClick = remember(onAction) { AwardTabNavigationHandler(11, onAction) }
        )
    }
}

/**
 * Unlike the two views above, this one has no full-size Box, so it takes only the space that
 * ClubCustomEmptyContent asks for.
 */
@Composable
private fun ReadyToReceiveEmptyContent(onAction: (Any?) -> Unit) {
    val scoreType = ScoreType.ReadyToReceive(
        R.string.noReadyToReceiveScore,
        R.string.emptyContentDescriptionForAwardsScore,
        R.string.tordaTroMissions
    )
    ClubCustomEmptyContent(
        scoreType = scoreType,
        isLoading = false,
        onButtonClick = remember(onAction) { AwardTabNavigationHandler(12, onAction) }
    )
}

@Composable
private fun ClearFilterButton(onAction: (Any?) -> Unit) {
    val text = stringResource(R.string.clear_filter)
    val outline = ButtonType.Outline(
        Bit24Theme.colors.outlineButtonBorder,
        Bit24Theme.colors.outlineButtonContent
    )
    val textColor = Bit24Theme.colors.primary
    // Keyed on onAction, so recomposition keeps the same callback instance unless onAction
    // changes.
    val onClick = remember(onAction) { UiActionCallback(13, onAction) }
    Bit24ProNewButton(
        type = outline,
        text = text,
        textColor = textColor,
        onClick = onClick
    )
}

@Composable
private fun NoActiveInvestmentContent(onAction: (Any?) -> Unit) {
    // Top and bottom padding come from the current dimensions, the same source as the icon size
    // below.
    val modifier = Modifier.padding(
        top = currentProDimensions().emptyViewTopPadding,
        bottom = currentProDimensions().emptyViewBottomPadding
    )
    val textColor = Bit24Theme.colors.textSecondary
    val textStyle = currentTypography().emptyViewText
    EmptyView(
        modifier = modifier,
        iconSize = currentProDimensions().emptyViewIconSize,
        textRes = R.string.no_active_investment,
        textStyle = textStyle,
        textColor = textColor,
        content = { NewInvestmentButton(onAction) }
    )
}

@Composable
private fun NewInvestmentButton(onAction: (Any?) -> Unit) {
    val textStyle = currentTypography().buttonText
    // Kept across recompositions and rebuilt only when onAction changes, so the button does not
    // get a new click handler on every pass.
    val onClick = remember(onAction) { UiActionInvoker(10, onAction) }
    Bit24ProNewButton(
        size = ButtonSize.Large,
        iconRes = R.drawable.ic_baseline_add_24,
        textRes = R.string.new_investment,
        textStyle = textStyle,
        onClick = onClick
    )
}

@Composable
private fun QrCodeScannerContent(onAction: (Any?) -> Unit) {
    val onScanResult = remember(onAction) { WithdrawCryptoActionDispatcher(0, onAction) }
    // This handler does not use onAction, so remember has no key and the instance lives as long as
    // this composable stays in the composition.
    val onError = remember { UpdateEmailActionDispatcher(29) }
    // Back and close use the same adapter type with different kinds, so both report through
    // onAction.
    val onBack = remember(onAction) { WithdrawCryptoCallbackAdapter(12, onAction) }
    val onClose = remember(onAction) { WithdrawCryptoCallbackAdapter(13, onAction) }
    Bit24ProQrCodeScanner(
        onScanResult = onScanResult,
        onError = onError,
        onBack = onBack,
        onClose = onClose
    )
}
