package com.cytario.bot.presentation.create.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import app.ui.listing.BotWalletClickHandler
import ir.myter.bit24.R

/**
 * Collapsible section. The header row flips local expansion state, and the body forwards every
 * parameter unchanged to BotWalletClickHandler.
 */
@Composable
fun AdvanceSettingSection(
    modifier: Modifier,
    title: String,
    visible: Boolean = false,

    titleRes: Int = R.string.entry_price,
    titleStyle: String? = null,
    infoType: InfoType? = null,

    enabled: Boolean,
    hint: String? = null,
    helperRes: String?,
    extraTitle: String? = null,
    extraHint: String? = null,

    onValueChange: () -> Unit = {},
    onLimitChange: (String) -> Unit = {},

    onToggle: () -> Unit,
    onExtraChange: (String) -> Unit = {},

    onChange: (String) -> Unit,

    limitType: BotLimitType?,
    limitText: (String) -> Unit,
    extraInfoType: InfoType? = null,

    requiredInfo: InfoType?,
    helperResId: Int = R.string.bots_spot_grid_entry_price_tip,
    extraRes: Int = R.string.profit_and_loss_limit,
    requiredRes: Int = R.string.bots_spot_grid_profit_and_loss_limit_tip,

    required: Boolean
) {
    // Starts expanded when either flag is set; re-evaluated when they change
    var expanded by remember(visible, enabled) { mutableStateOf(visible || enabled) }

    // The arrow sits at 0° when collapsed and 180° when expanded. Animating between them keeps the
    // flip smooth instead of snapping.
    val animatedRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "animatedIconRotation"
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toggling changes local state only and calls no callback, so the caller never learns the
        // expansion state. A change to visible or enabled re-keys the remembered state and
        // discards a manual toggle.
        Bit24ProClickableItem(
            onClick = { expanded = !expanded }
        ) {
            // A null contentDescription gives the arrow no accessibility label.
            Icon(
                painter = rememberVectorPainter(Icons.Default.KeyboardArrowDown),
                contentDescription = null,
                modifier = Modifier
                    .rotate(animatedRotation)
            )
        }

        VerticalAnimatedVisibility(
            visible = expanded
        ) {
            // The arguments are positional, so their order must match BotWalletClickHandler's
            // parameter list. Many share types (String?, Int, InfoType?, (String) -> Unit), so a
            // swap would still compile and silently misroute values.
            BotWalletClickHandler(
                titleStyle,
                enabled,
                titleRes,
                visible,
                helperResId,
                onValueChange,
                onLimitChange,
                title,
                required,
                infoType,
                extraRes,
                requiredRes,
                onToggle,
                limitType,
                limitText,
                hint,
                onExtraChange,
                extraInfoType,
                extraTitle,
                helperRes,
                onChange,
                requiredInfo,
                extraHint
            )
        }
    }
}
