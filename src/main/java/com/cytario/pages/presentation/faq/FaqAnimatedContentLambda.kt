/*
 * Supplies the content of an animated section in one of two shapes, chosen by branch. Branches 0
 * and 1 draw one icon button that shows a minus or plus icon depending on a boolean state, and
 * route clicks through a toggle action built from a callback and that state. Branch 2 draws
 * market-chooser controls: category chips, then a row of market tabs over a divider line, each
 * wired to handlers on the market chooser view model. The payload and holder fields are untyped
 * and cast back in invoke, so their runtime types must match the branch set at construction.
 */
package com.cytario.pages.presentation.faq

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.presentation.pro.ProTabItem
import com.cytario.core.ui.component.BooleanToggleAction
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.getCurrentTypography
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.FilterSheetActionDispatcher
import com.cytario.price.presentation.market_chooser.MarketChooserActionHandler
import com.cytario.price.presentation.market_chooser.MarketChooserUiModel
import com.cytario.price.presentation.market_chooser.MarketChooserViewModel
import com.cytario.price.presentation.markets.CategoriesChips
import app.customerclub.modifiers.ComposeHelpers
import ir.myter.bit24.R

class FaqAnimatedContentLambda : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    val branch: Int
    val color: Long
    /**
     * Holds the callback in branches 0 and 1, and the MarketChooserUiModel in branch 2; holder
     * pairs with it as the state or the view model.
     */
    val payload: Any
    val holder: Any

    /**
     * The branch is expected to be 0 or 1; any other value sends invoke to the market-chooser
     * path, whose casts need a model and a view model.
     */
    constructor(color: Long, function: Function0<Unit>, state: MutableState<Boolean>, branch: Int) {
        this.branch = branch
        this.color = color
        this.payload = function
        this.holder = state
    }

    /**
     * Fixes branch to 2 so that invoke always lays out the market chooser.
     */
    constructor(model: MarketChooserUiModel, viewModel: MarketChooserViewModel, color: Long) {
        this.branch = 2
        this.payload = model
        this.holder = viewModel
        this.color = color
    }

    override fun invoke(scope: AnimatedContentScope, flag: Boolean, composer: Composer, index: Int) {
        when (branch) {
            0, 1 -> {
                val function = payload as Function0<Unit>
                val state = holder as MutableState<Boolean>
                val icon = IconButtonType.Icon()
                // Reading state.value during composition means a toggle recomposes the button with
                // the other icon.
                val iconRes = if (state.value) R.drawable.ic_minez else R.drawable.ic_plus
                val height = currentProDimensions(composer).iconButtonSize
                val iconSize = currentProDimensions(composer).iconSize
                val width = currentProDimensions(composer).iconButtonSize
                // Width and height both come from iconButtonSize, so the button is square with an
                // icon of iconSize inside it.
                val custom = IconButtonSize.Custom(width, iconSize, height)
                val curve = CurveType.Full
                // Each branch builds its toggle action with its own action id.
                val onClick = composer.cache(composer.changed(function)) {
                    BooleanToggleAction(function, state, if (branch == 0) 2 else 6)
                }
                // The cached toggle action is rebuilt only when the callback changes, not when the
                // state object changes.
                IconButton(
                    null, icon, iconRes, custom, curve, null, 0L, 0.0F, color, false, false,
                    null, 0L, onClick, composer, 0, 0, 16097,
                )
                return
            }
        }

        val model = payload as MarketChooserUiModel
        val viewModel = holder as MarketChooserViewModel
        Column(modifier = Modifier.fillMaxWidth(1.0F)) {
            // Controls are emitted only when flag is false; when it is true, the Column stays
            // empty.
            if (!flag) {
                val categories = model.categories
                val selectedCategory = model.selectedCategory
                val style = getCurrentTypography(composer).chipText
                val spacing = currentProDimensions(composer).itemSpacing
                val verticalPadding = currentProDimensions(composer).chipVerticalPadding
                val horizontalPadding = currentProDimensions(composer).chipHorizontalPadding
                val padding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // The chip handler is rebuilt only when a different view-model instance arrives.
                val onSelect = composer.cache(composer.changedInstance(viewModel)) { MarketChooserActionHandler(viewModel, 4) }
                CategoriesChips(Modifier.fillMaxWidth(1.0F), categories, selectedCategory, spacing, style, padding, onSelect, composer, 6)
                val rowModifier = ComposeHelpers.spacedModifier(Modifier, currentProDimensions(composer).sectionSpacing, composer, Modifier, 1.0F)
                val lineColor = color
                // The cached draw block changes only with the colour, and it draws a line along
                // the bottom edge across the full width.
                val drawDivider = composer.cache<DrawScope.() -> Unit>(composer.changed(lineColor)) {
                    {
                        // The stored Long is reinterpreted as the packed ULong value that Compose
                        // Color wraps.
                        drawLine(Color(lineColor.toULong()), Offset(0.0F, size.height), Offset(size.width, size.height))
                    }
                }
                // drawBehind is applied before padding, so the divider spans the full row while
                // the tabs are inset horizontally.
                val paddedRowModifier = rowModifier.drawBehind(drawDivider)
                    .padding(horizontal = currentProDimensions(composer).horizontalPadding)
                Row(modifier = paddedRowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // Favorite has a label in the when below but is not in this list, so no
                    // favourite tab is drawn.
                    val types: List<MarketType> = listOf(MarketType.TetherMarketType, MarketType.TomanMarketType)
                    types.forEachIndexed { position, type ->
                        val text = when (type) {
                            MarketType.FavoriteMarketType -> R.string.favorite_market
                            MarketType.TetherMarketType -> R.string.tetherUsdt
                            MarketType.TomanMarketType -> R.string.tomanIrt
                        }
                        // The selection comes from equality with the model; for example, if Toman
                        // is selected, position 1 is highlighted and position 0 is not.
                        val selected = type == model.selectedMarketType
                        val tabColor = Bit24Theme.getCurrentColorSystem(composer).primary
                        // The dispatcher is rebuilt when either the view model or the tab type
                        // changes, so each tab keeps its own type.
                        val onClick = composer.cache(composer.changedInstance(viewModel) or composer.changedInstance(type)) {
                            FilterSheetActionDispatcher(28, viewModel, type)
                        }
                        ProTabItem(null, text, 0L, tabColor, selected, null, onClick, composer, 0, 101)
                        // A spacer follows only the first tab, so the two tabs get exactly one
                        // itemSpacing gap between them.
                        if (position == 0) {
                            Spacer(Modifier.width(currentProDimensions(composer).itemSpacing))
                        }
                    }
                }
            }
        }
    }
}
