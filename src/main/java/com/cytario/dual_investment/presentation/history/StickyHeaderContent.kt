/*
 * Draws the sticky header of the history list: a full-width column with theme backgrounds and
 * rounded top corners, holding an optional InvestmentFilterRow and a divider below it. The column
 * node is set up by hand through the composer, and its children are emitted between the D and s
 * calls. The filter row appears only when the model's showFilterRow is true. Its three actions are
 * FilterRowAction objects that all forward into the one onCoinSelected callback.
 */
package com.cytario.dual_investment.presentation.history

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.dual_investment.presentation.components.InvestmentFilterRowKt
import ir.myter.bit24.R
import kotlin.jvm.functions.Function4
import outline.ComposerOutline

/**
 * Despite its name, onCoinSelected backs the coin, date and width actions alike.
 */
class StickyHeaderContent(
    private val model: HistoryModel,
    private val onCoinSelected: (Any?) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        val composer = p3
        val changed = p4
        // The body runs only when composer.q returns true for these two values. For example, p4 =
        // 0x80 gives (0, false) and p4 = 0x81 gives (1, true). When q returns false, only F below
        // is called.
        if (composer.q(changed and 1, (changed and 0x81) != 128)) {
            val companion = Modifier.Companion
            val rectangleShape = RectangleShapeKt.a
            // The modifier is built inside out: SizeKt.f at fraction 1.0, then backgroundColor
            // over a rectangle, then a clip to a shape with cornerRadius on its first two corners
            // and 0 on the last two, then surfaceColor over a rectangle.
            val columnModifier =
                BackgroundKt.b(
                    ClipKt.a(
                        BackgroundKt.b(
                            SizeKt.f(companion, 1.0f),
                            Bit24Theme.currentColorSystem(composer).backgroundColor,
                            rectangleShape,
                        ),
                        RoundedCornerShapeKt.c(
                            Bit24ThemeKt.currentProDimensions(composer).cornerRadius,
                            Bit24ThemeKt.currentProDimensions(composer).cornerRadius,
                            0.0f,
                            0.0f,
                            12,
                        ),
                    ),
                    Bit24Theme.currentColorSystem(composer).surfaceColor,
                    rectangleShape,
                )
            // Inlined Column layout node
            val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.o()
            val materializedModifier = ComposedModifierKt.c(composer, columnModifier)
            val factory = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
            }
            composer.D()
            // f() picks between E(factory) and p(). Measure policy, locals, key hash and modifier
            // are then applied in that order through Updater.b.
            if (composer.f()) {
                composer.E(factory)
            } else {
                composer.p()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is written when f() is true or when y() differs from the hash computed
            // above.
            if (composer.f() || composer.y() != compositeKeyHash) {
                ComposerOutline.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            val model = this.model
            // When showFilterRow is false the column holds only the divider, and the N call still
            // runs with its own number before H.
            if (model.showFilterRow) {
                composer.N(-736785428)
                val filterModifier =
                    PaddingKt.j(
                        PaddingKt.g(
                            companion,
                            Bit24ThemeKt.currentProDimensions(composer).horizontalPadding,
                            Bit24ThemeKt.currentProDimensions(composer).verticalPadding,
                        ),
                        0.0f,
                        Bit24ThemeKt.currentProDimensions(composer).topPadding,
                        0.0f,
                        0.0f,
                        13,
                    )
                // A null selectedCoin passes a null symbol to the row.
                val coinSymbol = model.selectedCoin?.symbol
                val dateRange = model.historyDateRange
                val isFullWidth = model.historyIsFullWidth
                val onCoinSelected = this.onCoinSelected
                val empty = Composer.Companion.b
                // Each of the three actions is rebuilt when A(model) or M(onCoinSelected) returns
                // true, or when y() returns Composer.Companion.b. The three blocks differ only in
                // the last FilterRowAction argument: 0, 1 and 2.
                val coinClickInvalid = composer.A(model) or composer.M(onCoinSelected)
                var onCoinClicked = composer.y()
                if (coinClickInvalid || onCoinClicked === empty) {
                    onCoinClicked = FilterRowAction(model, onCoinSelected, 0)
                    composer.r(onCoinClicked)
                }
                val dateClickInvalid = composer.A(model) or composer.M(onCoinSelected)
                var onDateClicked = composer.y()
                if (dateClickInvalid || onDateClicked === empty) {
                    onDateClicked = FilterRowAction(model, onCoinSelected, 1)
                    composer.r(onDateClicked)
                }
                val widthClickInvalid = composer.A(model) or composer.M(onCoinSelected)
                var onWidthIconClicked = composer.y()
                if (widthClickInvalid || onWidthIconClicked === empty) {
                    onWidthIconClicked = FilterRowAction(model, onCoinSelected, 2)
                    composer.r(onWidthIconClicked)
                }
                // isFullWidth, coinSymbol and dateRange come from the model, while the three false
                // flags and the trailing 0 stay fixed.
                InvestmentFilterRowKt.InvestmentFilterRow(
                    filterModifier,
                    R.string.CryptoCurrency,
                    false,
                    false,
                    isFullWidth,
                    false,
                    coinSymbol,
                    dateRange,
                    onCoinClicked as () -> Unit,
                    onDateClicked as () -> Unit,
                    onWidthIconClicked as () -> Unit,
                    composer,
                    0,
                )
            } else {
                composer.N(-747314981)
            }
            composer.H()
            // The divider uses backgroundColor and is drawn whether or not the filter row is.
            DividerKt.a(
                null,
                0.0f,
                Bit24Theme.currentColorSystem(composer).backgroundColor,
                composer,
                0,
                3,
            )
            // This comes after both children, pairing with the D call above.
            composer.s()
        } else {
            composer.F()
        }
    }
}
