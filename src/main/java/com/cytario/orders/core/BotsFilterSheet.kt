/*
 * Builds the bot order filter bottom sheet and its two option groups, side and status.
 * BotsFilterSheet keeps its own state holders for side, bot type and status. It seeds them from
 * its parameters and hands the holders themselves to BotsFilterSheetContent, along with the
 * caller's apply and decline callbacks. SideFilter and StatusFilter each show a title and a fixed
 * list of choices through LotteryScreenContent in right-to-left layout. Neither keeps any state:
 * the current choice comes in as a parameter and each tap goes out through onSelected.
 */
package com.cytario.orders.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.club.presentation.tab.lottery.LotteryScreenContent
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType

import ir.myter.bit24.R

@Composable
fun BotsFilterSheet(
    botOrderType: BotOrderType?,
    ordersBotType: OrdersBotType = OrdersBotType.All,
    botOrderStatus: BotOrderStatusType?,
    selectedTab: BotTabType,
    onSelectedFilters: (BotOrderType, OrdersBotType, BotOrderStatusType) -> Unit,
    onDeclineFiltersClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Start at All so the first frame has a value. Side and status are nullable, so a null passed
    // in by the caller can replace this start value once the effect below runs.
    val botOrderTypeState = remember { mutableStateOf<BotOrderType?>(BotOrderType.All) }
    val ordersBotTypeState = remember { mutableStateOf<OrdersBotType>(OrdersBotType.All) }
    val statusState = remember { mutableStateOf<BotOrderStatusType?>(BotOrderStatusType.All) }

    // Keyed on Unit, so it runs only once, when the sheet enters composition. If the parameters
    // change while the sheet is open, they are not copied into the holders again.
    LaunchedEffect(Unit) {
        ordersBotTypeState.value = ordersBotType
        botOrderTypeState.value = botOrderType
        statusState.value = botOrderStatus
    }

    // The MutableState holders are passed, not their values. This lets the content work on the
    // sheet's own copy rather than on the caller's filters.
    CommonBottomSheet(
        title = stringResource(R.string.filters),
        onDismiss = onDismiss,
        content = {
            BotsFilterSheetContent(
                botOrderType = botOrderTypeState,
                ordersBotType = ordersBotTypeState,
                selectedTab = selectedTab,
                botOrderStatus = statusState,
                onDeclineFiltersClicked = onDeclineFiltersClicked,
                onSelectedFilters = onSelectedFilters
            )
        }
    )

}


/**
 * Side choice group. The caller decides what a tap does and passes the current side back in as
 * botOrderType.
 */
@Composable
fun SideFilter(
    botOrderType: BotOrderType?,
    onSelected: (BotOrderType) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            style = currentTypography.subtitle3,
            titleRes = R.string.side,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        // Remembered so the same list instance is reused across recompositions.
        val items = remember {
            listOf(
                BotOrderType.All,
                BotOrderType.Buy,
                BotOrderType.Sell,
            )
        }
        // Forces right-to-left layout direction for the options, whatever the device locale is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            LotteryScreenContent(
                tabs = items,
                currentTab = botOrderType,
                onClick = onSelected,
                text = {
                    stringResourceText(
                        style = currentTypography.subtitle3,
                        color = it.titleColor,
                        titleRes = it.title
                    )
                },
                tabWidthPx = null
            )
        }
    }
}

@Composable
fun StatusFilter(
    botOrderStatus: BotOrderStatusType?,
    onSelected: (BotOrderStatusType) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            style = currentTypography.subtitle3,
            titleRes = R.string.status,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
        // The order of this list is the order the status choices are shown in, starting with All.
        val statusTypes = remember {
            listOf(
                BotOrderStatusType.All,
                BotOrderStatusType.InProgress,
                BotOrderStatusType.Completed,
                BotOrderStatusType.Cancelled,
                BotOrderStatusType.PartiallyCompleted,
            )
        }

        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            LotteryScreenContent(
                tabs = statusTypes,
                currentTab = botOrderStatus,
                onClick = onSelected,
                text = {
                    stringResourceText(
                        style = currentTypography.subtitle3,
                        color = it.statusColor,
                        titleRes = when (it) {
                            // Used as an expression, so this must cover every status in the list
                            // above. Adding a BotOrderStatusType value also needs a string mapping
                            // here.
                            BotOrderStatusType.All -> R.string.all
                            BotOrderStatusType.InProgress -> R.string.inProgress
                            BotOrderStatusType.Completed -> R.string.completed
                            BotOrderStatusType.Cancelled -> R.string.cancelled
                            BotOrderStatusType.PartiallyCompleted -> R.string.partiallyCompleted
                        }
                    )
                },
                tabWidthPx = null
            )
        }
    }
}
