/*
 * Shows one wallet asset as a column of seven value/label rows. WalletAssetItem turns each field
 * of WalletAsset into a display string and pairs it with its label resource. AssetDetailRow then
 * uses the label id to decide hiding, the "+" sign, the "%" suffix and the colour. Rows appear in
 * the order of the data list.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.annotation.StringRes
import com.cytario.core.domain.util.ProChangeSide
import com.cytario.core.domain.util.toProChangeSide
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.util.colorForChangeSide
import com.cytario.services.portfolio.domain.entity.WalletAsset
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatToLocalNumber
import com.cytario.util.common.ext.normalizeNumber
import com.cytario.util.common.ext.toBigDecimalScaled
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

@Composable
fun WalletAssetItem(
    modifier: Modifier = Modifier,
    walletAsset: WalletAsset,
    isVisible: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = Bit24Theme.currentProDimensions.horizontalPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.sectionSpacing))
        // The name row is built from symbol and name only, and AssetDetailRow shows it even when
        // values are hidden.
        val data1 = Pair(
            "(${walletAsset.symbol}) ${walletAsset.faName}",
            R.string.cryptoName
        )
        val data2 = Pair(
            ConversionUtil.parseBigDecimal(walletAsset.value, 7, false)
                .toPlainString()
                .formatToLocalNumber(),
            R.string.assetAmount
        )
        // Average buy price is truncated to 6 decimals, and normalizeNumber runs before local
        // formatting; the other price fields skip normalizeNumber.
        val data3 = Pair(
            walletAsset.meanPrice.toBigDecimalScaled(scale = 6, roundingMode = BigDecimal.ROUND_DOWN)
                .toPlainString()
                .normalizeNumber()
                .formatToLocalNumber(),
            R.string.averageBuyPrice
        )

        val data4 = Pair(
            walletAsset.livePrice.toBigDecimalScaled(scale = 7, roundingMode = BigDecimal.ROUND_DOWN)
                .toPlainString()
                .formatToLocalNumber(),
            R.string.realTimePrice
        )
        val data5 = Pair(
            walletAsset.valueIrt.toBigDecimalScaled(scale = 7, roundingMode = BigDecimal.ROUND_DOWN)
                .toPlainString()
                .formatToLocalNumber(),
            R.string.value_
        )
        // PnL is cut to 2 decimals without rounding, so 12.349 becomes 12.34 and -0.009 becomes 0.
        // Zero is replaced by a scale-0 zero so it prints "0", not "0.00". Other values drop
        // trailing zeros: 1.50 prints "1.5", and 100.00 becomes 1E+2, which toPlainString prints
        // as "100". No local number formatting is applied here.
        val data6 = Pair(
            ConversionUtil.parseBigDecimal(walletAsset.pnl, 5, true)
                .setScale(2, RoundingMode.DOWN)
                .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                .toPlainString(),
            R.string.pnlAmount
        )
        // Percent is truncated to 7 decimals and trimmed the same way as PnL, so 25.5000000 prints
        // "25.5". The "%" suffix is added later by AssetDetailRow.
        val data7 = Pair(
            walletAsset.percent.toBigDecimalScaled(
                scale = 7,
                roundingMode = BigDecimal.ROUND_DOWN
            ).let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
                .toPlainString(),
            R.string.percentOfBasket
        )
        // Each pair holds the display string first and the label resource id second.
        // AssetDetailRow compares that id to choose its behaviour, so these label ids must stay in
        // step with the checks there.
        val data: List<Pair<String, Int>> =
            listOf(data1, data2, data3, data4, data5, data6, data7)
        data.forEach {
            AssetDetailRow(value = it.first, label = it.second, isVisible = isVisible)
            Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.rowSpacing))
        }
        Spacer(modifier = Modifier.height(Bit24Theme.currentProDimensions.sectionSpacing))
    }
}

@Composable
fun AssetDetailRow(value: String, @StringRes label: Int, isVisible: Boolean) {
    // The label flags are remembered without keys, so they keep their first value if this call
    // site later gets a different label; the change side is keyed on the value.
    val isPnl = remember { label == R.string.pnlAmount }
    val isCrypto = remember { label == R.string.cryptoName }
    // Only the PnL and basket-percent rows get a "%" suffix.
    val suffix = remember { if (label == R.string.pnlAmount || label == R.string.percentOfBasket) "%" else "" }
    // This is keyed on value so the sign is recomputed when the displayed number changes.
    val changeType = remember(value) { value.toProChangeSide() }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.rowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The crypto name always shows in full. Every other row shows the three-stars string when
        // isVisible is false.
        val displayValue = when {
            isCrypto -> value
            !isVisible -> stringResource(R.string.threeStars)
            else -> {
                // Only a PnL classed as Up gets "+". A negative PnL already carries its own minus
                // sign, so "-3.5" shows as "-3.5%".
                val prefix = if (isPnl && changeType == ProChangeSide.Up) "+" else ""
                "$prefix$value$suffix"
            }
        }

        // The value uses left-to-right direction so signs and "%" keep their order in
        // right-to-left text. Only a visible PnL is coloured by its change side; hidden values and
        // all other rows use the primary text colour.
        plainText(
            modifier = Modifier.weight(1f),
            text = displayValue,
            textStyle = Bit24Theme.currentTypography.detailText.copy(textDirection = TextDirection.Ltr),
            textColor = if (!isVisible) Bit24Theme.currentColorSystem.textPrimary else if (!isPnl) Bit24Theme.currentColorSystem.textPrimary else colorForChangeSide(changeType),
            maxLines = 1
        )

        stringResourceText(
            textRes = label,
            textStyle = Bit24Theme.currentTypography.detailText,
            textColor = Bit24Theme.currentColorSystem.textSecondary
        )
    }
}
