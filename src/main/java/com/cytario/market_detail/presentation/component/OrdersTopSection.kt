/*
 * Draws a row of order book display type icons, one for each entry in
 * ProConstant.orderBookDisplayTypes, packed towards the end of the row. This composable keeps no
 * selection state of its own. The caller passes selectedType and must update it when
 * onTypeSelected fires, and each item forwards that callback unchanged.
 */
package com.cytario.market_detail.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.domain.utils.ProConstant
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun OrdersTopSection(
    modifier: Modifier = Modifier,
    selectedType: ProOrderBookDisplayType,
    onTypeSelected: (ProOrderBookDisplayType) -> Unit
) {
    // remember reads the list on first composition and keeps that same list across recompositions.
    val displayTypes = remember { ProConstant.orderBookDisplayTypes }

    // spacedBy with Alignment.End keeps contentPadding between icons and pushes the group to the
    // end edge. The padding sets start, top and end only, so there is no bottom inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.sectionBackground)
            .padding(
                start = currentProDimensions.contentPadding,
                top = currentProDimensions.sectionPadding,
                end = currentProDimensions.sectionPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            space = currentProDimensions.contentPadding,
            alignment = Alignment.End
        ),
    ) {
        // Selection is decided by equality with selectedType. If selectedType is not in the list,
        // no icon is highlighted.
        displayTypes.forEach { type ->
            OrderBookDisplayTypeItem(
                modifier = Modifier.padding(currentProDimensions.itemPadding),
                type = type,
                isSelected = type == selectedType,
                onClick = onTypeSelected
            )
        }
    }

}
