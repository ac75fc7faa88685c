/*
 * Draws one labelled percentage and amount line inside a BoxScope. The line has a fixed arrow icon
 * at the start, a caller-chosen icon at the end, and end-aligned text between them. All values
 * arrive as preformatted strings plus an AssetBase value. Content inserts them unchanged into two
 * built strings.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * percent and amount are shown exactly as given, with no parsing or rounding.
 */
class AssetPercentRow(val iconRes:Int, val label:String, val percent:String, val amount:String,val currency:AssetBase) {
    @Composable
    fun BoxScope.Content(){
        Row(modifier = Modifier.fillMaxWidth().padding(start = currentProDimensions.xLarge, end = currentProDimensions.large), horizontalArrangement = Arrangement.spacedBy(currentProDimensions.small), verticalAlignment = Alignment.CenterVertically){
            // The leading icon is always the arrow drawable, whatever the value of iconRes.
            Bit24ProIcon(modifier = Modifier.padding(currentProDimensions.xxSmall).size(currentProDimensions.iconSmall), resId = R.drawable.arrow_left, Bit24Theme.currentColorSystem.iconTint)
            // weight(1f) lets the text column fill the space between the two icons. End alignment
            // keeps both lines flush against the trailing icon.
            Column(modifier = Modifier.weight(1f).padding(vertical = currentProDimensions.small), verticalArrangement = Arrangement.spacedBy(currentProDimensions.xxSmall), horizontalAlignment = Alignment.End){
                plainText(
                    text = buildString {
                        append(label)
                        append(" (%")
                        append(percent)
                        append(")")
                    },
                    style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                    textStyle = Bit24Theme.currentColorSystem.textSecondary
                )
                plainText(
                    text = buildString {
                        // The amount and currency code are joined with one space. For example,
                        // "1200" with USDT gives "1200 USDT".
                        append(amount)
                        append(" ")
                        append(
                            when(currency){
                                AssetBase.IRT -> "IRT"
                                AssetBase.USDT -> "USDT"
                            }
                        )
                    },
                    style = currentTypography.emphasis.copy(textDirection = TextDirection.Ltr)
                )

            }
            // Only this trailing icon uses iconRes, at iconMedium size.
            Bit24ProIcon(modifier = Modifier.padding(currentProDimensions.xxSmall).size(currentProDimensions.iconMedium), resId = iconRes, Bit24Theme.currentColorSystem.iconTint)
        }
    }
}
