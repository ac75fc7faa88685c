/*
 * Draws the margin order form in one of two layouts, chosen by the SpotTradeDisplayType passed to
 * invoke. The class keeps no state of its own: its constructor fields are the current uiModel, the
 * viewModel that receives user input, the order book state, a coroutine scope, two bottom sheet
 * states and three expanded flags, and invoke passes them into the child composables. Every value
 * shown is read from uiModel. User input goes back to viewModel either as the sendAction method
 * reference or through small callback objects that are built with an integer argument and kept
 * with remember. Both layouts end with the same sequence: asset view, collateral, commission,
 * profit/loss section and trade button.
 */
package com.cytario.margin.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.TwoFaConfirmationCallback
import com.cytario.club.presentation.component.ClubUiCallback
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.navigation.NavRouteSerializerProvider2
import com.cytario.core.ui.Tooltip
import com.cytario.core.ui.component.Bit24ProResText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.presentation.component.LeverageDropDown
import com.cytario.margin.presentation.component.MarginAssetHorizontalView
import com.cytario.margin.presentation.component.MarginAssetVerticalView
import com.cytario.margin.presentation.component.MarginCollateralAmount
import com.cytario.margin.presentation.component.MarginCommissionAmount
import com.cytario.margin.presentation.component.MarginOrderBookVerticalView
import com.cytario.margin.presentation.component.MarginProfitLossCheckboxSection
import com.cytario.margin.presentation.component.MarginTradeButton
import com.cytario.margin.presentation.component.ProfitLossDataView
import com.cytario.spot_trade.components.AmountInput
import com.cytario.spot_trade.components.OrderBookTopRow
import com.cytario.spot_trade.components.OrderTypeSelectorDropDown
import com.cytario.spot_trade.components.PriceInput
import com.cytario.spot_trade.components.SpotTradeSideSelector
import com.cytario.spot_trade.components.TotalInput
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.util.common.ext.formatAmount
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * Margin trade form, laid out side by side with the order book (horizontal)
 * or stacked in a single column (vertical).
 */
