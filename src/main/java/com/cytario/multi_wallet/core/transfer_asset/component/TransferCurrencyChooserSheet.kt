/*
 * Builds the currency picker: a bottom sheet titled with the choose-currency string, whose body is
 * built from a coin list, plus a full-width selectable row composable. Selection state is never
 * held here. It comes in as selected or selectedCoin, and each choice goes back out through a
 * callback.
 */
package com.cytario.multi_wallet.core.transfer_asset.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProCommonBottomSheet
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.wallet.presentation.component.buildCoinChooserContent
import ir.myter.bit24.R

@Composable
fun CurrencyChooserItem(
    modifier: Modifier, selected: Boolean, title: String, imageUrl: String, onSelectedClick: () -> Unit
) {
    // The selected flag switches the background between selectedBackground and itemBackground and
    // is also passed to the row as isSelect. The whole full-width item is the click target for
    // onSelectedClick.
    Bit24ProClickableItem(
        Modifier
            .fillMaxWidth(),
        backgroundColor = if (selected) Bit24Theme.currentColorSystem.selectedBackground
        else Bit24Theme.currentColorSystem.itemBackground,
        shape = RectangleShape,
        onClick = onSelectedClick
    ) {
        // The row uses the FULL_DATA type with no leading color, detail or highlight. Its value
        // and iconUrl are taken straight from title and imageUrl.
        AssetRowContent(
            type = AssetRowComponentType.FULL_DATA,
            value = title,
            isSelect = selected,
            leadingColor = null,
            isDetail = false,
            iconUrl = imageUrl,
            isHighlight = false
        )
    }
}


@Composable
fun CurrencyChooserSheet(
    coins: List<AssetCoin>,
    selectedCoin: AssetCoin?,
    onSelectedCurrency: (AssetCoin) -> Unit,
    onDismiss: () -> Unit
) {

    // Dismissing the sheet goes only to onDismiss. Picking a coin reports through
    // onSelectedCurrency instead.
    Bit24ProCommonBottomSheet(
        title = stringResource(R.string.choose_currency),
        onDismiss = onDismiss
    ) {
        // The coin list, the current selection (which may be null) and the selection callback are
        // passed on unchanged to build the sheet body.
        buildCoinChooserContent(coins, selectedCoin, onSelectedCurrency)
    }
}
