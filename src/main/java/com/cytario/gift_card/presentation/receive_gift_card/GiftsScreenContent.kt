/*
 * Builds three parts of the gifts screen from one class, chosen by caseIndex. The toolbar and list
 * cases read a GiftsUiState that arrives as an argument at call time, and they add nothing when it
 * is null; the button case does not read state. The list case creates new GiftsListItems from the
 * current state for the code field, activate button and tab row, with fixed singleton items placed
 * between them. It then appends paging items for whichever tab is selected. User actions go to the
 * shared GiftsViewModel through action objects chosen by numeric codes.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProPagingListKt
import com.cytario.core.ui.component.Bit24ProToolbarKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import ir.myter.bit24.R

/**
 * Parts of the gifts screen: the toolbar (0), the lazy list content (1)
 * and the button shown in the empty view (any other [caseIndex]).
 */
@Suppress("UNCHECKED_CAST")
class GiftsScreenContent(
    val viewModel: GiftsViewModel,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * What the arguments mean depends on the case. For the toolbar they are state, composer and
     * flags; for the list, list scope, state and snackbar host; for the button, column scope,
     * composer and flags.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?, thirdArg: Any?): Any? {
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                val state = firstArg as GiftsUiState?
                val composer = secondArg as Composer
                thirdArg as Int
                // A null state still opens and closes a group, with a key that differs from the
                // non-null branch, so both branches keep the N and H pairing.
                if (state == null) {
                    composer.N(69572787)
                    composer.H()
                } else {
                    composer.N(69572788)
                    val titleStyle = Bit24ThemeKt.currentTypography(composer).toolbarTitleStyle
                    val horizontalPadding = PaddingValues(
                        end = Bit24ThemeKt.currentProDimensions(composer).toolbarEndPadding,
                    )
                    val titleColor = Bit24Theme.colorSystem(composer).toolbarContentColor
                    val iconTint = Bit24Theme.colorSystem(composer).toolbarContentColor
                    val actionIconTint = Bit24Theme.colorSystem(composer).toolbarContentColor
                    // Remembered click callbacks, recreated when the view model changes
                    val backChanged = composer.A(viewModel)
                    var onBackClick = composer.y()
                    if (backChanged || onBackClick === empty) {
                        // Codes 5, 6 and 7 are handed in as the back, received-list and send-gift
                        // callbacks of the toolbar call below.
                        onBackClick = GiftsClickAction(viewModel, 5)
                        composer.r(onBackClick)
                    }
                    val receivedListChanged = composer.A(viewModel)
                    var onReceivedListClick = composer.y()
                    if (receivedListChanged || onReceivedListClick === empty) {
                        onReceivedListClick = GiftsClickAction(viewModel, 6)
                        composer.r(onReceivedListClick)
                    }
                    val sendGiftChanged = composer.A(viewModel)
                    var onSendGiftClick = composer.y()
                    if (sendGiftChanged || onSendGiftClick === empty) {
                        onSendGiftClick = GiftsClickAction(viewModel, 7)
                        composer.r(onSendGiftClick)
                    }
                    // The title and all icon tints share toolbarContentColor, and the end padding
                    // comes from the current toolbar dimensions.
                    Bit24ProToolbarKt.Bit24ProToolbar(
                        null, R.string.receive_gift, null, titleStyle, 0L, horizontalPadding, Alignment.Companion.g,
                        R.drawable.plus_outline_white, R.drawable.list,
                        false, R.drawable.back, false, actionIconTint, titleColor, iconTint, 0.0f, 0L, 0L, null, null, null,
                        null, onBackClick as Function0<Unit>, onReceivedListClick as Function0<Unit>, null,
                        onSendGiftClick as Function0<Unit>, composer, 1572864, 0, 0, 20941333,
                    )
                    composer.H()
                }
            }
            1 -> {
                val scope = firstArg as LazyListScope
                val state = secondArg as GiftsUiState?
                thirdArg as SnackbarHostState
                // With a null state no items are added, which leaves the list empty.
                if (state != null) {
                    // Items appear in call order: singleton, code field, singleton, activate
                    // button, three singletons, tab row, then the paging items.
                    LazyListScope.e(scope, null, `ComposableSingletons$GiftsScreenKt`.itemBeforeCodeField, 3)
                    LazyListScope.e(
                        scope, null,
                        ComposableLambdaImpl(GiftsListItems(state, viewModel, 0), true, 753749437), 3,
                    )
                    LazyListScope.e(scope, null, `ComposableSingletons$GiftsScreenKt`.itemBeforeActivateButton, 3)
                    LazyListScope.e(
                        scope, null,
                        ComposableLambdaImpl(GiftsListItems(state, viewModel, 1), true, -1799574661), 3,
                    )
                    LazyListScope.e(scope, null, `ComposableSingletons$GiftsScreenKt`.firstItemAfterActivateButton, 3)
                    LazyListScope.e(scope, null, `ComposableSingletons$GiftsScreenKt`.secondItemAfterActivateButton, 3)
                    LazyListScope.e(scope, null, `ComposableSingletons$GiftsScreenKt`.itemBeforeTabs, 3)
                    LazyListScope.e(
                        scope, null,
                        ComposableLambdaImpl(GiftsListItems(state, viewModel, 2), true, 1683711735), 3,
                    )
                    // Both tabs are covered without an else, so the paging source switches between
                    // givenGifts and receivedGifts whenever selectedTab changes.
                    val pagingState: PagingState = when (state.selectedTab) {
                        GiftsTab.Given -> {
                            state
                                .givenGifts
                        }
                        GiftsTab.Received -> {
                            state
                                .receivedGifts
                        }
                    }
                    // Paging items are added after the tab row. The state and view model go into
                    // the click, value and item-content objects, and true and 72 are passed
                    // through unchanged.
                    Bit24ProPagingListKt.addPagingItems(
                        scope,
                        pagingState,
                        GiftsTabAction(state, viewModel),
                        ComposableLambdaImpl(GiftsComposableContent(viewModel, 1), true, 1915792469),
                        null,
                        GiftsValueAction(state, 11),
                        `ComposableSingletons$GiftsScreenKt`.pagingListPlaceholder,
                        null,
                        ComposableLambdaImpl(GiftsItemContent(state, viewModel), true, -897106921),
                        true,
                        72,
                    )
                }
            }
            else -> {
                // This is the empty-view button case. The ColumnScope is needed because align is
                // only reachable inside it.
                val scope = firstArg as ColumnScope
                val composer = secondArg as Composer
                var changed = thirdArg as Int
                // If the caller left these flag bits unset, they are filled from M(scope): 4 when
                // it reports a change and 2 otherwise. For example, changed = 0 becomes 4 or 2
                // before the check below.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(scope)) 4 else 2)
                }
                // The mask here includes the bits that may have been set just above, unlike the
                // 0x11 and 16 check in GiftsListItems.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    val buttonType = ButtonType.Fill(Bit24Theme.colorSystem(composer).primaryButtonColor)
                    val buttonSize = ButtonSize.Medium
                    val textStyle = Bit24ThemeKt.currentTypography(composer).buttonTextStyle
                    val textColor = Bit24Theme.colorSystem(composer).buttonTextColor
                    val modifier = with(scope) {
                        Modifier.align(Alignment.Companion.o)
                    }
                    val createChanged = composer.A(viewModel)
                    var onCreateClick = composer.y()
                    if (createChanged || onCreateClick === empty) {
                        // Code 12 is the click for the create_bit_card button, a separate code
                        // from the toolbar and list actions.
                        onCreateClick = GiftsClickAction(viewModel, 12)
                        composer.r(onCreateClick)
                    }
                    Bit24ProNewButtonKt.Bit24ProNewButton(
                        modifier, null, buttonSize, buttonType, null, null, null, null, null, 0L,
                        R.string.create_bit_card, null, 0.0f, null, 0L, 0L, false, false, null, textStyle,
                        textColor, null, onCreateClick as Function0<Unit>, composer, 0, 0, 0,
                        5240818,
                    )
                } else {
                    // When q returns false, no callback is built and no button is emitted.
                    composer.F()
                }
            }
        }
        // All three cases return Unit.
        return Unit
    }
}
