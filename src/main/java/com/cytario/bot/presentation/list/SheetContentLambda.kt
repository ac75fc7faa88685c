/*
 * Renders one of sixteen Compose sheet, modal or panel bodies from a single callable object,
 * chosen by an integer case index fixed at construction. Construction stores four untyped slots
 * (state, secondary, viewModel, scope) whose meaning differs per case, and each render method
 * casts them back to the types it needs. A caller treats the object as a Function4: invoke
 * forwards the first two arguments, the Composer and the change flags to a composable lambda,
 * which hands the two data arguments to Render, which dispatches on the case index. The two data
 * arguments change per call and are usually a nullable UI model, sometimes a flag or view state.
 * The slots hold callbacks, sheet states, scopes and view models captured when the object was
 * built.
 */
package com.cytario.bot.presentation.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.login.screen.edit_base_info.EditBaseInfoLambda
import com.cytario.club.presentation.tab.award.DispatchedCallback
import com.cytario.club.presentation.tab.lottery.LotteryScreenContent
import com.cytario.core.presentation.newDatePicker.formatTimePart
import com.cytario.core.ui.ComposeContentLambda
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProModalContentWrapper
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProSheetToolbar
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.DialogButtonWidth
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.loadingEffect
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.dual_investment.presentation.sheets.faq.FAQModel
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardUiModel
import com.cytario.gift_card.presentation.create_gift_card.GiftCardSheetAction
import com.cytario.margin.presentation.leverageChooserSheet.`ComposableSingletons$LeverageChooserSheetKt`
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheetViewModel
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserUiModel
import com.cytario.margin.presentation.leverageChooserSheet.LeverageStepAction
import com.cytario.margin.presentation.leverageChooserSheet.component.LeverageFAQItem
import com.cytario.margin.presentation.model.LeverageFAQ
import com.cytario.market_detail.presentation.MarketDetailAction
import com.cytario.market_detail.presentation.MarketDetailUiModel
import com.cytario.market_detail.presentation.MarketDetailViewModel
import com.cytario.market_detail.presentation.MarketSheetAction
import com.cytario.market_detail.presentation.component.ProEachMarketTopBar
import com.cytario.reminder.presentation.component.LoginDialog
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListCallback
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.security.presentation.pages.add_address.AddAddressSheetAction
import com.cytario.security.presentation.pages.add_address.CoinsSheetContent
import com.cytario.support.chat.core.ChatSettingsUiModel
import com.cytario.support.chat.core.supportBottomSheet
import com.cytario.user.presentation.profile.component.ProfileClubInfoItem
import com.cytario.util.common.ext.toDisplayString
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistorySheetContent
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OTCHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OTCHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OtcHistorySheetContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.SettlementsSheetContent
import com.dokar.sheets.BottomSheetState
import com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab.BotOpenOrdersSheetContent
import com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab.BotOpenOrdersTabUiModel
import com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab.BotOpenOrdersTabViewModel
import com.garlania.bit24.presentation.marginTab.MarginMainTabUiModel
import com.garlania.bit24.presentation.marginTab.MarginMainTabViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsViewModel
import com.garlania.bit24.presentation.otcTab.OTCTabUiModel
import com.garlania.bit24.presentation.otcTab.OTCTabViewModel
import com.garlania.bit24.presentation.otcTab.OtcSheetCollapse
import com.garlania.bit24.presentation.otcTab.OtcSheetContent
import contentgroup.ContentLambdaGroup
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * The slot names do not describe their contents: in case 3 state holds a
 * LeverageChooserSheetViewModel, and in case 13 it holds a NavHostController. Each render method's
 * casts are the only record of what its case expects. If an instance is built with one case index
 * and values laid out for another, it fails with ClassCastException on first render, not at
 * construction.
 */
