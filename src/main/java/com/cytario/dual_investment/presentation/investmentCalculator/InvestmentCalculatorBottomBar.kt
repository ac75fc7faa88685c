/*
 * Renders the investment calculator's bottom bar and picks one of two layouts depending on whether
 * the user is logged in. A logged-in user sees a terms sentence with a tappable link and a
 * checkbox, followed by a submit button. Anyone else sees only a login-or-register button. Nothing
 * is changed here directly: every tap is sent through sendAction as an InvestmentCalculatorAction,
 * and the checkbox and button only show the new state once a new model comes back on
 * recomposition.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.CheckBoxIndicator
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * The model supplies isLoggedIn, isTermsAccepted and buttonState. sendAction is the only way
 * events leave this composable.
 */
@Composable
internal fun InvestmentCalculatorBottomBar(
    calculatorModel: InvestmentCalculatorModel,
    sendAction: (InvestmentCalculatorAction) -> Unit,
) {
    // The branch is re-evaluated on every recomposition, so a change in isLoggedIn swaps the whole
    // subtree.
    if (calculatorModel.isLoggedIn) {
        // background comes before padding in the chain, so the surface colour fills the padded
        // area too. spacedBy puts itemSpacing between the terms row and the submit button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.surface, RectangleShape)
                .padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding)
                .padding(
                    top = Bit24Theme.currentProDimensions.topSpacing,
                    bottom = Bit24Theme.currentProDimensions.verticalSpacing,
                ),
            verticalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.itemSpacing),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // The URL is a string resource, so it resolves per configuration like the text
                // around it.
                val termsUrl = stringResource(R.string.dual_investment_terms_url)
                // The link is underlined, medium weight and in the primary text colour, which sets
                // it apart from the secondary-coloured caption text around it.
                val linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        color = Bit24Theme.currentColorSystem.textPrimary,
                        fontSize = Bit24Theme.currentTypography.linkText.fontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Bit24Theme.currentTypography.linkText.fontFamily,
                        textDecoration = TextDecoration.Underline
                    )
                )
                // The listener is keyed on sendAction, so the same instance is kept across
                // recompositions until the callback changes. Because a listener is supplied to
                // LinkAnnotation.Url, Compose calls it on click instead of opening the URL itself.
                val onLinkClick = remember(sendAction) {
                    OpenTermsLinkListener(sendAction)
                }
                // The sentence is built from five resource pieces. Parts 1, 3 and 5 use the
                // secondary caption style, part 2 is the link, and part 4 is emphasised in the
                // primary colour.
                val termsText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Bit24Theme.currentColorSystem.textSecondary,
                            fontSize = Bit24Theme.currentTypography.caption.fontSize,
                            fontWeight = Bit24Theme.currentTypography.caption.fontWeight,
                            fontFamily = Bit24Theme.currentTypography.caption.fontFamily
                        )
                    ) {
                        append(stringResource(R.string.terms_part_1))
                    }

                    // Only the text of part 2 becomes clickable; the rest of the sentence carries
                    // no link annotation.
                    withLink(LinkAnnotation.Url(termsUrl, linkStyles, onLinkClick)) {
                        append(stringResource(R.string.terms_part_2))
                    }

                    withStyle(
                        SpanStyle(
                            color = Bit24Theme.currentColorSystem.textSecondary,
                            fontSize = Bit24Theme.currentTypography.caption.fontSize,
                            fontWeight = Bit24Theme.currentTypography.caption.fontWeight,
                            fontFamily = Bit24Theme.currentTypography.caption.fontFamily
                        )
                    ) {
                        append(stringResource(R.string.terms_part_3))
                    }

                    // Spaces are added only around part 4. Any spacing between parts 1, 2 and 3
                    // has to come from the string resources themselves. This bare append has no
                    // span, so it uses the base style of annotatedText.
                    append(" ")

                    withStyle(
                        SpanStyle(
                            color = Bit24Theme.currentColorSystem.textPrimary,
                            fontSize = Bit24Theme.currentTypography.caption.fontSize,
                            fontFamily = Bit24Theme.currentTypography.caption.fontFamily,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append(stringResource(R.string.terms_part_4))
                    }

                    append(" ")

                    withStyle(
                        SpanStyle(
                            color = Bit24Theme.currentColorSystem.textSecondary,
                            fontSize = Bit24Theme.currentTypography.caption.fontSize,
                            fontWeight = Bit24Theme.currentTypography.caption.fontWeight,
                            fontFamily = Bit24Theme.currentTypography.caption.fontFamily
                        )
                    ) {
                        append(stringResource(R.string.terms_part_5))
                    }
                }

                // weight(1f) gives the text all the row width left over, so the checkbox keeps its
                // own size at the end of the row.
                annotatedText(
                    modifier = Modifier.weight(1f),
                    text = termsText
                )

                val accepted = calculatorModel.isTermsAccepted
                // The lambda is rebuilt whenever a new model instance arrives, so it always
                // negates the current flag. For example, if isTermsAccepted is false, a tap sends
                // ToggleTermsAccepted(true), and the box stays unchecked until a model with true
                // is passed in.
                val onTermsToggle = remember(calculatorModel, sendAction) {
                    {
                        sendAction(InvestmentCalculatorAction.ToggleTermsAccepted(!calculatorModel.isTermsAccepted))
                    }
                }

                // viewState is fixed to Content, so the checkbox does not follow buttonState.
                CheckBoxIndicator(
                    checkBoxSize = CheckBoxSize.Small,
                    checked = accepted,
                    viewState = ViewState.Content,
                    onClick = onTermsToggle,
                )
            }

            val buttonText = stringResource(R.string.submit_investment)
            // Remembered on sendAction alone, because submitting takes no value from the model.
            val onSubmitClick = remember(sendAction) {
                { sendAction(InvestmentCalculatorAction.SubmitInvestment) }
            }
            // viewState comes from the model, which lets it control how the submit button appears.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
                textStyle = Bit24Theme.currentTypography.button,
                contentColor = Bit24Theme.currentColorSystem.onPrimary,
                viewState = calculatorModel.buttonState,
                onClick = onSubmitClick
            )
        }
    } else {
        // Logged-out layout: there is no surface background or Column, so the padding goes
        // directly on the button. No viewState is passed, so the button's default is used.
        val buttonText = stringResource(R.string.loginOrRegister)
        val onLoginClick = remember(sendAction) {
            { sendAction(InvestmentCalculatorAction.NavigateToLoginRegister) }
        }

        Bit24ProNewButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Bit24Theme.currentProDimensions.horizontalPadding,
                    vertical = Bit24Theme.currentProDimensions.itemSpacing
                ),
            text = buttonText,
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            textStyle = Bit24Theme.currentTypography.button,
            contentColor = Bit24Theme.currentColorSystem.onPrimary,
            onClick = onLoginClick
        )
    }
}
