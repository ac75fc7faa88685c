/*
 * Draws one small-balance entry as a row. A weighted column holds a convert button beside the
 * asset's names, then three label/value lines for the amount, its toman total and its dollar
 * total, followed by the asset icon. Clicking convert hands the whole SmallBalance back to the
 * caller. LabeledValueRow is the shared two-text line used for each figure.
 */
package com.cytario.wallet.presentation.smallBalance.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.util.common.ext.formatAsGrouping
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.sanitizeNumber

import ir.myter.bit24.R

@Composable
fun AssetItem(
    modifier: Modifier = Modifier,
    smallBalance: SmallBalance,
    onConvertClicked: (SmallBalance) -> Unit,
) {

    // The fixed padding comes before the caller's modifier via then, so anything the caller adds,
    // such as a background, applies inside the top and horizontal padding.
    Row(
        modifier = Modifier
            .padding(top = currentProDimensions.d3_5)
            .padding(horizontal = currentProDimensions.d16)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) gives the column whatever width is left after the spacer and the fixed-size
        // icon are measured, so long text wraps here instead of pushing the icon out.
        Column(modifier = Modifier.weight(1f)) {
            // The inner children use fresh modifiers, so the caller's modifier applies only to the
            // outer row.
            Row(
                modifier = Modifier.fillMaxWidth(), Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                // SpaceBetween in the full-width row pushes this button and the names column to
                // opposite ends.
                Bit24ProNewButton(
                    modifier = Modifier,
                    type = ButtonType.Outline(
                        Color.Transparent,
                        Bit24Theme.currentColorSystem.primary
                    ),
                    size = ButtonSize.Small, textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.onSurfaceHard,
                    text = R.string.convert,
                    onClick = { onConvertClicked(smallBalance) }
                )

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {

                    Bit24ProText(
                        text = smallBalance.faName.orDefault("-"),
                        style = currentTypography.title,
                        color = Bit24Theme.currentColorSystem.onSurfaceHard,
                        modifier = Modifier
                    )
                    Bit24ProText(
                        text = smallBalance.symbol.orDefault("-"),
                        color = Bit24Theme.currentColorSystem.onSurfaceSecondary,
                        style = currentTypography.subtitle,
                        modifier = Modifier
                    )
                }

            }

            Spacer(modifier = Modifier.height(currentProDimensions.d3_5))

            // Only the raw amount passes through sanitizeNumber before formatAsGrouping; the toman
            // and dollar values are grouped as they arrive.
            LabeledValueRow(
                label = stringResource(R.string.amount),
                value = smallBalance.availableValue.orDefault("-").sanitizeNumber().formatAsGrouping(),
                modifier = Modifier
            )
            LabeledValueRow(
                label = stringResource(R.string.totalAmountInTomanInParantheses),
                value = smallBalance.availableInIrt.orDefault("-").formatAsGrouping(),
                modifier = Modifier
            )
            // The grouped dollar value is the format argument of the priceInDollarWithSpace
            // resource, so the resource decides where the number sits in the final text.
            LabeledValueRow(
                label = stringResource(R.string.totalAmountInDollarInParantheses),
                value = stringResource(
                    R.string.priceInDollarWithSpace,
                    smallBalance.availableInUsdt.orDefault("-").formatAsGrouping()
                ),
                modifier = Modifier
            )

            Spacer(modifier = Modifier.height(currentProDimensions.d3_5))
        }

        Spacer(modifier = Modifier.width(currentProDimensions.d4_5))
        // requiredSize keeps the icon at d12_5 even when the incoming constraints are tighter or
        // looser than that.
        Bit24ProAsyncImage(
            model = smallBalance.icon, filterEnabled = true, modifier = Modifier
                .requiredSize(currentProDimensions.d12_5)
        )


    }

}


/**
 * Places the value first and the label second at opposite ends of a full-width line. The caller's
 * modifier is applied before fillMaxWidth and the d2 bottom padding, so each line also keeps that
 * gap below it.
 */
@Composable
fun LabeledValueRow(

    modifier: Modifier = Modifier, label: String, value: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = currentProDimensions.d2),
        horizontalArrangement = Arrangement.SpaceBetween,

        verticalAlignment = Alignment.CenterVertically
    ) {




        Bit24ProText(
            text = value,
            style = currentTypography.body,
            modifier = Modifier
        )



        Bit24ProText(
            text = label,
            color = Bit24Theme.currentColorSystem.onSurfaceSecondary,
            style = currentTypography.caption,
            modifier = Modifier,
        )
    }
}
