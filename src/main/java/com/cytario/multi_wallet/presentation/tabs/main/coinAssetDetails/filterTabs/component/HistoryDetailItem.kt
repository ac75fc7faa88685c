/*
 * Renders one labelled detail row: a title in the theme's secondary text colour, with its value in
 * a second line beneath it.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

@Composable
fun HistoryDetailItem(
    modifier: Modifier,
    title: String,
    data: String,
) {
    // The caller's modifier styles only this Column; both texts start from a fresh Modifier
    // filling its full width.
    Column(modifier = modifier) {
        plainText(
            modifier = Modifier.fillMaxWidth(1.0f),
            text = title,
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        // The value is forced left-to-right and end-aligned, so digits and symbols keep their
        // order in right-to-left layouts.
        plainText(
            modifier = Modifier.fillMaxWidth(1.0f),
            text = data,
            style = currentTypography().body.copy(textDirection = TextDirection.Ltr),
            textAlign = TextAlign.End
        )
    }
}
