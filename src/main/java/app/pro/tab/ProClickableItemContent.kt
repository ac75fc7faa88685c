/*
 * Renders the content of a clickable Pro-tab item as a composable lambda run inside a BoxScope. It
 * emits a column whose background is painted by a BehindDrawLambda built from the surface colour,
 * density and interaction state, and it keeps that lambda in the composition between passes.
 * Inside the column, a row holds a single text label, and the bottom spacing dimension is applied
 * after the row. The label gets the badge count appended when it is positive, and its colour
 * follows enabled. The column and the row are set up with the same node constructor and the same
 * setter sequence, so their steps must stay in the same order.
 */
package app.pro.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.stringResourceWithGroup
import com.cytario.core.presentation.BehindDrawLambda
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import outline.ComposeOutlines

/**
 * The fields fall into three groups: interactionState, surfaceColor and density feed the
 * background drawing; badgeCount and labelRes build the label text; and enabled selects between
 * the two text colours.
 */
class ProClickableItemContent(val interactionState: State<*>, val surfaceColor: Long, val density: Density, val badgeCount: Int?, val labelRes: Int, val enabled: Boolean, val disabledTextColor: Long, val textColor: Long) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The second argument is false only when bits 0x11 of changed equal exactly 16. For
        // example, changed = 16 gives false and changed = 17 gives true, and when the check fails,
        // only the else branch runs.
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val companion: Modifier.Companion = Modifier.Companion
            // Because or does not short-circuit, all three composer checks run on every pass, so
            // the sequence of composer calls does not depend on which input changed.
            val drawInputsChanged: Boolean = composer.M(interactionState) or composer.e(surfaceColor) or composer.M(density)
            var drawBehind: Any? = composer.y()
            // Rebuild the behind-draw lambda when its inputs changed or nothing is cached yet
            if (drawInputsChanged || drawBehind === Composer.Companion.b) {
                val createdDrawBehind = BehindDrawLambda(surfaceColor, density, interactionState, 3)
                composer.r(createdDrawBehind)
                drawBehind = createdDrawBehind
            }
            @Suppress("UNCHECKED_CAST")
            val drawModifier: Modifier = DrawModifierKt.b(companion, drawBehind as Function1<Any?, Unit>)
            val columnPolicy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.o, composer, 48)
            val columnKeyHash: Int = composer.l().hashCode()
            val columnLocalMap: PersistentCompositionLocalMap = composer.o()
            val columnModifier: Modifier = ComposedModifierKt.c(composer, drawModifier)
            val nodeConstructor = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeConstructor)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            // The four setters fetched for the column (measure policy, local map, key hash and
            // modifier) are reused unchanged for the row below, as is nodeConstructor.
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != columnKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, columnModifier, setModifier)
            // The same contentSpacing dimension sets both the gap between the row's children and
            // the padding passed for the label.
            val rowPolicy: RowMeasurePolicy = RowKt.a(Arrangement.h(currentProDimensions(composer).contentSpacing), Alignment.Companion.l, composer, 48)
            val rowKeyHash: Int = composer.l().hashCode()
            val rowLocalMap: PersistentCompositionLocalMap = composer.o()
            val rowModifier: Modifier = ComposedModifierKt.c(composer, companion)
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeConstructor)
            } else {
                composer.p()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocalMap, setLocalMap)
            if (composer.f() || composer.y() != rowKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Updater.b(composer, rowModifier, setModifier)
            composer.N(705947110)
            composer.H()
            val count: Int? = badgeCount
            val label: String
            // Only a positive count is shown: with a count of 3 the label becomes the resource
            // text followed by " (3)", while null or 0 gives the plain resource text.
            if (count != null && count > 0) {
                composer.N(715623954)
                label = StringResources_androidKt.b(composer, labelRes) + " (" + count + ")"
                composer.H()
            } else {
                label = stringResourceWithGroup(composer, 715626838, labelRes, composer)
            }
            val labelStyle: TextStyle = currentTypography(composer).itemLabel
            // When enabled is true the label takes textColor, and when it is false it
            // takes disabledTextColor.
            val labelColor: Long = if (enabled) textColor else disabledTextColor
            plainText(PaddingKt.h(companion, 0.0f, currentProDimensions(composer).contentSpacing, 1), label, labelStyle, labelColor, null, false, 0, 0, null, composer, 0, 496)
            composer.s()
            com.google.android.gms.internal.mlkit_common.a_2.q(companion, currentProDimensions(composer).bottomSpacing, composer)
            composer.s()
        } else {
            composer.F()
        }
    }
}
