/*
 * LazyItemLambda is a three-argument function used as a lazy list item body, where p1 is the
 * LazyItemScope, p2 the Composer and p3 the changed flags. Kind 0 shows
 * CreateSmartRebalanceBotContent with a remembered click wrapper around onAction. Any other kind
 * draws the chart section from the model's selectedAssets.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails

@Suppress("UNCHECKED_CAST")
class LazyItemLambda(
    // Selects which list item body this instance runs.
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val details = first as ProfitableBotDetails
                val onAction = second as Function1<Any?, Unit>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The mask 0x11 keeps bits 0 and 4. When those bits equal 16 the second argument
                // is false, so changed = 16 goes to the skip path, while 17 or 0 passes true.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val actionChanged = composer.M(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        // The wrapper is rebuilt only when onAction changes or nothing is
                        // remembered, so the item keeps the same onClick across recompositions.
                        onClick = ActionLambda(2, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    CreateSmartRebalanceBotContentKt.CreateSmartRebalanceBotContent(
                        details, onClick as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 renders the chart, reading assets from the model at each
                // composition.
                val modifier = first as Modifier
                val model = second as CreateSmartReBalanceUiModel
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SelectedAssetsChartSectionKt.SelectedAssetsChartSection(modifier, model.selectedAssets, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
