/*
 * Draws the value cell of one row in the margin order detail sheet, with one class covering every
 * row. For rowType 0 to 9 it reads a field of the MarginOrder held in a MutableState and shows it
 * as a single StyledText, using "-" as the placeholder argument and appending a coin symbol to
 * amounts. Any other rowType shows a wallet-balance or trade-bonus label for a
 * MarginOrderCollateralSource. Each branch first adjusts the changed flags passed in, then either
 * draws the text or calls composer.F instead.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.constraintlayout.core.widgets.a_2
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderCollateralSource
import com.cytario.util.common.ext.orPlaceholder
import com.garlania.bit24.presentation.marginTab.model.MarginOrderCollateralSourceExtKt
import ir.myter.bit24.R
import kotlin.NoWhenBranchMatchedException
import text.ValueUtils

/**
 * Implemented as a Function3 over Any? so that one instance fits where a row content lambda taking
 * RowScope, Composer and the changed Int is expected. The pair of source and rowType alone decides
 * what is shown.
 */
class MarginOrderInfoRowContent(
    val source: Any?,
    // Selects which order field the row shows
    val rowType: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * scopeArg, composerArg and changedArg are cast to RowScope, Composer and Int inside each
     * branch, so a null changedArg makes that cast throw.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (rowType) {
            // rowType 0 shows the creation time, createdAt, passed through orPlaceholder with "-".
            0 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                // When bits 1 and 2 (mask 6) are both clear, one of them is set from the check on
                // scope: 4 if it returns true, else 2. For example, changedArg 0 becomes 4 or 2
                // and 16 becomes 20 or 18, while a value that already has either bit is kept as
                // is.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, so the second argument is false only
                // when the result is 18 (bits 1 and 4 set, bit 0 clear). For example, 18 and 50
                // give false, while 19, 20 and 0 give true. Bit 0 alone is passed as the first
                // argument.
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    // Most rows share this StyledText setup: scope.c on Modifier.Companion with
                    // 1.0f, body text forced left-to-right, and alignment from a_2.d. Only the
                    // value differs.
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = orPlaceholder(state.value?.createdAt, "-"),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    // Taken when composer.q returns false; no text is drawn on this pass.
                    composer.F()
                }
                return Unit
            }
            // rowType 1 passes the commission, a space and the quote coin symbol to
            // ValueUtils.concat3 as its three parts. The flag handling here repeats rowType 0
            // exactly, as it does in every later branch.
            1 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = ValueUtils.concat3(
                            str1 = orPlaceholder(state.value?.commission, "-"),
                            str2 = " ",
                            str3 = orPlaceholder(state.value?.quoteCoin?.symbol, "-")
                        ),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 2 shows the order's side text.
            2 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = orPlaceholder(state.value?.sideText, "-"),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 3 shows the order's type text.
            3 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = orPlaceholder(state.value?.typeText, "-"),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 4 shows the average opening price with the quote coin symbol.
            4 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = ValueUtils.concat3(
                            str1 = orPlaceholder(state.value?.averageOpeningPrice, "-"),
                            str2 = " ",
                            str3 = orPlaceholder(state.value?.quoteCoin?.symbol, "-")
                        ),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 5 shows the order price with the quote coin symbol.
            5 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = ValueUtils.concat3(
                            str1 = orPlaceholder(state.value?.price, "-"),
                            str2 = " ",
                            str3 = orPlaceholder(state.value?.quoteCoin?.symbol, "-")
                        ),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 6 shows the amount with the base coin symbol, while rows 1, 4, 5 and 9 use
            // the quote coin symbol.
            6 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = ValueUtils.concat3(
                            str1 = orPlaceholder(state.value?.amount, "-"),
                            str2 = " ",
                            str3 = orPlaceholder(state.value?.baseCoin?.symbol, "-")
                        ),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 7 shows the fill percentage with the filled position size, built by plain
            // string concatenation. If the three orPlaceholder calls yield 40, 0.2 and BTC, the
            // text is "40% (0.2 BTC)".
            7 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = orPlaceholder(state.value?.filledPercent, "-") + "% (" +
                                orPlaceholder(state.value?.positionAmount, "-") + " " +
                                orPlaceholder(state.value?.baseCoin?.symbol, "-") + ")",
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 8 shows profit and loss as an amount and a percentage. A "+" is put before
            // both numbers only when isInProfit is exactly true; a null order or null flag counts
            // as not in profit. For example, with isInProfit true, 12, USDT and 3 give "+12 USDT
            // (+3%)", and with false they give "12 USDT (3%)". This row alone aligns with
            // TextAlign.Start instead of a_2.d.
            8 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    // pnlAmount and the coin symbol fall back to "-", so a null order or field
                    // shows the placeholder.
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = (if (state.value?.isInProfit == true) "+" else "") +
                                orPlaceholder(state.value?.pnlAmount, "-") + " " +
                                orPlaceholder(state.value?.quoteCoin?.symbol, "-") + " (" +
                                (if (state.value?.isInProfit == true) "+" else "") +
                                orPlaceholder(state.value?.pnlPercent, "-") + "%)",
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        textColor = if (state.value?.isInProfit == true) {
                            composer.N(1609907237)
                            // The positive colour is used only when isInProfit is exactly true.
                            Bit24Theme.currentColorSystem(composer).positive
                        } else {
                            composer.N(1609908003)
                            // False, a null flag and a null order all take the negative colour.
                            Bit24Theme.currentColorSystem(composer).negative
                        }.also { composer.H() },
                        align = TextAlign.Start,
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            // rowType 9 shows the order total with the quote coin symbol.
            9 -> {
                val state = source as MutableState<MarginOrder?>
                val scope = scopeArg as RowScope
                val composer = composerArg as Composer
                var intValue = changedArg as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(intValue and 1, (intValue and 0x13) != 18)) {
                    StyledText(
                        modifier = scope.c(Modifier.Companion, 1.0f),
                        value = ValueUtils.concat3(
                            str1 = orPlaceholder(state.value?.total, "-"),
                            str2 = " ",
                            str3 = orPlaceholder(state.value?.quoteCoin?.symbol, "-")
                        ),
                        style = currentTypography(composer).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                // Any rowType outside 0 to 9, including negative values, takes this branch and
                // expects a MarginOrderCollateralSource.
                val source2 = source as MarginOrderCollateralSource
                val scope2 = scopeArg as RowScope
                val composer2 = composerArg as Composer
                var changed2 = changedArg as Int
                if ((changed2 and 6) == 0) {
                    changed2 = changed2 or if (composer2.M(scope2)) 4 else 2
                }
                if (composer2.q(changed2 and 1, (changed2 and 0x13) != 18)) {
                    // The enum's ordinal indexes the WhenMappings table of
                    // MarginOrderCollateralSourceExtKt. An entry of 1 selects walletBalance_, 2
                    // selects tradeBonus__, and any other entry throws
                    // NoWhenBranchMatchedException while the row is drawn.
                    val resId = when (MarginOrderCollateralSourceExtKt.WhenMappings.`$EnumSwitchMapping$0`[source2.ordinal]) {
                        1 -> R.string.walletBalance_
                        2 -> R.string.tradeBonus__
                        else -> throw NoWhenBranchMatchedException()
                    }
                    StyledText(
                        modifier = scope2.c(Modifier.Companion, 1.0f),
                        value = StringResources_androidKt.b(composer2, resId),
                        style = currentTypography(composer2).bodyText.copy(textDirection = TextDirection.Ltr),
                        align = a_2.d(TextAlign.Companion, 5),
                        composer = composer2
                    )
                } else {
                    composer2.F()
                }
                return Unit
            }
        }
    }
}
