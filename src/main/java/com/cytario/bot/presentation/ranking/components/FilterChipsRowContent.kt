/*
 * Renders one chip per entry of a filter enum inside a flow row, marks the chip whose value equals
 * selected, and sends taps to onSelect. The kind value picks the enum. A kind of 0 treats entries
 * and selected as RatingBotsProfitFilterType, and any other value treats them as
 * RatingBotActiveTimeFilterType. Both branches follow the same steps and differ only in label
 * resources and numeric keys. After the chips, a spacer built from the same scope.c(Modifier,
 * 1.0f) call closes the row.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt

import com.cytario.core.ui.component.Bit24ProChipsKt
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType

import ir.myter.bit24.R
import kotlin.enums.EnumEntries

/**
 * The captured values are read back with casts, so entries, selected and onSelect must match the
 * enum that kind selects, or a ClassCastException is thrown.
 */
class FilterChipsRowContent(
    @JvmField val entries: EnumEntries<*>,
    @JvmField val selected: Enum<*>,
    @JvmField val onSelect: (Enum<*>) -> Unit,
    @JvmField val kind: Int,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Any kind other than 0 takes the active-time branch, so kind 1 and any larger value
        // render the same chips.
        when (kind) {
            0 -> {
                val selected = selected as RatingBotsProfitFilterType
                var flags = changed
                // When bits 2 and 4 of changed are both clear, one of them is set from
                // composer.M(scope): 4 if it returns true, 2 otherwise. Bits a caller already set
                // are kept as they are.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.M(scope)) 4 else 2
                }
                // The second argument is false only when flags masked with 0x13 is exactly 18. For
                // example, flags 18 gives 18 and so false, while flags 20 gives 16 and so true.
                // When the call returns false, the else branch skips to the group end.
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    composer.N(-1471578486)
                    for (profitType in entries as Iterable<RatingBotsProfitFilterType>) {
                        // A fresh modifier is built for each chip, all with the same 1.0f
                        // argument.
                        val modifier = scope.c(Modifier, 1.0f)
                        val labelRes =
                            when (profitType.ordinal) {
                                0 -> R.string.all
                                1 -> R.string.profit_0_to_20
                                2 -> R.string.profit_20_to_50
                                3 -> R.string.profit_50_to_70
                                4 -> R.string.profit_70_to_100
                                5 -> R.string.profit_more_than_100
                                else -> throw NoWhenBranchMatchedException()
                            }
                        val label = StringResources_androidKt.b(composer, labelRes)
                        // Boolean or does not short-circuit, so both checks run on every pass. The
                        // stored lambda is replaced when either check reports a change or nothing
                        // has been remembered yet (Composer.Empty).
                        val invalid = composer.M(onSelect) or composer.d(profitType.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // The lambda captures this iteration's entry, so a tap reports that
                            // chip's own value.
                            onClick = { onSelect(profitType) }
                            composer.updateRememberedValue(onClick)
                        }
                        // Selection is decided by equality with selected; enum equality is
                        // identity, so at most one chip shows as selected.
                        Bit24ProChipsKt.ProChip(
                            modifier,
                            label,
                            0.0f,
                            selected == profitType,
                            onClick as Function0<*>,
                            composer,
                            0,
                            4,
                        )
                    }
                    composer.H()
                    // The spacer is added once, after every chip, using the same scope-based
                    // modifier as the chips.
                    SpacerKt.a(composer, scope.c(Modifier, 1.0f))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The steps are the same as in the profit branch. Here ordinals 0 to 3 map to
                // labels, and 4 or more throws NoWhenBranchMatchedException.
                val selected = selected as RatingBotActiveTimeFilterType
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    composer.N(-744830653)
                    for (activeType in entries as Iterable<RatingBotActiveTimeFilterType>) {
                        val modifier = scope.c(Modifier, 1.0f)
                        val labelRes =
                            when (activeType.ordinal) {
                                0 -> R.string.all
                                1 -> R.string.less_than_7_days
                                2 -> R.string.between_7_to_30_days
                                3 -> R.string.more_than_30_days
                                else -> throw NoWhenBranchMatchedException()
                            }
                        val label = StringResources_androidKt.b(composer, labelRes)
                        val invalid = composer.M(onSelect) or composer.d(activeType.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = { onSelect(activeType) }
                            composer.updateRememberedValue(onClick)
                        }
                        Bit24ProChipsKt.ProChip(
                            modifier,
                            label,
                            0.0f,
                            selected == activeType,
                            onClick as Function0<*>,
                            composer,
                            0,
                            4,
                        )
                    }
                    composer.H()
                    SpacerKt.a(composer, scope.c(Modifier, 1.0f))
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
