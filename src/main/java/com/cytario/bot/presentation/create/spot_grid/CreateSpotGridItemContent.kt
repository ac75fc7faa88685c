package com.cytario.bot.presentation.create.spot_grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.InvestmentAmountSection
import com.cytario.bot.presentation.create.view.AdvanceSettingSection
import com.cytario.bot.presentation.create.view.AmountLimitSection
import com.cytario.bot.presentation.create.view.GridCountSection
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Draws one row of the create spot grid bot form for a lazy list. It holds no state: every value
 * is read from uiModel and every edit is sent back through onAction.
 */
internal class CreateSpotGridItemContent(
    private val uiModel: CreateSpotGridBotUiModel,
    private val onAction: (CreateSpotGridBotUiAction) -> Unit,
    private val itemIndex: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Each section paints its background with this shape and the same section color, so
        // stacked rows read as one continuous panel.
        val shape = RectangleShape

        // itemIndex picks the section to draw: 0 amount limits, 1 grid count, 2 investment amount,
        // 3 advanced settings, and every other index the create button. Reordering these branches
        // reorders the screen, so the list's item count has to match.
        when (itemIndex) {
            0 -> {
                // Input is enabled only while viewState is Content, so no edits are sent while the
                // screen is loading or showing an error.
                AmountLimitSection(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.sectionTopPadding,
                            end = currentProDimensions.contentPadding
                        ),
                    quoteCoinCode = uiModel.marketInformation.quoteCoinCode,
                    minAmountLimit = uiModel.investmentAndAmountLimits.minAmountLimit,
                    minAmountLimitError = uiModel.errorHandling.minAmountLimitError,
                    onMinAmountLimitChange = { minAmountLimit ->
                        onAction(CreateSpotGridBotUiAction.ChangeMinAmountLimit(minAmountLimit))
                    },
                    maxAmountLimit = uiModel.investmentAndAmountLimits.maxAmountLimit,
                    maxAmountLimitError = uiModel.errorHandling.maxAmountLimitError,
                    onMaxAmountLimitChange = { maxAmountLimit ->
                        onAction(CreateSpotGridBotUiAction.ChangeMaxAmountLimit(maxAmountLimit))
                    },
                    isEnable = uiModel.generalStates.viewState == ViewState.Content,
                )

            }

            1 -> {
                GridCountSection(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.sectionTopPadding,
                            end = currentProDimensions.contentPadding
                        ),
                    gridCount = uiModel.investmentAndAmountLimits.gridCount,
                    onGridCountChanged = { gridCount ->
                        onAction(CreateSpotGridBotUiAction.ChangeGridCount(gridCount))
                    },
                    gridCountServerErrorMassage = uiModel.errorHandling.gridCountServerError,
                    isEnable = uiModel.generalStates.viewState == ViewState.Content
                )
                // Only the grid count row adds space below itself, which separates the limits
                // panel from the investment amount row.
                Spacer(modifier = Modifier.height(height = currentProDimensions.sectionSpacing))
            }

            2 -> {
                // This section is padded horizontally but gets no section background, so it stands
                // apart from the panels above and below.
                InvestmentAmountSection(
                    modifier = Modifier.padding(horizontal = currentProDimensions.sectionSpacing),
                    value = uiModel.investmentAndAmountLimits.investmentAmount,
                    displayValue = uiModel.displayValue,
                    balanceViewState = uiModel.userAssets.balanceViewState,
                    onHelper24Click = CreateSpotGridClickHandler(1, onAction),
                    investmentMinAmountViewState = uiModel.investmentAndAmountLimits.investmentMinAmountLoading,
                    viewState = uiModel.generalStates.viewState,
                    sliderPercent = uiModel.investmentAndAmountLimits.investmentPercentage,
                    onSliderPercentChanged = { percent: Float ->
                        onAction(CreateSpotGridBotUiAction.ChangeInvestmentPercentage(percent))
                    },
                    onValueChange = { value: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeInvestmentAmountString(value))
                    },
                    minInvestmentAmountDisplayValue = uiModel.investmentAndAmountLimits.investmentMinAmount.takeIf { it.isNotBlank() }
                        ?.formatWithGrouping(),
                    quoteCoinSymbol = uiModel.marketInformation.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder("-"),
                    quoteCoinName = uiModel.marketInformation.marketDetails?.market?.quoteCoin?.name.orPlaceholder("-"),
                    amountError = uiModel.errorHandling.investmentAmountError,
                    onRefreshMinAmountClick = CreateSpotGridClickHandler(2, onAction)
                )
            }

            3 -> {
                // The divider takes the section background too, so the gap it leaves matches the
                // panel around it.
                Divider(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(all = currentProDimensions.contentPadding),
                    color = Bit24Theme.currentColorSystem.divider
                )

                AdvanceSettingSection(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(horizontal = currentProDimensions.contentPadding),
                    quoteCoinCode = uiModel.marketInformation.quoteCoinCode,
                    entryAmountSettingEnable = uiModel.investmentAndAmountLimits.entryAmountSettingEnable,
                    entryLimitValue = uiModel.investmentAndAmountLimits.entryAmount,
                    entryLimitError = uiModel.errorHandling.entryPriceError,
                    profitAndLossSettingEnable = uiModel.investmentAndAmountLimits.profitAndLossLimitEnable,
                    onEntryAmountSettingChange = CreateSpotGridClickHandler(3, onAction),
                    onEntryAmountValueChang = { entryAmount: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeEntryAmountLimit(entryAmount))
                    },
                    onProfitAndLossSettingChange = CreateSpotGridClickHandler(4, onAction),
                    profitLimitValue = uiModel.investmentAndAmountLimits.profitLimitValue,
                    onProfitLimitValueChange = { profitAmountLimit: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeProfitLimitValue(profitAmountLimit))
                    },
                    lossLimitValue = uiModel.investmentAndAmountLimits.lossLimitValue,
                    onLossLimitValueChange = { lossAmount: String ->
                        onAction(CreateSpotGridBotUiAction.ChangeLossLimitValue(lossAmount))
                    },
                    profitAndLossLimitType = uiModel.investmentAndAmountLimits.profitAndLossLimitType,
                    onProfitAndLossLimitTypeChange = { limitType ->
                        onAction(CreateSpotGridBotUiAction.ChangeProfitAndLossLimitType(limitType))
                    },
                    profitLimitError = uiModel.errorHandling.profitLimitError,
                    lossLimitError = uiModel.errorHandling.lossLimitError,
                    isEnable = uiModel.generalStates.viewState == ViewState.Content
                )
            }

            else -> {
                // For any index above 3 the button is drawn, so an index that is out of range
                // shows another button rather than failing.
                ProNewButton(
                    modifier = Modifier
                        .background(shape = shape, color = Bit24Theme.currentColorSystem.sectionBackground)
                        .padding(
                            start = currentProDimensions.contentPadding,
                            top = currentProDimensions.contentPadding,
                            end = currentProDimensions.contentPadding,
                            bottom = currentProDimensions.contentPadding
                        )
                        .fillMaxWidth(1f),
                    text = stringResource(id = if (uiModel.generalStates.isCreateMode) R.string.bots_create_bot else R.string.loginOrRegister),
                    size = ButtonSize.Large,
                    viewState = uiModel.generalStates.viewState,
                    onClick = { onAction(CreateSpotGridBotUiAction.CreateSpotGridBotButtonClicked) }
                )
            }

        }
    }
}
