/*
 * Supplies the composable bodies for the bonus history list, choosing one by `mode`. Mode 0 draws
 * a single `BonusTransaction` row, and tapping it sends `ShowBonusDetail` to the view model. Any
 * other mode draws the empty view shown when the list has no items. Both bodies store a value in
 * the composer's remembered slot and rebuild it only when their inputs change. The first argument
 * `p1` is never read.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.cytario.bot.presentation.create.infinity_grid.InfinityGridComposable
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.BonusTransactionItem
import kotlin.jvm.functions.Function4

class BonusHistoryComposableLambda(
    val viewModel: MarginBonusHistoryViewModel,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (mode) {
            // Single bonus transaction row
            0 -> {
                val transaction = p2 as BonusTransaction
                val composer = p3 as Composer
                val changed = p4 as Int
                // The click lambda is rebuilt only when the view model or the transaction instance
                // changes, so in every other recomposition the row gets the same lambda instance.
                val invalid = composer.changedInstance(viewModel) or composer.changedInstance(transaction)
                var it = composer.rememberedValue()
                if (invalid || it === Composer.Empty) {
                    val invoke = {
                        viewModel.process(Action3.ShowBonusDetail(transaction))
                        Unit
                    }
                    composer.updateRememberedValue(invoke)
                    it = invoke
                }
                // Only the flag bits inside 112 (0x70) of the incoming change flags are passed on
                // to the row.
                BonusTransactionItem(null, transaction, it as Function0<Unit>, composer, changed and 112)
            }
            // Empty state; the flag tells whether any filter differs from its default
            else -> {
                // A null model opens and closes an empty group and draws nothing.
                val model = p2 as MarginBonusHistoryUiModel?
                val composer = p3 as Composer
                if (model == null) {
                    composer.startReplaceableGroup(788549937)
                    composer.endReplaceableGroup()
                } else {
                    val filterType = model.filterType
                    val coin = model.coin
                    val selectedRange = model.selectedRange
                    composer.startReplaceableGroup(788549938)
                    val allType = BonusHistoryFilterType.All
                    // The first key is the boolean `filterType != All`, not the type itself.
                    // Switching from one non-All type to another therefore reuses the cached flag.
                    val invalid = composer.changed(filterType != allType) or composer.changed(selectedRange) or
                        composer.changed(coin)
                    var it = composer.rememberedValue()
                    if (invalid || it === Composer.Empty) {
                        // For example, filter `All` with range `Last90Days` and a null coin gives
                        // false. Changing any one of them, or picking a coin whose symbol is
                        // non-null, gives true.
                        val isFiltered = filterType != allType || selectedRange !is SelectedRange.Last90Days ||
                            coin?.symbol != null
                        composer.updateRememberedValue(isFiltered)
                        it = isFiltered
                    }
                    val isFiltered = it as Boolean
                    // The empty view shows the `noItemFound` text. Its content slot is
                    // `InfinityGridComposable` in mode 10, which receives the filtered flag and
                    // the view model.
                    Bit24ProEmptyView(
                        null, null, 0.0f, 0L, null, null, 0L, 0,
                        ir.myter.bit24.R.string.noItemFound, null, 0L, 0.0f,
                        ComposableLambdaKt.c(-1691774612, composer, InfinityGridComposable(isFiltered, viewModel, 10)),
                        composer, 0, 3072, 7679
                    )
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
