/*
 * Composes one of two lazy-list items for the bots home screen, chosen by kind. Kind 0 shows a
 * create-bot item for the bot type selected in the ui model, wired to two remembered click
 * actions. Kind 1 shows the ranking-disabled component with stacked padding and one remembered
 * click action. Both branches skip when the composer allows it, and each remembered value is
 * rebuilt only when its inputs change.
 */
package com.cytario.bot.presentation.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpLayout
import com.cytario.bot.presentation.component.BotTypeSelectionAction
import com.cytario.bot.presentation.component.ranking.BotRankingIsDisableComponent
import com.cytario.bot.presentation.home.view.BotsCreateBotsItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.BotsState
import app.compose.content.ClickAction

// kind 0: create-bot item for the selected bot type, kind 1: ranking disabled component
class BotsHomeCreateBotsLambda private constructor(
    private val kind: Int,
    private val uiModel: BotsHomeUiModel,
    private val onAction: (UiAction) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * The public constructors differ only in parameter order, and that order alone picks the kind:
     * (uiModel, onAction) gives kind 0, while (onAction, uiModel) gives kind 1.
     */
    constructor(uiModel: BotsHomeUiModel, onAction: (UiAction) -> Unit) : this(0, uiModel, onAction)

    constructor(onAction: (UiAction) -> Unit, uiModel: BotsHomeUiModel) : this(1, uiModel, onAction)

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                // Runs the body when the changed flags say inputs may differ or the composer is
                // not skipping; otherwise skipToGroupEnd keeps the previous output.
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    val activeBots = uiModel.activeBots
                    // Maps the selected type to its slot in activeBots. A null activeBots or an
                    // empty slot leaves stateOfBot null, so the item then composes only an empty
                    // group.
                    val stateOfBot: BotsState? = when (uiModel.selectedBotType) {
                        BotType.SPOT_GRID -> activeBots?.spotGrid
                        BotType.INFINITY_GRID -> activeBots?.infinityGrid
                        BotType.MARTINGALE -> activeBots?.martingale
                        BotType.SMART_REBALANCE -> activeBots?.smartRebalance
                    }
                    val botType = stateOfBot?.botType
                    if (botType == null) {
                        p2.startReplaceGroup(1828737762)
                    } else {
                        p2.startReplaceGroup(1828737763)
                        val modifier = Modifier.padding(currentProDimensions.contentPadding)
                        // Keyed on the ordinal rather than the enum object. This remember and the
                        // next one read consecutive composer slots, so their order must stay the
                        // same on every pass.
                        val mainAppChanged = p2.changed(onAction) or p2.changed(botType.ordinal)
                        var onClickMainApp = p2.rememberedValue()
                        if (mainAppChanged || onClickMainApp === Composer.Empty) {
                            onClickMainApp = BotTypeSelectionAction(onAction, botType, 2)
                            p2.updateRememberedValue(onClickMainApp)
                        }
                        val telegramChanged = p2.changed(onAction) or p2.changed(botType.ordinal)
                        var onClickTelegram = p2.rememberedValue()
                        if (telegramChanged || onClickTelegram === Composer.Empty) {
                            // Has the same inputs as the previous action but is built with 3
                            // instead of 2, giving each of the item's two click targets its own
                            // callback.
                            onClickTelegram = BotTypeSelectionAction(onAction, botType, 3)
                            p2.updateRememberedValue(onClickTelegram)
                        }
                        BotsCreateBotsItem(
                            modifier = modifier,
                            botType = botType,
                            onClickMainApp = onClickMainApp as () -> Unit,
                            onClickTelegram = onClickTelegram as () -> Unit
                        )
                    }
                    p2.endReplaceGroup()
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    // The vertical padding is the screenPadding of the dimensions that
                    // ConfirmOtpLayout.spacedDimensions returns for the section spacing.
                    val modifier = Modifier.padding(
                        vertical = ConfirmOtpLayout.spacedDimensions(
                            Modifier,
                            currentProDimensions.sectionSpacing,
                            p2,
                            p2
                        ).screenPadding
                    )
                    val itemSpacing = currentProDimensions.itemSpacing
                    // Padding modifiers stack, so the vertical space is the earlier padding plus
                    // itemSpacing. For example, 16dp and 8dp give 24dp above and below.
                    val paddedModifier = modifier.padding(
                        horizontal = currentProDimensions.screenPadding,
                        vertical = itemSpacing
                    )
                    val clickChanged = p2.changed(onAction) or p2.changedInstance(uiModel)
                    var onClick = p2.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        // Rebuilt when onAction changes or a different uiModel instance arrives,
                        // so the click sees the current model.
                        onClick = ClickAction(25, onAction, uiModel)
                        p2.updateRememberedValue(onClick)
                    }
                    BotRankingIsDisableComponent(
                        paddedModifier,
                        onClick as () -> Unit
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
