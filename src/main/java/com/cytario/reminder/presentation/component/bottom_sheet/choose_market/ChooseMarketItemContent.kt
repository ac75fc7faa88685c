/*
 * Draws one of two leading chip items in the category row, depending on which constructor is used.
 * Both items wrap a ClickableItem that uses the theme's chip corner radius. A click builds a
 * ChooseCoinCategoryHandler from the focus manager, action callback, coroutine scope and list
 * state passed in, then invokes it at once. The first item passes its content to
 * ChooseMarketContentLambda, while the second works out its own border, background and text colors
 * from the model flag.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.price.presentation.component.ClickableItemContent
import kotlinx.coroutines.CoroutineScope

// mode 0 renders the first leading item of the category row, mode 1 the second one
// with colors depending on the model's flag.
class ChooseMarketItemContent private constructor(
    val mode: Int,
    val model: ChooseMarketBottomSheetUiModel,
    val focusManager: FocusManager,
    val onAction: (UiAction) -> Unit,
    val scope: CoroutineScope,
    val listState: LazyListState
) {
    /**
     * Sets mode to 0. The two secondary constructors differ only in parameter order: here
     * focusManager comes first and model last.
     */
    constructor(
        focusManager: FocusManager,
        onAction: (UiAction) -> Unit,
        scope: CoroutineScope,
        listState: LazyListState,
        model: ChooseMarketBottomSheetUiModel
    ) : this(0, model, focusManager, onAction, scope, listState)

    /**
     * Sets mode to 1 and takes model first, so swapping the argument order at a call site changes
     * which item is drawn.
     */
    constructor(
        model: ChooseMarketBottomSheetUiModel,
        focusManager: FocusManager,
        onAction: (UiAction) -> Unit,
        scope: CoroutineScope,
        listState: LazyListState
    ) : this(1, model, focusManager, onAction, scope, listState)

    /**
     * Declared on LazyItemScope, so it can only be called inside a lazy list item block, as
     * CoinCategoryListBuilder does through run.
     */
    @Composable
    fun LazyItemScope.Content() {
        val shape = RoundedCornerShape(currentProDimensions().chipCornerRadius)

        // Only 0 is matched here, so any other mode value falls through to the second item.
        when (mode) {
            // Clicking this item invokes the handler in mode 1. The content is drawn by calling
            // ChooseMarketContentLambda at index 1 with the current composer and changed flags of
            // 0 passed explicitly.
            0 -> ClickableItem(
                shape = shape,
                onClick = {
                    ChooseCoinCategoryHandler(
                        mode = 1,
                        focusManager = focusManager,
                        onAction = onAction,
                        scope = scope,
                        listState = listState
                    ).invoke()
                },
                content = {
                    ChooseMarketContentLambda(
                        captured = model,
                        index = 1
                    ).invoke(this, currentComposer, 0)
                }
            )

            else -> {
                // When model.isUnselected is true, all three colors use the theme's selected-chip
                // values. Otherwise the border and text use the plain chip colors and the
                // background is transparent.
                val borderColor =
                    if (model.isUnselected) Bit24Theme.currentColorSystem.selectedChipBorder else Bit24Theme.currentColorSystem.chipBorder
                val backgroundColor =
                    if (model.isUnselected) Bit24Theme.currentColorSystem.selectedChipBackground else Color.Transparent
                val textColor =
                    if (model.isUnselected) Bit24Theme.currentColorSystem.selectedChipText else Bit24Theme.currentColorSystem.chipText
                // Clicking this item invokes the handler in mode 0, the reverse of the first
                // item's mode.
                ClickableItem(
                    shape = shape,
                    onClick = {
                        ChooseCoinCategoryHandler(
                            mode = 0,
                            focusManager = focusManager,
                            onAction = onAction,
                            scope = scope,
                            listState = listState
                        ).invoke()
                    },
                    content = {
                        ClickableItemContent(
                            backgroundColor = backgroundColor,
                            shape = shape,
                            borderColor = borderColor,
                            textColor = textColor,
                            mode = 1,
                        )
                    }
                )
            }
        }
    }
}