class MarginTradeDisplayContent(
    val uiModel: MarginTradeUiModel,
    val viewModel: MarginTradeViewModel,
    val orderBookState: State<OrderBookUiModel?>,
    val scope: CoroutineScope,
    val leverageSheetState: BottomSheetState,
    val assetSheetState: BottomSheetState,
    val orderTypeExpandedState: MutableState<Boolean>,
    val priceExpandedState: MutableState<Boolean>,
    val sideExpandedState: MutableState<Boolean>
) {
    /**
     * Being an operator invoke, an instance is called like a function, for example
     * MarginTradeDisplayContent(...)(this, displayType), the same way OrderBookPanelContent is
     * called below. A new instance is needed to show a new uiModel, because uiModel is a
     * constructor val that invoke only reads.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        displayType: SpotTradeDisplayType
    ) {
        // Each branch builds a complete layout on its own; the two share only the constructor
        // fields, so a change to one layout has to be repeated by hand in the other.
        when (displayType) {
            SpotTradeDisplayType.Horizontal -> {
                // The horizontal padding is applied to the whole Row, so both weighted columns
                // divide only the width left inside it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            horizontal = currentProDimensions.screenHorizontalPadding,
                        ),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Weights 0.43 and 0.57 add up to 1, so the order book column gets 43 percent
                    // of the Row's inner width: with 1000 px inside the padding, this column is
                    // 430 px and the form column is 570 px.
                    Column(
                        modifier = Modifier.weight(0.43f),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // selectedMarket, its market and both coins may be null; any missing link
                        // makes the symbol fall back to "-".
                        val orderBookItem = uiModel.selectedMarket

                        OrderBookTopRow(
                            baseSymbol = orderBookItem?.market?.baseCoin?.symbol.orPlaceholder("-"),
                            quoteSymbol = orderBookItem?.market?.quoteCoin?.symbol.orPlaceholder("-")
                        )
                        // AnimatedContent animates whenever orderBookSectionViewState changes. Its
                        // lambda receives the target state, and its receiver is the
                        // AnimatedContentScope that is passed, as this, to a freshly built
                        // OrderBookPanelContent invoked in the same expression.
                        AnimatedContent(
                            targetState = uiModel.orderBookSectionViewState,
                            label = "orderBookSectionViewState"
                        ) { orderBookViewState ->
                            OrderBookPanelContent(uiModel, viewModel, orderBookState)(this, orderBookViewState)
                        }
                    }
                    // The start padding comes after weight, so the gap between the columns is
                    // taken from inside this column's 57 percent share and does not change the
                    // split.
                    Column(
                        modifier = Modifier
                            .weight(0.57f)
                            .padding(start = currentProDimensions.sectionSpacing),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // limitOrderState supplies the price, amount and total texts and their
                        // info types to the three inputs below; this column reads it only once.
                        val limitOrderState = uiModel.limitOrderUiModel

                        // The selector is passed null in its first position, and it calls back
                        // through an ActionCallbackFunction that is created again only when
                        // viewModel changes.
                        val tradeSideSelectorSide = uiModel.tradeTypeSwitcherSide
                        SpotTradeSideSelector(
                            null,
                            tradeSideSelectorSide,
                            remember(viewModel) { ActionCallbackFunction(viewModel, 16) }
                        )
                        Spacer(Modifier.height(currentProDimensions.itemSpacing))
                        // These five handlers are remembered without keys, so each is made on
                        // first composition and then reused. The three that take expanded flags
                        // keep the MutableState objects of the instance that was present at that
                        // time.
                        val onBalanceClick = remember { coil3.network.b_2(5) }
                        // AwardTabBodyLambda is built twice with orderTypeExpandedState: here
                        // paired with priceExpandedState and the integer 0, and two lines down
                        // with sideExpandedState and 1.
                        val onLeverageClick = remember { AwardTabBodyLambda(orderTypeExpandedState, priceExpandedState, 0) }
                        val onOrderClick = remember { BotWalletClickHandler(orderTypeExpandedState, 0) }
                        val onAddClick = remember { AwardTabBodyLambda(orderTypeExpandedState, sideExpandedState, 1) }
                        val onRemoveClick = remember { ScreenContentLambda(orderTypeExpandedState, 0) }
                        // Named arguments do the mapping, so the local names do not line up with
                        // the parameters: onTrailingClick receives onBalanceClick, onAddClick
                        // receives onOrderClick and onFieldClick receives onRemoveClick. In this
                        // layout the call also sets title and enabled to false, and the vertical
                        // call leaves both at their defaults.
                        OrderTypeSelectorDropDown(
                            resId = R.string.limit,
                            onTrailingClick = onBalanceClick,
                            onLeadingClick = onLeverageClick,
                            onAddClick = onOrderClick,
                            onRemoveClick = onAddClick,
                            onFieldClick = onRemoveClick,
                            title = false,
                            enabled = false,
                            onMenuItemClick = remember(scope) { ActionLambda(scope, 0) }
                        )
                        Spacer(Modifier.height(currentProDimensions.itemSpacing))

                        // toPlainString formats the value without exponent notation, so a leverage
                        // stored as 1E+1 is shown as 10 and not 1E+1.
                        val leverageText = uiModel.selectedLeverage.toPlainString()
                        LeverageDropDown(
                            modifier = null,
                            leverageValue = leverageText,
                            onDropDownClick = remember(scope, leverageSheetState) {
                                // The handler is keyed on scope and leverageSheetState, so a new
                                // scope or sheet state builds a new handler. The vertical layout
                                // builds the same class with 18 in place of 0.
                                FilterChangeLambda(scope, leverageSheetState, 0)
                            }
                        )
                        Spacer(Modifier.height(currentProDimensions.itemSpacing))
                        // In this layout, spacedBy puts itemSpacing between price, amount, slider
                        // and total; the vertical layout gets the same gaps from explicit Spacers.
                        Column(
                            modifier = Modifier.fillMaxWidth(1f),
                            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
                        ) {
                            // The price, amount and total inputs all read the same
                            // fieldsViewState, and each reads it into its own local.
                            val contentOrderState = uiModel.fieldsViewState
                            val contentPriceText = limitOrderState.price
                            val contentIsHorizontal = uiModel.isHorizontalDisplay
                            val contentQuoteName = uiModel.getQuoteCoinName()
                            val contentInfoType = limitOrderState.priceInfoType
                            // Text changes and focus changes both go to viewModel through
                            // ActionCallbackFunction, with the integers 4 and 10 separating the
                            // two.
                            PriceInput(
                                orderState = contentOrderState,
                                isHorizontal = contentIsHorizontal,
                                quoteName = contentQuoteName,
                                infoType = contentInfoType,
                                priceText = contentPriceText,
                                onPriceChanged = remember(viewModel) { ActionCallbackFunction(viewModel, 4) },
                                onPriceFocusChanged = remember(viewModel) { ActionCallbackFunction(viewModel, 10) }
                            )
                            val orderState = uiModel.fieldsViewState
                            val amountText = limitOrderState.amount
                            val amountInfoType = limitOrderState.amountInfoType
                            val isHorizontal = uiModel.isHorizontalDisplay
                            val baseCoinName = uiModel.getBaseCoinName()
                            // Only the focus handler here is built from viewModel. onAmountChanged
                            // is a TwoFaConfirmationCallback built with 7, made once with no
                            // remember key.
                            AmountInput(
                                modifier = null,
                                fieldsViewState = orderState,
                                isHorizontal = isHorizontal,
                                baseCoinName = baseCoinName,
                                proFieldInfoType = amountInfoType,
                                amountText = amountText,
                                onAmountChanged = remember { TwoFaConfirmationCallback(7) },
                                onFocusChange = remember(viewModel) { ActionCallbackFunction(viewModel, 11) }
                            )
                            val sliderValueState = uiModel.sliderValue
                            val sliderSpacing = currentProDimensions.sectionSpacing
                            // The slider shows uiModel.sliderValue, and a drag goes to viewModel
                            // through the callback built with 12.
                            Bit24ProSlider(
                                modifier = Modifier.fillMaxWidth(1f),
                                value = sliderValueState,
                                labelSpacing = sliderSpacing,
                                onValueChange = remember(viewModel) { ActionCallbackFunction(viewModel, 12) }
                            )
                            val totalState = uiModel.fieldsViewState
                            val totalText = limitOrderState.total
                            val totalInfoType = limitOrderState.totalInfoType
                            // isLimitOrder holds isHorizontalDisplay, which is the value passed to
                            // isHorizontal, the same as for the price and amount inputs.
                            val isLimitOrder = uiModel.isHorizontalDisplay
                            val baseCoinNameTotal = uiModel.getBaseCoinName()
                            val quoteCoinNameTotal = uiModel.getQuoteCoinName()
                            // preferredSide is true only when tradeSide equals SpotTradeSide.Buy;
                            // every other side passes false.
                            val isBuy = uiModel.tradeSide == SpotTradeSide.Buy
                            // amountFromSlider receives limitOrderState.total, and edits to the
                            // total go to viewModel through the callback built with 13.
                            TotalInput(
                                fieldsViewState = totalState,
                                isHorizontal = isLimitOrder,
                                baseCoinName = baseCoinNameTotal,
                                quoteCoinName = quoteCoinNameTotal,
                                preferredSide = isBuy,
                                useNewFormat = true,
                                proFieldInfoType = totalInfoType,
                                amountFromSlider = totalText,
                                onAmountChanged = remember(viewModel) { ActionCallbackFunction(viewModel, 13) }
                            )
                        }
                        Spacer(Modifier.height(currentProDimensions.itemSpacing))

                        // The bonus row is drawn only when marginBonus is not null. The Spacer
                        // after this block is outside the let, so the gap above the asset view
                        // stays even when there is no bonus.
                        uiModel.marginBonus?.let {
                            Row(
                                modifier = Modifier.fillMaxWidth(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each missing part is replaced on its own: a null availableValue
                                // gives "--- USDT", a null coin gives "12.5 -", and if both are
                                // missing the text is "--- -".
                                val bonusText = it.availableValue?.formatAmount().orPlaceholder("---") +
                                    " " + it.coin?.symbol.orPlaceholder("-")

                                // weight(1f) gives the amount all width not used by the tooltip
                                // and label. With maxLines 1 and horizontalScroll, a long amount
                                // scrolls inside that space and does not push them aside. Ltr text
                                // direction keeps the number before the symbol in right-to-left
                                // locales.
                                Bit24ProText(
                                    modifier = Modifier
                                        .weight(1f)
                                        .horizontalScroll(rememberScrollState()),
                                    text = bonusText,
                                    style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
                                    textAlign = TextAlign.Start,
                                    maxLines = 1
                                )
                                Spacer(Modifier.width(currentProDimensions.iconSpacing))
                                // The info icon opens TradeBonusTooltipContent, padded with
                                // tooltipPadding.
                                Tooltip(
                                    padding = currentProDimensions.tooltipPadding,
                                    iconRes = R.drawable.info_bg_gray_less_padding,
                                    content = { TradeBonusTooltipContent() }
                                )
                                Spacer(Modifier.width(currentProDimensions.iconSpacing))
                                // The label's color comes through Bit24Theme.currentColorSystem;
                                // the vertical row reads currentColorSystem directly.
                                Bit24ProResText(
                                    textRes = R.string.tradeBonus__,
                                    style = currentTypography.caption,
                                    color = Bit24Theme.currentColorSystem.textSecondary,
                                    maxLines = 1
                                )
                            }
                        }
                        Spacer(Modifier.height(currentProDimensions.itemSpacing))
                        // The sheet handler is keyed on uiModel as well, so every uiModel that is
                        // not equal to the last one builds a new MarginTradeSheetsActionLambda.
                        // The first argument is 1 here and 0 in the vertical layout.
                        MarginAssetHorizontalView(
                            uiModel,
                            remember(uiModel, viewModel, scope, assetSheetState) {
                                MarginTradeSheetsActionLambda(1, uiModel, viewModel, assetSheetState, scope)
                            },
                            viewModel::sendAction
                        )
                        Spacer(Modifier.height(currentProDimensions.infoRowSpacing))
                        // Collateral and commission below are both labelled with the quote coin
                        // name, not the base coin name.
                        MarginCollateralAmount(
                            collateralAmount = uiModel.collateralAsset,
                            marketName = uiModel.getQuoteCoinName()
                        )
                        Spacer(Modifier.height(currentProDimensions.infoRowSpacing))
                        MarginCommissionAmount(
                            marginCommission = uiModel.commission,
                            marketName = uiModel.getQuoteCoinName()
                        )
                        Spacer(Modifier.height(currentProDimensions.infoRowSpacing))
                        // Checkbox changes go to viewModel through the callback built with 14; the
                        // vertical layout uses 3.
                        MarginProfitLossCheckboxSection(
                            uiModel,
                            remember(viewModel) { ActionCallbackFunction(viewModel, 14) }
                        )
                        // ProfitLossDataView takes only uiModel and gets no callback, so it only
                        // displays values.
                        ProfitLossDataView(uiModel)
                        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
                        // The button sends actions straight through viewModel::sendAction, without
                        // a wrapper object.
                        MarginTradeButton(
                            uiModel,
                            viewModel::sendAction
                        )
                    }
                }
            }

            // The vertical layout stacks everything in one padded column. The order book comes
            // after the side selector and before the form, instead of beside it.
            SpotTradeDisplayType.Vertical -> {
                Column(
                    modifier = Modifier.fillMaxWidth(1f).padding(
                        horizontal = currentProDimensions.screenHorizontalPadding
                    )
                ) {
                    val tradeSideSelectorSide = uiModel.tradeTypeSwitcherSide
                    // The same selector as in the horizontal layout, but its callback is built
                    // with 15 in place of 16.
                    SpotTradeSideSelector(
                        null,
                        tradeSideSelectorSide,
                        remember(viewModel) { ActionCallbackFunction(viewModel, 15) }
                    )
                    Spacer(Modifier.height(currentProDimensions.itemSpacing))

                    // MarginOrderBookVerticalView takes uiModel and sendAction in place of the top
                    // row and the animated panel, so this branch never reads orderBookState or
                    // orderBookSectionViewState.
                    MarginOrderBookVerticalView(
                        uiModel,
                        viewModel::sendAction
                    )
                    Spacer(Modifier.height(currentProDimensions.sectionSpacing))
                    val limitOrderState = uiModel.limitOrderUiModel
                    // None of these handlers capture the expanded flags. Four are
                    // NavRouteSerializerProvider2 instances built with 21, and one is a
                    // ClubUiCallback built with 27; each is remembered without keys.
                    val onBalanceClick = remember { NavRouteSerializerProvider2(21) }
                    val onLeverageClick = remember { NavRouteSerializerProvider2(21) }
                    val onOrderClick = remember { ClubUiCallback(27) }
                    val onAddClick = remember { NavRouteSerializerProvider2(21) }
                    val onRemoveClick = remember { NavRouteSerializerProvider2(21) }
                    // title and enabled are left out here, so the drop-down's own defaults apply.
                    // The argument mapping is the same as in the horizontal call.
                    OrderTypeSelectorDropDown(
                        resId = R.string.limit,
                        onTrailingClick = onBalanceClick,
                        onLeadingClick = onLeverageClick,
                        onAddClick = onOrderClick,
                        onRemoveClick = onAddClick,
                        onFieldClick = onRemoveClick,
                        onMenuItemClick = remember(scope) { ActionLambda(scope, 1) }
                    )

                    Spacer(Modifier.height(currentProDimensions.itemSpacing))

                    // Same leverage display as in the horizontal layout, again formatted with
                    // toPlainString.
                    val leverageText = uiModel.selectedLeverage.toPlainString()
                    LeverageDropDown(
                        modifier = null,
                        leverageValue = leverageText,
                        onDropDownClick = remember(scope, leverageSheetState) {
                            // The handler class and keys are the same as in the horizontal branch,
                            // but with 18 in place of 0.
                            FilterChangeLambda(scope, leverageSheetState, 18)
                        }
                    )
                    Spacer(Modifier.height(currentProDimensions.itemSpacing))
                    val orderState = uiModel.fieldsViewState
                    val priceText = limitOrderState.price
                    val isHorizontal = uiModel.isHorizontalDisplay
                    val quoteCoinName = uiModel.getQuoteCoinName()
                    val infoType = limitOrderState.priceInfoType
                    // Price text and focus changes use the integers 17 and 18 here, not the 4 and
                    // 10 of the horizontal layout.
                    PriceInput(
                        orderState = orderState,
                        isHorizontal = isHorizontal,
                        quoteName = quoteCoinName,
                        infoType = infoType,
                        priceText = priceText,
                        onPriceChanged = remember(viewModel) { ActionCallbackFunction(viewModel, 17) },
                        onPriceFocusChanged = remember(viewModel) { ActionCallbackFunction(viewModel, 18) }
                    )
                    Spacer(Modifier.height(currentProDimensions.itemSpacing))
                    val amountState = uiModel.fieldsViewState
                    val amountText = limitOrderState.amount
                    val proFieldInfoType = limitOrderState.amountInfoType
                    val amountIsHorizontal = uiModel.isHorizontalDisplay
                    val baseCoinName = uiModel.getBaseCoinName()
                    // onAmountChanged is a ClubUiCallback built with 9 and remembered without
                    // keys; focus changes go through the callback built with 19.
                    AmountInput(
                        modifier = null,
                        fieldsViewState = amountState,
                        isHorizontal = amountIsHorizontal,
                        baseCoinName = baseCoinName,
                        proFieldInfoType = proFieldInfoType,
                        amountText = amountText,
                        onAmountChanged = remember { ClubUiCallback(9) },
                        onFocusChange = remember(viewModel) { ActionCallbackFunction(viewModel, 19) }
                    )
                    Spacer(Modifier.height(currentProDimensions.itemSpacing))
                    val sliderValue = uiModel.sliderValue
                    val labelSpacing = currentProDimensions.sectionSpacing
                    // fillMaxWidth() with no argument fills the full width, the same as the 1f
                    // given in the horizontal layout.
                    Bit24ProSlider(
                        modifier = Modifier.fillMaxWidth(),
                        value = sliderValue,
                        labelSpacing = labelSpacing,
                        onValueChange = remember(viewModel) { ActionCallbackFunction(viewModel, 1) }
                    )
                    Spacer(Modifier.height(currentProDimensions.itemSpacing))
                    val totalState = uiModel.fieldsViewState
                    val totalText = limitOrderState.total
                    val totalInfoType = limitOrderState.totalInfoType
                    val isLimitOrder = uiModel.isHorizontalDisplay
                    val baseCoinNameMobile = uiModel.getBaseCoinName()
                    val quoteCoinNameMobile = uiModel.getQuoteCoinName()
                    val isBuy = uiModel.tradeSide == SpotTradeSide.Buy
                    // Same inputs as the horizontal total field, but edits are sent through the
                    // callback built with 2.
                    TotalInput(
                        fieldsViewState = totalState,
                        isHorizontal = isLimitOrder,
                        baseCoinName = baseCoinNameMobile,
                        quoteCoinName = quoteCoinNameMobile,
                        preferredSide = isBuy,
                        useNewFormat = true,
                        proFieldInfoType = totalInfoType,
                        amountFromSlider = totalText,
                        onAmountChanged = remember(viewModel) { ActionCallbackFunction(viewModel, 2) }
                    )
                    Spacer(Modifier.height(currentProDimensions.sectionSpacing))

                    // As in the horizontal row, a missing amount becomes "---", but here the coin
                    // symbol falls back through orDash, not orPlaceholder("-").
                    uiModel.marginBonus?.let {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val bonusText = it.availableValue?.formatAmount().orPlaceholder("---") +
                                " " + it.coin?.symbol.orDash()

                            // The same single-line, scrollable, left-to-right amount text as in
                            // the horizontal row.
                            Bit24ProText(
                                modifier = Modifier
                                    .weight(1f)
                                    .horizontalScroll(rememberScrollState()),
                                text = bonusText,
                                style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
                                textAlign = TextAlign.Start,
                                maxLines = 1
                            )

                            Spacer(Modifier.width(currentProDimensions.iconSpacing))

                            Tooltip(
                                padding = currentProDimensions.tooltipPadding,
                                iconRes = R.drawable.info_bg_gray_less_padding,
                                content = { TradeBonusTooltipContent() }
                            )
                            Spacer(Modifier.width(currentProDimensions.iconSpacing))

                            Bit24ProResText(
                                textRes = R.string.tradeBonus__,
                                style = currentTypography.caption,
                                color = currentColorSystem.textSecondary,
                                maxLines = 1
                            )
                        }
                        // This Spacer is inside the let, so when there is no bonus the asset view
                        // follows the sectionSpacing after the total input with no extra gap.
                        Spacer(Modifier.height(currentProDimensions.infoRowSpacing))
                    }
                    // MarginAssetVerticalView gets the sheet handler built with 0, keyed on
                    // uiModel, viewModel, scope and assetSheetState like the horizontal one.
                    MarginAssetVerticalView(
                        uiModel,
                        remember(uiModel, viewModel, scope, assetSheetState) {
                            MarginTradeSheetsActionLambda(0, uiModel, viewModel, assetSheetState, scope)
                        },
                        viewModel::sendAction
                    )
                    Spacer(Modifier.height(currentProDimensions.infoRowSpacing))
                    // The collateral, commission, profit/loss and button sequence from here on
                    // repeats the horizontal column, and differs only in the checkbox callback's
                    // integer.
                    MarginCollateralAmount(
                        collateralAmount = uiModel.collateralAsset,
                        marketName = uiModel.getQuoteCoinName()
                    )
                    Spacer(Modifier.height(currentProDimensions.infoRowSpacing))
                    MarginCommissionAmount(
                        marginCommission = uiModel.commission,
                        marketName = uiModel.getQuoteCoinName()
                    )
                    Spacer(Modifier.height(currentProDimensions.infoRowSpacing))
                    MarginProfitLossCheckboxSection(
                        uiModel,
                        remember(viewModel) { ActionCallbackFunction(viewModel, 3) }
                    )
                    ProfitLossDataView(uiModel)
                    Spacer(Modifier.height(currentProDimensions.sectionSpacing))
                    // Last element of the vertical layout, sending its actions through
                    // viewModel::sendAction just as the horizontal button does.
                    MarginTradeButton(
                        uiModel,
                        viewModel::sendAction
                    )
                }
            }
        }
    }
}
