/*
 * Supplies the content of a lazy list item for the smart rebalance creation screen, in one of two
 * modes chosen by which public constructor is called. Mode 0 shows either the market chooser or
 * the user-asset chooser, depending on showSection. It passes that chooser callback objects that
 * each wrap onAction with a selector naming the action to send. Mode 1 lays out a column holding
 * an outlined add-currency button and an animated block whose visibility comes from uiModel.
 * Callback reuse depends on the Composer calls running in the same order on every composition, so
 * adding or removing one cached callback shifts every one after it.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode

import actions.ActionCallback
import composehelpers.ComposerHelpers

import ir.myter.bit24.R

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * selector is only ever 0 or 1, set by the two public constructors; invoke treats any value other
 * than 0 as mode 1.
 */
class SmartRebalanceSectionContent private constructor(
    val selector: Int,
    val showSection: Boolean,
    val modifier: Modifier,
    val uiModel: CreateSmartReBalanceUiModel,
    val onAction: Function1<Any?, Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Mode 0, the choosers. Takes modifier before uiModel; the mode 1 constructor takes the same
     * four values with those two swapped, so argument order alone picks the mode.
     */
    constructor(
        showSection: Boolean,
        modifier: Modifier,
        uiModel: CreateSmartReBalanceUiModel,
        onAction: Function1<Any?, Any?>,
    ) : this(0, showSection, modifier, uiModel, onAction)

    /**
     * Mode 1, the add button plus animated block. Swapping modifier and uiModel at a call site
     * switches to mode 0 without any compile error.
     */
    constructor(
        showSection: Boolean,
        uiModel: CreateSmartReBalanceUiModel,
        modifier: Modifier,
        onAction: Function1<Any?, Any?>,
    ) : this(1, showSection, modifier, uiModel, onAction)

    /**
     * p1, the LazyItemScope, is read in neither mode. p2 receives every composition call, and p3
     * is an integer whose bits 0x1 and 0x11 are tested before anything is emitted.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        // A read that yields Composer.Empty means nothing is stored yet, so each === emptyMarker
        // test below forces a fresh callback on first composition even when onAction is unchanged.
        val emptyMarker = Composer.Empty
        when (selector) {
            0 -> {
                // Both arguments come from p3. For p3 = 0x10, p3 and 0x11 is 16, so the second
                // argument is false; for p3 = 0x11 or 0 it is true. When the call returns false,
                // the else branch calls only p2.F() and emits nothing.
                if (p2.q(p3 and 1, (p3 and 0x11) != 16)) {
                    // true shows the market chooser, false the user-asset chooser.
                    when (showSection) {
                        true -> {
                            p2.N(832228805)
                            // Each callback is remembered and recreated only when onAction changes
                            val onClearChanged = p2.M(onAction)
                            var onClear = p2.y()
                            if (onClearChanged || onClear === emptyMarker) {
                                // Adapter selectors in this branch map to market actions: 3 sends
                                // ChangeSearchMarketTextValue, 4 SelectMarket and 5 RemoveMarket.
                                // The SmartRebalanceActionCallback and
                                // SmartRebalanceActionPairAdapter selectors are interpreted by
                                // those classes.
                                onClear = SmartRebalanceActionCallback(5, onAction)
                                p2.r(onClear)
                            }
                            val onSearchValueChangedChanged = p2.M(onAction)
                            var onSearchValueChanged = p2.y()
                            if (onSearchValueChangedChanged || onSearchValueChanged === emptyMarker) {
                                onSearchValueChanged = SmartRebalanceActionAdapter(3, onAction)
                                p2.r(onSearchValueChanged)
                            }
                            val onSelectChanged = p2.M(onAction)
                            var onSelect = p2.y()
                            if (onSelectChanged || onSelect === emptyMarker) {
                                onSelect = SmartRebalanceActionAdapter(4, onAction)
                                p2.r(onSelect)
                            }
                            val onRemoveChanged = p2.M(onAction)
                            var onRemove = p2.y()
                            if (onRemoveChanged || onRemove === emptyMarker) {
                                onRemove = SmartRebalanceActionAdapter(5, onAction)
                                p2.r(onRemove)
                            }
                            val onAmountChangedChanged = p2.M(onAction)
                            var onAmountChanged = p2.y()
                            if (onAmountChangedChanged || onAmountChanged === emptyMarker) {
                                // The only two-argument callback here; it is cast to Function2, so
                                // the section calls it with two values.
                                onAmountChanged = SmartRebalanceActionPairAdapter(2, onAction)
                                p2.r(onAmountChanged)
                            }
                            val onEnabledToggleChanged = p2.M(onAction)
                            var onEnabledToggle = p2.y()
                            if (onEnabledToggleChanged || onEnabledToggle === emptyMarker) {
                                onEnabledToggle = SmartRebalanceActionCallback(8, onAction)
                                p2.r(onEnabledToggle)
                            }
                            val onSubmitChanged = p2.M(onAction)
                            var onSubmit = p2.y()
                            if (onSubmitChanged || onSubmit === emptyMarker) {
                                onSubmit = SmartRebalanceActionCallback(9, onAction)
                                p2.r(onSubmit)
                            }
                            // Arguments are positional, and onClear, onEnabledToggle and onSubmit
                            // all share Function0<Unit>, so swapping two of them still compiles
                            // but sends the wrong action. For the adapter callbacks, a value of
                            // the wrong type fails the adapter's own cast when the callback is
                            // called.
                            ChooseCurrencyFromMarketSection(
                                modifier,
                                uiModel,
                                onClear as Function0<Unit>,
                                onSearchValueChanged as Function1<Any?, Unit>,
                                onSelect as Function1<Any?, Unit>,
                                onRemove as Function1<Any?, Unit>,
                                onAmountChanged as Function2<Any?, Any?, Unit>,
                                onEnabledToggle as Function0<Unit>,
                                onSubmit as Function0<Unit>,
                                p2,
                                0,
                            )
                            p2.H()
                        }

                        else -> {
                            if (showSection) {
                                throw androidx.compose.animation.b_2.s(p2, 832229487)
                            }
                            p2.N(832289117)
                            val onClearChanged = p2.M(onAction)
                            var onClear = p2.y()
                            if (onClearChanged || onClear === emptyMarker) {
                                // The user-asset chooser gets three extra no-argument callbacks,
                                // selectors 10 to 12, ahead of its search and selection ones.
                                onClear = SmartRebalanceActionCallback(10, onAction)
                                p2.r(onClear)
                            }
                            val onOpenChanged = p2.M(onAction)
                            var onOpen = p2.y()
                            if (onOpenChanged || onOpen === emptyMarker) {
                                onOpen = SmartRebalanceActionCallback(11, onAction)
                                p2.r(onOpen)
                            }
                            val onCloseChanged = p2.M(onAction)
                            var onClose = p2.y()
                            if (onCloseChanged || onClose === emptyMarker) {
                                onClose = SmartRebalanceActionCallback(12, onAction)
                                p2.r(onClose)
                            }
                            val onSearchValueChangedChanged = p2.M(onAction)
                            var onSearchValueChanged = p2.y()
                            if (onSearchValueChangedChanged || onSearchValueChanged === emptyMarker) {
                                // Adapters 0, 1 and 2 send ChangeSearchAssetTextValue, SelectAsset
                                // and RemoveAsset.
                                onSearchValueChanged = SmartRebalanceActionAdapter(0, onAction)
                                p2.r(onSearchValueChanged)
                            }
                            val onSelectChanged = p2.M(onAction)
                            var onSelect = p2.y()
                            if (onSelectChanged || onSelect === emptyMarker) {
                                onSelect = SmartRebalanceActionAdapter(1, onAction)
                                p2.r(onSelect)
                            }
                            val onRemoveChanged = p2.M(onAction)
                            var onRemove = p2.y()
                            if (onRemoveChanged || onRemove === emptyMarker) {
                                onRemove = SmartRebalanceActionAdapter(2, onAction)
                                p2.r(onRemove)
                            }
                            val onAmountChangedChanged = p2.M(onAction)
                            var onAmountChanged = p2.y()
                            if (onAmountChangedChanged || onAmountChanged === emptyMarker) {
                                // Uses pair-adapter selector 1 where the market branch uses 2.
                                onAmountChanged = SmartRebalanceActionPairAdapter(1, onAction)
                                p2.r(onAmountChanged)
                            }
                            val onEnabledToggleChanged = p2.M(onAction)
                            var onEnabledToggle = p2.y()
                            if (onEnabledToggleChanged || onEnabledToggle === emptyMarker) {
                                onEnabledToggle = SmartRebalanceActionCallback(6, onAction)
                                p2.r(onEnabledToggle)
                            }
                            val onSubmitChanged = p2.M(onAction)
                            var onSubmit = p2.y()
                            if (onSubmitChanged || onSubmit === emptyMarker) {
                                onSubmit = SmartRebalanceActionCallback(7, onAction)
                                p2.r(onSubmit)
                            }
                            // Five of these callbacks are Function0<Unit> (clear, open, close,
                            // enabled toggle, submit), so the positional order must match the
                            // section's parameters exactly.
                            ChooseCurrencyFromUserAssetsSection(
                                modifier,
                                uiModel,
                                onClear as Function0<Unit>,
                                onOpen as Function0<Unit>,
                                onClose as Function0<Unit>,
                                onSearchValueChanged as Function1<Any?, Unit>,
                                onSelect as Function1<Any?, Unit>,
                                onRemove as Function1<Any?, Unit>,
                                onAmountChanged as Function2<Any?, Any?, Unit>,
                                onEnabledToggle as Function0<Unit>,
                                onSubmit as Function0<Unit>,
                                p2,
                                0,
                            )
                            p2.H()
                        }
                    }
                } else {
                    p2.F()
                }
            }

            else -> {
                if (p2.q(p3 and 1, (p3 and 0x11) != 16)) {
                    // In this mode showSection does not pick a section; it picks which uiModel
                    // flag drives the animated block. true reads isMarketAddContentVisible, false
                    // reads isUserAssetsAddContentVisible.
                    val contentVisible =
                        if (showSection) uiModel.isMarketAddContentVisible else uiModel.isUserAssetsAddContentVisible
                    val columnModifier = SizeKt.f(modifier, 1.0f)
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.p, p2, 48)
                    val compositeKeyHash = p2.l().hashCode()
                    val localMap = p2.o()
                    val materializedModifier = ComposedModifierKt.c(p2, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (p2.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    p2.D()
                    if (p2.f()) {
                        p2.E(nodeFactory)
                    } else {
                        p2.p()
                    }
                    // The column's measure policy, local map, key hash and materialized modifier
                    // are applied in this order, all before the button and the animated block
                    // below are emitted.
                    Updater.b(p2, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(p2, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (p2.f() || p2.y() != compositeKeyHash) {
                        ComposerHelpers.setCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(p2, materializedModifier, ComposeUiNode.Companion.d)
                    // Built from Modifier itself rather than the modifier field, so the caller's
                    // modifier affects only the column and the button starts from a plain
                    // Modifier.
                    val buttonModifier = SizeKt.f(Modifier, 1.0f)
                    val buttonText = StringResources_androidKt.b(p2, R.string.add_crypto_currency)
                    val darkModeLocal = LocalDarkMode
                    val textColor = Bit24Theme.colors(p2).textPrimary
                    val buttonSize = ButtonSize.Large
                    // The button gets a fixed LayoutDirection.Ltr, not one read from the
                    // surrounding composition.
                    val direction = LayoutDirection.Ltr
                    val backgroundColor = Bit24Theme.colors(p2).backgroundPrimary
                    val strokeColor = Bit24Theme.colors(p2).strokePrimary
                    // Stroke and background colors are read from Bit24Theme on every composition,
                    // so the outline follows the current theme.
                    val outline = ButtonType.Outline(strokeColor, backgroundColor)
                    val onAddClickChanged = p2.M(onAction)
                    var onAddClick = p2.y()
                    if (onAddClickChanged || onAddClick === emptyMarker) {
                        // The add button's only handler: an ActionCallback with selector 29 around
                        // onAction, cached like the chooser callbacks.
                        onAddClick = ActionCallback(29, onAction)
                        p2.r(onAddClick)
                    }
                    // Every argument is positional, nulls and zeros included, so adding or moving
                    // one shifts the meaning of all that follow, including the four trailing
                    // integers.
                    ProNewButton(
                        buttonModifier, null, buttonSize, outline, null, null,
                        `ComposableSingletons$CreateSmartRebalanceBotContentKt`.a, null, null, 0L, null, buttonText, 0.0f,
                        null, 0L, 0L, false, false, null, null, textColor, direction, onAddClick as Function0<Unit>, p2,
                        12582918, 0, 384, 2092914,
                    )
                    // Always receives the same shared content lambda from ComposableSingletons, so
                    // only contentVisible changes between compositions.
                    VerticalAnimatedVisibility(
                        null, contentVisible,
                        `ComposableSingletons$CreateSmartRebalanceBotContentKt`.b, p2, 384,
                    )
                    p2.s()
                } else {
                    p2.F()
                }
            }
        }
    }
}
