/*
 * Draws a search-and-filter row above an address list: an outlined filter button followed by a
 * rounded search field. The row keeps no state of its own. The caller owns the query text,
 * receives each edit through onEnteredQuery, and must pass the new value back as query for the
 * field to change.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * The row starts from the caller's modifier, fills the width and applies the theme's row padding.
 */
@Composable
fun AddressListFilterRow(
    modifier: Modifier = Modifier,
    query: String,
    onEnteredQuery: (String) -> Unit,
    onFilterClicked: () -> Unit,
) {
    // Spacing between the button and the field comes from the theme's itemSpacing, which is also
    // used as the field's horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(currentProDimensions.rowPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button has a transparent background with the theme's outline stroke, and clicks go
        // straight to onFilterClicked.
        IconButton(
            type = IconButtonType.Outline(
                background = Color.Transparent,
                strokeColor = Bit24Theme.currentColorSystem.outlineStroke,
            ),
            iconResId = R.drawable.ic_filter,
            size = IconButtonSize.Medium,
            radius = CurveType.Full,
            onClicked = onFilterClicked,
        )

        // weight(1f) gives the field all the width the button leaves, and title is null, so only
        // the placeholder labels it.
        newTextField(
            modifier = Modifier.weight(1f),
            onEnteredValue = onEnteredQuery,
            title = null,
            value = query,
            placeHolderRes = R.string.searchAddressTitleAndEtc,
            properties = createTextFieldProperties(TextFieldSize.Medium),
            backgroundRadius = CurveType.Full,
            verticalPadding = currentProDimensions.fieldVerticalPadding,
            horizontalPadding = currentProDimensions.itemSpacing,
        )
    }
}
