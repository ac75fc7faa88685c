/*
 * Renders a trade-type info bottom sheet: a header with optional previous and next arrows, and a
 * sheet body with a close button, a tab row and an animated, scrollable details area.
 * TradeTypeInfoHeader keeps no state and only reports arrow clicks to its caller.
 * MarketInfoSheetContent owns the selected TradeTypeData and hands it to MarketInfoTabRow, which
 * sends tab changes back through a callback. The details area then crossfades MarketInfoContent to
 * the new selection. Close and watch-video clicks go straight to the caller's callbacks.
 */
package com.cytario.spot_trade.trades_type_info_sheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentProTypography
import com.cytario.spot_trade.components.MarketInfoTabRow
import com.cytario.spot_trade.core.TradeTypeData
import ir.myter.bit24.R

/**
 * The caller decides whether each arrow shows through showPrevious and showNext. The header keeps
 * no page index of its own, so the flags and callbacks must match the caller's state.
 */
@Composable
fun TradeTypeInfoHeader(
    modifier: Modifier = Modifier,
    title: String,
    showNext: Boolean,
    showPrevious: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = currentProTypography.sheetTitle,
            color = Bit24Theme.currentColorSystem.textPrimary
        )

        // Arrows are packed toward the End edge with a gap of iconButtonSize between them. If only
        // one flag is true, a single arrow sits at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.iconButtonSize, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showPrevious) {
                Bit24ProClickableItem(
                    modifier = Modifier.size(currentProDimensions.actionButtonSize),
                    shape = RoundedCornerShape(currentProDimensions.itemSpacing),
                    onClick = onPreviousClick
                ) {
                    // Both arrows pass a null content description, so screen readers get no label
                    // for them.
                    Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null)
                }
            }

            if (showNext) {
                Bit24ProClickableItem(
                    modifier = Modifier.size(currentProDimensions.actionButtonSize),
                    shape = RoundedCornerShape(currentProDimensions.itemSpacing),
                    onClick = onNextClick
                ) {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The close button calls onDismissSheet. A null list is treated as an empty list with no
 * selection.
 */
@Composable
fun MarketInfoSheetContent(
    modifier: Modifier = Modifier,
    marketTypeData: List<TradeTypeData>?,
    onWatchVideoClicked: (TradeTypeData?) -> Unit,
    onDismissSheet: () -> Unit
) {
    // Read once here from the composition and passed down to each MarketInfoContent.
    val context = LocalContext.current

    // remember has no key, so the list is fixed at first composition. A different marketTypeData
    // passed later does not reach the tab row.
    val localMarketTypeData = remember { marketTypeData ?: emptyList() }

    // The first selection is the first item, or null when the list is null or empty. For example,
    // [A, B] starts on A. Like the list, this is not reset when the parameter changes.
    val selectedMarketTypeData = remember {
        mutableStateOf(
            marketTypeData?.takeIf { it.isNotEmpty() }?.first()
        )
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProNewIconButton(
            modifier = Modifier.padding(
                top = currentProDimensions.sheetPadding,
                bottom = currentProDimensions.closeButtonBottomPadding,
                start = currentProDimensions.sheetPadding
            ),
            iconButtonType = IconButtonType.Icon(),
            iconRes = R.drawable.close_icon_new,
            iconButtonSize = IconButtonSize.Custom(
                buttonSize = currentProDimensions.iconButtonSize,
                iconSize = currentProDimensions.iconSize,
                cornerRadius = currentProDimensions.iconButtonSize
            ),
            curveType = CurveType.Full,
            containerColor = Bit24Theme.currentColorSystem.iconButtonBackground,
            onClick = onDismissSheet
        )

        // The tab row only reports clicks. Writing the item into selectedMarketTypeData is what
        // recomposes the highlighted tab and the content below.
        MarketInfoTabRow(
            currentItem = selectedMarketTypeData.value,
            marketTypeData = localMarketTypeData,
            onSelectedChanged = { item ->
                selectedMarketTypeData.value = item
            }
        )

        // verticalScroll comes before padding, so the padding scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = currentProDimensions.contentHorizontalPadding,
                    vertical = currentProDimensions.sheetPadding
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keyed on the selected item, so each change fades the old MarketInfoContent out as
            // the new one fades in. A null selection is still passed through as content.
            AnimatedContent(
                targetState = selectedMarketTypeData.value,
                content = {
                    MarketInfoContent(
                        marketTypeData = it,
                        onWatchVideoClick = {
                            onWatchVideoClicked(it)
                        },
                        context = context
                    )
                },
                label = "marketInfoSheetContentAnimation",
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                }
            )
        }
    }
}