@Suppress("UNCHECKED_CAST")
class SheetContentLambda : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Selects the render method in Render. Indexes 0 through 14 each have their own branch, and
     * every other value, negative ones included, renders the club info panel.
     */
    @JvmField val caseIndex: Int
    /**
     * This and the three slots below are written once by a constructor and only read afterwards.
     * Their types are checked only by the casts in the chosen render method.
     */
    @JvmField val state: Any?
    @JvmField val secondary: Any?
    @JvmField val viewModel: Any?
    @JvmField val scope: Any?

    constructor(caseIndex: Int, state: BottomSheetState, secondary: Any?, viewModel: Any?, scope: CoroutineScope) {
        // Kotlin picks this overload when the second argument is a BottomSheetState and the fifth
        // a CoroutineScope, because it is more specific than the one below. The fourth argument
        // then becomes viewModel and the fifth scope. The delegating constructors rely on this to
        // fill the slots in the order their render methods read them.
        this.caseIndex = caseIndex
        this.state = state
        this.secondary = secondary
        this.viewModel = viewModel
        this.scope = scope
    }

    /**
     * This overload takes scope before viewModel, the reverse of the constructor above. Calls
     * whose argument types do not fit the typed overload land here, so the same argument list can
     * fill the last two slots differently depending on which overload resolves.
     */
    constructor(caseIndex: Int, state: Any?, secondary: Any?, scope: Any?, viewModel: Any?) {
        this.caseIndex = caseIndex
        this.state = state
        this.secondary = secondary
        this.scope = scope
        this.viewModel = viewModel
    }

    /**
     * Case 2: the model goes to secondary, and the second sheet state goes to viewModel, where
     * renderGiftCardTime reads it as the time sheet state.
     */
    constructor(model: CreateGiftCardUiModel, scope: CoroutineScope, state: BottomSheetState, secondSheetState: BottomSheetState)
        : this(2, state, model, secondSheetState, scope)

    /**
     * Case 4: the model goes to secondary and the view model to viewModel, which is where
     * renderMarketTopBar casts them from.
     */
    constructor(model: MarketDetailUiModel, viewModel: MarketDetailViewModel, scope: CoroutineScope, state: BottomSheetState)
        : this(4, state, model, viewModel, scope)

    /**
     * Case 7: the second sheet state goes to secondary and the event callback to viewModel,
     * matching the casts in renderAddAddressSheets.
     */
    constructor(state: BottomSheetState, scope: CoroutineScope, secondSheetState: BottomSheetState, viewModel: Function1<*, *>)
        : this(7, state, secondSheetState, viewModel, scope)

    /**
     * Case 6: despite the parameter names, the Function1 becomes secondary and is read as the
     * event callback. The keyboard controller becomes viewModel, as renderAddAddressTabs expects.
     */
    constructor(secondSheetState: Function1<*, *>, scope: CoroutineScope, viewModel: SoftwareKeyboardController, state: BottomSheetState)
        : this(6, state, secondSheetState, viewModel, scope)

    // The raw Function4 call carries the composer and change flags as its last two arguments.
    private val content: @Composable (Any?, Any?) -> Unit = { p1, p2 -> Render(p1, p2) }

    /**
     * The third argument must be the current Composer and the fourth an Int, or the casts throw.
     * The first two pass through unchanged to Render.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        (content as Function4<Any?, Any?, Composer, Int, Unit>).invoke(p1, p2, p3 as Composer, p4 as Int)
    }

    /**
     * Only one branch ever runs for a given instance, since caseIndex never changes after
     * construction. p1 and p2 mean different things per case and are ignored entirely by several
     * cases.
     */
    @Composable
    private fun Render(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> return renderBotsListSheet(p1, p2)
            1 -> return renderFaqModal(p1, p2)
            2 -> return renderGiftCardTime(p1, p2)
            3 -> return renderLeverageChooser(p1, p2)
            4 -> return renderMarketTopBar(p1, p2)
            5 -> return renderMarketDetailSheet(p1, p2)
            6 -> return renderAddAddressTabs(p1, p2)
            7 -> return renderAddAddressSheets(p1, p2)
            8 -> return renderSupportSheet(p1, p2)
            9 -> return renderAllHistorySheets(p1, p2)
            10 -> return renderOtcHistorySheets(p1, p2)
            11 -> return renderMarginSettlementsSheets(p1, p2)
            12 -> return renderBotOpenOrdersSheets(p1, p2)
            13 -> return renderMarginMainTab(p1, p2)
            14 -> return renderOtcTabSheets(p1, p2)
            else -> return renderClubInfo(p1, p2)
        }
    }

    /**
     * Case 0 expects a BottomSheetState in state, a Compose State in secondary, a CoroutineScope
     * and a BotsListViewModel. p1 and p2 are ignored, and all four slot values are passed into the
     * sheet content.
     */
    @Composable
    private fun renderBotsListSheet(p1: Any?, p2: Any?) {
        val state = state as BottomSheetState
        val secondary = secondary as State<*>
        val scope = scope as CoroutineScope
        val viewModel = viewModel as BotsListViewModel
        Bit24ProBottomSheet(
            state = state,
            content = {
                androidx.compose.foundation.lazy.layout.f(7, secondary, scope, state, viewModel)
            }
        )
    }

    /**
     * Case 1: state, scope and viewModel hold no-argument callbacks, and secondary holds a
     * one-argument callback. p1 is the nullable FAQ model handed on to the content, and p2 is
     * unused.
     */
    @Composable
    private fun renderFaqModal(p1: Any?, p2: Any?) {
        val onDismiss = state as () -> Unit
        val secondary = secondary as Function1<Any?, Unit>
        val scope = scope as () -> Unit
        val viewModel = viewModel as () -> Unit
        val p1 = p1 as FAQModel?
        val contentPadding = PaddingValues(
            top = currentProDimensions().modalVerticalPadding,
            bottom = currentProDimensions().modalVerticalPadding
        )
        // The buttons get horizontal modal padding plus a bottom inset, while the content above
        // gets only vertical padding.
        val buttonsPadding = PaddingValues(
            start = currentProDimensions().modalHorizontalPadding,
            end = currentProDimensions().modalHorizontalPadding,
            bottom = currentProDimensions().modalBottomPadding
        )
        // The dismiss handler is remembered with onDismiss as its key, so a new handler object is
        // built only when the caller passes a different callback.
        Bit24ProModalContentWrapper(
            onDismissRequest = remember(onDismiss) { androidx.compose.foundation.contextmenu.b_2(15, onDismiss) },
            contentPadding = contentPadding,
            buttonsPadding = buttonsPadding,
            buttonWidth = DialogButtonWidth.Max,
            content = {
                ContentLambdaGroup(9, p1, secondary, scope, viewModel)
            }
        )
    }

    @Composable
    private fun renderGiftCardTime(p1: Any?, p2: Any?) {
        // Case 2: p2 must be a Boolean. True lays out the date and time pickers, while false
        // reserves emptyStateHeight of blank space instead. p1 is unused.
        val model = secondary as CreateGiftCardUiModel
        val scope = scope as CoroutineScope
        val state = state as BottomSheetState
        val timeSheetState = viewModel as BottomSheetState
        if (p2 as Boolean) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().screenPadding)
                    .padding(top = currentProDimensions().sheetSpacing),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions().sheetSpacing)
            ) {
                // The date picker's action is built with the first sheet state and code 9. The
                // time picker's action uses the time sheet state and code 10, so each is bound to
                // its own sheet. Both are remembered against the scope and the sheet they carry.
                Bit24ProDropDown(
                    value = model.sendDate?.toDisplayString(),
                    textStyle = currentTypography().body,
                    label = R.string.send_date,
                    placeholder = R.string.emptyString,
                    infoType = model.sendDateInfo,
                    onClick = remember(scope, state) { GiftCardSheetAction(scope, state, 9) }
                )
                // With no selected time the drop-down receives a null value. Likewise, a null
                // sendDate gives a null value to the date picker above.
                val selectedTime = model.selectedTime
                val timeText = if (selectedTime == null) {
                    null
                } else {
                    // Only the first two period ordinals are mapped, 0 to the am string and 1 to
                    // the pm string. Any further constant throws NoWhenBranchMatchedException.
                    val periodText = when (selectedTime.period.ordinal) {
                        0 -> R.string.am
                        1 -> R.string.pm
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Example: hour 9, minute 5 and period ordinal 1 give formatTimePart(9) + ":"
                    // + formatTimePart(5) + " - " followed by the pm string.
                    formatTimePart(selectedTime.hour) + ":" + formatTimePart(selectedTime.minute) +
                        " - " + stringResource(periodText)
                }
                // Unlike the date field, the time text is laid out right-to-left and
                // right-aligned, so hour, minute and period keep this arrangement whatever the
                // surrounding layout direction.
                Bit24ProDropDown(
                    value = timeText,
                    textStyle = currentTypography().body.copy(textDirection = TextDirection.Rtl),
                    textAlign = TextAlign.Right,
                    label = R.string.send_time,
                    placeholder = R.string.emptyString,
                    infoType = model.sendTimeInfo,
                    onClick = remember(scope, timeSheetState) { GiftCardSheetAction(scope, timeSheetState, 10) }
                )
            }
        } else {
            Spacer(modifier = Modifier.height(currentProDimensions().emptyStateHeight))
        }
    }

    @Composable
    private fun renderLeverageChooser(p1: Any?, p2: Any?) {
        // Case 3: state holds the sheet view model, secondary the maximum leverage as a
        // BigDecimal, scope the cancel callback and viewModel the confirm callback. Nothing is
        // drawn while p1 is null, and p2 is unused.
        val sheetViewModel = state as LeverageChooserSheetViewModel
        val maxLeverage = secondary as BigDecimal
        val onCancel = scope as () -> Unit
        val onConfirm = viewModel as Function1<Any?, Unit>
        val p1 = p1 as LeverageChooserUiModel?
        if (p1 != null) {
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two step buttons differ only in the code passed to LeverageStepAction: 1
                    // for this one and 2 for the one after the value. Both are remembered against
                    // the sheet view model.
                    Bit24ProClickableItem(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(currentProDimensions().stepButtonSize)
                            .background(Bit24Theme.currentColorSystem().stepButtonBackground),
                        onClick = remember(sheetViewModel) { LeverageStepAction(sheetViewModel, 1) },
                        content = `ComposableSingletons$LeverageChooserSheetKt`.a
                    )
                    // toPlainString avoids exponent form, so a leverage of 1E+1 shows as "10X"
                    // rather than "1E+1X", and 5 shows as "5X".
                    Bit24ProText(
                        modifier = Modifier.width(currentProDimensions().valueWidth),
                        text = p1.leverage.toPlainString() + "X",
                        style = currentTypography().headline,
                        textAlign = TextAlign.Center
                    )
                    Bit24ProClickableItem(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(currentProDimensions().stepButtonSize)
                            .background(Bit24Theme.currentColorSystem().stepButtonBackground),
                        onClick = remember(sheetViewModel) { LeverageStepAction(sheetViewModel, 2) },
                        content = `ComposableSingletons$LeverageChooserSheetKt`.b
                    )
                }
                Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
                // The right-to-left layout direction applies only to the content inside this
                // provider; the rows above and below keep the inherited direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    LotteryScreenContent(p1, maxLeverage, sheetViewModel, 12)
                }
                Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions().screenPadding),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Produces one label per whole step from the top down: a maximum of 5 gives
                    // 5X, 4X, 3X, 2X, 1X. toInt drops any fraction, so 2.7 gives 2X and 1X, and a
                    // maximum below 1 produces no labels at all.
                    for (step in maxLeverage.toInt() downTo 1) {
                        Bit24ProText(
                            text = step.toString() + "X",
                            style = currentTypography().caption,
                            color = Bit24Theme.currentColorSystem().textSecondary
                        )
                    }
                }
                // The notice is shown or hidden with AnimatedVisibility's default transition
                // whenever isNoticeVisible changes on the model.
                AnimatedVisibility(
                    visible = p1.isNoticeVisible,
                    content = `ComposableSingletons$LeverageChooserSheetKt`.c
                )
                // This full-width divider separates the controls from the FAQ list. Each FAQ item
                // below is followed by its own inset divider, so the list also ends with a
                // divider.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = currentProDimensions().sectionSpacing),
                    thickness = currentProDimensions().dividerThickness,
                    color = Bit24Theme.currentColorSystem().divider
                )
                // Questions and answers are string resource ids resolved during composition, so
                // they follow the current locale.
                for (faq in LeverageFAQ.items) {
                    LeverageFAQItem(
                        question = stringResource(faq.question),
                        answer = stringResource(faq.answer)
                    )
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = currentProDimensions().screenPadding),
                        thickness = currentProDimensions().dividerThickness,
                        color = Bit24Theme.currentColorSystem().divider
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions().screenPadding,
                            vertical = currentProDimensions().sectionSpacing
                        ),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().sheetSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons take weight 1f, so they split the row's width equally after the
                    // spacing between them.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Large,
                        type = ButtonType.Outline(
                            Bit24Theme.currentColorSystem().cancelButtonBorder,
                            Bit24Theme.currentColorSystem().cancelButtonBackground
                        ),
                        text = R.string.cancel,
                        textStyle = currentTypography().button,
                        textColor = Bit24Theme.currentColorSystem().textPrimary,
                        onClick = onCancel
                    )
                    // Confirm is remembered against both onConfirm and the current model. The
                    // callback built with code 26 is therefore rebuilt and captures the latest p1
                    // whenever the model changes.
                    Bit24ProNewButton(
                        modifier = Modifier.weight(1f),
                        size = ButtonSize.Large,
                        type = ButtonType.Fill(Bit24Theme.currentColorSystem().primary),
                        text = R.string.confirm,
                        textStyle = currentTypography().button,
                        textColor = Bit24Theme.currentColorSystem().onPrimary,
                        onClick = remember(onConfirm, p1) { DispatchedCallback(26, p1, onConfirm) }
                    )
                }
            }
        }
    }

    @Composable
    private fun renderMarketTopBar(p1: Any?, p2: Any?) {
        // Case 4 reads the model from secondary rather than from p1, so it shows the model
        // captured when the object was built. p1 and p2 are unused.
        val model = secondary as MarketDetailUiModel
        val marketViewModel = viewModel as MarketDetailViewModel
        val scope = scope as CoroutineScope
        val state = state as BottomSheetState
        // When market is null, every name, symbol and icon falls back to an empty string. The ==
        // true comparison turns a missing market into isFavorite false.
        val market = model.market
        // Back, favorite and reminder all go to the same view model with codes 10, 11 and 12. The
        // sheet action instead takes the scope and sheet state with code 1.
        ProEachMarketTopBar(
            viewState = model.viewState,
            onBackClick = remember(marketViewModel) { MarketDetailAction(marketViewModel, 10) },
            baseName = market?.baseCoin?.name ?: "",
            baseSymbol = market?.baseCoin?.symbol ?: "",
            quoteName = market?.quoteCoin?.name ?: "",
            quoteSymbol = market?.quoteCoin?.symbol ?: "",
            isFavorite = market?.isFavorite == true,
            quoteIcon = market?.quoteCoin?.icon ?: "",
            isFavoriteLoading = model.isFavoriteLoading,
            isReminderLoading = model.isReminderLoading,
            onFavoriteClick = remember(marketViewModel) { MarketDetailAction(marketViewModel, 11) },
            onSheetClick = remember(scope, state) { MarketSheetAction(scope, state, 1) },
            onReminderClick = remember(marketViewModel) { MarketDetailAction(marketViewModel, 12) }
        )
    }

    @Composable
    private fun renderMarketDetailSheet(p1: Any?, p2: Any?) {
        // Case 5: here secondary holds the view model and viewModel holds a NavHostController.
        // Nothing renders while p1 is null.
        val state = state as BottomSheetState
        val marketViewModel = secondary as MarketDetailViewModel
        val navController = viewModel as NavHostController
        val scope = scope as CoroutineScope
        val p1 = p1 as MarketDetailUiModel?
        if (p1 != null) {
            Bit24ProBottomSheet(
                state = state,
                content = {
                    ComposeContentLambda(6, navController, scope, state, marketViewModel)
                }
            )
            // The login dialog is composed next to the sheet, not inside it, and only while the
            // model's showLoginDialog is true.
            if (p1.showLoginDialog) {
                // Login reason ordinal 0 picks the favourites message and ordinal 1 the reminder
                // message. Any other constant throws NoWhenBranchMatchedException.
                val message = when (p1.loginReason.ordinal) {
                    0 -> R.string.pleaseLoginInOrderToAddFavorites
                    1 -> R.string.pleaseLoginInOrderToAddReminder
                    else -> throw NoWhenBranchMatchedException()
                }
                // Dismiss and login both go to the market view model, with codes 17 and 8
                // respectively.
                LoginDialog(
                    message = message,
                    onDismiss = remember(marketViewModel) { MarketDetailAction(marketViewModel, 17) },
                    onLogin = remember(marketViewModel) { MarketDetailAction(marketViewModel, 8) }
                )
            }
        }
    }

    @Composable
    private fun renderAddAddressTabs(p1: Any?, p2: Any?) {
        // Case 6 draws nothing until the address model arrives in p1; p2 is unused.
        val onEvent = secondary as Function1<Any?, Unit>
        val scope = scope as CoroutineScope
        val keyboardController = viewModel as SoftwareKeyboardController
        val state = state as BottomSheetState
        val p1 = p1 as AddAddressModel?
        if (p1 != null) {
            // Crossfade animates whenever selectedTab changes. Its content ignores the target
            // value it is given and passes p1 with the event callback, scope, keyboard controller
            // and sheet state.
            Crossfade(
                targetState = p1.selectedTab,
                label = "addAddressScreen:animatedTab"
            ) {
                EditBaseInfoLambda(p1, onEvent, scope, keyboardController, state)
            }
        }
    }

    @Composable
    private fun renderAddAddressSheets(p1: Any?, p2: Any?) {
        // Case 7 composes two independent sheets, the coin list first and a second sheet after it.
        // Both appear only once p1 is non-null.
        val coinsSheetState = state as BottomSheetState
        val scope = scope as CoroutineScope
        val secondSheetState = secondary as BottomSheetState
        val onEvent = viewModel as Function1<Any?, Unit>
        val p1 = p1 as AddAddressModel?
        if (p1 != null) {
            // The test tag lets UI tests locate the coin sheet. Its dismiss handler, built with
            // code 2, is remembered against the scope and that sheet's state.
            Bit24ProBottomSheet(
                modifier = Modifier.testTag("bottomSheet:coinsSheet"),
                state = coinsSheetState,
                onDismiss = remember(scope, coinsSheetState) { AddAddressSheetAction(2, scope, coinsSheetState) },
                content = {
                    CoinsSheetContent(coinsSheetState, onEvent, scope)
                }
            )
            // The second sheet has no dismiss handler of its own. Its content is built from the
            // model, scope, event callback and its own state.
            Bit24ProBottomSheet(
                state = secondSheetState,
                content = {
                    ComposeContentLambda(p1, scope, onEvent, secondSheetState)
                }
            )
        }
    }

    @Composable
    private fun renderSupportSheet(p1: Any?, p2: Any?) {
        // Case 8: state is a Modifier supplied by the caller, and the column extends that chain
        // instead of starting a new one. Only the top corners are rounded, by sheetSpacing.
        // secondary closes the sheet, scope handles the ticket option and viewModel receives the
        // chat request.
        val state = state as Modifier
        val secondary = secondary as () -> Unit
        val scope = scope as () -> Unit
        val viewModel = viewModel as Function1<Any?, Unit>
        val p1 = p1 as ChatSettingsUiModel?
        Column(
            modifier = state
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = currentProDimensions().sheetSpacing,
                        topEnd = currentProDimensions().sheetSpacing
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Bit24ProSheetToolbar(
                pageTitle = R.string.callSupport,
                onCloseClick = secondary
            )
            Spacer(modifier = Modifier.height(currentProDimensions().sheetSpacing))
            // The ticket option calls the scope callback directly, with no wrapper.
            supportBottomSheet(
                title = R.string.bySendingTicket,
                leadingIcon = R.drawable.ticket_answered,
                onClick = scope
            )
            // The chat option wraps viewModel and the current settings model in a callback built
            // with code 9. The callback is rebuilt whenever either of them changes.
            supportBottomSheet(
                title = R.string.byOnlineChat,
                leadingIcon = R.drawable.support,
                onClick = remember(viewModel, p1) { CoinListCallback(9, viewModel, p1) }
            )
            Spacer(modifier = Modifier.height(currentProDimensions().sheetSpacing))
        }
    }

    @Composable
    private fun renderAllHistorySheets(p1: Any?, p2: Any?) {
        // Cases 9, 10 and 11 share one shape: two stacked sheets, each given the same model, scope
        // and view model plus its own state. The first sheet gets content index 0 and the second
        // index 1. Nothing renders while p1 is null.
        val state = state as BottomSheetState
        val secondary = secondary as BottomSheetState
        val scope = scope as CoroutineScope
        val viewModel = viewModel as AllHistoryTabViewModel
        val p1 = p1 as AllHistoryTabUiModel?
        if (p1 != null) {
            Bit24ProBottomSheet(
                state = state,
                content = {
                    AllHistorySheetContent(p1, scope, state, viewModel, 0)
                }
            )
            Bit24ProBottomSheet(
                state = secondary,
                content = {
                    AllHistorySheetContent(p1, scope, secondary, viewModel, 1)
                }
            )
        }
    }

    @Composable
    private fun renderOtcHistorySheets(p1: Any?, p2: Any?) {
        // This uses the same two-sheet layout as the all-history case, with OtcHistorySheetContent
        // and the OTC history view model.
        val state = state as BottomSheetState
        val secondary = secondary as BottomSheetState
        val scope = scope as CoroutineScope
        val viewModel = viewModel as OTCHistoryTabViewModel
        val p1 = p1 as OTCHistoryTabUiModel?
        if (p1 != null) {
            Bit24ProBottomSheet(
                state = state,
                content = {
                    OtcHistorySheetContent(p1, scope, state, viewModel, 0)
                }
            )
            Bit24ProBottomSheet(
                state = secondary,
                content = {
                    OtcHistorySheetContent(p1, scope, secondary, viewModel, 1)
                }
            )
        }
    }

    @Composable
    private fun renderMarginSettlementsSheets(p1: Any?, p2: Any?) {
        // This uses the same two-sheet layout, with index 0 for the first sheet state and 1 for
        // the second, drawn by SettlementsSheetContent.
        val state = state as BottomSheetState
        val secondary = secondary as BottomSheetState
        val scope = scope as CoroutineScope
        val viewModel = viewModel as MarginSettlementsHistoryViewModel
        val p1 = p1 as MarginSettlementsHistoryUiModel?
        if (p1 != null) {
            Bit24ProBottomSheet(
                state = state,
                content = {
                    SettlementsSheetContent(p1, scope, state, viewModel, 0)
                }
            )
            Bit24ProBottomSheet(
                state = secondary,
                content = {
                    SettlementsSheetContent(p1, scope, secondary, viewModel, 1)
                }
            )
        }
    }

    @Composable
    private fun renderBotOpenOrdersSheets(p1: Any?, p2: Any?) {
        // Case 12 is another two-sheet layout, but the two calls pass their arguments in different
        // orders. The first uses model, view model, scope, state and the second model, scope,
        // state, view model, so they resolve to different BotOpenOrdersSheetContent overloads.
        val state = state as BottomSheetState
        val secondary = secondary as BottomSheetState
        val viewModel = viewModel as BotOpenOrdersTabViewModel
        val scope = scope as CoroutineScope
        val p1 = p1 as BotOpenOrdersTabUiModel?
        if (p1 != null) {
            Bit24ProBottomSheet(
                state = state,
                content = {
                    BotOpenOrdersSheetContent(p1, viewModel, scope, state)
                }
            )
            Bit24ProBottomSheet(
                state = secondary,
                content = {
                    BotOpenOrdersSheetContent(p1, scope, secondary, viewModel)
                }
            )
        }
    }

    @Composable
    private fun renderMarginMainTab(p1: Any?, p2: Any?) {
        // Case 13: all four slots hold navigation or view model objects rather than sheet state.
        // Unlike most cases it still draws when p1 is null, crossfading on a null target.
        val state = state as NavHostController
        val secondary = secondary as MarginMainTabViewModel
        val scope = scope as MarginOpenOrdersTabViewModel
        val viewModel = viewModel as MarginPositionsViewModel
        val p1 = p1 as MarginMainTabUiModel?

        Crossfade(
            targetState = p1?.selectedOrderTypeTab,
            label = "animatedOrderTypeSection"
        ) {
            // The content ignores the crossfade target and passes the four slot values on
            // unchanged.
            ContentLambdaGroup(18, state, secondary, scope, viewModel)
        }
    }

    @Composable
    private fun renderOtcTabSheets(p1: Any?, p2: Any?) {
        // Case 14 composes both sheets even when p1 is null, handing the nullable model straight
        // to OtcSheetContent.
        val state = state as BottomSheetState
        val secondary = secondary as BottomSheetState
        val scope = scope as CoroutineScope
        val viewModel = viewModel as OTCTabViewModel
        val p1 = p1 as OTCTabUiModel?
        val collapseSheetBuy = remember { OtcSheetCollapse(scope, state, 0) }
        val collapseSheetSell = remember { OtcSheetCollapse(scope, secondary, 1) }
        Bit24ProBottomSheet(
            state = state,
            content = {
                OtcSheetContent(p1, viewModel, collapseSheetBuy, 0)
            }
        )
        Bit24ProBottomSheet(
            state = secondary,
            content = {
                OtcSheetContent(p1, viewModel, collapseSheetSell, 1)
            }
        )
    }

    @Composable
    private fun renderClubInfo(p1: Any?, p2: Any?) {
        // Default case: the branch shown follows p2, which must be a non-null ViewState. The state
        // slot is a second, nullable ViewState consulted only by the loading placeholder.
        // secondary and scope are the chance and score counts as nullable strings, and viewModel
        // is the retry callback.
        val state = state as ViewState?
        val secondary = secondary as String?
        val scope = scope as String?
        val viewModel = viewModel as () -> Unit
        val p2 = p2 as ViewState
        when (p2) {
            ViewState.Content -> {
                // Shows chances and scores side by side, centred in the row.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ProfileClubInfoItem(
                        icon = R.drawable.chance,
                        text = R.string.myChances,
                        count = secondary
                    )
                    // A height of sectionSpacing and a width of dividerThickness make this divider
                    // a short vertical bar between the two items.
                    Divider(
                        modifier = Modifier
                            .height(currentProDimensions().sectionSpacing)
                            .width(currentProDimensions().dividerThickness),
                        thickness = currentProDimensions().dividerThickness,
                        color = Bit24Theme.currentColorSystem().dividerSecondary
                    )
                    ProfileClubInfoItem(
                        icon = R.drawable.score,
                        text = R.string.myScores,
                        count = scope
                    )
                }
            }

            ViewState.Loading -> {
                // The box keeps the panel's height while loading. loadingEffect is added only when
                // the state slot is also Loading, so p2 Loading with any other stored state shows
                // a plain empty box of the same height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(currentProDimensions().placeholderHeight)
                        .then(if (state is ViewState.Loading) Modifier.loadingEffect() else Modifier)
                )
            }

            else -> {
                // Every other ViewState lands here: an error caption and a small text-button retry
                // that calls viewModel, on the error background.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Bit24Theme.currentColorSystem().errorBackground)
                        .padding(vertical = currentProDimensions().verticalPadding),
                    verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Bit24ProText(
                        text = R.string.errorFetchingClubData,
                        style = currentTypography().caption
                    )
                    Bit24ProNewButton(
                        size = ButtonSize.Small,
                        type = ButtonType.TextButton(),
                        text = R.string.tryAgain,
                        textStyle = currentTypography().smallButton,
                        textColor = Bit24Theme.currentColorSystem().textPrimary,
                        onClick = viewModel
                    )
                }
            }
        }
    }
}
