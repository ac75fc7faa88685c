/*
 * Renders a family of small Compose fragments and runs two lock-release actions through one
 * three-argument function object, with the integer kind picking the behavior. Kinds 13 and 14 act
 * on a mutex or semaphore held in payload straight away. Every other kind wraps Content in a
 * composable lambda and calls it with the receiver, Composer and change flags it was given.
 * Content casts payload, and often the receiver, to the type that kind expects, so a mismatched
 * kind and payload throws ClassCastException. The six private helpers hold the bodies of kinds 15,
 * 16, 17, 19, 20 and 21, and the suppressions permit the internal lock members and the unchecked
 * casts below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.club.presentation.component.UserClubInfoBox
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.ordersHistory.OrdersHistoryTab
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.MainConstants
import com.cytario.core.ui.ThemedText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewLinearProgressIndicator
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ScrollableTabRowCustomIndicator
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.textStyles
import com.cytario.reminder.presentation.titleRes
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceAsset
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.services.club.domain.club.entities.ClubQuestion
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiModel
import com.cytario.user.presentation.profile.component.SupportButtonState
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.orDash
import com.cytario.wallet_history.presentation.component.HistoryTab
import com.garlania.bit24.presentation.OrdersHistoryUiModel
import com.garlania.bit24.presentation.marginTab.MarginMainTabUiModel
import com.garlania.bit24.presentation.marginTab.MarginMainTabViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrdersHistoryViewModel
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsViewModel
import com.garlania.bit24.presentation.marginTab.component.MarginTradeTabsSection
import com.garlania.bit24.presentation.otcTab.OTCTabViewModel
import com.garlania.bit24.presentation.spotTab.SpotMainTabUiModel
import com.garlania.bit24.presentation.spotTab.SpotMainTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabViewModel
import com.garlania.bit24.presentation.spotTab.component.SpotOrderTabsSection
import ir.myter.bit24.R
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * payload carries the kind's input: a view model, a UI model, a lock or a plain value. kind is
 * fixed at construction and chooses both the cast applied to payload and what invoke does, so one
 * class can serve as many different callbacks.
 */
