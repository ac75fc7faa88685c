/*
 * Draws one item of the spot-grid bot creation form inside a lazy list. The index given at
 * construction picks the item: amount limits, grid count, investment amount, advanced settings, or
 * the create button. Each field reads its value and its error from uiModel. User input is never
 * stored here: edits are sent to onAction as CreateSpotGridBotUiAction values, and the screen
 * changes only when a new uiModel is passed in. One shape and one enabled flag are worked out on
 * each call and shared by all the sections.
 */
package com.cytario.bot.presentation.create.spot_grid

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
import com.cytario.bot.presentation.create.view.GridCountSection
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Holds a read-only state snapshot and the action sink for one list item. Because the state is
 * fixed per instance, the item has to be rebuilt with the new uiModel for a change to show.
 */
internal class CreateSpotGridItemContent(
    private val uiModel: CreateSpotGridBotUiModel,
    private val onAction: (CreateSpotGridBotUiAction) -> Unit,
    private val itemIndex: Int,
) {
    /**
     * This is an operator extension on LazyItemScope, so it can only be called from inside a lazy
     * list item's content. Each call emits exactly one of the form's sections.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Every section background and the button background use this same rectangle shape, so no
        // corners are rounded between items.
        val shape = RectangleShape
        // Input is enabled only while the create button is in its Content state, so no edits are
        // sent while a bot is being created.
        val isEnable = uiModel.generalStates.createButtonViewState == ViewState.Content

        // Index 0 shows amount limits, 1 grid count, 2 investment amount, and 3 advanced settings.
        // Any other value falls to the button branch below.
        when (itemIndex) {
            0 -> {
                // The min and max fields each have their own change callback and error from
                // uiModel.errorHandling. They share the isEnable flag, so both lock while a bot is
                // being created.
                AmountLimitSection(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.sectionTopPadding,
                            end = currentProDimensions.contentPadding
                        ),
                    minLabel = uiModel.marketInformation.quoteCoinCode,
                    maxLabel = uiModel.investmentAndAmountLimits.minAmountLimit,
                    infoType = uiModel.errorHandling.minAmountLimitError,
                    onMinChange = { minAmountLimit ->
                        onAction(CreateSpotGridBotUiAction.ChangeMinAmountLimit(minAmountLimit))
                    },
                    helper = uiModel.investmentAndAmountLimits.maxAmountLimit,
                    maxInfoType = uiModel.errorHandling.maxAmountLimitError,
                    onMaxChange = { maxAmountLimit ->
                        onAction(CreateSpotGridBotUiAction.ChangeMaxAmountLimit(maxAmountLimit))
                    },
                    enabled = isEnable,
                )

            }

            1 -> {
                // The grid count travels as a String, so the text is sent to onAction exactly as
                // typed. Validation problems come back only through gridCountServerError.
                GridCountSection(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.sectionTopPadding,
                            end = currentProDimensions.contentPadding
                        ),
                    value = uiModel.investmentAndAmountLimits.gridCount,
                    onValueChange = { gridCount ->
                        onAction(CreateSpotGridBotUiAction.ChangeGridCount(gridCount))
                    },
                    infoType = uiModel.errorHandling.gridCountServerError,
                    enabled = isEnable
                )
                // Of all the items, only the grid count item adds vertical space after its
                // section, inside the same item.
                Spacer(modifier = Modifier.height(height = currentProDimensions.sectionSpacing))
            }

            2 -> {
                // Unlike the other input sections, this one gets createButtonViewState itself
                // rather than isEnable. The slider and the text field send different actions, a
                // Float percentage and a raw String amount, and uiModel holds both results. A
                // blank minimum amount becomes null so no minimum is passed, and a non-blank one
                // is grouped for display. If any link in the market, quote coin chain is null, the
                // symbol and name show "-".
                InvestmentAmountSection(
                    modifier = Modifier.padding(horizontal = currentProDimensions.sectionSpacing),
                    investmentAmount = uiModel.investmentAndAmountLimits.investmentAmount,
                    balance = uiModel.displayValue,
                    state = uiModel.userAssets.viewState,
                    onBalanceClick = { onAction(CreateSpotGridBotUiAction.GetUserBalance) },
                    isLoading = uiModel.investmentAndAmountLimits.investmentMinAmountLoading,
                    createButtonViewState = uiModel.generalStates.createButtonViewState,
                    sliderPosition = uiModel.investmentAndAmountLimits.investmentPercentage,
                    onSliderChanged = { percent: Float ->
                        onAction(CreateSpotGridBotUiAction.ChangeInvestmentPercentage(percent))
                    },
                    onEnteredInvestmentAmount = { value: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeInvestmentAmountString(value))
                    },
                    minimumAmount = uiModel.investmentAndAmountLimits.investmentMinAmount.takeIf { it.isNotBlank() }
                        ?.formatWithGrouping(),
                    quoteCoinSymbol = uiModel.marketInformation.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder("-"),
                    quoteCoinPersianName = uiModel.marketInformation.marketDetails?.market?.quoteCoin?.name.orPlaceholder("-"),
                    type = uiModel.errorHandling.investmentAmountError,
                    onDepositClicked = { onAction(CreateSpotGridBotUiAction.DepositButtonClicked) }
                )
            }

            // The divider and the advanced settings share one item, so they always appear and
            // scroll together.
            3 -> {
                // The divider is padded by contentPadding on every side and has the section
                // background behind it, so it sits inset within the section's color.
                HorizontalDivider(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(all = currentProDimensions.contentPadding),
                    color = Bit24Theme.currentColorSystem.divider
                )

                // The toggle callbacks send actions with no value. The on and off states shown
                // come back as entryAmountSettingEnable and profitAndLossLimitEnable from uiModel,
                // so a switch changes only after a new uiModel with the flipped flag arrives.
                // Entry price, profit limit and loss limit are each sent as raw Strings with their
                // own error fields, and the limit type is sent as a BotLimitType.
                AdvanceSettingSection(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(horizontal = currentProDimensions.contentPadding),
                    coinCode = uiModel.marketInformation.quoteCoinCode,
                    entryPriceEnabled = uiModel.investmentAndAmountLimits.entryAmountSettingEnable,
                    entryPrice = uiModel.investmentAndAmountLimits.entryAmount,
                    entryPriceError = uiModel.errorHandling.entryPriceError,
                    onToggleEntryPrice = { onAction(CreateSpotGridBotUiAction.ToggleEntryAmountSettingAvailability) },
                    onEntryPriceChange = { entryAmount: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeEntryAmountLimit(entryAmount))
                    },
                    limitEnabled = uiModel.investmentAndAmountLimits.profitAndLossLimitEnable,
                    onToggleLimit = { onAction(CreateSpotGridBotUiAction.ToggleProfitAndLossSettingAvailability) },
                    limitType = uiModel.investmentAndAmountLimits.profitAndLossLimitType,
                    onLimitTypeChange = { limitType ->
                        onAction(CreateSpotGridBotUiAction.ChangeProfitAndLossLimitType(limitType))
                    },
                    profitLimit = uiModel.investmentAndAmountLimits.profitLimitValue,
                    profitLimitError = uiModel.errorHandling.profitLimitError,
                    onProfitLimitChange = { profitAmountLimit: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeProfitLimitValue(profitAmountLimit))
                    },
                    lossLimit = uiModel.investmentAndAmountLimits.lossLimitValue,
                    lossLimitError = uiModel.errorHandling.lossLimitError,
                    onLossLimitChange = { lossAmount: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeLossLimitValue(lossAmount))
                    },
                    enabled = isEnable
                )
            }

            else -> {
                // For any index above 3 the button is drawn, so an index that is out of range
                // shows another button rather than failing. A copied bot's form makes the copy.
                val copy = uiModel.generalStates.profitableBotId != null && uiModel.profitableBotDetails != null
                // The label depends on whether the user is logged in, but onClick ignores login
                // state. For example, a logged-out user with no profitableBotId still sends
                // CreateSpotGridBot, and one with both a profitableBotId and profitableBotDetails
                // sends CreateCopyBot. The button's own viewState comes from
                // createButtonViewState, the same value that controls isEnable above.
                Bit24ProNewButton(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.contentPadding,
                            end = currentProDimensions.contentPadding,
                            bottom = currentProDimensions.contentPadding
                        )
                        .fillMaxWidth(1f),
                    text = stringResource(id = if (uiModel.generalStates.isUserLoggedIn) R.string.bots_create_bot else R.string.loginOrRegister),
                    size = ButtonSize.Large,
                    viewState = uiModel.generalStates.createButtonViewState,
                    onClick = { onAction(if (copy) CreateSpotGridBotUiAction.CreateCopyBot else CreateSpotGridBotUiAction.CreateSpotGridBot) }
                )
            }

        }
    }
}
