/*
 * Supplies two kinds of list content for the bots home screen behind one four-argument function
 * type, casting the arguments to what each kind expects. Kind 0 is the sticky header: it takes the
 * composer and changed flags from the third and fourth arguments and shows a tab row holding only
 * bot types that have an active state. Any other kind renders the profitable bot from the second
 * argument as a ranking row followed by a spacer, with a remembered create-bot callback.
 */
package com.cytario.bot.presentation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.ranking.components.BotRankingItem
import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.component.TabRow
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot

// kind 0: sticky header with the bot type tabs, any other kind: a profitable bot row
class BotsHomeListItemLambda(
    private val uiModel: BotsHomeUiModel,
    private val onAction: (UiAction) -> Unit,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // Checks the changed flags from the fourth argument; when they report no change
                // and the composer can skip, the previous header is reused.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val activeBots = uiModel.activeBots
                    if (activeBots == null) {
                        composer.startReplaceGroup(139508814)
                    } else {
                        composer.startReplaceGroup(139508815)
                        val modifier = Modifier.background(
                            Bit24Theme.currentColorSystem.headerBackground,
                            RectangleShape
                        )
                        // Wraps the tab building in its own group because stringResource is read
                        // inside map once per tab.
                        composer.startReplaceGroup(-1380952234)
                        // only bot types that have an active state get a tab
                        val tabs = BotType.entries.filter { type ->
                            when (type) {
                                BotType.SPOT_GRID -> activeBots.spotGrid != null
                                BotType.INFINITY_GRID -> activeBots.infinityGrid != null
                                BotType.MARTINGALE -> activeBots.martingale != null
                                BotType.SMART_REBALANCE -> activeBots.smartRebalance != null
                            }
                        }
                        val tabItems = tabs.map { type ->
                            TabItem(
                                title = stringResource(type.titleRes),
                                type = type.id,
                                isEnabled = true
                            )
                        }
                        composer.endReplaceGroup()

                        // Selection is by id, matching the type field given to each TabItem.
                        val selectedTab = uiModel.selectedBotType.id
                        val onActionChanged = composer.changed(onAction)
                        var onItemClick = composer.rememberedValue()
                        if (onActionChanged || onItemClick === Composer.Empty) {
                            // Keyed only on onAction, so the handler survives changes to the ui
                            // model.
                            onItemClick = BotsHomeTabHandler(onAction, 1)
                            composer.updateRememberedValue(onItemClick)
                        }
                        TabRow(
                            modifier = modifier,
                            tabList = tabItems,
                            selectedTab = selectedTab,
                            onItemClick = onItemClick as (Int) -> Unit
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The first argument is not read in this branch, and the row is composed with no
                // skip check.
                val botsItem = p2 as ProfitableBot
                val composer = p3 as Composer
                val modifier = Modifier.padding(horizontal = currentProDimensions.contentPadding)
                val botType = uiModel.selectedBotType
                val onActionChanged = composer.changed(onAction)
                var onCreateBot = composer.rememberedValue()
                if (onActionChanged || onCreateBot === Composer.Empty) {
                    // When called with a bot id and type, this callback sends a
                    // NavigateToCreateBot action carrying both through onAction.
                    onCreateBot = BotsHomeCreateBotCallback(onAction)
                    composer.updateRememberedValue(onCreateBot)
                }
                BotRankingItem(
                    modifier,
                    botsItem,
                    botType,
                    onCreateBot as (String, BotType) -> Unit
                )
                // Adds contentPadding of space below each row.
                Spacer(modifier = Modifier.size(currentProDimensions.contentPadding))
            }
        }
    }
}
