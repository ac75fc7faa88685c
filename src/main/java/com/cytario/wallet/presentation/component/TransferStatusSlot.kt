/*
 * Draws one of three transfer-status layouts, chosen by variant, using a Compose Composer passed
 * in by the caller. The class implements Function3, so an instance can be passed where a
 * three-argument content lambda is expected. invoke casts its arguments to a scope, a Composer and
 * an Int of change flags, then emits nodes directly through the Composer. Variants 0 and 1 build
 * an outer row holding a rotated arrow icon and an inner row with the warning text and warning
 * image. Other variants build a column: an uploading caption, a spacer, and a circular indicator
 * box whose drawing is handed to a remembered BehindDrawLambda. arrowRotation is the shared state:
 * it rotates the arrow in the rows and is passed to the indicator's draw lambda.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.draw.RotateKt
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density

import com.cytario.core.presentation.BehindDrawLambda
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import outlined.ComposeHelpers

/**
 * Composable content lambdas: variants 0 and 1 draw the transfer warning row of a clickable item,
 * any other variant draws the uploading indicator shown inside an animated visibility block.
 */
class TransferStatusSlot(
    val arrowRotation: State<Float>,
    val variant: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Every branch casts p2 to Composer and p3 to Int. It casts p1 to BoxScope for variants 0 and
     * 1, or to AnimatedVisibilityScope otherwise. A caller passing another type gets a
     * ClassCastException before anything is emitted. Each branch ends in its own return.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // These alignments, the state reference and rectangleShape are read once before the
        // branch, so whichever branch runs can reuse them without reading them again.
        val rowHorizontalAlignment = Alignment.Companion.p
        val rowScope = RowScopeInstance
        val rowVerticalAlignment = Alignment.Companion.l
        val rotation = arrowRotation
        val rectangleShape = RectangleShape
        when (variant) {
            0 -> {
                p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The second argument is false only when bit 0 of changed is clear and bit 4 is
                // set. For example, changed = 16 gives 16 and 0x11 = 16, so false, while changed =
                // 17 gives 17, so true. Bit 0 is passed separately as the first argument.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    // The outer row starts from a full-width modifier. It then receives the
                    // theme's horizontalPadding and spacing values as its two padding arguments,
                    // both read through this composer.
                    val fullWidth = SizeKt.f(companion, 1.0F)
                    val verticalPadding = currentProDimensions(composer).spacing
                    val padded = PaddingKt.g(fullWidth, currentProDimensions(composer).horizontalPadding, verticalPadding)
                    val rowPolicy = RowKt.a(Arrangement.a, rowVerticalAlignment, composer, 48)
                    // The key hash and the local map are captured before composer.D() runs and are
                    // written to the node only afterwards. Keep this order, or different values
                    // would be read.
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val rowModifier = ComposedModifierKt.c(composer, padded)
                    val factory = ComposeUiNode.Companion.b
                    // If composer.j() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so no node is opened and nothing below runs.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    // The three Updater.b calls pair each captured value with the matching
                    // ComposeUiNode.Companion setter. The same setters are reused for the inner
                    // row.
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // applyCompositeKeyHash runs only when composer.f() is true or the value from
                    // composer.y() differs from the captured hash. Otherwise the stored hash is
                    // left as it is.
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, rowModifier, setModifier)
                    // The arrow icon's modifier is built from iconSize and the current
                    // arrowRotation value. Because the value is read during composition, a change
                    // to the state reaches this branch on the next pass.
                    Bit24ProIcon(RotateKt.a(SizeKt.o(companion, currentProDimensions(composer).iconSize),
                            rotation.value), R.drawable.ic_arrow_down, 0L,
                            composer, 0, 4)
                    // The inner row's modifier comes from RowScopeInstance with a factor of 1.0F.
                    // Its arrangement is built from the spacing dimension and
                    // rowHorizontalAlignment.
                    val weighted = rowScope.c(companion, 1.0F)
                    val innerRowPolicy = RowKt.a(Arrangement.i(currentProDimensions(composer).spacing, rowHorizontalAlignment),
                            rowVerticalAlignment, composer, 48)
                    // The inner row repeats the outer row's capture, null check, open and update
                    // steps. It reuses the factory and the three setters, but uses its own hash,
                    // local map and modifier.
                    val innerHashCode = composer.l().hashCode()
                    val innerLocalMap = composer.o()
                    val innerModifier = ComposedModifierKt.c(composer, weighted)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, innerRowPolicy, setMeasurePolicy)
                    Updater.b(composer, innerLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != innerHashCode) {
                        ComposeHelpers.applyCompositeKeyHash(innerHashCode, composer, innerHashCode, setKeyHash)
                    }
                    Updater.b(composer, innerModifier, setModifier)
                    // The warning text uses labelStyle and textPrimary, both read from the current
                    // theme through this composer. The resource id is the same in variants 0 and
                    // 1.
                    stringResourceText(null, R.string.warningBeforeTransfer,
                            currentTypography(composer).labelStyle, Bit24Theme.currentColorSystem(composer).textPrimary,
                            false, null, 0, 0, composer, 0, 241)
                    renderImage(SizeKt.o(companion, currentProDimensions(composer).iconSize),
                            R.drawable.toast_warning, null, null, null, composer, 0, 28)
                    // This branch calls composer.D() twice and composer.s() twice, once for each
                    // nested row. Keep the counts matched when adding or removing a layout level.
                    composer.s()
                    composer.s()
                } else {
                    // When the condition above is false, no row, icon or text is emitted in this
                    // pass; only composer.F() is called.
                    composer.F()
                }
                return
            }
            // Variant 1 follows variant 0 step by step, with two differences. The outer row also
            // gets a warningBackground with rectangleShape, and the arrow is sized with
            // arrowIconSize instead of iconSize.
            1 -> {
                p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion
                    val fullWidth = SizeKt.f(companion, 1.0F)
                    val themeLocal = LocalDarkMode
                    // The background is applied to the full-width modifier before padding is
                    // added. The warning colour therefore reaches the row's outer edge rather than
                    // stopping at the padded content.
                    val withBackground = BackgroundKt.b(fullWidth, Bit24Theme.currentColorSystem(composer).warningBackground,
                            rectangleShape)
                    val verticalPadding = currentProDimensions(composer).spacing
                    val padded = PaddingKt.g(withBackground, currentProDimensions(composer).horizontalPadding,
                            verticalPadding)
                    val rowPolicy = RowKt.a(Arrangement.a, rowVerticalAlignment, composer, 48)
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val rowModifier = ComposedModifierKt.c(composer, padded)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, rowModifier, setModifier)
                    // Only the arrow uses arrowIconSize here. The warning image further down still
                    // uses iconSize, so the two icons can differ in size in this variant.
                    Bit24ProIcon(RotateKt.a(SizeKt.o(companion, currentProDimensions(composer).arrowIconSize),
                            rotation.value), R.drawable.ic_arrow_down, 0L,
                            composer, 0, 4)
                    val weighted = rowScope.c(companion, 1.0F)
                    val innerRowPolicy = RowKt.a(Arrangement.i(currentProDimensions(composer).spacing, rowHorizontalAlignment),
                            rowVerticalAlignment, composer, 48)
                    val innerHashCode = composer.l().hashCode()
                    val innerLocalMap = composer.o()
                    val innerModifier = ComposedModifierKt.c(composer, weighted)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, innerRowPolicy, setMeasurePolicy)
                    Updater.b(composer, innerLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != innerHashCode) {
                        ComposeHelpers.applyCompositeKeyHash(innerHashCode, composer, innerHashCode, setKeyHash)
                    }
                    Updater.b(composer, innerModifier, setModifier)
                    stringResourceText(null, R.string.warningBeforeTransfer,
                            currentTypography(composer).labelStyle, Bit24Theme.currentColorSystem(composer).textPrimary,
                            false, null, 0, 0, composer, 0, 241)
                    // The warning image is drawn upright, as in variant 0.
                    renderImage(SizeKt.o(companion, currentProDimensions(composer).iconSize),
                            R.drawable.toast_warning, null, null, null, composer, 0, 28)
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return
            }
            else -> {
                // This branch has no changed-flags check like the one the row variants use. Its
                // content is emitted on every invocation.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // composer.N(1043678534) and composer.H() enclose the density and stroke
                // computation. Keep both calls around it if it is moved.
                composer.N(1043678534)
                val density = composer.k(CompositionLocalsKt.h) as Density
                // The stroke width comes from the theme's strokeWidth dimension combined with the
                // Density read from the composition local, so it follows the screen density.
                val strokeWidth = density.N1(currentProDimensions(composer).strokeWidth)
                // With a butt cap, the ends of each drawn stroke stop exactly at their endpoints
                // instead of extending past them.
                val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
                composer.H()
                val progressColor = Bit24Theme.currentColorSystem(composer).progressColor
                val companion = Modifier.Companion
                // The column uses the Companion modifier without padding or size. It holds the
                // caption, then the spacer, then the indicator box, in that order.
                val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.o, composer, 48)
                val hashCode = composer.l().hashCode()
                val localMap = composer.o()
                val columnModifier = ComposedModifierKt.c(composer, companion)
                val factory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.g
                Updater.b(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.f
                Updater.b(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.j
                if (composer.f() || composer.y() != hashCode) {
                    ComposeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.b(composer, columnModifier, setModifier)
                stringResourceText(null, R.string.uploading, currentTypography(composer).captionStyle,
                        Bit24Theme.currentColorSystem(composer).textPrimary, false, null, 0, 0, composer, 0, 241)
                // The spacer is sized from the same spacing dimension that pads the warning rows,
                // and it separates the caption from the indicator.
                SpacerKt.a(composer, SizeKt.h(companion, currentProDimensions(composer).spacing))
                val circleShape = CircleShape
                // The indicator modifier is built from CircleShape, indicatorSize, borderWidth,
                // borderColor and indicatorBackground. The background step receives the shared
                // rectangleShape rather than the circle.
                val indicatorModifier = BackgroundKt.b(BorderKt.a(SizeKt.o(ClipKt.a(companion, circleShape),
                        currentProDimensions(composer).indicatorSize), currentProDimensions(composer).borderWidth,
                        Bit24Theme.currentColorSystem(composer).borderColor, circleShape),
                        Bit24Theme.currentColorSystem(composer).indicatorBackground, rectangleShape)
                // Kotlin's Boolean or evaluates both sides, unlike ||. As a result, composer.A,
                // composer.e and composer.M all run on every pass, whatever the earlier calls
                // return.
                val strokeOrColorChanged = composer.A(stroke) or composer.e(progressColor)
                val rotationState = arrowRotation
                val anyChanged = strokeOrColorChanged or composer.M(rotationState)
                // drawBlock starts as whatever composer.y() returns. Comparing it with
                // Composer.Empty lets a pass with nothing stored yet still build and store a
                // lambda.
                var drawBlock = composer.y()
                // The draw lambda is remembered and rebuilt only when its inputs change
                if (anyChanged || drawBlock === Composer.Empty) {
                    // The lambda receives the State object itself rather than its current value,
                    // together with the stroke, the progress colour and the constant 1.
                    val behindDrawLambda = BehindDrawLambda(stroke, progressColor, rotationState, 1)
                    composer.r(behindDrawLambda)
                    drawBlock = behindDrawLambda
                }
                @Suppress("UNCHECKED_CAST")
                val drawModifier = DrawModifierKt.b(indicatorModifier, drawBlock as Function1<DrawScope, Unit>)
                // The box is opened with the same capture, null check, open and update steps as
                // the column. It reuses the column's factory and setters.
                val boxPolicy = BoxKt.d(Alignment.Companion.b, false)
                val boxHashCode = composer.l().hashCode()
                val boxLocalMap = composer.o()
                val boxModifier = ComposedModifierKt.c(composer, drawModifier)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.b(composer, boxPolicy, setMeasurePolicy)
                Updater.b(composer, boxLocalMap, setLocalMap)
                if (composer.f() || composer.y() != boxHashCode) {
                    ComposeHelpers.applyCompositeKeyHash(boxHashCode, composer, boxHashCode, setKeyHash)
                }
                Updater.b(composer, boxModifier, setModifier)
                val iconModifier = SizeKt.o(companion, currentProDimensions(composer).iconSize)
                val iconAlignment = Alignment.Companion.f
                // The upload icon is sized by iconSize, placed inside the box through
                // BoxScopeInstance.align, and tinted with the theme's iconTint through
                // ColorFilter.tint.
                renderImage(with(BoxScopeInstance) { iconModifier.align(iconAlignment) }, R.drawable.upload, null, null,
                        ColorFilter.tint(Bit24Theme.currentColorSystem(composer).iconTint), composer, 0, 12)
                // The two composer.s() calls follow the two composer.D() calls of this branch, one
                // for the box and one for the column.
                composer.s()
                composer.s()
                return
            }
        }
    }
}
