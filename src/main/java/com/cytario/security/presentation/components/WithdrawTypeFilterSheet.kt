/*
 * Shows a bottom sheet that lists three withdraw filters under a toolbar and marks the one equal
 * to selectedType. Picking an item reports its type through onSelectedType but does not call
 * onDismissClicked, so closing the sheet is left to the caller or to the toolbar's back action.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.Bit24ProNewSheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.util.WithdrawType
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentListOf

@Composable
fun WithdrawTypeFilterSheet(
    modifier: Modifier = Modifier,
    selectedType: WithdrawType,
    onSelectedType: (WithdrawType) -> Unit,
    onDismissClicked: () -> Unit
) {
    // remember keeps one list instance across recompositions, and this order is the order in which
    // the items are shown.
    val types = remember {
        persistentListOf(
            WithdrawType.All,
            WithdrawType.SafeAddresses,
            WithdrawType.NormalAddresses
        )
    }
    // Only the top corners are rounded, to fit a sheet anchored at the bottom of the screen.
    val shape = RoundedCornerShape(
        topStart = currentProDimensions.sheetCornerRadius,
        topEnd = currentProDimensions.sheetCornerRadius
    )
    // clip comes before background so the fill follows the rounded top corners; in the other order
    // the background would paint square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .background(color = Bit24Theme.currentColorSystem.sheetBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Bit24ProNewSheetToolbar(title = R.string.safeWithdraw, onBack = onDismissClicked)
        // isEnable is true only for the item that == selectedType, so if selectedType is none of
        // the three, no item is marked.
        types.forEach { type ->
            val isEnable = selectedType == type
            FilterItem(
                modifier = Modifier,
                isEnable = isEnable,
                title = type.labelRes,
                onClick = { onSelectedType.invoke(type) }
            )
        }
        // This bottom spacer, as tall as the corner radius, keeps the last item off the sheet's
        // lower edge.
        Spacer(modifier = Modifier.height(currentProDimensions.sheetCornerRadius))
    }
}
