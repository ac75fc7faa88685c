/*
 * Lays out one row that fills its box, with a background drawn from backgroundStart,
 * backgroundColor and highlightState, and caption-styled texts inside it. All inputs are fixed
 * fields set at construction, and invoke is the only method. It runs once each time the enclosing
 * box content composes. When isSplitLayout is true, three texts share the row, each given the same
 * rowScope.c(companion, 1.0f) modifier. Otherwise two texts sit on either side of a spacer, and
 * isUsingStartAlignment decides whether centerText or leftText comes first. Across both layouts,
 * leftText and rightText go through formatAsToman, and centerText through toDisplayString.
 */
package com.cytario.core.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatAsToman
import com.cytario.util.common.ext.toDisplayString
import outline.ComposerOutline

// Row content of a pro clickable item, drawn over a percent background: either three weighted
// texts, or a value text and a label text whose order depends on isUsingStartAlignment.
class ProClickableItemContent(
    @JvmField val backgroundStart: PercentBackgroundStart,
    @JvmField val highlightState: State<*>,
    @JvmField val backgroundColor: Long,
    @JvmField val isSplitLayout: Boolean,
    @JvmField val rightText: String,
    @JvmField val centerText: String,
    @JvmField val leftText: String,
    @JvmField val isGain: Boolean,
    @JvmField val isUsingStartAlignment: Boolean
) : Function3<BoxScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The row is built only when this check on the changed bits passes; otherwise the else
        // branch runs composer.F() alone and emits nothing new.
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val companion: Modifier.Companion = Modifier
            val fillModifier = SizeKt.f(companion, 1.0f)
            // The three checks are joined with `or`, which does not short-circuit, so the composer
            // is called for backgroundStart, highlightState and backgroundColor every time, even
            // after an earlier check returns true.
            var invalid = composer.A(backgroundStart)
            invalid = invalid or composer.M(highlightState)
            invalid = invalid or composer.e(backgroundColor)
            var drawBlock = composer.y()
            // A new drawer is built and handed to composer.r only when any input check returned
            // true or composer.y() gave back Composer.Companion.b. In every other case the object
            // from y() is used as the draw block.
            if (invalid || drawBlock === Composer.Companion.b) {
                val newDrawBlock = PercentBackgroundDrawer(backgroundStart, backgroundColor, highlightState, 0)
                composer.r(newDrawBlock)
                drawBlock = newDrawBlock
            }
            // The cast holds because the stored object is always either a PercentBackgroundDrawer
            // built here or whatever y() returned.
            val backgroundModifier = DrawModifierKt.b(fillModifier, drawBlock as (DrawScope) -> Unit)
            val rowPolicy = RowKt.a(Arrangement.f, Alignment.Companion.l, composer, 54)
            // This hash is read before the node is set up and compared again further down to
            // decide whether the key hash update must run.
            val hashCode = composer.l().hashCode()
            val localMap = composer.o()
            val materializedModifier = ComposedModifierKt.c(composer, backgroundModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // With no value from composer.j(), ComposablesKt.b() runs and a NullPointerException
            // is thrown, so none of the node setup below runs.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            // composer.f() chooses between building a node with nodeFactory through E and calling
            // p. The same f() result later forces the key hash update.
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            // The row policy, local map and materialized modifier are each passed to Updater.b
            // with a different ComposeUiNode.Companion member (g, f and d).
            Updater.b(composer, rowPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash update runs when f() is true, or when the value from y() differs from
            // the hash read earlier.
            if (composer.f() || composer.y() != hashCode) {
                ComposerOutline.updateCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            val rowScope = RowScopeInstance
            // The split branch and the two-text branch each open with their own N key and close
            // with a matching H, so the two layouts stay apart inside the composer.
            if (isSplitLayout) {
                composer.N(1816340044)
                val rightFormatted = rightText.formatAsToman()
                val rightStyle = currentTypography(composer).caption1
                val rightColor = Bit24Theme.currentColorSystem(composer).textSecondary
                // The right text uses TextAlign(6) and the center text TextAlign(3). The left text
                // passes null there and 368 in place of 352.
                plainText(
                    rowScope.c(companion, 1.0f), rightFormatted, rightStyle, rightColor, TextAlign(6), false, 0, 1,
                    null, composer, 12582912, 352
                )
                val centerFormatted = centerText.toDisplayString()
                val centerStyle = currentTypography(composer).caption1
                val centerColor = Bit24Theme.currentColorSystem(composer).textSecondary
                plainText(
                    rowScope.c(companion, 1.0f), centerFormatted, centerStyle, centerColor, TextAlign(3), false, 0, 1,
                    null, composer, 12582912, 352
                )
                val leftFormatted = leftText.formatAsToman()
                val leftStyle = currentTypography(composer).caption1
                val leftColor: Long
                // The left text color switches on isGain: true picks textError and false picks
                // textSuccess. Each choice opens its own N key, closed by the single H that
                // follows.
                if (isGain) {
                    composer.N(-218477276)
                    leftColor = Bit24Theme.currentColorSystem(composer).textError
                } else {
                    composer.N(-218476570)
                    leftColor = Bit24Theme.currentColorSystem(composer).textSuccess
                }
                composer.H()
                plainText(
                    rowScope.c(companion, 1.0f), leftFormatted, leftStyle, leftColor, null, false, 0, 1, null,
                    composer, 12582912, 368
                )
                // Matches the N(1816340044) that opens the split branch.
                composer.H()
            } else {
                composer.N(1817346056)
                // With start alignment the order is centerText, spacer, leftText; without it the
                // order is leftText, spacer, centerText. rightText is not drawn in either order.
                if (isUsingStartAlignment) {
                    composer.N(1817353155)
                    plainText(
                        null, centerText.toDisplayString(), currentTypography(composer).caption1,
                        Bit24Theme.currentColorSystem(composer).textSecondary, null, false, 0, 1, null, composer, 12582912, 369
                    )
                    // The spacer width comes from currentProDimensions(composer).itemSpacing and
                    // is wrapped by rowScope.c with 1.0f. Neither side text gets that wrapper.
                    SpacerKt.a(composer, rowScope.c(SizeKt.t(companion, currentProDimensions(composer).itemSpacing), 1.0f))
                    val leftFormatted = leftText.formatAsToman()
                    val leftStyle = currentTypography(composer).caption1
                    val rightTextColor: Long
                    if (isGain) {
                        composer.N(-218450716)
                        rightTextColor = Bit24Theme.currentColorSystem(composer).textError
                    } else {
                        composer.N(-218450010)
                        rightTextColor = Bit24Theme.currentColorSystem(composer).textSuccess
                    }
                    composer.H()
                    // The text drawn here is leftText, colored by isGain in the same way as in the
                    // split layout.
                    plainText(
                        null, leftFormatted, leftStyle, rightTextColor,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), false, 0, 1, null,
                        composer, 12582912, 353
                    )
                    composer.H()
                } else {
                    composer.N(1818156675)
                    val leftFormatted = leftText.formatAsToman()
                    val leftStyle = currentTypography(composer).caption1
                    val leftTextColor: Long
                    if (isGain) {
                        composer.N(-218439164)
                        leftTextColor = Bit24Theme.currentColorSystem(composer).textError
                    } else {
                        composer.N(-218438458)
                        leftTextColor = Bit24Theme.currentColorSystem(composer).textSuccess
                    }
                    composer.H()
                    plainText(
                        null, leftFormatted, leftStyle, leftTextColor,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), false, 0, 1, null,
                        composer, 12582912, 353
                    )
                    SpacerKt.a(composer, rowScope.c(SizeKt.t(companion, currentProDimensions(composer).itemSpacing), 1.0f))
                    plainText(
                        null, centerText.toDisplayString(), currentTypography(composer).caption1,
                        Bit24Theme.currentColorSystem(composer).textSecondary, null, false, 0, 1, null, composer, 12582912, 369
                    )
                    composer.H()
                }
                // Matches the N(1817346056) that opens the two-text branch. It sits after the
                // inner H so that groups close in the reverse order they opened.
                composer.H()
            }
            // composer.s() runs after either layout, once all children of the row have been
            // emitted.
            composer.s()
        } else {
            composer.F()
        }
    }
}
