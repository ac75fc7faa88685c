package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.cytario.bot.presentation.component.InvestmentAmountSection
import com.cytario.bot.presentation.create.view.AdvanceSettingSection
import com.cytario.bot.presentation.create.view.AmountLimitSection
import com.cytario.bot.presentation.create.view.EachGridProfitSection
import com.cytario.core.ui.component.ProNewButton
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
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Indexes 0 to 3 each select one input section. Every other index, including negative
        // ones, renders the create button, so the list's item count decides whether the button
        // appears.
        when (sectionIndex) {
            0 -> {
                // Changes to the minimum amount come back through dispatcher type 4 as
                // ChangeMinAmountLimit. Input is enabled only while the create state is Content.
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
                    uiModel.marketInformation.symbol,
                    uiModel.investmentAndAmountLimits.minAmountLimit,
                    uiModel.errorHandling.minAmountLimitError,
                    remember(onAction) { InfinityGridActionDispatcher(4, onAction) },
                    null,
                    amountLimitTip = R.string.bots_infinity_grid_amount_limit_tip,
                    enable = uiModel.createBotState.viewState == ViewState.Content
                )
            }

            // Dispatcher type 3 turns each-grid-profit edits into ChangeEachGridProfit.
            1 -> {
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
                    uiModel.investmentAndAmountLimits.eachGridProfit,
                    remember(onAction) { InfinityGridActionDispatcher(3, onAction) },
                    uiModel.errorHandling.eachGridProfitError,
                    uiModel.createBotState.viewState == ViewState.Content,
                    null
                )

                // Only this section adds its own trailing spacer. The other sections rely on their
                // padding for separation.
                Spacer(
                    modifier = Modifier.height(currentProDimensions.sectionSpacing)
                )
            }

            // The investment section mixes two dispatcher kinds. The UiActionDispatcher instances
            // use their own type numbering, separate from the InfinityGridActionDispatcher types 5
            // (percentage, Float) and 6 (amount string).
            2 -> {
                val investmentAmountList = uiModel.investmentAndAmountLimits
                val validationUiState = uiModel.marketInformation
                // A blank totalAmount is passed as null rather than formatted, and missing market,
                // quote coin or name data shows as "-".
                InvestmentAmountSection(
                    Modifier.padding(
                        horizontal = currentProDimensions.sectionSpacing
                    ),
                    investmentAmountList.investmentAmount,
                    uiModel.maxInvestment,
                    uiModel.balance.viewState,
                    remember(onAction) { UiActionDispatcher(3, onAction) },
                    investmentAmountList.isLoadingAvailableAmount,
                    uiModel.createBotState.viewState,
                    investmentAmountList.investmentPercentage,
                    remember(onAction) { InfinityGridActionDispatcher(5, onAction) },
                    remember(onAction) { InfinityGridActionDispatcher(6, onAction) },
                    investmentAmountList.totalAmount.takeIf { it.isNotBlank() }
                        ?.formatWithGrouping(),
                    validationUiState.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder(
                        "-"
                    ),
                    validationUiState.marketDetails?.market?.quoteCoin?.name.orPlaceholder(
                        "-"
                    ),
                    uiModel.errorHandling.investmentAmountError,
                    remember(onAction) { UiActionDispatcher(4, onAction) }
                )
            }

            // The divider comes before the advanced settings and shares their background, so the
            // two read as one block.
            3 -> {
                HorizontalDivider(
                    modifier = Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(currentProDimensions.contentPadding),
                    color = Bit24Theme.currentColorSystem.divider
                )
                // Every callback is wrapped in remember(onAction), so the dispatchers are rebuilt
                // only when onAction changes, not on every recomposition.
                AdvanceSettingSection(
                    Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(
                            horizontal = currentProDimensions.contentPadding
                        ),
                    uiModel.marketInformation.symbol,
                    uiModel.investmentAndAmountLimits.isActivationPriceEnabled,
                    R.string.activation_price,
                    uiModel.investmentAndAmountLimits.activationPrice,
                    uiModel.errorHandling.activationPriceError,
                    uiModel.investmentAndAmountLimits.isLossLimitEnabled,
                    lossLimitValue = uiModel.investmentAndAmountLimits.lossLimitValue,
                    toggleActivationPrice = remember(onAction) { UiActionDispatcher(0, onAction) },
                    onActivationPriceValueChanged = remember(onAction) {
                        // Activation-price edits go through dispatcher type 0, which emits
                        // ChangeEntryAmountLimit.
                        InfinityGridActionDispatcher(0, onAction)
                    },
                    toggleTakePrice = remember(onAction) { UiActionDispatcher(1, onAction) },
                    onLossLimitUsdtValueChanged = remember(onAction) {
                        // Type 1 sends loss-limit value edits as ChangeLossLimitValue.
                        InfinityGridActionDispatcher(1, onAction)
                    },
                    lossLimitType = uiModel.investmentAndAmountLimits.lossLimitType,
                    onLossLimitTypeWrapperChanged = remember(onAction) {
                        // Type 2 casts the selected loss-limit type to BotLimitType. Any other
                        // value type throws.
                        InfinityGridActionDispatcher(2, onAction)
                    },
                    takeLossLimitUsdt = uiModel.errorHandling.lossLimitError,
                    lossLimitTitleId = R.string.loss_limit,
                    lossLimitTipId = R.string.bots_martingale_stop_loss_balloon_content,
                    enable = uiModel.createBotState.viewState == ViewState.Content
                )
            }

            else -> {
                // Only the label depends on the login state. The click always dispatches
                // ShowCreateBotAgreement, so deciding between creating and logging in is left to
                // whoever handles that action.
                ProNewButton(
                    text = stringResource(
                        id = if (uiModel.createBotState.isLoggedIn) R.string.bots_create_bot else R.string.loginOrRegister
                    ),
                    viewState = uiModel.createBotState.viewState,
                    onClick = {
                        onAction.invoke(CreateInfinityGridBotUiAction.ShowCreateBotAgreement)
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
