/*
 * Renders one of two list-item layouts inside a BoxScope, and the constructor used to build the
 * instance fixes which one. Mode 0 is chosen when the text comes first, and mode 1 when the amount
 * comes first. Mode 0 lays out a column of two rows: a drop-down arrow beside the title text, then
 * a signed percent change coloured by its sign beside a caption label. Mode 1 lays out one padded
 * row with an optional check icon, a spacer, the text and an async image that receives label. Each
 * layout node in both modes is built by the same sequence of composer calls, using the fields
 * fixed at construction.
 */
package app.ui.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpHelpersKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.ext.ComposeExtKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.util.common.ext.CustomExtKt
import ir.myter.bit24.R
import nodeutil.NodeUpdates

/**
 * Both constructors take the same four types in a different order, so argument order alone selects
 * the overload and so the mode. ClickableItemLambda(2.5f, true, "Title", "x") gets mode 1, and
 * ClickableItemLambda("Title", true, 2.5f, "x") gets mode 0.
 */
class ClickableItemLambda : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * Only 0 and 1 are ever assigned, and invoke treats any value other than 0 as the mode 1
     * layout.
     */
    val mode: Int
    /**
     * In mode 0 this is the percent shown, and its sign picks the colour. In mode 1 it is passed
     * to PaddingKt.g as the first size, beside the theme's verticalPadding.
     */
    val amount: Float
    /**
     * In mode 0 this never hides the drop-down icon; it only decides whether the icon, title,
     * percent and label get ComposeExtKt.placeholder modifiers. In mode 1 it decides whether the
     * check icon is emitted at all.
     */
    val showIcon: Boolean
    val text: String
    val label: String

    /**
     * Reached by an amount-first argument order and sets mode 1, the padded single-row layout.
     */
    constructor(amount: Float, showIcon: Boolean, text: String, label: String) {
        mode = 1
        this.amount = amount
        this.showIcon = showIcon
        this.text = text
        this.label = label
    }

    /**
     * Reached by a text-first argument order and sets mode 0, the two-row column layout.
     */
    constructor(text: String, showIcon: Boolean, amount: Float, label: String) {
        mode = 0
        this.text = text
        this.showIcon = showIcon
        this.amount = amount
        this.label = label
    }

    /**
     * integer carries the caller's bit flags. The layout for either mode is emitted only when
     * composer.q returns true for them; otherwise composer.F() runs and nothing is laid out.
     */
    override fun invoke(boxScope: BoxScope, composer: Composer, integer: Int) {
        when (this.mode) {
            0 -> {
                // Bit 0 alone is the first argument. The second is true unless bits 0 and 4
                // together equal exactly 16, so integer = 16 gives false, while 17 or 0 give true.
                if (composer.q(integer and 1, (integer and 0x11) != 16)) {
                    val columnArrangement = Arrangement.c
                    val companion = Modifier
                    val columnPolicy = ColumnKt.a(columnArrangement, Alignment.Companion.p, composer, 54)
                    // The hash is read before the node is set up and compared with composer.y()
                    // further down. updateKeyHash runs only when composer.f() is true or the two
                    // differ, so an unchanged hash is not written again.
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.o()
                    val columnModifier = ComposedModifierKt.c(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // ComposablesKt.b() is called only when composer.j() returns null, and the
                    // node setup below runs in either case.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // These four setters are captured once and reused for both nested rows. Every
                    // node in this branch therefore receives policy, locals, key hash and modifier
                    // in the same order.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != columnKeyHash) {
                        NodeUpdates.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, columnModifier, setModifier)

                    // first row: drop-down icon and title
                    val titleArrangement = Arrangement.h(Bit24ThemeKt.dimens(composer).rowSpacing)
                    val verticalAlignment = Alignment.Companion.l
                    val titleRowPolicy = RowKt.a(titleArrangement, verticalAlignment, composer, 48)
                    val titleRowKeyHash = composer.l().hashCode()
                    val titleRowLocals = composer.o()
                    val titleRowModifier = ComposedModifierKt.c(composer, companion)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, titleRowPolicy, setMeasurePolicy)
                    Updater.b(composer, titleRowLocals, setLocals)
                    if (composer.f() || composer.y() != titleRowKeyHash) {
                        NodeUpdates.updateKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
                    }
                    Updater.b(composer, titleRowModifier, setModifier)
                    val iconTint = Bit24Theme.colors(composer).iconTint
                    // The sized placeholder modifier is built first and then dropped when showIcon
                    // is false. In that case a plain modifier of the same iconSize replaces it, so
                    // the arrow is drawn at that size either way.
                    var iconModifier: Modifier? = SizeKt.o(
                        ComposeExtKt.placeholder(companion),
                        Bit24ThemeKt.dimens(composer).iconSize
                    )
                    val showIcon = this.showIcon
                    if (!showIcon) {
                        iconModifier = null
                    }
                    if (iconModifier == null) {
                        // Each branch wraps its work in composer.N and composer.H under its own
                        // distinct key, so the two paths stay apart even though only this one
                        // reads the theme.
                        composer.N(-1750898250)
                        iconModifier = SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize)
                        composer.H()
                    } else {
                        composer.N(-1750903861)
                        composer.H()
                    }
                    Bit24ProIconKt.Bit24ProIcon(iconModifier, R.drawable.ic_drop_down_arrow, iconTint, composer, 0, 0)
                    var titlePlaceholder: Modifier? = ComposeExtKt.placeholder(
                        SizeKt.t(companion, Bit24ThemeKt.dimens(composer).titlePlaceholderWidth)
                    )
                    if (!showIcon) {
                        titlePlaceholder = null
                    }
                    // With showIcon true the title gets a placeholder of titlePlaceholderWidth;
                    // otherwise it gets the bare Modifier.
                    val titleModifier: Modifier = titlePlaceholder ?: companion
                    val titleStyle = Bit24ThemeKt.typography(composer).titleText
                    TextKt.Text(titleModifier, null, this.text, titleStyle, 0L, null, 0, 0, null, composer, 0, 498)
                    // This pairs with the title row's composer.D(). The value row's own D and s
                    // pair starts only after it.
                    composer.s()

                    // second row: signed percent change and label
                    val valueRowPolicy = RowKt.a(
                        Arrangement.h(Bit24ThemeKt.dimens(composer).rowSpacing),
                        verticalAlignment,
                        composer,
                        48
                    )
                    val valueRowKeyHash = composer.l().hashCode()
                    val valueRowLocals = composer.o()
                    val valueRowModifier = ComposedModifierKt.c(composer, companion)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, valueRowPolicy, setMeasurePolicy)
                    Updater.b(composer, valueRowLocals, setLocals)
                    if (composer.f() || composer.y() != valueRowKeyHash) {
                        NodeUpdates.updateKeyHash(valueRowKeyHash, composer, valueRowKeyHash, setKeyHash)
                    }
                    Updater.b(composer, valueRowModifier, setModifier)
                    val amount = this.amount
                    // Float.toString supplies the minus for negatives, so only non-negative values
                    // get an explicit plus. For example, 2.5f becomes "+2.5%", -1.25f becomes
                    // "-1.25%" and 0f becomes "+0.0%".
                    val sign = (if (amount >= 0f) "+" else "") + amount + "%"
                    var percentModifier: Modifier? = ComposeExtKt.placeholder(
                        SizeKt.t(companion, Bit24ThemeKt.dimens(composer).valuePlaceholderWidth)
                    )
                    if (!showIcon) {
                        percentModifier = null
                    }
                    if (percentModifier == null) {
                        percentModifier = companion
                    }
                    val tonalS5 = Bit24ThemeKt.typography(composer).captionText
                    // copy of the caption style with left-to-right text direction (1)
                    val percentStyle = TextStyle.a(tonalS5, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679)
                    val percentColor: Long
                    // This repeats the amount >= 0f test used for the sign, which keeps text and
                    // colour in step: zero shows "+0.0%" in the positive colour.
                    if (amount >= 0f) {
                        composer.N(-1924270616)
                        percentColor = Bit24Theme.colors(composer).positive
                        composer.H()
                    } else {
                        composer.N(-1924183382)
                        percentColor = Bit24Theme.colors(composer).negative
                        composer.H()
                    }
                    TextKt.Text(percentModifier, null, sign, percentStyle, percentColor, null, 0, 0, null, composer, 0, 482)
                    val labelPlaceholder = ComposeExtKt.placeholder(
                        SizeKt.t(companion, Bit24ThemeKt.dimens(composer).valuePlaceholderWidth)
                    )
                    // Unlike the other modifiers this one starts as null and takes the placeholder
                    // only when showIcon is true. The outcome is the same rule: placeholder when
                    // showIcon is true, bare Modifier otherwise.
                    var labelModifier: Modifier? = null
                    if (showIcon) {
                        labelModifier = labelPlaceholder
                    }
                    val labelTextModifier: Modifier = labelModifier ?: companion
                    val labelStyle = Bit24ThemeKt.typography(composer).captionText
                    TextKt.Text(labelTextModifier, null, label, labelStyle, 0L, null, 0, 0, null, composer, 0, 498)
                    // These two calls pair with the value row's composer.D() and then the
                    // column's, innermost first. Dropping or swapping either one would break that
                    // pairing.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
            }

            else -> {
                // Mode 1 uses the same flag test as mode 0 but builds a single row with no nested
                // nodes, so this branch has only one D and s pair.
                if (composer.q(integer and 1, (integer and 0x11) != 16)) {
                    val companion = Modifier
                    val verticalPadding = Bit24ThemeKt.dimens(composer).verticalPadding
                    val paddedModifier = PaddingKt.g(companion, this.amount, verticalPadding)
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.l, composer, 48)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocals = composer.o()
                    val rowModifier = ComposedModifierKt.c(composer, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, rowPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, rowLocals, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != rowKeyHash) {
                        NodeUpdates.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.b(composer, rowModifier, ComposeUiNode.Companion.d)
                    if (this.showIcon) {
                        // Both branches call composer.N with different keys and share the single
                        // composer.H() after the if, so the N and H pair holds whichever branch
                        // ran. Only the true branch draws the check icon at iconSize.
                        composer.N(1839028119)
                        val iconTint = Bit24Theme.colors(composer).iconTint
                        Bit24ProIconKt.Bit24ProIcon(
                            SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize),
                            R.drawable.ic_check,
                            iconTint,
                            composer,
                            0,
                            0,
                        )
                    } else {
                        composer.N(1837174133)
                    }
                    composer.H()
                    // The spacer is placed after the optional icon and before the text and image,
                    // and takes its modifier from RowScopeInstance.c with 1.0f.
                    SpacerKt.a(composer, RowScopeInstance.c(companion, 1.0f))
                    Bit24ProTextKt.Bit24ProText(
                        null,
                        CustomExtKt.orDefault(this.text, "-"),
                        Bit24ThemeKt.typography(composer).labelText,
                        0L,
                        null,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        505
                    )
                    // The image size is the imageSize of the value that
                    // ConfirmOtpHelpersKt.spacerThenDimens returns for the theme's
                    // verticalPadding. label goes to the image as its third argument.
                    Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                        SizeKt.o(
                            companion,
                            ConfirmOtpHelpersKt.spacerThenDimens(
                                companion,
                                Bit24ThemeKt.dimens(composer).verticalPadding,
                                composer,
                                composer
                            ).imageSize
                        ),
                        null,
                        label,
                        0f,
                        0,
                        null,
                        null,
                        true,
                        0f,
                        null,
                        0f,
                        0L,
                        null,
                        composer,
                        12582912,
                        16250
                    )
                    // This pairs with the row's composer.D(), the only one in this branch.
                    composer.s()
                } else {
                    composer.F()
                }
            }
        }
    }
}
