/*
 * Renders one of six text layouts for a selectable item, chosen by an integer variant and styled
 * with the theme's typography, colors and dimensions. An instance is a three-argument function
 * whose second argument must be the Composer; in every variant except 2, the third argument is
 * cast to Int and decides whether anything is emitted. Variants 0, 1 and the fallback open their
 * own layout node and place Bit24ProText or Bit24ProIcon calls inside it, while 2, 3 and 4 emit a
 * single styled text. isSelected switches colors everywhere, and in the fallback it also switches
 * the row arrangement and whether the arrow icon appears.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import text.ValueUtils

/**
 * title is shown in every variant, either alone or joined with the toman unit string. Any variant
 * outside 0 to 4 gets the row layout with the arrow icon.
 */
class ClickableItemContent(
    val title: String,
    val variant: Int,
    val isSelected: Boolean
) : Function3<Any, Any, Any, Unit> {

    /**
     * Callers that use two arguments always get variant 2, the parenthesised hint text.
     */
    constructor(title: String, isSelected: Boolean) : this(title, 2, isSelected)

    override fun invoke(receiver: Any, `$composer`: Any, `$changed`: Any) {
        val composer = `$composer` as Composer
        when (variant) {
            0 -> {
                val changed = `$changed` as Int
                // composer.q receives bit 0 of changed and a flag that is false only when bits 0
                // and 4 read exactly 0 and 1. For example, changed 16 gives 16 and 0x11 = 16, so
                // the flag is false, while 17 or 0 give true. When q returns false, only
                // composer.F() runs and nothing is drawn.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // SizeKt.f with 1.0f wraps the column, and padding receives itemSpacing and
                    // textSpacing positionally as its horizontal and vertical values.
                    val modifier = SizeKt.f(Modifier, 1.0f).padding(
                        currentProDimensions(composer).itemSpacing,
                        currentProDimensions(composer).textSpacing
                    )
                    // The unit text is emitted first, so it sits above the title in this column.
                    val policy = columnMeasurePolicy(Arrangement.c, Alignment.Companion.o, composer, 48)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // If composer.j() is null, ComposablesKt.b() is called and
                    // NullPointerException is thrown, so nothing after this check runs.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // The node comes from the factory when composer.f() is true; otherwise
                    // composer.p() is called. Variant 1 and the fallback repeat this sequence, so
                    // a change here should be mirrored there.
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // Measure policy, resolved composition locals, key hash and modifier are
                    // applied in this order. The texts emitted below belong to this node until
                    // composer.s().
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is rewritten only when composer.f() is true or when
                    // composer.y() differs from the hash taken from composer.l() above.
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.SetModifier)
                    val unit = StringResources_androidKt.b(composer, R.string.toman)
                    val unitStyle = currentTypography(composer).unitText
                    // Every color choice passes its own constant to composer.N, and every path
                    // then reaches composer.H(); any new branch should keep that pairing. The unit
                    // uses selectedText when selected and secondaryText otherwise.
                    val unitColor = if (isSelected) {
                        composer.N(1074851751)
                        Bit24Theme.currentColorSystem(composer).selectedText
                    } else {
                        composer.N(1074852458)
                        Bit24Theme.currentColorSystem(composer).secondaryText
                    }
                    composer.H()
                    // Both texts in this column go through Bit24ProText with identical trailing
                    // arguments and differ only in text, style and color.
                    Bit24ProText(null, unit, unitStyle, unitColor, null, false, 2, 1, null, composer, 14155776, 305)
                    val titleStyle = currentTypography(composer).valueText
                    // The title pairs valueText with selectedText or primaryText, so only in the
                    // selected state does it share a color with the unit.
                    val titleColor = if (isSelected) {
                        composer.N(1074860487)
                        Bit24Theme.currentColorSystem(composer).selectedText
                    } else {
                        composer.N(1074861193)
                        Bit24Theme.currentColorSystem(composer).primaryText
                    }
                    composer.H()
                    Bit24ProText(null, title, titleStyle, titleColor, null, false, 2, 1, null, composer, 14155776, 305)
                    composer.s()
                } else {
                    composer.F()
                }
            }

            1 -> {
                val changed = `$changed` as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier
                    // The policy from BoxKt.d with Alignment.Companion.f replaces the column of
                    // variant 0, and the texts are separated only by the paddings each receives
                    // below.
                    val policy = BoxKt.d(Alignment.Companion.f, false)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Constructor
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
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.SetModifier)
                    // Here the title is emitted before the unit, the reverse of variant 0.
                    val titleStyle = currentTypography(composer).valueText
                    val titleColor = if (isSelected) {
                        composer.N(-1786217406)
                        Bit24Theme.currentColorSystem(composer).selectedText
                    } else {
                        composer.N(-1786216700)
                        Bit24Theme.currentColorSystem(composer).primaryText
                    }
                    composer.H()
                    val bottom = currentProDimensions(composer).iconSize
                    // The title's PaddingKt.j call fills the second and fourth value slots with
                    // textSpacing and iconSize. The unit's call below uses unitTopSpacing and
                    // textSpacing instead, and these two calls are the only difference in how the
                    // texts are positioned.
                    Bit24ProText(
                        PaddingKt.j(modifier, 0.0f, currentProDimensions(composer).textSpacing, 0.0f, bottom, 5),
                        title, titleStyle, titleColor, null, false, 2, 1, null, composer, 14155776, 304
                    )
                    val unitModifier = PaddingKt.j(
                        modifier, 0.0f, currentProDimensions(composer).unitTopSpacing, 0.0f,
                        currentProDimensions(composer).textSpacing, 5
                    )
                    val unit = StringResources_androidKt.b(composer, R.string.toman)
                    val unitStyle = currentTypography(composer).unitText
                    val unitColor = if (isSelected) {
                        composer.N(-1786201502)
                        Bit24Theme.currentColorSystem(composer).selectedText
                    } else {
                        composer.N(-1786200795)
                        Bit24Theme.currentColorSystem(composer).secondaryText
                    }
                    composer.H()
                    // The unit keeps the selected-or-secondary color pair used in variant 0.
                    Bit24ProText(unitModifier, unit, unitStyle, unitColor, null, false, 2, 1, null, composer, 14155776, 304)
                    composer.s()
                } else {
                    composer.F()
                }
            }

            2 -> {
                // This variant has no changed check, so `$changed` is never cast and the text is
                // always emitted. joinFive assembles five parts; with title 500 and a unit string
                // T, the text reads (T 500).
                val text = ValueUtils.joinFive(
                    "(",
                    StringResources_androidKt.b(composer, R.string.toman),
                    " ",
                    title,
                    ")"
                )
                val style = currentTypography(composer).unitText
                // Hint colors replace text colors here: activeHint when selected, inactiveHint
                // otherwise.
                val color = if (isSelected) {
                    composer.N(1811172109)
                    Bit24Theme.currentColorSystem(composer).activeHint
                } else {
                    composer.N(1811172875)
                    Bit24Theme.currentColorSystem(composer).inactiveHint
                }
                composer.H()
                Bit24ProText(null, text, style, color, null, false, 0, 0, null, composer, 0, 497)
            }

            3 -> {
                val changed = `$changed` as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The tab label uses tabText and switches between selectedText and
                    // neutralText.
                    val style = currentTypography(composer).tabText
                    val color = if (isSelected) {
                        composer.N(1258863771)
                        Bit24Theme.currentColorSystem(composer).selectedText
                    } else {
                        composer.N(1258864479)
                        Bit24Theme.currentColorSystem(composer).neutralText
                    }
                    composer.H()
                    // The vertical padding comes from chipVerticalPadding, so tabs share their
                    // vertical inset with the chips of variant 4.
                    val vertical = currentProDimensions(composer).chipVerticalPadding
                    Bit24ProText(
                        Modifier.padding(currentProDimensions(composer).tabHorizontalPadding, vertical),
                        title, style, color, null, false, 0, 0, null, composer, 0, 496
                    )
                } else {
                    composer.F()
                }
            }

            4 -> {
                val changed = `$changed` as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Clip comes first, so the RectangleShape background that follows is still cut
                    // to the rounded chipCornerRadius outline; reversing the two would paint
                    // square corners.
                    val clipped = Modifier.clip(RoundedCornerShapeKt.a(currentProDimensions(composer).chipCornerRadius))
                    val backgroundColor = if (isSelected) {
                        composer.N(-591798453)
                        Bit24Theme.currentColorSystem(composer).selectedChipBackground
                    } else {
                        composer.N(-591797436)
                        Bit24Theme.currentColorSystem(composer).chipBackground
                    }
                    composer.H()
                    // The background and the border below each switch between a selected chip
                    // color and a normal one.
                    val withBackground = clipped.background(backgroundColor, RectangleShape)
                    val borderWidth = currentProDimensions(composer).borderWidth
                    val borderColor = if (isSelected) {
                        composer.N(-591793084)
                        Bit24Theme.currentColorSystem(composer).selectedChipBorder
                    } else {
                        composer.N(-591792281)
                        Bit24Theme.currentColorSystem(composer).chipBorder
                    }
                    composer.H()
                    // The border uses the same corner radius, so it follows the clipped
                    // background. Padding comes after the border, so chipHorizontalPadding and
                    // chipVerticalPadding inset the text inside the border rather than outside it.
                    val chipModifier = withBackground
                        .border(
                            borderWidth,
                            borderColor,
                            RoundedCornerShapeKt.a(currentProDimensions(composer).chipCornerRadius)
                        )
                        .padding(
                            currentProDimensions(composer).chipHorizontalPadding,
                            currentProDimensions(composer).chipVerticalPadding
                        )
                    // The chip text color flips between selectedText and neutralText, and its
                    // style is valueText.
                    val color = if (isSelected) {
                        composer.N(-591784095)
                        Bit24Theme.currentColorSystem(composer).selectedText
                    } else {
                        composer.N(-591783387)
                        Bit24Theme.currentColorSystem(composer).neutralText
                    }
                    composer.H()
                    val style = currentTypography(composer).valueText
                    Bit24ProText(chipModifier, title, style, color, null, false, 0, 0, null, composer, 0, 496)
                } else {
                    composer.F()
                }
            }

            else -> {
                val changed = `$changed` as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Vertical itemSpacing is applied before horizontal chipHorizontalPadding, and
                    // SizeKt.f with 1.0f wraps both paddings.
                    val modifier = SizeKt.f(
                        Modifier
                            .padding(vertical = currentProDimensions(composer).itemSpacing)
                            .padding(horizontal = currentProDimensions(composer).chipHorizontalPadding),
                        1.0f
                    )
                    // Selection changes which Arrangement spaces the row's children, alongside
                    // hiding the icon.
                    val horizontal = if (isSelected) Arrangement.b else Arrangement.f
                    val policy = rowMeasurePolicy(horizontal, Alignment.Companion.l, composer, 48)
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Constructor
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
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.SetModifier)
                    // The arrow icon, sized by iconSize and tinted iconTint, is emitted only for
                    // an unselected item.
                    if (!isSelected) {
                        composer.N(-68400071)
                        Bit24ProIcon(
                            SizeKt.o(Modifier, currentProDimensions(composer).iconSize),
                            R.drawable.ic_little_arrow_back,
                            Bit24Theme.currentColorSystem(composer).iconTint,
                            composer,
                            0,
                            0
                        )
                    } else {
                        // The selected branch still calls composer.N with its own constant but
                        // emits no icon.
                        composer.N(-69969353)
                    }
                    composer.H()
                    val style = currentTypography(composer).valueText
                    val color = Bit24Theme.currentColorSystem(composer).neutralText
                    // The title color is neutralText whatever isSelected is, so here selection
                    // shows only through arrangement and icon. RowScopeInstance.c with 1.0f
                    // supplies the modifier and TextAlign.Start the alignment.
                    val weighted = RowScopeInstance.c(Modifier, 1.0f)
                    Bit24ProText(weighted, title, style, color, TextAlign.Start, false, 0, 0, null, composer, 0, 480)
                    // composer.s() closes the row node, just as it ends each of the three variants
                    // that open a node.
                    composer.s()
                } else {
                    composer.F()
                }
            }
        }
    }
}
