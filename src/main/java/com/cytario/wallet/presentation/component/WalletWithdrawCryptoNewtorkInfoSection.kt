/*
 * Draws a full-width strip for the withdraw screen. The fee value and coin symbol sit at the
 * start, and the chosen network's label, with its bracketed second part and an icon loaded from a
 * URL, sits at the end. Every value comes straight from the parameters. A null networkInfo is
 * allowed, and each field read from it then shows a dash. The composable holds no state and has no
 * callbacks.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.cytario.core.domain.model.Network
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orDash
import ir.myter.bit24.R

/**
 * The symbol is shown as given next to the fee value. The icon is handed to the async image as a
 * URL.
 */
@Composable
fun NetworkInfoSection(
    networkInfo: Network?,
    symbol: String,
    icon: String,
) {
    // SpaceBetween pushes the fee column to the start and the network block to the end. Vertical
    // centering lines up the two-line columns with the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.bgNeutralA)
            .padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.spaceSmall),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            plainText(
                text = stringResource(id = R.string.fee),
                textStyle = currentTypography.subtitle3,
                textColor = Bit24Theme.currentColorSystem.textTertiary,
            )

            // The fee value and symbol are separate text runs spaced by spacingXSmall, not one
            // formatted string, so a value and a symbol render as two adjacent pieces.
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingXSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This reads the B member of networkInfo. When networkInfo is null, the safe call
                // yields null and orDash supplies the dash.
                plainText(
                    text = networkInfo?.B.orDash(),
                    textStyle = currentTypography.caption1,
                )

                plainText(
                    text = symbol,
                    textStyle = currentTypography.caption1,
                )

            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // End alignment lines up the label and the network name on the side where the icon
            // follows.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                plainText(
                    text = stringResource(id = R.string.chosenNetwork_),
                    textStyle = currentTypography.subtitle3,
                    textColor = Bit24Theme.currentColorSystem.textTertiary
                )

                // Two styles share one annotated string. The base style is bold body3, and the
                // bracketed span overrides it with 14sp normal weight, so only the part before the
                // brackets is bold.
                annotatedText(
                    text = buildAnnotatedString {
                        // The name part falls back through orDash, as does the bracketed part
                        // below.
                        append(networkInfo?.c.orDash())
                        // The space sits outside the styled span, so it takes the bold body3 base
                        // style.
                        append(" ")
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        ) {
                            // This value goes through orDash, so a null networkInfo or null b
                            // renders as a dash in brackets.
                            append("(${networkInfo?.b.orDash()})")
                        }
                    },
                    textStyle = currentTypography.body3.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }

            // A fixed spaceSmall gap keeps the text block from touching the icon.
            Spacer(modifier = Modifier.width(currentProDimensions.spaceSmall))

            // The icon is always drawn at largeIconSize, whatever the loaded image's own size.
            Bit24ProAsyncImage(
                url = icon,
                modifier = Modifier.size(currentProDimensions.largeIconSize),
            )
        }
    }
}
