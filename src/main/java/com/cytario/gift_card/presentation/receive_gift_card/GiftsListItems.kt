/*
 * Renders one of three lazy-list items for the gifts screen, fixed by caseIndex at construction.
 * Each case reads display values from the GiftsUiState captured in the constructor and sends user
 * actions to the shared GiftsViewModel through small action objects built with numeric codes.
 * Every case first checks the incoming changed flags through the composer's q call and takes the F
 * branch when that check fails. The object is called as a plain three-argument function with the
 * item scope, the composer and the changed flags.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import com.cytario.core.presentation.newDatePicker.DatePickerStrokeDrawer
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.Bit24ProTabItemKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.TextFieldProperties
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.gift_card.presentation.receive_gift_card.model.GiftsTab
import composeutil.CompositeKeyHashUpdater
import ir.myter.bit24.R

/**
 * Lazy list items of the gifts screen: the gift code field (0), the activate button (1)
 * and the row of gift tabs (any other [caseIndex]).
 */
@Suppress("UNCHECKED_CAST")
class GiftsListItems(
    val state: GiftsUiState,
    val viewModel: GiftsViewModel,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The untyped arguments are cast per case, so passing anything other than a LazyItemScope, a
     * Composer and an Int throws ClassCastException. Every case returns Unit, so the Any? result
     * carries no data.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Identity sentinel: when a value read back is this object, a new action object is built
        // even if the view model check reports no change.
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs only when q returns true. Its second argument is the masked-flag
                // comparison: for example, changed = 16 gives false there and changed = 17 gives
                // true.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Both values come from the state captured at construction, so showing a newer
                    // state needs a new GiftsListItems instance. GiftsScreenContent builds a new
                    // one on every list pass.
                    val code = state.code
                    val codeFieldInfoType = state.codeFieldInfoType
                    val defaultProperties =
                        Bit24ProNewTextFieldKt.defaultTextFieldProperties(TextFieldSize.Large, composer)
                    // The properties start from the large-size defaults and take the theme's error
                    // border color, passed in next to two null arguments.
                    val textFieldProperties = TextFieldProperties.copyWithDefaults(
                        defaultProperties, null, null, Bit24Theme.colorSystem(composer).errorBorderColor, 14335,
                    )
                    val modifier = SizeKt.f(
                        Modifier.padding(horizontal = Bit24ThemeKt.currentProDimensions(composer).horizontalPadding),
                        1.0f,
                    )
                    // Remembered click and change callbacks, recreated when the view model changes
                    val scanChanged = composer.A(viewModel)
                    var onScanClick = composer.y()
                    if (scanChanged || onScanClick === empty) {
                        // Code 9 is the value handed in as the scan click for the scan_qr_code
                        // action. What each code does is decided inside GiftsClickAction.
                        onScanClick = GiftsClickAction(viewModel, 9)
                        composer.r(onScanClick)
                    }
                    // Each remembered object gets its own A check, even though both callbacks
                    // depend only on viewModel.
                    val codeChanged = composer.A(viewModel)
                    var onCodeChange = composer.y()
                    if (codeChanged || onCodeChange === empty) {
                        onCodeChange = GiftsValueAction(viewModel, 2)
                        composer.r(onCodeChange)
                    }
                    // The state's code is the field's value and codeFieldInfoType is passed as its
                    // info type. gift_code and scan_qr_code are the string resources, and the
                    // remaining arguments are fixed.
                    Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                        modifier, code, null, 0L, R.string.gift_code, null, null, null, null, textFieldProperties,
                        null, codeFieldInfoType, false, null, null, 0, 0, null, 0, 0, null, false, null, null, null, null,
                        false, 0, 0L, null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null,
                        0L, 0L, 0L, null, true, R.string.scan_qr_code, null, onScanClick as Function0<Unit>, false,
                        null, false, false, false, 0, 0, onCodeChange as Function1<Any?, Unit>, null, composer,
                        0, 0, 0, 0, 1572864, 0,
                        2147481068, 402292735,
                    )
                } else {
                    // When q returns false, no callbacks are built and no field is emitted by this
                    // case.
                    composer.F()
                }
            }
            1 -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The button always uses the large size, the primary fill color and the
                    // theme's button text color.
                    val buttonType = ButtonType.Fill(Bit24Theme.colorSystem(composer).primaryButtonColor)
                    val buttonSize = ButtonSize.Large
                    val textColor = Bit24Theme.colorSystem(composer).buttonTextColor
                    // This value is passed to the button unchanged, so its load state follows
                    // whatever the view model puts in getCodeButtonViewState.
                    val loadState = state.getCodeButtonViewState
                    val modifier = SizeKt.f(Modifier, 1.0f)
                        .padding(horizontal = Bit24ThemeKt.currentProDimensions(composer).horizontalPadding)
                    val activateChanged = composer.A(viewModel)
                    var onActivateClick = composer.y()
                    if (activateChanged || onActivateClick === empty) {
                        // Code 8 is the activate click for the activate_gift button. It is kept
                        // separate from the 9 used for scanning.
                        onActivateClick = GiftsClickAction(viewModel, 8)
                        composer.r(onActivateClick)
                    }
                    Bit24ProNewButtonKt.Bit24ProNewButton(
                        modifier, null, buttonSize, buttonType, null, null, null, null, null, 0L,
                        R.string.activate_gift, null, 0.0f, null, 0L, 0L, false, false, loadState, null,
                        textColor, null, onActivateClick as Function0<Unit>, composer, 0, 0, 0,
                        5765106,
                    )
                } else {
                    composer.F()
                }
            }
            else -> {
                // Tab row case: a stroke is drawn on a full-width row, and one tab is emitted per
                // GiftsTab entry.
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val localDensity = composer.consume(LocalDensity)
                    val dividerColor = Bit24Theme.colorSystem(composer).dividerColor
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    // The stroke drawer is rebuilt when either the divider color check or the
                    // density check reports a change, so a theme or density switch gives the line
                    // fresh values.
                    val drawerChanged = composer.changed(dividerColor) or composer.M(localDensity)
                    var drawDivider = composer.y()
                    if (drawerChanged || drawDivider === empty) {
                        // The date picker's stroke drawer is reused here for the divider, with the
                        // argument 4 passed through unchanged.
                        drawDivider = DatePickerStrokeDrawer(dividerColor, localDensity, 4)
                        composer.r(drawDivider)
                    }
                    val rowModifier = DrawModifierKt.b(modifier, drawDivider as Function1<Any?, Unit>)
                        .padding(horizontal = Bit24ThemeKt.currentProDimensions(composer).horizontalPadding)
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.b, Alignment.Companion.l, composer, 54)
                    val compositeKeyHash = composer.currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.c(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // A null applier ends in ComposablesKt.b followed by an explicit
                    // NullPointerException, so the row is never built without one.
                    if (composer.applier == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // The node is created with the factory when f() returns true; otherwise p() is
                    // called. After that, the Updater calls set the measure policy, the local map
                    // and the modifier.
                    if (composer.f()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The stored hash is updated only when f() is true or the value read back
                    // differs from the current key hash. When they already match, the update is
                    // skipped.
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // This N call is matched by H after the loop, and s then follows to mirror the
                    // D call above. Keep all of these in this order.
                    composer.N(2000247610)
                    for (tab in GiftsTab.entries) {
                        // The when is an expression over an enum with no else, so a new GiftsTab
                        // entry fails to compile until it is given a string resource here.
                        val textRes = when (tab) {
                            GiftsTab.Given -> R.string.gifts_given
                            GiftsTab.Received -> R.string.gifts_received
                        }
                        // Because selectedTab is compared with each entry in turn, exactly one tab
                        // in the loop is marked selected.
                        val selected = state.selectedTab == tab
                        val tabTextColor = Bit24Theme.colorSystem(composer).tabTextColor
                        val viewModelChanged = composer.A(viewModel)
                        // The tab's ordinal is part of the check, so each iteration keeps its own
                        // remembered GiftsTabAction bound to its own tab.
                        val tabChanged = composer.changed(tab.ordinal) or viewModelChanged
                        var onTabClick = composer.y()
                        if (tabChanged || onTabClick === empty) {
                            onTabClick = GiftsTabAction(viewModel, tab, 2)
                            composer.r(onTabClick)
                        }
                        Bit24ProTabItemKt.Bit24ProTabItem(
                            null, textRes, selected, false, false, tabTextColor, 0L, 0L, 0L, null,
                            onTabClick as Function0<Unit>, composer, 0, 0, 1973,
                        )
                    }
                    composer.H()
                    composer.s()
                } else {
                    composer.F()
                }
            }
        }
        // Every branch, including the skipped ones, ends here.
        return Unit
    }
}
