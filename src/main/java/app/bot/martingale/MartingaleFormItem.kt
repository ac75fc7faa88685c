/*
 * Renders one row of the martingale bot creation form inside a lazy list, and the row is chosen by
 * an index. The rows are buy levels, price reduction per buy, buy ratio, profit threshold, repeat
 * count with an infinity checkbox, investment amount and the advanced settings block, and any
 * other index gives the create button. Field values, errors and view states are read from the ui
 * model passed in, and every edit, toggle or click becomes a CreateMartingaleUiAction handed to
 * onAction. Nothing is remembered here, so a field shows a change only after its owner supplies a
 * new model.
 */
package app.bot.martingale

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.component.InvestmentAmountSection
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.view.AdvanceSettingSection
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.CheckBoxIndicator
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
 * One item of the martingale bot creation list; [caseIndex] selects which form row is shown, and
 * every edit goes to [onAction] as the view model's action.
 */
class MartingaleFormItem(
    private val caseIndex: Int,
    private val uiModel: CreateMartingaleUiModel,
    private val onAction: (CreateMartingaleUiAction) -> Unit,
) {

    /**
     * Declared as an extension on LazyItemScope so it can only be called from a lazy list item
     * block, though the body uses no member of that scope. Each call reads caseIndex and uiModel
     * as they were given to the constructor.
     */
    @Composable
    fun LazyItemScope.Item() {
        // Fields take input only while the create button is in its Content state.
        val isContentLoaded = uiModel.createButtonState is ViewState.Content
        // Indices 0 to 6 are fixed rows, and any other value falls to the else branch and draws
        // the create button. That includes 7, larger indices and negatives, so a list of eight
        // items indexed 0..7 shows each row exactly once.
        when (caseIndex) {
            0 -> {
                // Only the first row gets a section-sized spacer above it, which separates the
                // form from whatever the list shows before it.
                Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
                // The raw text from the model is shown and each keystroke is sent unparsed as
                // OnEnteredBuyLevels. Any validation result returns only through buyStepsInfoType,
                // which is passed as the error.
                BotNumberField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    text = uiModel.buySteps,
                    onChange = { onAction(CreateMartingaleUiAction.OnEnteredBuyLevels(it)) },
                    enabled = isContentLoaded,
                    error = uiModel.buyStepsInfoType,
                    label = R.string.buyStepsTitle,
                )
                // Each numeric row ends with a contentPadding spacer, so the gap between stacked
                // fields is the same throughout.
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            1 -> {
                // The localized percent symbol goes in as a suffix, while the model string keeps
                // the number alone; the profit threshold row does the same.
                BotNumberField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    text = uiModel.priceReductionForEachBuyPercent,
                    onChange = { onAction(CreateMartingaleUiAction.OnEnteredPriceReductionAmount(it)) },
                    suffix = stringResource(R.string.percentSymbol),
                    enabled = isContentLoaded,
                    error = uiModel.priceReductionForEachBuyPercentInfoType,
                    label = R.string.priceReductionForEachBuyPercentTitle,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            2 -> {
                // Unlike the two percentage rows, the buy ratio field gets no suffix.
                BotNumberField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    text = uiModel.eachStepBuyRatio,
                    onChange = { onAction(CreateMartingaleUiAction.OnEnteredBuyRatio(it)) },
                    enabled = isContentLoaded,
                    error = uiModel.eachStepBuyRatioInfoType,
                    label = R.string.eachStepBuyRatioTitle,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            3 -> {
                BotNumberField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    text = uiModel.profitThresholdPercentage,
                    onChange = { onAction(CreateMartingaleUiAction.OnEnteredProfitPercent(it)) },
                    suffix = stringResource(R.string.percentSymbol),
                    enabled = isContentLoaded,
                    error = uiModel.profitThresholdPercentageInfoType,
                    label = R.string.profitThresholdPercentageTitle,
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
            }

            4 -> {
                // With repeatCountIsInfinity true, the field shows the localized infinity word
                // instead of repeatCount and is disabled whatever isContentLoaded says. takeIf
                // turns its error into null, so a stale validation result for the hidden count is
                // not shown. For example, with infinity on and an error set in
                // repeatCountInfoType, error here is null.
                BotNumberField(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    text = if (uiModel.repeatCountIsInfinity) stringResource(id = R.string.infinity)
                    else uiModel.repeatCount,
                    onChange = { onAction(CreateMartingaleUiAction.OnChangeRepeatCount(it)) },
                    enabled = isContentLoaded && !uiModel.repeatCountIsInfinity,
                    error = uiModel.repeatCountInfoType.takeIf { !uiModel.repeatCountIsInfinity },
                    label = R.string.bot_repeat_count,
                )
                // A smaller spacer is used here because the checkbox row below belongs to the
                // repeat count field rather than being a new row.
                Spacer(modifier = Modifier.height(currentProDimensions.smallSpacing))

                // The checkbox always gets ViewState.Content, so infinity can still be toggled
                // while the create button is in another state, even though the text field above is
                // then disabled.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.contentPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.extraSmallSpacing)
                ) {
                    // The checkbox sends the toggle instead of the new checked state, so the
                    // checked state comes back only through uiModel.
                    CheckBoxIndicator(
                        checkBoxSize = CheckBoxSize.Small,
                        checked = uiModel.repeatCountIsInfinity,
                        viewState = ViewState.Content,
                        onClick = { onAction(CreateMartingaleUiAction.OnChangeRepeatCountInfinityValue) },
                    )
                    // The label is given no click handler here, so only the indicator's onClick
                    // sends the toggle.
                    Bit24ProText(text = R.string.infinity, style = currentTypography.checkBoxLabel)
                }
                // Only an extra-small gap follows, which leaves the investment section close to
                // the infinity option.
                Spacer(modifier = Modifier.height(currentProDimensions.extraSmallSpacing))
            }

            5 -> {
                // This section gets the create button state itself rather than the derived
                // isContentLoaded flag. minimumAmount is grouped for display, or null when the
                // model has no minimum. The quote coin symbol and name each fall back to "-" when
                // market details, market or quote coin is null. The slider position and the typed
                // amount reach the model through separate actions, and tapping the balance sends
                // GetUserBalance.
                InvestmentAmountSection(
                    modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding),
                    investmentAmount = uiModel.investmentAmount,
                    balance = uiModel.formattedUserBalance,
                    state = uiModel.assetsViewState,
                    onBalanceClick = { onAction(CreateMartingaleUiAction.GetUserBalance) },
                    isLoading = uiModel.loadingInvestmentAmount,
                    createButtonViewState = uiModel.createButtonState,
                    sliderPosition = uiModel.sliderValue,
                    onSliderChanged = { onAction(CreateMartingaleUiAction.OnSliderValueChanged(it)) },
                    onEnteredInvestmentAmount = { onAction(CreateMartingaleUiAction.OnChangeInvestmentAmount(it)) },
                    minimumAmount = uiModel.minInvestmentAmount?.formatWithGrouping(),
                    quoteCoinSymbol = uiModel.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder("-"),
                    quoteCoinPersianName = uiModel.marketDetails?.market?.quoteCoin?.name.orPlaceholder("-"),
                    type = uiModel.investmentAmountInfoType,
                    onDepositClicked = { onAction(CreateMartingaleUiAction.OnDepositClicked) },
                )
            }

            // The divider's vertical padding splits the main inputs from the advanced settings
            // block, which sits on the section background colour; the block's open state is the
            // model's (ToggleAdvancedConfiguration), and a martingale bot has a loss limit only.
            6 -> {
                // The divider has no horizontal padding, so it spans the full width, unlike the
                // padded fields above.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.contentPadding),
                    color = Bit24Theme.currentColorSystem.divider
                )
                // The background is applied before the horizontal padding, so the coloured area
                // also covers the side padding. coinCode uses the same "-" fallback as the
                // investment row. Entry price and loss limit each have their own toggle, value and
                // error from the model. Every edit, including a change of limit type, is sent as
                // an action, and only enabled comes from isContentLoaded.
                AdvanceSettingSection(
                    modifier = Modifier
                        .background(
                            Bit24Theme.currentColorSystem.sectionBackground,
                            RectangleShape
                        )
                        .padding(horizontal = currentProDimensions.sectionPadding),
                    coinCode = uiModel.marketDetails?.market?.quoteCoin?.symbol.orPlaceholder("-"),
                    entryPriceEnabled = uiModel.optionalEnterPriceEnabled,
                    entryPrice = uiModel.optionalEnterPrice,
                    entryPriceError = uiModel.optionalEnterPriceInfoType,
                    onToggleEntryPrice = { onAction(CreateMartingaleUiAction.ToggleOptionalEnterPrice) },
                    onEntryPriceChange = { onAction(CreateMartingaleUiAction.OnEnteredEnterPrice(it)) },
                    limitEnabled = uiModel.optionalStopLossEnabled,
                    onToggleLimit = { onAction(CreateMartingaleUiAction.ToggleOptionalStopLoss) },
                    limitType = uiModel.selectedStopLossType,
                    onLimitTypeChange = { onAction(CreateMartingaleUiAction.ChangedLimitType(it)) },
                    lossLimit = uiModel.optionalStopLoss,
                    lossLimitError = uiModel.optionalStopLossInfoType,
                    onLossLimitChange = { onAction(CreateMartingaleUiAction.OnEnteredStopLoss(it)) },
                    enabled = isContentLoaded,
                    limitTitle = R.string.loss_limit,
                    limitTip = R.string.bots_martingale_stop_loss_balloon_content,
                    expanded = uiModel.showAdvancedConfiguration,
                    onToggleExpanded = { onAction(CreateMartingaleUiAction.ToggleAdvancedConfiguration) },
                )
            }

            else -> {
                // Padding is applied before and after the background, so the outer horizontal
                // padding stays outside the coloured area and the top and bottom padding sit
                // inside it. A copied bot's form makes the copy.
                val copy = uiModel.profitableBotId != null && uiModel.profitableBotDetails != null
                // The label depends on userIsLoggedIn, but the click here sends CreateBot or
                // CreateCopyBot either way. The copy action is sent only when both profitableBotId
                // and profitableBotDetails are non-null. For example, an id with null details
                // still sends CreateBot. The model's createButtonState is also passed as
                // viewState, the same state whose Content value enables the fields in the rows
                // above.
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
                    text = stringResource(
                        if (uiModel.userIsLoggedIn) R.string.bots_create_bot
                        else R.string.loginOrRegister
                    ),
                    viewState = uiModel.createButtonState,
                    onClick = { onAction(if (copy) CreateMartingaleUiAction.CreateCopyBot else CreateMartingaleUiAction.CreateBot) },
                )
            }
        }
    }
}
