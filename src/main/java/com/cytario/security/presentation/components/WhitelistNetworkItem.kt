/*
 * Shows one whitelisted address-book network as a full-width, bordered, rounded, clickable item
 * whose text joins the network's name and its network field. The shape and the border are rebuilt
 * from the current theme dimensions and color system on each composition.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork

@Composable
fun WhitelistNetworkItem(
    modifier: Modifier = Modifier,
    network: AddressBookNetwork,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(currentProDimensions.cornerRadius)
    val stroke = BorderStroke(
        width = currentProDimensions.borderWidth,
        color = Bit24Theme.currentColorSystem.borderColor
    )
    // A tap anywhere on the item calls onClick. A null name or network shows as empty text through
    // orEmpty, so the name "Main" with a null network reads "Main ()".
    Bit24ProClickableItem(
        modifier = modifier
            .fillMaxWidth(),
        border = stroke,
        shape = shape,
        onClick = onClick
    ) {
        // The network's name and its layer.
        Bit24ProText(
            modifier = Modifier.padding(currentProDimensions.itemSpacing),
            text = "${network.name.orEmpty()} (${network.network.orEmpty()})",
        )
    }
}
