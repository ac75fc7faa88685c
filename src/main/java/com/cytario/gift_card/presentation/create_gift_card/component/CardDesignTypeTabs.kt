/*
 * Draws a two-tab switch between the Custom and Default gift-card types. A Row holds two
 * equal-width clickable tabs split by a vertical divider, and a Canvas laid over the same Box
 * paints the outline. The selection is not kept here: the caller passes selectedType and receives
 * taps through onTypeSelected, so the tabs change only when the caller feeds the new type back.
 * Each change of selectedType swaps the tab backgrounds at once and starts two color animations
 * that fade each tab's top and bottom border lines between the active and inactive border colors.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import ir.myter.bit24.R

@Composable
fun CardDesignTypeTabs(
    modifier: Modifier = Modifier,
    selectedType: GiftCardType,
    onTypeSelected: (GiftCardType) -> Unit
) {

    // Animates a Color between borderInactive and borderActive, and reaches borderActive only
    // while Custom is selected; the Canvas uses it for the Custom tab's top and bottom lines, so
    // they fade instead of switching at once.
    val customTextAlpha=animateColorAsState(targetValue = if (selectedType==GiftCardType.Custom)
        Bit24Theme.currentColorSystem.borderActive else Bit24Theme.currentColorSystem.borderInactive,
        label =""
    )
    // Does the same for the Default tab, so on a switch one tab's lines fade in while the other
    // tab's lines fade out.
    val defaultTextAlpha=animateColorAsState(targetValue = if (selectedType==GiftCardType.Default)
        Bit24Theme.currentColorSystem.borderActive else Bit24Theme.currentColorSystem.borderInactive,
        label =""
    )

    // This is read during composition because the Canvas draw lambda below runs outside
    // composition; the outer edges keep this fixed color whatever the selection.
    val borderColor=Bit24Theme.currentColorSystem.borderActive
    // Box stacks its children in order, so the Canvas declared after the Row paints over the tabs,
    // and the fixed height gives both of them the same bounds.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(currentProDimensions.tabHeight), contentAlignment = Alignment.Center){
        Row(modifier=Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = currentProDimensions.horizontalPadding))
        {
            // Both tabs take weight 1f, so they split equally the Row width left after padding and
            // the divider; this tab rounds only its start corners and the Default tab only its end
            // corners, so together they form one rounded strip.
            Bit24ProClickableItem(modifier=Modifier
                .fillMaxHeight()
                .weight(1f),
                cornerRadius =
                RoundedCornerShape(topStart = currentProDimensions.spacingSmall, bottomStart = currentProDimensions.spacingSmall),
                onClick = {onTypeSelected(GiftCardType.Custom)},
                backgroundColor = if (selectedType==GiftCardType.Custom)Bit24Theme.currentColorSystem.tabSelectedBackground
                else Bit24Theme.currentColorSystem.tabBackground
            ) {
                Bit24ProText(
                    text = stringResource(R.string.customize),
                    fontWeight = FontWeight.Bold,
                    fontSize = currentTypography.bodyMedium,
                    color =Bit24Theme.currentColorSystem.textPrimary,
                    modifier = Modifier
                )
            }
            // The height and width given here make the divider a vertical bar, tabHeight tall and
            // dividerThickness wide, that sits between the weighted tabs.
            Divider(thickness = currentProDimensions.dividerThickness,
                color = Bit24Theme.currentColorSystem.borderActive,
                modifier = Modifier.height(currentProDimensions.tabHeight).width(currentProDimensions.dividerThickness)
            )
            Bit24ProClickableItem(modifier=Modifier
                .fillMaxHeight()
                .weight(1f),
                cornerRadius =
                RoundedCornerShape(topEnd = currentProDimensions.spacingSmall, bottomEnd = currentProDimensions.spacingSmall),
                onClick = {onTypeSelected(GiftCardType.Default)},
                backgroundColor =  if (selectedType==GiftCardType.Default)Bit24Theme.currentColorSystem.tabSelectedBackground
                else Bit24Theme.currentColorSystem.tabBackground
            ) {
                Bit24ProText(
                    text = stringResource(R.string.choose),
                    fontWeight = FontWeight.Bold,
                    fontSize = currentTypography.bodyMedium,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    modifier = Modifier
                )
            }
        }
        // matchParentSize sizes the Canvas to the Box without letting the Canvas change the Box
        // size. Coordinates are fractions of that size: at a width of 300px, the Custom lines span
        // 0 to 120px, the Default lines span 180 to 300px, and the outer edges run from the top
        // down to 80% of the height. Reading the animated .value inside onDraw makes each
        // animation frame trigger only a redraw.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = {
                val edgeStrokeWidth = 2.dp.toPx()
                val lineStrokeWidth = 1.dp.toPx()

                // Draw outer left edge
                drawLine(
                    start = Offset(
                        size.width * 0f,
                        size.height * 0f,
                    ),
                    end = Offset(
                        size.width * 0f,
                        size.height * 0.8f
                    ),
                    color = borderColor,
                    strokeWidth = edgeStrokeWidth,
                    cap = StrokeCap.Round,
                )

                // Draw top line of the custom tab
                drawLine(
                    start = Offset(
                        size.width * 0.4f,
                        size.height * 0f
                    ),
                    end = Offset(
                        size.width * 0f,
                        size.height * 0f
                    ),
                    color = customTextAlpha.value,
                    strokeWidth = lineStrokeWidth,
                    cap = StrokeCap.Round,
                )

                // Draw bottom line of the custom tab
                drawLine(
                    start = Offset(
                        size.width * 0f,
                        size.height * 1f
                    ),
                    end = Offset(
                        size.width * 0.4f,
                        size.height * 1f
                    ),
                    color = customTextAlpha.value,
                    strokeWidth = lineStrokeWidth,
                    cap = StrokeCap.Round,
                )

                // Draw bottom line of the default tab
                drawLine(
                    start = Offset(
                        size.width * 0.6f,
                        size.height * 1f
                    ),
                    end = Offset(
                        size.width * 1f,
                        size.height * 1f
                    ),
                    color = defaultTextAlpha.value,
                    strokeWidth = lineStrokeWidth,
                    cap = StrokeCap.Round,
                )

                // Draw outer right edge
                drawLine(
                    start = Offset(
                        size.width * 1f,
                        size.height * 0.8f
                    ),
                    end = Offset(
                        size.width * 1f,
                        size.height * 0f
                    ),
                    color = borderColor,
                    strokeWidth = edgeStrokeWidth,
                    cap = StrokeCap.Round,
                )

                // Draw top line of the default tab
                drawLine(
                    start = Offset(
                        size.width*1f,
                        size.height*0f
                    ),
                    end = Offset(
                        size.width*0.6f,
                        size.height*0f
                    ),
                    color = defaultTextAlpha.value,
                    strokeWidth = lineStrokeWidth,
                    cap = StrokeCap.Round,
                )
            }
        )
    }

}
