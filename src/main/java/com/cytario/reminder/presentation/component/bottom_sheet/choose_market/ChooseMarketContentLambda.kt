/*
 * Renders one of three composable slots, chosen by the index fixed at construction: the tab
 * indicator (0), the favorites chip (1), or the sheet toolbar (any other index). The captured
 * value must fit the slot. Slots 0 and 1 expect a ChooseMarketBottomSheetUiModel, and other
 * indices expect a ChooseMarketBottomSheetViewModel; otherwise the cast throws ClassCastException.
 * The three Any? parameters carry slot-specific arguments, such as tab positions or the composer,
 * and each branch casts them to the types it needs.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProSheetToolbar
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * captured and index never change, so one instance always renders the same slot.
 * CoinCategoryListLambda builds the index-0 instance as the indicator of its tab row.
 */
class ChooseMarketContentLambda(
    private val captured: Any,
    private val index: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (index) {
            0 -> {
                // Indicator drawn under the tab of the selected market
                val uiModel = captured as ChooseMarketBottomSheetUiModel
                @Suppress("UNCHECKED_CAST")
                val tabPositions = p1 as List<TabPosition>
                // Maps the selected market to a tab slot, IRT → 0 and USDT → 1. This matches the
                // index CoinCategoryListLambda passes to ScrollableTabRow. With USDT selected,
                // tabPositions needs at least two entries, or the lookup throws
                // IndexOutOfBoundsException.
                val selectedIndex = when (uiModel.selectedMarket) {
                    Market.IRT -> 0
                    Market.USDT -> 1
                }
                // tabIndicatorOffset places and sizes the indicator to the chosen tab's position
                // and width, so the indicator follows the selection whenever the model changes.
                TabRowDefaults.Indicator(
                    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedIndex]) },
                    height = currentProDimensions().tabIndicatorHeight,
                    color = Bit24Theme.currentColorSystem().tabIndicator
                )
            }

            1 -> {
                // Favorites chip, highlighted while favorites are selected
                val scope = p1 as BoxScope
                // The composer arrives as the second argument and is handed on to Bit24ProIcon and
                // plainText below.
                val composer = p2 as Composer
                val uiModel = captured as ChooseMarketBottomSheetUiModel
                val isFavorite = uiModel.isFavoritesSelected
                // When selected, the chip has a filled background and the selected border. When
                // unselected, it has a transparent fill and the plain chip border.
                val pillContainerColor = if (isFavorite) {
                    Bit24Theme.currentColorSystem().chipSelectedBackground
                } else {
                    Color.Transparent
                }
                val pillBorderColor = if (isFavorite) {
                    Bit24Theme.currentColorSystem().chipSelectedBorder
                } else {
                    Bit24Theme.currentColorSystem().chipBorder
                }
                // Background and border use the same corner radius, so the fill and the outline
                // line up.
                Box(
                    modifier = Modifier
                        .height(currentProDimensions().chipHeight)
                        .background(
                            pillContainerColor,
                            RoundedCornerShape(currentProDimensions().chipCornerRadius)
                        )
                        .border(
                            currentProDimensions().borderWidth,
                            pillBorderColor,
                            RoundedCornerShape(currentProDimensions().chipCornerRadius)
                        )
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(
                            currentProDimensions().horizontalPadding,
                            currentProDimensions().verticalPadding
                        )
                    ) {
                        // The icon, its tint and the label color all switch on
                        // isFavoritesSelected, the same flag as the chip fill, so the whole chip
                        // changes state together.
                        val favoritesIconRes = if (uiModel.isFavoritesSelected) {
                            R.drawable.ic_star_active
                        } else {
                            R.drawable.ic_favorites_icon
                        }
                        val favoritesIconColor = if (uiModel.isFavoritesSelected) {
                            Bit24Theme.currentColorSystem().iconActive
                        } else {
                            Bit24Theme.currentColorSystem().iconInactive
                        }
                        Bit24ProIcon(
                            modifier = Modifier.size(currentProDimensions().iconSize),
                            resId = favoritesIconRes,
                            tint = favoritesIconColor,
                            composer = composer,
                            changed = 0,
                            mask1 = 0
                        )
                        Spacer(Modifier.width(currentProDimensions().iconTextSpacing))
                        plainText(
                            modifier = null,
                            text = stringResource(R.string.favorites),
                            style = currentTypography().chipLabel,
                            color = if (uiModel.isFavoritesSelected) {
                                Bit24Theme.currentColorSystem().textActive
                            } else {
                                Bit24Theme.currentColorSystem().textInactive
                            },
                            composer = composer,
                            changed = 0,
                            mask1 = 497
                        )
                    }
                }
            }

            else -> {
                // Unlike slots 0 and 1, this slot needs the view model, because the toolbar's back
                // action calls viewModel.onBack().
                val viewModel = captured as ChooseMarketBottomSheetViewModel
                val composer = p2 as Composer
                Bit24ProSheetToolbar(modifier = null, titleRes = R.string.chooseCoinPair, containerColor = Bit24Theme.currentColorSystem().sheetBackground, onBack = { viewModel.onBack() }, composer = composer, changed = 0, changed1 = 0, mask1 = 957)
            }
        }
    }
}
