/*
 * Renders the profit card of the investment calculator as a stateless Compose UI, driven entirely
 * by an InvestmentCalculatorModel and a selected Coin. Taps on the scenario switcher and the retry
 * button go back up through sendAction. The card shows a header, a coin price title with a
 * two-sided scenario switcher, and then a body chosen by profitViewState. A Content state shows
 * three amount rows and an illustration. A Failed state shows an error message with a retry
 * button, a Loading state shows a spinner, and any other state leaves the body empty.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.StyledTextSwitcher
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColors
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.ShowLoadingView
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.util.common.ext.orDash
import ir.myter.bit24.R

/**
 * Holds no state of its own, so every value shown is read from calculatorModel on each
 * recomposition, and user input only leaves as InvestmentCalculatorAction values. Text that
 * depends on the trade direction uses coin's symbol, while the price title uses the model's
 * selectedCoin, so the two can differ if the caller passes different coins.
 */
@Composable
fun ProfitSection(
    calculatorModel: InvestmentCalculatorModel,
    coin: Coin?,
    contract: Contract?,
    sendAction: (InvestmentCalculatorAction) -> Unit
) {
    // Colours come from two sources. Bit24Theme.currentColorSystem() gives the text, border and
    // switcher colours, and currentColors() gives the profit, error and button colours used
    // further down.
    val dimens = currentProDimensions()
    val typography = currentTypography()
    val colors = Bit24Theme.currentColorSystem()
    val themeColors = currentColors()
    // Children are aligned to the end edge, so the header row sits at the end while the bordered
    // card fills the width. sectionSpacing separates the header from the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.screenHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(dimens.sectionSpacing),
        horizontalAlignment = Alignment.End

    ) {
        // The header pairs a tertiary caption with a secondary body title, spaced by itemSpacing
        // and centred vertically so the different text sizes line up.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing)) {
            StyledText(
                text = stringResource(R.string.based_on_investment_amount),
                style = typography.caption,
                color = colors.textTertiary,
            )
            StyledText(
                text =stringResource(R.string.calculate_received_amount),
                style = typography.body,
                color = colors.textSecondary
            )
        }

        // The modifier order matters here. The bottom padding comes before border, so the margin
        // lies outside the outline, and the second padding comes after it, so the content is inset
        // inside the outline. cardCornerRadius doubles as the horizontal inset, and
        // screenHorizontalPadding is the gap between the title block and the state body.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimens.cardBottomMargin)
                .border(
                    width = dimens.borderWidth,
                    color = colors.border,
                    shape = RoundedCornerShape(dimens.cardCornerRadius)
                )
                .padding(horizontal = dimens.cardCornerRadius, vertical = dimens.cardVerticalPadding),
            verticalArrangement = Arrangement.spacedBy(dimens.screenHorizontalPadding)

        ) {
            // These locals are read once per recomposition, so every row below uses the same
            // snapshot of the model. selectedCoin is an object whose symbol is read, while
            // profitCoinSymbol is already a nullable string.
            val coinSymbol = calculatorModel.selectedCoin
            val profitCoinSymbol = calculatorModel.profitCoinSymbol
            val contractType = calculatorModel.contractType
            val profitAmount = calculatorModel.profitAmount
            val isReachedTarget = calculatorModel.isReachedTarget

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title inserts the selected coin's symbol, run through orDash("-") and
                // uppercased, into the price_with_symbol template.
                StyledText(
                    text = stringResource(
                        R.string.price_with_symbol,
                        coinSymbol?.symbol.orDash("-").uppercase()
                    ),
                    style = typography.subtitle,
                    color = colors.textSecondary
                )
                // The switcher side mirrors isReachedTarget: Right when the target is reached,
                // Left otherwise. Changing it sends TogglePriceScenario with the chosen side, and
                // the model flips isReachedTarget to match.
                StyledTextSwitcher(
                    side = if (isReachedTarget) TextSwitcherSide.Right else TextSwitcherSide.Left,
                    firstText = contractType.switcherFirstTitle,
                    secondText = contractType.switcherSecondTitle,
                    style = typography.caption,
                    height = dimens.switcherHeight,
                    cornerRadius = dimens.switcherCornerRadius,
                    selectedColor = colors.textPrimary,
                    unselectedColor = colors.textSecondary,
                    backgroundColor = colors.switcherBackground,
                    onChange = { sendAction(InvestmentCalculatorAction.TogglePriceScenario(it == TextSwitcherSide.Right)) }
                )
            }

            // Only the Content, Failed and Loading variants draw anything. Any other ViewState
            // falls to the empty else branch, which leaves only the title and switcher inside the
            // card.
            when (calculatorModel.profitViewState) {
                is ViewState.Content<*> -> {
                    // The outer Column stacks the three text rows above the illustration with no
                    // extra spacing. The inner Column spaces the rows by itemSpacing.
                    Column {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
                            modifier = Modifier.fillMaxWidth()
                        ) {

                            // SpaceBetween pushes the amount group to one edge and the "your
                            // payment" label to the other, so the label sits at a fixed spot
                            // whatever the amount's length.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing)
                                ) {
                                    // Highlighted only once a profit amount is available
                                    StyledText(
                                        text = profitAmount ?: "---",
                                        style = typography.headline,
                                        color = if (profitAmount == null) colors.textPrimary else colors.positive
                                    )

                                    // The caption uses the same null check as the amount above, so
                                    // both switch to the positive colour together once
                                    // profitAmount is set.
                                    StyledText(
                                        text = calculatorModel.profitCaption,
                                        style = typography.body,
                                        color = if (profitAmount == null) colors.textPrimary else colors.positive
                                    )
                                }
                                StyledText(
                                    text = stringResource(R.string.your_payment),
                                    style = typography.body,
                                    color = colors.textSecondary
                                )
                            }

                            // The second row shows the investment amount followed by
                            // profitCoinSymbol. A null amount shows "---", and a null symbol
                            // collapses to an empty string, so no stray text appears.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing)
                                ) {
                                    StyledText(
                                        text = calculatorModel.investmentAmount ?: "---",
                                        style = typography.caption,
                                        color = colors.textPrimary
                                    )
                                    StyledText(
                                        text = (profitCoinSymbol ?: "").uppercase(),
                                        style = typography.caption,
                                        color = colors.textPrimary
                                    )
                                }

                                // There are three cases for this label. If the target is reached
                                // and the contract is SELL_HIGH, it shows the sale amount. If the
                                // target is reached with any other contract type, it shows the buy
                                // amount. If the target is not reached, it shows the plain
                                // investment amount label. The first two use coin's symbol
                                // uppercased, or an empty symbol when coin is null.
                                StyledText(
                                    text = if (isReachedTarget) {
                                        if (contractType == ContractType.SELL_HIGH)
                                            stringResource(
                                                R.string.sale_amount_with_symbol,
                                                coin?.symbol.orEmpty().uppercase()
                                            )
                                        else stringResource(
                                            R.string.buy_amount_with_symbol,
                                            coin?.symbol.orEmpty().uppercase()
                                        )
                                    } else stringResource(R.string.investment_amount_label),
                                    style = typography.caption,
                                    color = colors.textTertiary
                                )
                            }

                            // The third row shows the received profit in profit-themed colours,
                            // with amountSpacing between the figure and its symbol instead of the
                            // itemSpacing used by the rows above.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(dimens.amountSpacing)
                                ) {
                                    // The profit figure goes through orDash with "---", matching
                                    // the placeholder used for the other amounts in this card.
                                    StyledText(
                                        text = calculatorModel.receivedProfit.orDash("---"),
                                        style = typography.label,
                                        color = themeColors.profitText
                                    )
                                    // The symbol goes through orDash with an empty argument and is
                                    // uppercased, in the same way as the symbol in the investment
                                    // row.
                                    StyledText(
                                        text = profitCoinSymbol.orDash("").uppercase(),
                                        style = typography.label,
                                        color = themeColors.profitText
                                    )
                                }

                                StyledText(
                                    text = stringResource(R.string.received_profit),
                                    style = typography.label,
                                    color = themeColors.profitLabel
                                )
                            }
                        }

                        // aspectRatio(37f / 18f) asks for a box whose width-to-height ratio is 37
                        // to 18. For example, a box 370dp wide would be 180dp tall, which keeps
                        // the illustration's frame stable across screen widths.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .aspectRatio(37f / 18f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // profitImages() is called only in the branch that is taken.
                            // isReachedTarget chooses between the reached and not-reached
                            // resources, so the picture changes with the switcher side.
                            val imageRes = if (isReachedTarget) {
                                calculatorModel.profitImages().reachedImageRes
                            } else {
                                calculatorModel.profitImages().notReachedImageRes
                            }

                            // The image fills the width below imageTopPadding and is clipped to
                            // rounded corners. ContentScale.Crop fills the frame and trims any
                            // overflow, so the picture is never letterboxed.
                            drawImage(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = dimens.imageTopPadding)
                                    .clip(RoundedCornerShape(dimens.imageCornerRadius)),
                                resId = imageRes,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }

                is ViewState.Failed -> {
                    // The failure layout is a centred column of fixed spacers around the message
                    // and the retry button. The spacers keep the card from collapsing to the
                    // height of the text.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Spacer(modifier = Modifier.height(dimens.errorTopSpacing))

                        ResourceText(
                            text = R.string.calculation_failed_description,
                            style = typography.bodyMedium,
                            color = themeColors.errorText,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(dimens.errorButtonSpacing))

                        // The retry button sends CalculateProfit. Its viewState is bound to
                        // calculateButtonState and it is given a loadingColor, so it can show a
                        // loading look while the retry is pending rather than being swapped out
                        // for the Loading branch.
                        ProNewButton(
                            buttonType = ButtonType.Outline(
                                color = themeColors.outlineColor,
                                painter = themeColors.outlineBorder
                            ),
                            iconRes = R.drawable.ic_new_retry,
                            textColor = themeColors.buttonContent,
                            text = R.string.tryAgain,
                            iconTint = themeColors.buttonContent,
                            viewState = calculatorModel.calculateButtonState,
                            loadingColor = themeColors.buttonLoading,
                            onClick = {
                                sendAction(
                                    InvestmentCalculatorAction.CalculateProfit
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(dimens.errorBottomSpacing))

                    }
                }

                is ViewState.Loading -> {
                    // The spinner is centred in a box sized by fillMaxSize followed by
                    // height(loadingHeight), which keeps the card from shrinking to the spinner's
                    // own size while loading.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .height(dimens.loadingHeight)
                    ) {

                        ShowLoadingView(Modifier.align(Alignment.Center))

                    }
                }

                else -> {

                }
            }
        }
    }
}
