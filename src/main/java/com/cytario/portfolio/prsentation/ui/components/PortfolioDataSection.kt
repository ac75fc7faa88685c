/*
 * Builds the portfolio summary block from a PortfolioUiModel as six labelled values, laid out in
 * three rows of two equal columns. Balances, withdrawals and deposits are grouped and given a
 * Toman format. The two profit-and-loss figures are parsed to BigDecimal, truncated, signed, and
 * coloured by their change side. Every value goes through ValueRow, which swaps it for a masked
 * placeholder when state.showAssets is false.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.domain.util.toProChangeSide
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.util.colorForChangeSide
import com.cytario.portfolio.prsentation.PortfolioUiModel
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatAsToman
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

@Composable
internal fun PortfolioDataSection(
    modifier: Modifier,
    state: PortfolioUiModel
) {
    // Each amount is grouped here first, and formatAsToman is applied to that grouped string when
    // the rows are built.
    val formattedAssets = state.totalCryptoBalance.formatWithGrouping()
    val formattedTotalAssets = state.totalBalance.formatWithGrouping()
    val formattedWithdraw = state.totalWithdraw.formatWithGrouping()
    val formattedDeposit = state.totalDeposit.formatWithGrouping()

    // profit and loss is truncated toward zero, gains get a leading plus sign
    val recentMonthPnlSide = remember(state.cpnl) {
        // The side is taken from the raw cpnl string rather than the truncated value. It is
        // recomputed only when that string changes.
        state.cpnl.toProChangeSide()
    }
    // setScale(0, RoundingMode.DOWN) drops every fractional digit: 1234.78 becomes 1234, and -0.9
    // becomes a zero with signum 0, so no minus sign is shown.
    val recentMonthPnlValue = ConversionUtil
        .parseBigDecimal(state.cpnl, 5, true)
        .setScale(0, RoundingMode.DOWN)
    // Zero is swapped for an unscaled BigDecimal zero so it prints as plain 0. toPlainString
    // avoids the exponent form that stripTrailingZeros can produce: 1200 prints as "+1200", not
    // "+1.2E+3".
    val recentMonthPnl =
        (if (recentMonthPnlValue.isGreaterThan(BigDecimal.ZERO)) "+" else "") +
            (if (recentMonthPnlValue.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
            else recentMonthPnlValue.stripTrailingZeros()).toPlainString()
    val recentMonthPnlColor: Color = colorForChangeSide(recentMonthPnlSide)

    val dayPnlSide = remember(state.pnl) {
        state.pnl.toProChangeSide()
    }
    // Two decimals are kept and the rest is truncated toward zero, so 3.456 gives 3.45 and -1.239
    // gives -1.23.
    val dayPnlValue = ConversionUtil
        .parseBigDecimal(state.pnl, 5, true)
        .setScale(2, RoundingMode.DOWN)
    // Trailing zeros are stripped before the percent sign, so 2.50 shows as "+2.5%". A value of
    // -0.004 truncates to zero and shows as "0%" with no sign.
    val dayPnl =
        (if (dayPnlValue.isGreaterThan(BigDecimal.ZERO)) "+" else "") +
            (if (dayPnlValue.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
            else dayPnlValue.stripTrailingZeros()).toPlainString() +
            "%"
    val dayPnlColor: Color = colorForChangeSide(dayPnlSide)

    // rowSpacing sets the gap between the three rows. The top and bottom padding separate the
    // block from the sections around it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = currentProDimensions().itemSpacing,
                bottom = currentProDimensions().sectionBottomPadding
            ),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().rowSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // crypto value
            ValueRow(
                labelResId = R.string.cryptoValuesInToman,
                value = formattedAssets.formatAsToman(),
                showValue = state.showAssets,
            )

            ValueRow(
                R.string.totalAssetsValueInToman,
                formattedTotalAssets.formatAsToman(),
                state.showAssets,
            )

        }

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // withdraw amount
            ValueRow(
                R.string.withdrawsValueInToman,
                formattedWithdraw.formatAsToman(),
                state.showAssets,
            )

            // deposit amount
            ValueRow(
                R.string.depositsValueInToman,
                formattedDeposit.formatAsToman(),
                state.showAssets,
            )

        }

        // Only the two profit-and-loss cells pass a colour. The other four fall back to ValueRow's
        // primary text colour.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // pnl recent month
            ValueRow(
                R.string.recentMonthProfitAndLossInToman,
                recentMonthPnl,
                state.showAssets,
                recentMonthPnlColor
            )

            // pnl day
            ValueRow(
                R.string.yesterdaysProfitAndLossInPercent,
                dayPnl,
                state.showAssets,
                dayPnlColor
            )


        }
    }
}

/**
 * ValueRow is declared on RowScope so that Modifier.weight(1f) is available, which means it can
 * only be called inside a Row. Two calls in one Row split the width equally. The label and value
 * are stacked and aligned to the end edge.
 */
@Composable
internal fun RowScope.ValueRow(
    @StringRes labelResId: Int,
    value: String,
    showValue: Boolean,
    color: Color = Bit24Theme.currentColorSystem().textPrimary
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().labelValueSpacing),
        horizontalAlignment = Alignment.End
    ) {
        stringResourceText(
            textResId = labelResId,
            style = currentTypography().dataLabel,
            color = Bit24Theme.currentColorSystem().textSecondary
        )

        // When values are hidden, the threeStars string is shown in the primary colour, so neither
        // the number nor its gain or loss colour is visible.
        val displayValue = if (showValue) value else stringResource(R.string.threeStars)
        // The style forces left-to-right text direction. This keeps a leading sign and a trailing
        // percent sign on their own sides of the number, whatever the surrounding layout
        // direction.
        plainText(
            text = displayValue,
            style = currentTypography().dataValue.copy(textDirection = TextDirection.Ltr),
            color = if (showValue) color else Bit24Theme.currentColorSystem().textPrimary
        )
    }
}
