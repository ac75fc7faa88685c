/*
 * Draws the coins sheet's main area in one of two states, fixed per instance by contentType. The
 * class implements Function2<Composer, Int, Unit>, so an instance can be passed where a
 * two-argument composable body is expected, and it runs on the caller's composer. Both branches
 * run the same steps. Each derives a modifier from the column scope, writes a box node's measure
 * policy, locals, key hash and modifier into the composer, then emits one child and closes the
 * node. Only the child differs, so any change to the shared steps has to be made in both branches.
 */
package com.cytario.core.presentation.coins_pair_chooser

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import com.cytario.core.ui.component.renderLoading
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R
import text.ValueUtils

// Box shown inside the coins sheet: contentType 0 shows the loading indicator, any other value the empty view.
class CoinsPairChooserContent(
    private val scope: ColumnScope,
    private val modifier: Modifier,
    private val contentType: Int
): Function2<Composer, Int, Unit> {

    /**
     * Only the two lowest bits of startRestartGroup are read. The rest of the int is ignored here.
     */
    override fun invoke(composer: Composer, startRestartGroup: Int) {
        when(contentType) {
            0 -> {
                // Both arguments come from those low bits. For startRestartGroup 2 they are 0 and
                // false, for 3 they are 1 and true, and for 0 they are 0 and true. When the call
                // returns false, the whole body is skipped and composer.F() runs instead.
                if (composer.q(startRestartGroup and 1, (startRestartGroup and 3) != 2)) {
                    // The caller's modifier goes through SizeKt.f with 1f and then to the column
                    // scope with 1f and true. The box's sizing therefore depends on the enclosing
                    // ColumnScope, not on the modifier alone.
                    val base = scope.b(SizeKt.f(modifier, 1f), 1f, true)
                    val boxMeasurePolicy = BoxKt.d(Alignment.Companion.b, false)
                    // The key hash is read before the node is opened. The later comparison with
                    // composer.y() uses it to decide whether the hash must be written again.
                    val currentCompositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, base)
                    val skippableUpdate = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    // The same composer.f() check also forces the key-hash write below, so the two
                    // stay in step.
                    if (composer.f()) {
                        composer.E(skippableUpdate)
                    } else {
                        composer.p()
                    }
                    // These writes must come after composer.D() and before the child is emitted,
                    // because they target the node just opened.
                    Updater.b(composer, boxMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The hash is written when composer.f() is true or when the stored value
                    // differs from the one read above. Otherwise the write is skipped.
                    if (composer.f() || composer.y() != currentCompositeKeyHash) ValueUtils.composeWithKeyComposer(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        setCompositeKeyHash
                    )
                    Updater.b(
                        composer,
                        materialized,
                        ComposeUiNode.Companion.d
                    )
                    val alignment = Alignment.Companion.f

                    // The tag "coinsSheet:mainLoading" on the child's modifier lets UI tests
                    // locate the loading state.
                    renderLoading(
                        TestTagKt.a(
                            BoxScopeInstance.g(Modifier, alignment),
                            "coinsSheet:mainLoading"
                        ),
                        0f,
                        0L,
                        composer,
                        0,
                        6
                    )
                    // This closes the node opened at composer.D(). Each branch pairs the two
                    // calls, and removing either unbalances the composer.
                    composer.s()
                } else {
                    composer.F()
                }
            }

            else -> {
                // This branch repeats the contentType 0 steps unchanged. Only the child emitted at
                // the end differs.
                if (composer.q(startRestartGroup and 1, (startRestartGroup and 3) != 2)) {
                    val base = scope.b(SizeKt.f(modifier, 1f), 1f, true)
                    val boxMeasurePolicy = BoxKt.d(Alignment.Companion.b, false)
                    val currentCompositeKeyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, base)
                    val skippableUpdate = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(skippableUpdate)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, boxMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != currentCompositeKeyHash) ValueUtils.composeWithKeyComposer(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        setCompositeKeyHash
                    )
                    Updater.b(
                        composer,
                        materialized,
                        ComposeUiNode.Companion.d
                    )
                    val alignment = Alignment.Companion.f

                    // Shows the empty-list drawable with the noItemFound string; the last mask
                    // 16364 marks the remaining arguments as defaulted.
                    Bit24ProEmptyView(
                        BoxScopeInstance.g(Modifier, alignment),
                        R.drawable.empty_list,
                        0f,
                        0L,
                        R.string.noItemFound,
                        null,
                        0L,
                        0,
                        null,
                        null,
                        0L,
                        0f,
                        null,
                        composer,
                        0,
                        0,
                        16364
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }
        }
    }
}