class OrdersHistoryTabRenderer(val payload: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the kind-13 handler around the given mutex, so invoking it later clears the owner and
     * unlocks that mutex.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 13)

    /**
     * Icon for a send action inside a Box. It shows a spinner while loading and otherwise a tinted
     * image whose strength reflects whether the action is enabled.
     */
    @Composable
    private fun renderViewStateIcon(scope: BoxScope, state: ViewState?): Unit {
        // A null state is not Loading, so it falls through to the image branch with full tint.
        if (state == ViewState.Loading) {
            Bit24ProLoading(
                modifier = Modifier.size(dimens.loadingSize),
            )
        } else {
            // Disabled keeps the accent hue but drops alpha to 0.16, so the icon stays visible but
            // faded. Any other non-loading state, null included, gets the full accent.
            val tint = if (state is ViewState.Disabled) {
                Bit24Theme.colors.accent.copy(alpha = 0.16f)
            } else {
                Bit24Theme.colors.accent
            }
            Bit24ProImage(
                resId = R.drawable.send_message,
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }

    /**
     * Shows a club question's answer as a full-width block with vertical spacing above and below.
     * The scope parameter only marks that this is drawn inside an AnimatedVisibility block.
     */
    @Composable
    private fun renderClubQuestion(scope: AnimatedVisibilityScope, question: ClubQuestion): Unit {
        Column {
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            // TextDirection.Content picks the layout direction from the answer text itself, so
            // mixed right-to-left and left-to-right answers align by their own script. orDash
            // receives "-" as the fallback for an absent answer.
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = question.answer.orDash("-"),
                style = textStyles.titleSmall.copy(textDirection = TextDirection.Content),
                color = Bit24Theme.colors.textSecondary
            )
            Spacer(modifier = Modifier.height(dimens.contentPadding))
        }
    }

    /**
     * Passes the user's score and chance from ClubInfo to the shared club info box, using the
     * screen-level horizontal padding so it lines up inside a lazy list item.
     */
    @Composable
    private fun renderClubInfoItem(scope: LazyItemScope, info: ClubInfo): Unit {
        UserClubInfoBox(
            horizontalPadding = dimens.screenPadding,
            userScore = info.score,
            userChance = info.chance,
        )
    }

    /**
     * Right-aligned title row for a reminder type, with its label taken from the type's string
     * resource.
     */
    @Composable
    private fun renderReminderType(scope: BoxScope, type: ReminderType): Unit {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.screenPadding, vertical = dimens.rowSpacing),
            horizontalArrangement = Arrangement.End
        ) {
            Bit24ProText(
                text = stringResource(id = type.titleRes()),
                style = textStyles.bodyMedium,
                color = Bit24Theme.colors.textPrimary
            )
        }
    }

    /**
     * Dropdown label for a BaseCoin: the arrow icon is always drawn, and the symbol and icon
     * follow only when a coin is present.
     */
    @Composable
    private fun renderBaseCoinSelector(scope: BoxScope, coin: BaseCoin?): Unit {
        Row(
            modifier = Modifier.padding(vertical = dimens.verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.rowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProIcon(resId = R.drawable.ic_arrow_down, tint = Bit24Theme.colors.iconSecondary)
            // With no coin selected the row shows only the arrow, which keeps the selector
            // tappable before a choice is made.
            if (coin == null) {
            } else {
                Bit24ProText(
                    text = coin.symbol.orDash("-"),
                    style = textStyles.bodyMedium,
                    color = Bit24Theme.colors.textPrimary,
                )
                // The coin icon reuses screenPadding as its size, so changing that dimension also
                // resizes this icon.
                Bit24ProAsyncImage(
                    modifier = Modifier.size(dimens.screenPadding),
                    model = coin.iconUrl
                )
            }
        }
    }

    /**
     * Same layout as renderBaseCoinSelector, but typed for the OTC Coin entity. Changes to one
     * selector usually need mirroring in the other.
     */
    @Composable
    private fun renderCoinSelector(scope: BoxScope, coin: Coin?): Unit {
        Row(
            modifier = Modifier.padding(vertical = dimens.verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.rowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProIcon(resId = R.drawable.ic_arrow_down, tint = Bit24Theme.colors.iconSecondary)
            if (coin == null) {
            } else {
                Bit24ProText(
                    text = coin.symbol.orDash("-"),
                    style = textStyles.bodyMedium,
                    color = Bit24Theme.colors.textPrimary,
                )
                Bit24ProAsyncImage(
                    modifier = Modifier.size(dimens.screenPadding),
                    model = coin.iconUrl
                )
            }
        }
    }

    /**
     * Entry point for every kind. The three arguments are used only by the composable branch, and
     * the lock kinds ignore them. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // The owner is cleared before unlock is called. This matches the mutex's own
            // bookkeeping for a holder whose continuation is being dropped.
            13 -> {
                val mutex = payload as MutexImpl
                mutex.owner.value = null
                mutex.unlock(null)
            }

            // Kind 14 returns one permit to the semaphore held in payload.
            14 -> {
                (payload as SemaphoreAndMutexImpl).release()
            }

            else -> {
                // the remaining kinds are composable content: p2 is the Composer and p3 the change flags
                val content: @Composable (Any?) -> Unit = { receiver -> Content(receiver) }
                (content as Any as (Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3)
            }
        }
        // Unit is returned for every kind, including the lock actions, to satisfy the function
        // type's Any? return.
        return Unit
    }

    /**
     * Body for all composable kinds. Each branch casts payload, and where needed receiver, to its
     * expected type and emits its UI. Branches that return early emit nothing more.
     */
    @Composable
    private fun Content(receiver: Any?): Unit {
        when (kind) {
            // Kinds 0, 3, 4, 5, 7 and 8 draw the same centered outline "decline filters" button
            // and differ only in which view model's clearFilters the click calls.
            0 -> {
                val model = payload as BotOrdersHistoryTabViewModel
                receiver as ColumnScopeMarker?
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            contentColor = Bit24Theme.colors.outlineContent,
                            borderColor = Bit24Theme.colors.outlineBorder
                        ),
                        text = R.string.declineFilters,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = {
                            model.clearFilters()
                        },
                    )
                }
            }

            // Tab picker label: a drop-down arrow followed by the name of the currently selected
            // orders-history tab.
            1 -> {
                val model = payload as OrdersHistoryUiModel?
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Bit24ProIcon(
                        modifier = Modifier.size(dimens.iconSize),
                        resId = R.drawable.ic_drop_down_arrow
                    )
                    // A null model or null selectedTab maps to the empty-string resource, so the
                    // arrow is shown with a blank label rather than failing.
                    val res = when (model?.selectedTab) {
                        OrdersHistoryTab.OTC -> R.string.otc
                        OrdersHistoryTab.Spot -> R.string.spot
                        OrdersHistoryTab.TradingBots -> R.string.trading_bots
                        OrdersHistoryTab.Margin -> R.string.margin
                        null -> R.string.emptyString
                    }
                    Bit24ProText(text = res, style = textStyles.labelMedium)
                }
            }

            // Margin tab header. Before the UI model arrives (null receiver) nothing is drawn.
            // Afterwards the selected tab and the open-order and position counts are shown, and
            // tab taps are sent back to the view model through reduceState.
            2 -> {
                val model = payload as MarginMainTabViewModel
                val uiModel = receiver as MarginMainTabUiModel?
                if (uiModel == null) {
                } else {
                    MarginTradeTabsSection(
                        tab = uiModel.selectedTab,
                        openOrdersCount = uiModel.openOrdersCount,
                        positionsCount = uiModel.positionsCount,
                        onTabSelected = { model.reduceState(it) },
                    )
                }
            }

            // Clears filters on the margin orders-history view model.
            3 -> {
                val model = payload as MarginOrdersHistoryViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            contentColor = Bit24Theme.colors.outlineContent,
                            borderColor = Bit24Theme.colors.outlineBorder
                        ),
                        text = R.string.declineFilters,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = {
                            model.clearFilters()
                        },
                    )
                }
            }

            // Clears filters on the margin positions view model.
            4 -> {
                val model = payload as MarginPositionsViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            contentColor = Bit24Theme.colors.outlineContent,
                            borderColor = Bit24Theme.colors.outlineBorder
                        ),
                        text = R.string.declineFilters,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = {
                            model.clearFilters()
                        },
                    )
                }
            }

            // Clears filters on the OTC tab view model.
            5 -> {
                val model = payload as OTCTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            contentColor = Bit24Theme.colors.outlineContent,
                            borderColor = Bit24Theme.colors.outlineBorder
                        ),
                        text = R.string.declineFilters,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = {
                            model.clearFilters()
                        },
                    )
                }
            }

            // Spot counterpart of kind 2. It shows only the open-orders count, draws nothing while
            // the UI model is null, and routes tab selection through reduceState.
            6 -> {
                val model = payload as SpotMainTabViewModel
                val uiModel = receiver as SpotMainTabUiModel?
                if (uiModel == null) {
                } else {
                    SpotOrderTabsSection(
                        tab = uiModel.selectedTab,
                        openOrdersCount = uiModel.openOrdersCount,
                        onTabSelected = { model.reduceState(it) },
                    )
                }
            }

            // Clears filters on the spot open-orders view model.
            7 -> {
                val model = payload as OpenOrdersTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            contentColor = Bit24Theme.colors.outlineContent,
                            borderColor = Bit24Theme.colors.outlineBorder
                        ),
                        text = R.string.declineFilters,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = {
                            model.clearFilters()
                        },
                    )
                }
            }

            // Clears filters on the spot trades-history view model.
            8 -> {
                val model = payload as TradesHistoryTabViewModel
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Bit24ProNewButton(
                        size = ButtonSize.Medium,
                        type = ButtonType.Outline(
                            contentColor = Bit24Theme.colors.outlineContent,
                            borderColor = Bit24Theme.colors.outlineBorder
                        ),
                        text = R.string.declineFilters,
                        textColor = Bit24Theme.colors.textPrimary,
                        onClick = {
                            model.clearFilters()
                        },
                    )
                }
            }

            // Legend for smart-rebalance assets laid out in a FlowRow. Each asset gets an
            // equal-weight row with a colored dot, its symbol and its percentage.
            9 -> {
                val scope = receiver as FlowRowScope
                (payload as Iterable<SmartRebalanceAsset>).forEachIndexed { index, asset ->
                    Row(
                        modifier = with(scope) {
                            // weight is a FlowRowScope modifier, which is why the receiver is cast
                            // and used through with(scope).
                            Modifier
                                .weight(1f)
                                .padding(end = dimens.chipSpacing)
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot color is picked by list position from MainConstants.assetColors.
                        // The payload must therefore have no more assets than that color list, or
                        // indexing throws.
                        Box(
                            modifier = Modifier
                                .padding(dimens.dotPadding)
                                .size(dimens.dotSize)
                                .clip(CircleShape)
                                .background(MainConstants.assetColors[index])
                        )
                        Bit24ProText(text = asset.symbol, style = textStyles.caption)
                        // The percentage is formatted through formatDecimal and wrapped as " (…%)"
                        // so it reads as a suffix to the symbol.
                        Bit24ProText(
                            text = " (${formatDecimal(0, asset.percentage)}%)",
                            style = textStyles.caption
                        )
                    }
                }
            }

            // Selected-asset dropdown row: arrow, symbol taking the remaining width, then the coin
            // icon. A null coin shows the dash fallback and passes a null image model.
            10 -> {
                val selectedCoin = payload as AssetCoin?
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimens.cornerRadius))
                        .padding(horizontal = dimens.contentPadding, vertical = dimens.verticalPadding),
                    horizontalArrangement = Arrangement.spacedBy(dimens.cornerRadius),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bit24ProIcon(
                        modifier = Modifier.size(dimens.iconSize),
                        resId = R.drawable.ic_drop_down_arrow
                    )
                    // weight(1f) pushes the icon to the far end of the row whatever the symbol's
                    // length.
                    ThemedText(
                        modifier = Modifier.weight(1f),
                        text = selectedCoin?.symbol.orDash("-"),
                        style = textStyles.titleSmall
                    )
                    Bit24ProAsyncImage(
                        modifier = Modifier.size(dimens.iconSize),
                        model = selectedCoin?.iconUrl
                    )
                }
            }

            // List row naming a spot order type. Each listed SpotType maps to its own string
            // resource.
            11 -> {
                val orderTab = payload as SpotType?
                val res = when (orderTab) {
                    SpotType.All -> R.string.allOrders
                    SpotType.Limit -> R.string.limitOrder
                    SpotType.OCO -> R.string.ocoOrder
                    SpotType.StopLimit -> R.string.stopLimitOrder
                    SpotType.StopMarket -> R.string.stopMarketOrder
                    SpotType.TrailingStop -> R.string.trailingStopOrder
                    else -> {
                        return
                    }
                }
                Bit24ProText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.screenPadding, vertical = dimens.listItemPadding),
                    text = res,
                    style = textStyles.bodyMedium,
                )
            }

            // Ticket upload progress bar below a section spacer. A null progress is shown as 0f,
            // an empty bar.
            12 -> {
                val model = payload as AddNewTicketUiModel
                Column {
                    Spacer(modifier = Modifier.height(dimens.sectionSpacing))
                    Bit24ProNewLinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        progress = model.progress ?: 0f
                    )
                }
            }

            // Kinds 15 to 21 delegate to the private helpers (18 is inline), each receiving the
            // scope the caller composed it in.
            15 -> return renderViewStateIcon(receiver as BoxScope, payload as ViewState?)
            16 -> return renderClubQuestion(
                receiver as AnimatedVisibilityScope,
                payload as ClubQuestion
            )

            17 -> return renderClubInfoItem(receiver as LazyItemScope, payload as ClubInfo)
            18 -> {
                // Custom indicator for a scrollable tab row. The receiver is the row's list of tab
                // positions, and the HistoryTab's index picks which position the indicator is
                // drawn under.
                ScrollableTabRowCustomIndicator(
                    tabPositions = receiver as List<TabPosition>,
                    selectedIndex = (payload as HistoryTab).index
                )
            }

            19 -> return renderReminderType(receiver as BoxScope, payload as ReminderType)
            20 -> return renderBaseCoinSelector(receiver as BoxScope, payload as BaseCoin?)
            21 -> return renderCoinSelector(receiver as BoxScope, payload as Coin?)
            else -> {
                val state = payload as SupportButtonState?
                val scope = receiver as BoxScope
                // While loading, a spinner of icon size replaces the icon.
                if (state == SupportButtonState.Loading) {
                    Bit24ProLoading(
                        modifier = with(scope) {
                            Modifier
                                .size(dimens.iconSize)
                                .align(Alignment.Center)
                        },
                        color = Bit24Theme.colors.accent
                    )
                } else {
                    Bit24ProImage(
                        modifier = with(scope) {
                            Modifier
                                .size(dimens.iconSize)
                                .align(Alignment.Center)
                        },
                        resId = if (state == SupportButtonState.Visible) {
                            R.drawable.ic_close
                        } else {
                            R.drawable.ic_middle_menu_support
                        },

                        colorFilter = ColorFilter.tint(Bit24Theme.colors.supportIconTint)
                    )
                }
            }
        }
    }

}
