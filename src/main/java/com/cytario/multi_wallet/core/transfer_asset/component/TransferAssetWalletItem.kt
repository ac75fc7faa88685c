/*
 * Draws a titled, bordered box naming the selected wallet with a text label and a matching icon.
 * The single selectedWalletType drives both the label and the icon. Only User and Margin get
 * content. Any other type leaves the composable early, partway through layout.
 */
package com.cytario.multi_wallet.core.transfer_asset.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.spaces
import com.cytario.core.ui.theme.typography
import com.cytario.services.pro.assets.domain.entity.WalletType
import ir.myter.bit24.R

/**
 * The title is shown as given above the box. The modifier is applied to the outer column before
 * its own width and padding.
 */
@Composable
fun WalletItem(
    modifier: Modifier,
    title: String, selectedWalletType: WalletType,
) {

    // The smallSpace gap separates the title from the bordered box below it.
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = Bit24Theme.spaces.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Bit24Theme.spaces.smallSpace)
    ) {
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            style = Bit24Theme.typography.bodyMedium,
            fontColor = Bit24Theme.currentColorSystem.textPrimary,
            text = title
        )

        // Clipping and the border both use the mediumSpace rounded shape, so the content and the
        // outline share the same corners. The padding comes after the border, so it spaces the
        // content inside the outline rather than outside it.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        Bit24Theme.spaces.mediumSpace
                    )
                )
                .border(
                    Bit24Theme.spaces.borderWidth,
                    Bit24Theme.currentColorSystem.border,
                    RoundedCornerShape(Bit24Theme.spaces.mediumSpace)
                )
                .padding(
                    horizontal = Bit24Theme.spaces.innerHorizontalPadding,
                    vertical = Bit24Theme.spaces.innerVerticalPadding,
                ),
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.spaces.mediumSpace),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the main and margin wallets are shown; any other type ends the item here
            Bit24ProText(
                modifier = Modifier.weight(1F),
                text = stringResource(
                    when (selectedWalletType) {
                        // User maps to the main label and Margin to the margin label.
                        WalletType.User -> R.string.main
                        WalletType.Margin -> R.string.margin
                        else -> {
                            // Column and Row are inline, so this return leaves WalletItem itself.
                            // By this point the title and the bordered box have already been
                            // emitted, so other types show the title over an empty box.
                            return
                        }
                    }
                ),
                style = Bit24Theme.typography.bodyMedium
            )

            // The icon follows the same User and Margin split as the label. It is drawn at
            // iconSize at the row's end, because the label before it takes the weight.
            Bit24ProIcon(
                Modifier.size(Bit24Theme.spaces.iconSize), when (selectedWalletType) {
                    WalletType.User -> R.drawable.main_wallet_transfer_icon
                    WalletType.Margin -> R.drawable.margin_wallet_transfer_icon
                    else -> return
                }
            )
        }
    }


}
