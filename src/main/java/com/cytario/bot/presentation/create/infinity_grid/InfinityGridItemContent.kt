/*
 * Renders one row of the create infinity-grid bot form inside a lazy list. sectionIndex picks one
 * of five blocks: the minimum amount limit, the per-grid profit, the investment amount, the
 * advanced settings or the create button. Every form value is read from the uiModel snapshot.
 * Every user edit becomes a CreateInfinityGridBotUiAction passed to onAction rather than changing
 * state here, so the screen only changes once the owner of uiModel applies the action and
 * recomposes. invoke is an extension on LazyItemScope, so it can only be called from inside a lazy
 * list item.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.cytario.bot.presentation.component.InvestmentAmountSection
import com.cytario.bot.presentation.create.view.AdvanceSettingSection
import com.cytario.bot.presentation.create.view.AmountLimitSection
import com.cytario.bot.presentation.create.view.EachGridProfitSection
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

// Content of one item of the create infinity-grid bot list; sectionIndex picks the section shown.
class InfinityGridItemContent(
    private val uiModel: CreateInfinityGridBotUiModel,
    private val onAction: (CreateInfinityGridBotUiAction) -> Unit,
    private val sectionIndex: Int
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Input is enabled only while the create button is in its Content state.
        val enable = uiModel.generalStates.createButtonViewState == ViewState.Content
        // Values come from investmentAndAmountLimits, while the matching errors come from a
        // separate part of uiModel, errorHandling.
        val limits = uiModel.investmentAndAmountLimits
        // Indexes 0 to 3 each pick one section; every other value, including negatives and
        // anything from 4 up, renders the create button.
        when (sectionIndex) {
            0 -> {
                // The section gets the raw minAmountLimitString and sends each edit back unparsed
                // as ChangeMinAmountLimit. The error text it shows is whatever
                // errorHandling.minAmountLimitError holds in the next uiModel.
                AmountLimitSection(
                    Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.sectionTopPadding,
                            end = currentProDimensions.contentPadding
                        ),
                    stringResource(R.string.bot_the_minest_amount),
                    uiModel.marketInformation.quoteCurrency,
                    limits.minAmountLimitString,
                    uiModel.errorHandling.minAmountLimitError,
                    { onAction(CreateInfinityGridBotUiAction.ChangeMinAmountLimit(it)) },
                    null,
                    infoRes = R.string.bots_infinity_grid_amount_limit_tip,
                    enabled = enable
                )
            }

            1 -> {
                // Each edit goes out as ChangeEachGridProfit with the raw string, the same action
                // the dispatcher builds for actionType 3.
                EachGridProfitSection(
                    Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.sectionTopPadding,
                            end = currentProDimensions.contentPadding
                        ),
                    limits.eachGridProfitPercent,
                    { onAction(CreateInfinityGridBotUiAction.ChangeEachGridProfit(it)) },
                    uiModel.errorHandling.eachGridProfitError,
                    enable,
                )

                // Only this section is followed by a spacer, sectionSpacing tall, inside the same
                // list item.
                Spacer(
                    modifier = Modifier.height(currentProDimensions.sectionSpacing)
                )
            }

            // A blank minimum is passed as null rather than formatted, and missing market, quote
            // coin or name data shows as "-".
            2 -> {
                // market is captured once and walked twice, once for the quote coin symbol and
                // once for its name.
                val market = uiModel.marketInformation
                // Unlike the other sections it has no section background and only horizontal
                // sectionSpacing padding. It also receives createButtonViewState itself rather
                // than the derived enable flag. The percentage and the typed amount are sent as
                // separate actions, ChangeInvestmentPercentage with a Float and
                // ChangeInvestmentAmountString with a String, so keeping the two in step is up to
                // whoever handles them. GetUserBalance and DepositButtonClicked carry no value.
                InvestmentAmountSection(
                    Modifier.padding(
                        horizontal = currentProDimensions.sectionSpacing
                    ),
                    limits.investmentAmountString,
                    uiModel.estimatedAmount,
                    uiModel.userAssets.assetsViewState,
                    { onAction(CreateInfinityGridBotUiAction.GetUserBalance) },
                    limits.investmentMinAmountLoading,
                    uiModel.generalStates.createButtonViewState,
                    limits.investmentPercentage,
                    { onAction(CreateInfinityGridBotUiAction.ChangeInvestmentPercentage(it)) },
                    { onAction(CreateInfinityGridBotUiAction.ChangeInvestmentAmountString(it)) },
                    limits.investmentMinAmount.takeIf { it.isNotBlank() }
                        ?.formatWithGrouping(),
                    market.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder(
                        "-"
                    ),
                    market.marketDetails?.market?.quoteCoin?.name.orPlaceholder(
                        "-"
                    ),
                    uiModel.errorHandling.investmentAmountError,
                    { onAction(CreateInfinityGridBotUiAction.DepositButtonClicked) }
                )
            }

            // Both toggles only send an action; the section switches on or off when
            // entryAmountSettingEnable and profitAndLossLimitEnable change in the next uiModel.
            3 -> {
                // background is applied before padding, so the section colour also fills the
                // contentPadding around the divider line, and the gap does not show whatever lies
                // behind the list.
                HorizontalDivider(
                    modifier = Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(currentProDimensions.contentPadding),
                    color = Bit24Theme.currentColorSystem.divider
                )
                // The entry price is the activation price; an infinity grid has a loss limit only.
                AdvanceSettingSection(
                    Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(
                            horizontal = currentProDimensions.contentPadding
                        ),
                    uiModel.marketInformation.quoteCurrency,
                    limits.entryAmountSettingEnable,
                    limits.entryAmountString,
                    uiModel.errorHandling.entryPriceError,
                    onToggleEntryPrice = { onAction(CreateInfinityGridBotUiAction.ToggleEntryAmountSettingAvailability) },
                    onEntryPriceChange = { onAction(CreateInfinityGridBotUiAction.ChangeEntryAmountLimit(it)) },
                    limitEnabled = limits.profitAndLossLimitEnable,
                    onToggleLimit = { onAction(CreateInfinityGridBotUiAction.ToggleProfitAndLossSettingAvailability) },
                    limitType = limits.profitAndLossLimitType,
                    onLimitTypeChange = { onAction(CreateInfinityGridBotUiAction.ChangeProfitAndLossLimitType(it)) },
                    lossLimit = limits.lossLimitValueString,
                    lossLimitError = uiModel.errorHandling.lossLimitError,
                    onLossLimitChange = { onAction(CreateInfinityGridBotUiAction.ChangeLossLimitValue(it)) },
                    enabled = enable,
                    entryPriceTitle = R.string.activation_price,
                    limitTitle = R.string.loss_limit,
                    limitTip = R.string.bots_martingale_stop_loss_balloon_content,
                )
            }

            else -> {
                // Only the label depends on the login state; a copied bot's form makes the copy.
                val copy = uiModel.generalStates.profitableBotId != null && uiModel.profitableBotDetails != null
                // copy needs both profitableBotId and the loaded profitableBotDetails. An id whose
                // details are still null gives copy false, so the click sends
                // CreateInfinityGridBot. The click sends one of these two create actions whatever
                // isUserLoggedIn is.
                Bit24ProNewButton(
                    text = stringResource(
                        id = if (uiModel.generalStates.isUserLoggedIn) R.string.bots_create_bot else R.string.loginOrRegister
                    ),
                    viewState = uiModel.generalStates.createButtonViewState,
                    onClick = {
                        onAction.invoke(if (copy) CreateInfinityGridBotUiAction.CreateCopyBot else CreateInfinityGridBotUiAction.CreateInfinityGridBot)
                    },
                    buttonSize = ButtonSize.Large,
                    modifier = Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.contentPadding,
                            end = currentProDimensions.contentPadding,
                            bottom = currentProDimensions.contentPadding
                        )
                        .fillMaxWidth()
                )
            }
        }
    }
}
