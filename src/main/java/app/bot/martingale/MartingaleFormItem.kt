package app.bot.martingale

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.cytario.bot.presentation.component.BotTextField
import com.cytario.bot.presentation.component.InvestmentAmountSection
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.view.AdvanceSettingSection
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewCheckBox
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * One item of the martingale bot creation list; [caseIndex] selects which form row is shown.
 */
class MartingaleFormItem(
    private val caseIndex: Int,
    private val uiModel: CreateMartingaleUiModel,
    private val onValueChange: (Any) -> Unit,
) {

    /**
     * Emits exactly one row per call; the caller is expected to create one instance per list
     * index, so every case from 0 upward maps to a fixed position in the form and the submit
     * button catches every index past 6.
     */
    @Composable
    fun LazyItemScope.Item() {
        // Reordering these cases reorders the form on screen, because the number is the only thing
        // that decides which row appears.
        when (caseIndex) {
            0 -> {
                Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

                // The info indicator only shows once the screen has reached ViewState.Content, so
                // loading and error states show the bare field without validation hints.
                val isContentLoaded = uiModel.viewState is ViewState.Content
                // The only field passed isActive = true, and it has no percent addon because buy
                // steps is a plain count.
                BotTextField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    value = uiModel.buySteps,
                    onChange = remember(onValueChange) { { onValueChange(it) } },
                    isActive = true,
                    hasInfo = isContentLoaded,
                    resourceType = uiModel.buyStepsInfo,
                    keyboardType = KeyboardType.Number,
                    hintBotTextField = R.string.twoToTen,
                    titleResourceDescription = R.string.buyStepsTitle,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            // Value changes here go through rememberOnChange() rather than the inline remember
            // used by the other fields, so both paths have to keep forwarding the raw value to
            // onValueChange.
            1 -> {
                BotTextField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    value = uiModel.priceReduction,
                    onChange = rememberOnChange(),
                    addons = stringResource(R.string.percentSymbol),
                    hasInfo = uiModel.viewState is ViewState.Content,
                    resourceType = uiModel.priceReductionInfo,
                    requestResource = stringResource(R.string.martinglePriceReductionBalloon),
                    hintBotTextField = R.string.priceReductionForEachBuyPercentPlaceholder,
                    titleResourceDescription = R.string.priceReductionForEachBuyPercentTitle,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            // No addon and no keyboard type are set here, unlike buy steps and repeat count, so
            // the field takes whatever keyboard BotTextField uses by default.
            2 -> {
                BotTextField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    value = uiModel.eachStepBuyRatio,
                    onChange = remember(onValueChange) { { onValueChange(it) } },
                    hasInfo = uiModel.viewState is ViewState.Content,
                    resourceType = uiModel.eachStepBuyRatioInfo,
                    requestResource = stringResource(R.string.martingleEachStepBuyRatioBalloon),
                    hintBotTextField = R.string.eachStepBuyRatioPlaceholder,
                    titleResourceDescription = R.string.eachStepBuyRatioTitle,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            3 -> {
                BotTextField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    value = uiModel.profitThreshold,
                    onChange = remember(onValueChange) { { onValueChange(it) } },
                    addons = stringResource(R.string.percentSymbol),
                    hasInfo = uiModel.viewState is ViewState.Content,
                    resourceType = uiModel.profitThresholdInfo,
                    requestResource = stringResource(R.string.martingleThresholdBalloon),
                    hintBotTextField = R.string.profitThresholdPercentagePlaceholder,
                    titleResourceDescription = R.string.profitThresholdPercentageTitle,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            // While infinite repeat is on, the field shows the localized infinity label instead of
            // repeatCount, and its info indicator is hidden, so no count validation shows for a
            // value the user did not type.
            4 -> {
                BotTextField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    value = if (uiModel.isInfiniteRepeat) stringResource(id = R.string.infinity)
                    else uiModel.repeatCount,
                    onChange = remember(onValueChange) { { onValueChange(it) } },
                    isLocked = false,
                    hasInfo = uiModel.viewState is ViewState.Content && !uiModel.isInfiniteRepeat,
                    resourceType = uiModel.repeatCountInfo,
                    keyboardType = KeyboardType.Number,
                    requestResource = stringResource(R.string.bot_repeat_count_tooltip_description),
                    hintBotTextField = R.string.bot_repeat_count_placeholder,
                    titleResourceDescription = R.string.bot_repeat_count,
                )
                // smallSpacing keeps the infinity checkbox visually attached to the repeat-count
                // field above it.
                Spacer(modifier = Modifier.height(currentProDimensions.smallSpacing))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.contentPadding),
                    verticalAlignment = Alignment.l,
                    horizontalArrangement = Arrangement.b
                ) {
                    // The checkbox sends a fixed marker instead of the new checked state, so the
                    // receiver has to flip isInfiniteRepeat itself and the checked state comes
                    // back only through uiModel.
                    Bit24ProNewCheckBox(
                        isCheckedProvider = uiModel.isInfiniteRepeat,
                        labelResource = R.string.infinity,
                        isError = false,
                        isDisabled = false,
                        horizontalSpacing = currentProDimensions.extraSmallSpacing,
                        checkBoxSize = CheckBoxSize.Small,
                        labelStyle = currentTypography.checkBoxLabel,
                        onChange = remember(onValueChange) {
                            {
                                // Callbacks that send a marker enum and callbacks that send a raw
                                // value share one (Any) -> Unit channel, so the receiver tells
                                // them apart by type.
                                onValueChange(
                                    EditBotValueTypes.INFINITY_REPEATMARGINGALE
                                )
                            }
                        },
                    )
                }
                Spacer(modifier = Modifier.height(currentProDimensions.extraSmallSpacing))
            }

            // This section has no trailing spacer, so the divider in the next case supplies the
            // vertical gap.
            5 -> {
                InvestmentAmountSection(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    investedAmount = uiModel.investmentAmount,
                    currencyTitle = uiModel.currencyTitle,
                    balanceState = uiModel.balanceState,
                    onBalanceClick = remember(onValueChange) {
                        {
                            // A balance tap sends only a marker and no amount, so the receiver has
                            // to look up the balance itself.
                            onValueChange(
                                EditBotValueTypes.BALANCE_CLICK_MARTINGALE
                            )
                        }
                    },
                    investedAmountAction = uiModel.isInvestmentEnabled,
                    viewState = uiModel.viewState,
                    ratioAmountIndex = uiModel.investmentRatio,
                    investmentRatioChange = remember(onValueChange) { { onValueChange(it) } },
                    onInvestedAmountChange = remember(onValueChange) { { onValueChange(it) } },
                    minimumBetAmount = uiModel.minimumInvestment?.formatWithGrouping(),
                    minimumBetAmountCurrency = uiModel.marketDetails?.market?.coin?.code.orPlaceholder("-"),
                    minimumBetAmountCurrencyShortTitle = uiModel.marketDetails?.market?.coin?.title.orPlaceholder("-"),
                    minimumBetAmountCurrencyResponse = uiModel.investmentAmountInfo,
                    onItemClick = remember(onValueChange) {
                        {
                            onValueChange(
                                EditBotValueTypes.INVESTMENT_INFO_MARTINGALE
                            )
                        }
                    }
                )
            }

            // The divider's vertical padding splits the main inputs from the advanced settings
            // block, which sits on the section background colour.
            6 -> {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.contentPadding),
                    color = Bit24Theme.currentColorSystem.divider
                )
                AdvanceSettingSection(
                    modifier = Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(horizontal = currentProDimensions.sectionPadding),
                    coinCode = uiModel.marketDetails?.market?.coin?.code.orPlaceholder("-"),
                    isStopLossActive = uiModel.isStopLossEnabled,
                    isStopLossActiveHint = R.string.entry_price,
                    stopLossAmount = uiModel.stopLoss,
                    stopLossPrice = uiModel.stopLossInfo,
                    isStopLossChecked = uiModel.isLossLimitEnabled,
                    maxLossAmount = uiModel.lossLimit,
                    onEnableStopLossChange = remember(onValueChange) {
                        {
                            // Stop-loss and max-loss toggles each send their own marker; their
                            // value edits and item clicks send raw values through the shared
                            // channel.
                            onValueChange(
                                EditBotValueTypes.STOPLOSS_ENABLED_MARTINGALE
                            )
                        }
                    },
                    onStopLossValueChange = remember(onValueChange) { { onValueChange(it) } },
                    onEnableMaxLossChange = remember(onValueChange) {
                        {
                            onValueChange(
                                EditBotValueTypes.MAXLOSS_ENABLED_MARTINGALE
                            )
                        }
                    },
                    onMaxLossChange = remember(onValueChange) { { onValueChange(it) } },
                    limitType = uiModel.lossLimitType,
                    onItemClick = remember(onValueChange) { { onValueChange(it) } },
                    maxLossInfo = uiModel.lossLimitInfo,
                    stateResourceId = R.string.loss_limit,
                    title = R.string.bots_martingale_stop_loss_balloon_content,
                    contentLoad = uiModel.viewState == ViewState.Content,
                )
            }

            else -> {
                // Padding is applied before and after the background, so the outer horizontal
                // padding stays outside the coloured area and the top and bottom padding sit
                // inside it.
                Bit24ProNewButton(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions.contentPadding)
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(
                            top = currentProDimensions.buttonTopPadding,
                            bottom = currentProDimensions.buttonBottomPadding
                        )
                        .fillMaxWidth(),
                    buttonSize = ButtonSize.Large,
                    labelText = stringResource(
                        if (uiModel.isLoggedIn) R.string.bots_create_bot
                        else R.string.loginOrRegister
                    ),
                    loadableState = uiModel.viewState,
                    onClick = remember(uiModel, onValueChange) {
                        {
                            onValueChange(
                                EditBotValueTypes.SUBMIT_BUTTON
                            )
                        }
                    },
                )
            }
        }
    }
}
