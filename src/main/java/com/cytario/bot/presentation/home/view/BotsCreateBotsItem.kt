/*
 * Renders a card that introduces one bot type and offers two actions. The single BotType argument
 * drives every varying part. The title, the image, the image's content description and the body
 * text are each picked by a when over the same four values. The buttons only forward clicks to the
 * caller's lambdas. The layout is a column holding a title row, the description and an action row,
 * separated by spacers sized from the theme dimensions.
 */
package com.cytario.bot.presentation.home.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions as bit24Dimensions
import com.cytario.core.ui.theme.currentTypography as bit24Typography
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

@Composable
fun BotsCreateBotsItem(modifier: Modifier, botType: BotType,onTutorialClick:()->Unit ,onCreateClick:()->Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {

        // Arrangement.End packs the title and the image toward the row's end edge, title first,
        // with horizontalSpacing between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Bit24ProText(
                text = when (botType) {
                    BotType.SPOT_GRID -> R.string.bots_spot_grid
                    BotType.INFINITY_GRID -> R.string.bots_infinity_grid
                    BotType.MARTINGALE -> R.string.bots_martingale
                    BotType.SMART_REBALANCE -> R.string.bots_smart_rebalance
                },
                style = bit24Typography.title
            )

            Spacer(modifier = Modifier.width(bit24Dimensions.horizontalSpacing))

            Image(
                painter = painterResource(id = when (botType) {
                    BotType.SPOT_GRID -> R.drawable.bots_spot_grid
                    BotType.INFINITY_GRID -> R.drawable.bots_infinity_grid
                    BotType.MARTINGALE -> R.drawable.bots_martingale
                    BotType.SMART_REBALANCE -> R.drawable.bots_smart_rebalance
                }),
                contentDescription = stringResource(id = when (botType) {
                    BotType.SPOT_GRID -> R.string.bots_spot_grid
                    BotType.INFINITY_GRID -> R.string.bots_infinity_grid
                    BotType.MARTINGALE -> R.string.bots_martingale
                    BotType.SMART_REBALANCE -> R.string.bots_smart_rebalance
                }),
                modifier = Modifier.padding(bit24Dimensions.mediumSpacing)
            )
        }

        Spacer(modifier = Modifier.height(bit24Dimensions.sectionSpacing))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = when (botType) {
                BotType.SPOT_GRID -> R.string.bots_create_spot_grid_description
                BotType.INFINITY_GRID -> R.string.bots_create_infinity_grid_description
                BotType.MARTINGALE -> R.string.bots_create_martingale_description
                BotType.SMART_REBALANCE -> R.string.bots_create_smart_rebalance_description
            },
            style = bit24Typography.body,
            color = Bit24Theme.colors.textPrimary

        )

        Spacer(modifier = Modifier.height(bit24Dimensions.actionsSpacing))

        // Both buttons take weight 1f, so after the gap they split the row's width equally. For
        // example, with 300 dp of room and 12 dp spacing, each button gets 144 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(bit24Dimensions.horizontalSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ){
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                type = ButtonType.Outline(bgColor = Bit24Theme.colors.surface,
                    borderColor = Bit24Theme.colors.border),
                text = stringResource(R.string.tutorial),
                textColor = Bit24Theme.colors.textPrimary,
                onClick = onTutorialClick
                )

            // No type is passed, so the create button keeps the component's default look, unlike
            // the outlined tutorial button.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                text = stringResource(R.string.create),
                onClick = onCreateClick
            )
        }
    }
}
