/*
 * Draws the fixed top toolbar of the prices screen. It has a row with a filter button and a search
 * field, then a spacer, then a coin category row that animates in and out. The search text is
 * hoisted, so the field shows whatever searchText the caller passes and reports edits through
 * onSearchValueChanged. Category interactions become PricesScreenUiActions sent through
 * sendAction, and the row's selection flags are read straight from the PricesScreenUiModel state.
 */
package com.cytario.price.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProNewTextField
import androidx.compose.ui.res.painterResource
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.price.presentation.prices.PricesScreenUiActions
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.util.common.ext.isNotEmptyList

import ir.myter.bit24.R

@Composable
internal fun PricesFixedToolbar(
    searchText: String,
    onFilterIconClicked: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    state: PricesScreenUiModel,
    sendAction: (PricesScreenUiActions) -> Unit,
) {

    // The column fills the width and is painted with the theme's bgBackground color in a plain
    // rectangle, so both rows share one backing color.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem().bgBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions().horizontalPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The filter button is a fixed largeIconSize square with a thin outline. Clicking it
            // only calls onFilterIconClicked, and what happens next is left to the caller.
            Bit24ProClickableItem(
                modifier = Modifier
                    .size(currentProDimensions().largeIconSize),
                border = BorderStroke(
                    width = currentProDimensions().borderWidth,
                    color = Bit24Theme.currentColorSystem().outlineTertiary
                ),
                onClick = { onFilterIconClicked() },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = null,
                    tint = Bit24Theme.currentColorSystem().bgNeutralA,
                )
            }

            // weight(1f) gives the search field all the width left in the row after the fixed-size
            // filter button and the itemSpacing gap. singleLine together with maxLines = 1 keeps
            // the field one line high, whatever text is typed.
            Bit24ProNewTextField(
                modifier = Modifier.weight(1f),
                text = searchText,
                placeholderRes = R.string.searchCoinNameEnFa,
                properties = createTextFieldProperties(TextFieldSize.Medium),
                curveType = CurveType.Full,
                maxLines = 1,
                singleLine = true,
                verticalPadding = currentProDimensions().itemVerticalPadding,
                horizontalPadding = currentProDimensions().spacingMedium,
                readOnly = false,
                onValueChanged = onSearchValueChanged,
            )
        }

        // This gap stays even when the category row below is hidden, so the toolbar always keeps
        // itemSpacing under the search row.
        Spacer(
            modifier = Modifier.height(currentProDimensions().itemSpacing)
        )

        // Visibility follows isNotEmptyList on state.coinCategoryList. When the list changes
        // between empty and non-empty, the row animates in or out rather than appearing at once.
        AnimatedVisibility(
            visible = state.coinCategoryList.isNotEmptyList()
        ) {
            // isAllCategoriesSelected is fed from state.noCategorySelected. A category pick wraps
            // its argument unchanged in SelectCoinCategory. Favorite selection and market toggling
            // send actions without arguments, so whoever handles sendAction decides what they
            // change.
            CoinCategoryListRow(
                isFavoriteCategoriesSelected = state.selectedFavoriteCategory,
                isAllCategoriesSelected = state.noCategorySelected,
                selectedMarketSwitchType = state.selectedMarketSwitchType,
                selectedCoinCategoryIndex = state.selectedCoinCategoryIndex,
                coinCategoryList = state.coinCategoryList,
                onSelectFavoriteCategories = { sendAction(PricesScreenUiActions.SelectFavoriteCategory) },
                onSelectCoinCategory = { sendAction(PricesScreenUiActions.SelectCoinCategory(it)) },
                onToggleMarket = { sendAction(PricesScreenUiActions.ToggleMarket) },
            )
        }
    }

}
