/*
 * Renders a margin asset card with a header showing the coin's symbol, name and logo, then
 * label-value rows for total balance, available amount, amount in orders and, when non-zero, a
 * trade bonus, then trade and transfer buttons. MarginAssetCard picks each row's value from
 * MarginAssetDetails by coin type and the isVisible flag, and lays each row out through
 * MarginAssetRow. When isPreview is true, withInspector is appended to the header, row and button
 * modifiers. The card holds no state of its own, and taps go straight to the caller's two
 * callbacks.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton as ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails
import ir.myter.bit24.R

/**
 * Lays out one label-value line. The title takes all leftover width through weight(1f) and is
 * end-aligned, so it sits right against the value, which keeps its natural width. Both texts are
 * cut to one line. The caller's modifier is extended with full width and medium horizontal
 * padding, and any padding already in that modifier adds to it.
 */
@Composable
fun MarginAssetRow(modifier: Modifier, value: String, title: String) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = currentProDimensions.offSpaceMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = title,
            style = currentTypography.body,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            maxLines = 1
        )
        StyledText(
            text = value,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            maxLines = 1
        )
    }
}

@Composable
fun MarginAssetCard(
    modifier: Modifier = Modifier,
    assetDetails: MarginAssetDetails,
    isVisible: Boolean,
    isPreview: Boolean = false,
    onTransferClicked: () -> Unit,
    onTradeClicked: () -> Unit,
) {
    // coin may be null. The header text then falls back to empty strings, the logo gets a null
    // model, and the coin-type choices below produce empty values.
    val coin = assetDetails.coin

    Column(modifier.fillMaxWidth()) {

        Spacer(Modifier.height(currentProDimensions.dimensionTight))
        Row(
            Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.offSpaceMedium),
            Arrangement.spacedBy(currentProDimensions.offSpaceTight, Alignment.CenterHorizontally),
            Alignment.CenterVertically
        ) {

            // Text direction is forced left-to-right so the parenthesised symbol stays in front of
            // the name even inside a right-to-left layout. For example, symbol BTC with name N
            // renders as "(BTC) N".
            StyledText(
                text = "(${coin?.symbol.orEmpty()}) ${coin?.faName.orEmpty()}",
                style = currentTypography.title.copy(textDirection = TextDirection.Ltr),
                modifier = if (isPreview) Modifier.withInspector() else Modifier
            )

            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions.avatarLarge)
                    .then(if (isPreview) Modifier.withInspector() else Modifier),
                model = coin?.logo
            )
        }

        // Shown in place of amounts while balances are hidden
        val finalCategory = "***"

        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        val totalBalanceTitle = stringResource(R.string.totalBalance)
        // When visible, a fiat coin shows valueInIrt and a crypto coin shows value, with null
        // turned into an empty string. A null coinType, which includes a null coin, shows an empty
        // value. When hidden, the mask replaces the value for every type.
        val totalBalance = if (isVisible) {
            when (coin?.coinType) {
                // Mended to this version's coin types: the amount in the coin's own unit.
                AssetCoinType.Fiat -> assetDetails.valueInIrt
                AssetCoinType.Crypto -> assetDetails.value.orEmpty()
                null -> ""
            }
        } else {
            finalCategory
        }
        // In preview the row gets medium horizontal padding on top of MarginAssetRow's own
        // padding, plus withInspector. Otherwise a bare Modifier is passed.
        MarginAssetRow(
            if (isPreview) {
                Modifier.padding(horizontal = currentProDimensions.offSpaceMedium).withInspector()
            } else {
                Modifier
            },
            title = totalBalanceTitle,
            value = totalBalance
        )

        Spacer(Modifier.height(currentProDimensions.offSpaceTight))
        val availableTitle = stringResource(R.string.available)
        // Follows the same choice as the total balance: availableValueInIrt for fiat,
        // availableValue for crypto, empty for a null type, and the mask when hidden.
        val available = if (isVisible) {
            when (coin?.coinType) {
                AssetCoinType.Fiat -> assetDetails.availableValueInIrt
                AssetCoinType.Crypto -> assetDetails.availableValue
                null -> ""
            }
        } else {
            finalCategory
        }
        MarginAssetRow(
            if (isPreview) {
                Modifier.padding(horizontal = currentProDimensions.offSpaceMedium).withInspector()
            } else {
                Modifier
            },
            title = availableTitle,
            value = available
        )

        Spacer(Modifier.height(currentProDimensions.offSpaceTight))
        val lockedTitle = stringResource(R.string.in_order)
        // The amount in orders does not depend on coin type. It uses locked directly, or the mask
        // when hidden.
        val locked = if (isVisible) assetDetails.locked else finalCategory
        MarginAssetRow(
            if (isPreview) {
                Modifier.padding(horizontal = currentProDimensions.offSpaceMedium).withInspector()
            } else {
                Modifier
            },
            title = lockedTitle,
            value = locked
        )

        // The bonus row is only shown for a non-zero bonus
        assetDetails.bonusTotalAvailableValue.takeIf { it != "0" }?.let { staticBonus ->
            Spacer(Modifier.height(currentProDimensions.offSpaceTight))
            // The check above compares against the exact string "0", so a value written another
            // way, such as "0.00", still shows the row. The mask is applied only after that check,
            // so hiding balances does not hide whether a bonus exists.
            val staticBonusTitle = stringResource(R.string.tradeBonus__)
            val staticBonusValue = if (isVisible) staticBonus else finalCategory
            MarginAssetRow(
                if (isPreview) {
                    Modifier.padding(horizontal = currentProDimensions.offSpaceMedium).withInspector()
                } else {
                    Modifier
                },
                title = staticBonusTitle,
                value = staticBonusValue
            )
        }

        // Section spacing and a padded stroke-colored divider separate the value rows from the
        // action buttons.
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        HorizontalDivider(
            Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.offSpaceMedium),
            thickness = currentProDimensions.dividerThickness,
            color = Bit24Theme.currentColorSystem.stroke
        )

        // Each button has weight(1f), so trade and transfer split the row's width equally around
        // the divider between them.
        Row(
            Modifier.fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions.offSpaceMedium,
                    vertical = currentProDimensions.offSpaceTight
                )
                .then(if (isPreview) Modifier.withInspector() else Modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {

            ProNewButton(
                textRes = R.string.trade,
                modifier = Modifier.weight(1f),
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                onClick = onTradeClicked,
                textStyle = currentTypography.button,
                contentColor = Bit24Theme.currentColorSystem.primary,
            )

            // The divider's height is dimensionTight and it has dividerSpacing padding on both
            // sides, which keeps it short and spaced away from the button texts.
            VerticalDivider(
                Modifier.height(currentProDimensions.dimensionTight)
                    .padding(horizontal = currentProDimensions.dividerSpacing),
                thickness = currentProDimensions.dividerThickness,
                color = Bit24Theme.currentColorSystem.stroke
            )

            ProNewButton(
                textRes = R.string.transfer,
                modifier = Modifier.weight(1f),
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                onClick = onTransferClicked,
                textStyle = currentTypography.button,
                contentColor = Bit24Theme.currentColorSystem.primary,
            )
        }

        // Unlike the inner divider, this one spans the full width with no horizontal padding and
        // uses the border color instead of stroke.
        HorizontalDivider(
            Modifier.fillMaxWidth(),
            thickness = currentProDimensions.dividerThickness,
            color = Bit24Theme.currentColorSystem.border
        )
    }
}
