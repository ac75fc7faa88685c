/*
 * Builds the content of a bottom sheet that explains why identity information is needed. A fixed
 * toolbar sits above a scrollable body. The body holds an intro paragraph, three rows and a
 * closing button. Each row pairs a two-span styled sentence with a dot bullet. The caller's
 * onCloseAction is the only way out: it is wired to both the toolbar's close control and the
 * button. Apart from the body's scroll position, the sheet keeps no state, so it renders the same
 * content on every composition.
 */
package com.cytario.auth.presentation.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.NewSheetToolbar
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The caller owns dismissal. Whatever onCloseAction does, such as hiding the sheet, happens
 * identically from the toolbar and from the button, so the two exits cannot behave differently.
 */
@Composable
fun WhyThisInfoNeededSheet(
    onCloseAction: () -> Unit
) {
    // The toolbar sits in this outer column, outside the scrolling column below, so it stays
    // pinned while long text scrolls under it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The title and close control come from the shared toolbar component; top padding spaces
        // it from the sheet's edge.
        NewSheetToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = currentProDimensions().toolbarTopSpace),
            textResId = R.string.whyNeedIdentityInfo,
            textStyle = currentTypography().sheetTitle,
            onCloseAction = onCloseAction
        )

        // The scroll state is remembered, so the offset survives recompositions; it resets once
        // the sheet leaves composition. Without verticalScroll, text longer than the sheet would
        // be clipped and the button could become unreachable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // The intro paragraph uses the secondary colour and justified alignment, unlike the
            // rows below, which mix primary and secondary spans.
            Bit24ProText(
                modifier = Modifier.padding(
                    horizontal = currentProDimensions().contentSpace,
                ),
                text = stringResource(R.string.whyNeedIdentityInfoTextPart1),
                textStyle = currentTypography().body,
                textColor = Bit24Theme.currentColorSystem().textSecondary,
                textAlign = TextAlign.Justify,
            )

            // This gap separates the intro from the first row; the three rows themselves stack
            // with no spacer between them.
            Spacer(modifier = Modifier.height(currentProDimensions().contentSpace))

            // The three rows differ only in their string resource pairs (2/3, 4/5, 6/7), so a
            // styling change to one row must be repeated in the other two to keep them matching.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = currentProDimensions().contentSpace
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text take whatever width remains after the bullet is
                // measured, so long text wraps instead of pushing the bullet out of the row.
                annotatedText(
                    modifier = Modifier.weight(1f),
                    text = buildAnnotatedString {
                        // Only size, weight and family are copied from bodyStrong into this span,
                        // with the colour taken from the colour system; any other property of that
                        // style, such as letter spacing, is not applied here.
                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem().textPrimary,
                                fontSize = currentTypography().bodyStrong.fontSize,
                                fontWeight = currentTypography().bodyStrong.fontWeight,
                                fontFamily = currentTypography().bodyStrong.fontFamily
                            )
                        ) {
                            // buildAnnotatedString and withStyle are inline, which is why the
                            // composable stringResource call is allowed inside the builder.
                            append(stringResource(R.string.whyNeedIdentityInfoTextPart2))
                        }

                        // The space lies outside both styled spans, so it carries no SpanStyle of
                        // its own and only keeps the bold lead from running into the sentence that
                        // follows.
                        append(" ")

                        // The second span restores the regular body style and secondary colour, so
                        // each row reads as a bold heading followed by plain explanation.
                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem().textSecondary,
                                fontSize = currentTypography().body.fontSize,
                                fontWeight = currentTypography().body.fontWeight,
                                fontFamily = currentTypography().body.fontFamily
                            )
                        ) {
                            append(stringResource(R.string.whyNeedIdentityInfoTextPart3))
                        }
                    },
                )

                // The dot is the row's second child, so it is placed after the text in the layout
                // direction. Its top padding shifts the glyph down from the row's vertical centre,
                // and its horizontal padding separates it from the text.
                Bit24ProText(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions().bulletHorizontalSpace)
                        .padding(top = currentProDimensions().bulletTopSpace),
                    text = stringResource(R.string.dot),
                    textStyle = currentTypography().bodyStrong,
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                    textAlign = TextAlign.Justify,
                )
            }

            // Second row: same structure as the first, with the next pair of strings.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = currentProDimensions().contentSpace
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same weight rule as the first row: the text fills what the bullet leaves.
                annotatedText(
                    modifier = Modifier.weight(1f),
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem().textPrimary,
                                fontSize = currentTypography().bodyStrong.fontSize,
                                fontWeight = currentTypography().bodyStrong.fontWeight,
                                fontFamily = currentTypography().bodyStrong.fontFamily
                            )
                        ) {
                            append(stringResource(R.string.whyNeedIdentityInfoTextPart4))
                        }

                        append(" ")

                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem().textSecondary,
                                fontSize = currentTypography().body.fontSize,
                                fontWeight = currentTypography().body.fontWeight,
                                fontFamily = currentTypography().body.fontFamily
                            )
                        ) {
                            append(stringResource(R.string.whyNeedIdentityInfoTextPart5))
                        }
                    },
                )

                Bit24ProText(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions().bulletHorizontalSpace)
                        .padding(top = currentProDimensions().bulletTopSpace),
                    text = stringResource(R.string.dot),
                    textStyle = currentTypography().bodyStrong,
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                    textAlign = TextAlign.Justify,
                )
            }

            // Third row, built the same way with the last pair of strings.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = currentProDimensions().contentSpace
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The bold lead and regular continuation use the same span styles as the other
                // rows.
                annotatedText(
                    modifier = Modifier.weight(1f),
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem().textPrimary,
                                fontSize = currentTypography().bodyStrong.fontSize,
                                fontWeight = currentTypography().bodyStrong.fontWeight,
                                fontFamily = currentTypography().bodyStrong.fontFamily
                            )
                        ) {
                            append(stringResource(R.string.whyNeedIdentityInfoTextPart6))
                        }

                        append(" ")

                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem().textSecondary,
                                fontSize = currentTypography().body.fontSize,
                                fontWeight = currentTypography().body.fontWeight,
                                fontFamily = currentTypography().body.fontFamily
                            )
                        ) {
                            append(stringResource(R.string.whyNeedIdentityInfoTextPart7))
                        }
                    },
                )

                Bit24ProText(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions().bulletHorizontalSpace)
                        .padding(top = currentProDimensions().bulletTopSpace),
                    text = stringResource(R.string.dot),
                    textStyle = currentTypography().bodyStrong,
                    textColor = Bit24Theme.currentColorSystem().textPrimary,
                    textAlign = TextAlign.Justify,
                )
            }

            // This space separates the last row from the button.
            Spacer(modifier = Modifier.height(currentProDimensions().contentSpace))

            // align(Alignment.End) is the Column-scope modifier, so the button sits at the end
            // edge of the scrolling column. Tapping it calls the same onCloseAction as the
            // toolbar.
            Bit24ProNewButton(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions().contentSpace)
                    .align(Alignment.End),
                onClick = onCloseAction,
                title = stringResource(R.string.understood),
                textStyle = currentTypography().button,
            )

            // Trailing space keeps the button off the bottom edge of the sheet when scrolled to
            // the end.
            Spacer(modifier = Modifier.height(currentProDimensions().contentSpace))
        }
    }
}
