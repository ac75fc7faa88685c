/*
 * Composes one tab of the preview switcher. When composer.q accepts the change flags, it builds a
 * modifier from a click handler, a layout callback and size-dependent padding. It then emits a Box
 * node with that modifier and places the tab's localized title inside it. The text style is picked
 * from the same size. The layout callback is kept across recompositions and rebuilt only when the
 * density or the index changes. The callback writes this tab's x, width and height into the map
 * and state shared with the row.
 */
package com.cytario.design_system.tabbar

import androidx.compose.animation.b_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import helpers.ComposerHelpers

/**
 * index becomes the key in itemPositions, tabSize picks both padding and text style, and
 * currentTabValue supplies the title and the click target.
 */
class Bit24TabSwitcherPreviewItemContent(
    private val density: Density,
    private val index: Int,
    private val tabSize: Bit24TabSwitcherSize,
    private val currentTabValue: Enum<*>,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Dp>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // changed and 0x11 keeps bits 0 and 4; the second argument is false only when the result
        // is 16, for example changed = 16, and true for 17 or 0.
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val companion = Modifier.Companion
            // Clicks go to a Bit24TabSwitcherPreviewClickLambda holding this item's enum value.
            val baseModifier: Modifier = ClickableKt.b(
                companion,
                null,
                null,
                false,
                null,
                Bit24TabSwitcherPreviewClickLambda(currentTabValue),
                28,
            )
            // Only density and index are compared; the map and height state are taken from this
            // instance as they are.
            val inputsChanged: Boolean = composer.M(density) or composer.d(index)
            val currentDensity: Density = density
            val currentItemPositions: SnapshotStateMap<Int, Pair<Float, Int>> = itemPositions
            val currentIndex: Int = index
            val currentItemHeight: MutableState<Dp> = itemHeight
            // The value read here is reused unless it is Composer.Companion.b or the inputs
            // changed.
            var onPositioned: Any? = composer.y()
            // Recreate the callback when its inputs changed or nothing has been remembered yet
            if (inputsChanged || onPositioned === Composer.Companion.b) {
                onPositioned = Bit24TabSwitcherPreviewFirstCoordinates(
                    currentDensity,
                    currentItemPositions,
                    currentIndex,
                    currentItemHeight,
                )
                composer.r(onPositioned)
            }
            @Suppress("UNCHECKED_CAST")
            val positionedModifier: Modifier = OnGloballyPositionedModifierKt.a(
                baseModifier,
                onPositioned as (LayoutCoordinates) -> Unit,
            )

            val currentTabSize: Bit24TabSwitcherSize = tabSize
            val sizeModifier: Modifier
            // Each size branch sits between composer.N, called with its own constant, and
            // composer.H. Size28 passes only a horizontal value to PaddingKt.h. Sizes 36, 48 and
            // 56 pass their own horizontal and vertical pair to PaddingKt.g.
            if (currentTabSize == Bit24TabSwitcherSize.Size28) {
                composer.N(1982670261)
                sizeModifier = PaddingKt.h(
                    companion,
                    currentProDimensions(composer).size28HorizontalPadding,
                    0.0f,
                    2,
                )
                composer.H()
            } else if (currentTabSize == Bit24TabSwitcherSize.Size36) {
                composer.N(1982676990)
                sizeModifier = PaddingKt.g(
                    companion,
                    currentProDimensions(composer).size36HorizontalPadding,
                    currentProDimensions(composer).size36VerticalPadding,
                )
                composer.H()
            } else if (currentTabSize == Bit24TabSwitcherSize.Size48) {
                composer.N(1982685982)
                sizeModifier = PaddingKt.g(
                    companion,
                    currentProDimensions(composer).size48HorizontalPadding,
                    currentProDimensions(composer).size48VerticalPadding,
                )
                composer.H()
            } else if (currentTabSize == Bit24TabSwitcherSize.Size56) {
                composer.N(1982694974)
                sizeModifier = PaddingKt.g(
                    companion,
                    currentProDimensions(composer).size56HorizontalPadding,
                    currentProDimensions(composer).size56VerticalPadding,
                )
                composer.H()
            } else {
                // A size not matched above and not Size64 throws whatever b_2.s returns, so no
                // modifier is built for it.
                if (currentTabSize != Bit24TabSwitcherSize.Size64) {
                    throw b_2.s(composer, 1982668417)
                }
                composer.N(1982703967)
                sizeModifier = PaddingKt.g(
                    companion,
                    currentProDimensions(composer).size64HorizontalPadding,
                    currentProDimensions(composer).size28HorizontalPadding,
                )
                composer.H()
            }

            // The click-and-position modifier is combined with the size padding; the result
            // reaches the node through ComposedModifierKt.c.
            val combinedModifier: Modifier = positionedModifier.d1(sizeModifier)
            val tabValue: Enum<*> = currentTabValue
            val textTabSize: Bit24TabSwitcherSize = tabSize
            val measurePolicy = BoxKt.d(Alignment.Companion.f, false)
            val compositeKeyHash: Int = composer.l().hashCode()
            val localMap = composer.o()
            val materializedModifier = ComposedModifierKt.c(composer, combinedModifier)
            val createNode = ComposeUiNode.Companion.b
            // A null from composer.j() calls ComposablesKt.b() and then throws
            // NullPointerException, so node emission below runs only with a non-null result.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            // When composer.f() is true, the node is made with createNode; otherwise composer.p()
            // is called instead.
            if (composer.f()) {
                composer.E(createNode)
            } else {
                composer.p()
            }
            // Measure policy, local map and materialized modifier are each passed to Updater.b,
            // paired with a ComposeUiNode.Companion member.
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The hash is written when composer.f() is true or when the value read through
            // composer.y() differs from compositeKeyHash.
            if (composer.f() || composer.y() != compositeKeyHash) {
                ComposerHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

            // The tab enum must implement Bit24TabSwitcherBaseType, or this cast throws
            // ClassCastException; its titleRes is resolved to text.
            val title: String = StringResources_androidKt.b(composer, (tabValue as Bit24TabSwitcherBaseType).titleRes)
            val textStyle: TextStyle
            // Size28 maps to tabLabelSmall, 36 and 48 to tabLabelMedium, and 56 and 64 to
            // tabLabelLarge. For example Size48 fails the first test, fails the second because it
            // equals 48, and ends in the medium branch.
            if (textTabSize == Bit24TabSwitcherSize.Size28) {
                composer.N(1577633765)
                textStyle = currentTypography(composer).tabLabelSmall
                composer.H()
            } else if (textTabSize != Bit24TabSwitcherSize.Size36 && textTabSize != Bit24TabSwitcherSize.Size48) {
                if (textTabSize != Bit24TabSwitcherSize.Size56 && textTabSize != Bit24TabSwitcherSize.Size64) {
                    throw b_2.s(composer, 1577631244)
                }
                composer.N(1577643300)
                textStyle = currentTypography(composer).tabLabelLarge
                composer.H()
            } else {
                composer.N(1577638532)
                textStyle = currentTypography(composer).tabLabelMedium
                composer.H()
            }
            // The title is drawn with the chosen style as the Box's only child.
            StyledText(null, null, title, textStyle, 0L, null, 0, 0, null, composer, 0, 499)
            // Pairs with the composer.D() call made before the node was emitted, then returns, so
            // composer.F() runs only on the rejected-flags path.
            composer.s()
            return
        }
        composer.F()
    }
}
