/*
 * Renders a BotType in three stateless slots: an arrow-and-label row, a padded title row and a
 * centered success message for a newly created bot. The first and last map each type to a string
 * with their own when, while the title row reads the type's titleRes, so one type can show
 * different wording in each slot. Sizes, typography and colors come from the current theme at
 * composition.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.DescriptionText
import com.cytario.core.ui.Icon
import com.cytario.core.ui.Text
import com.cytario.core.ui.TitleText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

/**
 * Declared on BoxScope, so it can only be called inside a Box's content, though it uses none of
 * that scope's members. The row has no padding and packs its icon and label at the start.
 */
@Composable
fun BoxScope.BotTypeSlot(item: BotType) {

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProIcon(
            modifier = Modifier.size(currentProDimensions().iconSizeMedium),
            iconRes = R.drawable.ic_drop_down_arrow
        )

        Bit24ProText(
            text = when (item) {
                BotType.SPOT_GRID -> R.string.bots_spot_grid
                BotType.SPOT_MARTINGLE -> R.string.bots_martingale
                BotType.INFINIT_GRID -> R.string.bots_infinity_grid
                BotType.SMART_REBALANCE -> R.string.bots_smart_rebalance
            },
            style = currentTypography().body,
        )
    }
}

@Composable
fun BoxScope.BotTypeTitleSlot(item: BotType) {
    // Unlike BotTypeSlot, this row is padded horizontally, uses the plain Icon and Text and takes
    // its label from the type itself.
    Row(
        modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            iconRes = R.drawable.ic_drop_down_arrow
        )

        Text(
            text = stringResource(item.titleRes), style = currentTypography().body
        )
    }
}

/**
 * Emits its children straight into the caller's Column: the title, a medium gap, then the
 * type-specific description.
 */
@Composable
fun ColumnScope.BotCreatedSuccessfullySlot(item: BotType) {
    TitleText(
        text = stringResource(R.string.bot_created_successfully_title),
        color = Bit24Theme.currentColorSystem().textPrimary
    )
    Spacer(modifier = Modifier.height(currentProDimensions().spaceMedium))
    DescriptionText(
        text = stringResource(
            when (item) {
                BotType.SPOT_GRID -> R.string.bots_spot_grid_created_successfully
                BotType.SPOT_MARTINGLE -> R.string.spot_martingle_bot_created_successfully_description
                BotType.INFINIT_GRID -> R.string.infinity_bot_created_successfully_description
                BotType.SMART_REBALANCE -> R.string.smart_rebalance_bot_created_successfully_description
            }
        ), color = Bit24Theme.currentColorSystem().textSecondary,
        textAlign = TextAlign.Center
    )
}
