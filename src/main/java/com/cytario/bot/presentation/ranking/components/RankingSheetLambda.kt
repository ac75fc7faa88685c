/*
 * Holds several lambdas behind one class, where kind picks how the captured first, second and
 * third values and the call arguments are used. Kind 0 handles a ranking item action for a bot id
 * and type. Kind 1 draws the sort-type sheet content. Kind 2 and above lay out filter chips in a
 * full-width flow row whose content is a FilterChipsRowContent. Each branch casts values to the
 * types it needs, so constructor arguments that don't match the kind end in ClassCastException.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState

import kotlin.enums.EnumEntries
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope

/**
 * The kind value is read only in invoke, and values outside 0..2 fall through to the active-time
 * chips branch.
 */
class RankingSheetLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Function<*>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {

    // The last argument is ignored; this form always builds the sort type sheet content.
    constructor(
        sortType: RatingBotsSortType,
        onSelect: Function1<*, *>,
        onBack: Function0<*>,
        ignored: Int,
    ) : this(sortType as Any?, onSelect as Any?, onBack as Function<*>, 1)

    override fun invoke(firstArg: Any?, secondArg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects first to be a CoroutineScope, second a BottomSheetState and third
                // a two-argument function, while the call supplies the bot id and BotType. These
                // values, plus a trailing null, build a BotRankingItemKt$BotRankingItem$4$2$1$1.
                // That object is passed to BuildersKt.c along with the scope, two nulls and 3.
                val scope = first as CoroutineScope
                val sheetState = second as BottomSheetState
                val onAction = third as Function2<*, *, *>
                val profitableBotId = firstArg as String
                val botType = secondArg as BotType
                BuildersKt.c(
                    scope,
                    null,
                    null,
                    `BotRankingItemKt$BotRankingItem$4$2$1$1`(sheetState, onAction, profitableBotId, botType, null),
                    3,
                )
            }

            // Here firstArg must be the Composer and secondArg is unused. The changed value passed
            // on is always updateChangedFlags(1).
            1 -> BotsRankingTypeFilterSheetContentKt.BotsRankingTypeFilterSheetContent(
                first as RatingBotsSortType,
                second as Function1<*, *>,
                third as Function0<*>,
                firstArg as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )

            2 -> {
                val entries = first as EnumEntries<*>
                val selected = second as RatingBotsProfitFilterType
                val onSelect = third as (Enum<*>) -> Unit
                val composer = firstArg as Composer
                val changed = secondArg as Int
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives false and changed 3 gives true, and on false the
                // content is skipped.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    // Both arrangement arguments take the theme's itemSpacing, each read
                    // separately. FilterChipsRowContent gets kind 0 here, so it treats the entries
                    // as profit filters.
                    FlowLayoutKt.b(
                        modifier,
                        Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing),
                        Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing),
                        null,
                        2,
                        0,
                        ComposableLambdaKt.c(
                            -412704029,
                            composer,
                            FilterChipsRowContent(entries, selected, onSelect, 0),
                        ),
                        composer,
                        1597446,
                        40,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // This branch mirrors kind 2 for active-time filters and passes kind 1 to
                // FilterChipsRowContent. A kind of 3 or more also lands here.
                val entries = first as EnumEntries<*>
                val selected = second as RatingBotActiveTimeFilterType
                val onSelect = third as (Enum<*>) -> Unit
                val composer = firstArg as Composer
                val changed = secondArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    FlowLayoutKt.b(
                        modifier,
                        Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing),
                        Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing),
                        null,
                        2,
                        0,
                        ComposableLambdaKt.c(
                            -805243440,
                            composer,
                            FilterChipsRowContent(entries, selected, onSelect, 1),
                        ),
                        composer,
                        1597446,
                        40,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
