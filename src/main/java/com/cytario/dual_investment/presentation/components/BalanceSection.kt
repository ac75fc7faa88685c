/*
 * Renders the available-balance row, switching its leading block on coinBalanceViewState. Content
 * shows a plus action and the formatted balance, Loading shows a shimmer placeholder, and every
 * other state shows a retry button with a dashed placeholder. Retry calls getCoinAssetData and the
 * plus action calls onDepositCoinClicked. Nothing is remembered locally, so the row changes only
 * when the caller passes a new view state or balance. The "available balance" caption sits at the
 * trailing end in every state.
 */
package com.cytario.dual_investment.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.util.common.ext.normalizeNumber
import com.cytario.util.common.ext.formatAsGrouping
import com.cytario.util.common.ext.toNumber
import ir.myter.bit24.R

/**
 * coinBalance arrives as text and is formatted only when its normalized form parses as a number.
 */
@Composable
fun BalanceSection(
    modifier: Modifier,
    coinBalanceViewState: ViewState,
    coinSymbol: String,
    coinBalance: String,
    enabled: Boolean,
    getCoinAssetData: () -> Unit,
    onDepositCoinClicked: () -> Unit
) {
    // animateContentSize animates the size change when the leading block swaps between the retry
    // placeholder, the shimmer and the loaded balance.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            when (coinBalanceViewState) {
                ViewState.Content -> {
                    BalanceActionItem(
                        modifier = Modifier,
                        enabled = enabled,
                        pulseDistance = dimensions().iconSize,
                        iconColor = Bit24Theme.colors().iconPrimary,
                        backgroundColor = Color.Transparent,
                        onClick = onDepositCoinClicked
                    )
                    Spacer(modifier = Modifier.width(dimensions().itemSpacing))
                    val coinBalanceValue = if (coinBalance.normalizeNumber().toDoubleOrNull() != null) {
                        coinBalance.toNumber().formatAsGrouping()
                    } else {
                        "-"
                    }
                    // The coinNameAndAmount resource takes the value and the uppercased symbol as
                    // its two format arguments; Content direction lets the resolved text choose
                    // its own direction.
                    Bit24ProText(
                        modifier = Modifier.drawWithContent {
                            drawContent()
                        },
                        text = stringResource(
                            id = R.string.coinNameAndAmount,
                            coinBalanceValue, coinSymbol.uppercase()
                        ),
                        style = typography().body.copy(textDirection = TextDirection.Content),
                        color = Bit24Theme.colors().textPrimary
                    )
                }

                ViewState.Loading -> {
                    // The shimmer box uses the icon height from the content branch and a fixed
                    // placeholder width.
                    Box(modifier = Modifier
                        .height(dimensions().iconSize)
                        .width(dimensions().placeholderWidth)
                        .shimmerBrush()
                    )
                }

                else -> {
                    // This branch covers every state other than Content and Loading; the retry
                    // button asks the caller to fetch the asset data again.
                    Bit24ProNewIconButton(
                        type = IconButtonType.Icon(),
                        icon = R.drawable.retry,
                        size = IconButtonSize.Small,
                        curve = CurveType.Full,
                        onClick = getCoinAssetData,
                        iconColor = Bit24Theme.colors().iconPrimary
                    )

                    Spacer(modifier = Modifier.width(dimensions().smallSpacing))
                    // Unlike the content branch, the symbol is shown as given rather than
                    // uppercased, with a fixed Ltr direction.
                    Bit24ProText(
                        text = "--- $coinSymbol",
                        style = typography().caption.copy(textDirection = TextDirection.Ltr)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(dimensions().smallSpacing))
        // The caption sits outside the when, so it shows in every state.
        Bit24ProText(
            text = stringResource(R.string.available_balance),
            style = typography().caption,
            color = Bit24Theme.colors().textSecondary
        )
    }
}

/**
 * pulseDistance sets both the clickable area and the plus icon, so the tap target is exactly the
 * icon's size; the icon has no content description.
 */
@Composable
fun BalanceActionItem(
    modifier: Modifier,
    enabled: Boolean,
    pulseDistance: Dp,
    iconColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Bit24ProClickableItem(
        modifier = Modifier.size(pulseDistance),
        backgroundColor = Color.Transparent,
        shape = CircleShape,
        onClick = onClick,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.plus_icon),
                contentDescription = null,
                modifier = Modifier.size(pulseDistance),
                tint = iconColor
            )
        }
    )
}
