/*
 * Shows a bottom sheet that lists three address type options under a toolbar and marks the one
 * equal to selectedType. Tapping an option reports it through onSelectedType, and the toolbar's
 * close button calls onDismissClicked. The sheet neither closes itself nor stores the selection,
 * so the caller must pass the new type back.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.NewSheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.util.AddressType
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentListOf

@Composable
fun AddressTypeFilterSheet(
    modifier: Modifier = Modifier,
    selectedType: AddressType,
    onSelectedType: (AddressType) -> Unit,
    onDismissClicked: () -> Unit,
) {
    // The list is remembered, so it is built once while this composable stays in composition and
    // keeps the order All, Default, MultiNetwork.
    val addressTypes = remember {
        persistentListOf(
            AddressType.All,
            AddressType.Default,
            AddressType.MultiNetwork,
        )
    }

    // Only the top corners are rounded, using the theme's sheet radii. Clipping before the
    // background keeps the fill inside that shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = currentProDimensions.sheetTopStartRadius,
                    topEnd = currentProDimensions.sheetTopEndRadius,
                ),
            )
            .background(
                color = Bit24Theme.currentColorSystem.sheetBackground,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        NewSheetToolbar(
            titleResId = R.string.chooseAddressType,
            onClosePressed = onDismissClicked,
        )

        // Selection is decided by equality, so no item is marked when selectedType equals none of
        // the three.
        addressTypes.forEach { type ->
            FilterItem(
                titleResId = type.titleRes,
                iconResId = null,
                onClick = { onSelectedType(type) },
                isSelected = selectedType == type,
            )
        }
    }
}
