/*
 * ComponentLambda is a two-argument function object whose invoke runs one of several composable
 * bodies picked by kind, reading captured values from first and second and taking the Composer as
 * p1 and the changed flags as p2. Kind 0 lays out an empty-wallet column with an image, a title
 * and two buttons. Kind 1 forwards to CreateSmartRebalanceBotContent. Kind 2 draws a slider for
 * one asset with a remembered change callback. Any other kind draws SelectedAssetsChartSection.
 * The roles of first and second differ per kind, so each constructor must store values in the
 * exact slots and types that the matching branch casts back, or invoke throws ClassCastException.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt

import com.cytario.core.ui.ImageKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.slider.Bit24ProSliderKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.CalcUtilKt

import composehelpers.NodeHelpers
import layouthelpers.SpacingHelpers

import java.math.BigDecimal

@Suppress("UNCHECKED_CAST")
class ComponentLambda : Function2<Any?, Any?, Any?> {
    // Selects which composable body this instance runs.
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: a callback for kinds 0 and 1, a SmartRebalanceUserAsset for kind
     * 2, and a Modifier for the other kinds.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Function<*>) {
        // Nothing is checked here, so the caller must pass first and second in the types that the
        // chosen kind casts to in invoke.
        this.kind = kind
        this.first = first
        this.second = second
    }

    // The trailing flags argument is not used.
    constructor(modifier: Modifier, assets: List<*>, changed: Int) {
        // Kind 3 lands in the else branch of invoke, which reads first as a Modifier and second as
        // a List.
        kind = 3
        first = modifier
        second = assets
    }

    // The trailing flags argument is not used.
    constructor(details: ProfitableBotDetails, onClick: Function0<*>, changed: Int) {
        // The slots are swapped relative to the parameter order, because the kind 1 branch reads
        // details from second and the callback from first.
        kind = 1
        second = details
        first = onClick
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val onBuyCryptoClick = first as Function0<Unit>
                val onDepositClick = second as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Whether the body is composed or skipped depends on the low two bits of changed:
                // when they equal 2 the second argument is false, so changed = 2 takes the skip
                // path, while 0 or 3 passes true.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    // Only the top padding comes from the theme; the start, end and bottom sides
                    // stay at zero.
                    val modifier = PaddingKt.j(companion, 0.0f, Bit24ThemeKt.currentProDimensions(composer).z21, 0.0f, 0.0f, 13)
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.c, Alignment.Companion.o, composer, 48)
                    // The key hash is captured before the node starts, so it can be compared with
                    // the remembered value below.
                    val hashCode = composer.l().hashCode()
                    val map = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Without an applier the code throws, so no node is ever created or reused
                    // without one.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // The node is newly created while inserting and reused on later
                    // recompositions; endNode below must close it on the same path.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are all written to the
                    // node before any child is emitted.
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written on first insertion or when it differs from the
                    // remembered one, and is not rewritten otherwise.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeHelpers.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // The image, title, buy button and deposit button are stacked in this order by
                    // the column policy.
                    ImageKt.ResourceImage(null, ir.myter.bit24.R.drawable.empty_list2, null, null, null, composer, 0, 29)
                    TextKt.ThemedText(
                        PaddingKt.h(companion, 0.0f, Bit24ThemeKt.currentProDimensions(composer).textPadding, 1), null,
                        StringResources_androidKt.b(composer, ir.myter.bit24.R.string.your_wallet_is_empty),
                        Bit24ThemeKt.currentTypography(composer).title, Bit24Theme.colors(composer).textPrimary, null, 0, 0,
                        null, composer, 0, 482
                    )
                    val buyCryptoText = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.buyCrypto)
                    // Both buttons share the Large size and Normal curve. Buy uses a fill style,
                    // and deposit uses an outline with its own text colour.
                    val fill = ButtonType.Fill(Bit24Theme.colors(composer).buttonFill)
                    val large = ButtonSize.Large
                    val normal = CurveType.Normal
                    Bit24ProNewButtonKt.Bit24ProNewButton(
                        null, normal, large, fill, null, null, null, null, null, Bit24Theme.colors(composer).buttonText,
                        null, buyCryptoText, 0.0f, null, 0L, 0L, false, false, null, null, 0L, null, onBuyCryptoClick,
                        composer, 0, 0, 0, 8383473
                    )
                    val depositText = SpacingHelpers.spacedStringResource(
                        companion, Bit24ThemeKt.currentProDimensions(composer).buttonSpacing, composer,
                        ir.myter.bit24.R.string.deposit_crypto_currency, composer
                    )
                    val outlineText = Bit24Theme.colors(composer).outlineText
                    Bit24ProNewButtonKt.Bit24ProNewButton(
                        null, normal, large,
                        ButtonType.Outline(Bit24Theme.colors(composer).outlineStroke, Bit24Theme.colors(composer).outlineFill),
                        null, null, null, null, null, Bit24Theme.colors(composer).buttonText, null, depositText, 0.0f,
                        null, 0L, 0L, false, false, null, null, outlineText, null, onDepositClick, composer, 0, 0, 0,
                        6286321
                    )
                    // This closes the node opened by startReusableNode, so the two calls stay
                    // paired.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val details = second as ProfitableBotDetails
                val onClick = first as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // The changed flags passed on are fixed at updateChangedFlags(1) and do not depend
                // on p2.
                CreateSmartRebalanceBotContentKt.CreateSmartRebalanceBotContent(
                    details, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1)
                )
            }
            2 -> {
                val asset = first as SmartRebalanceUserAsset
                val onValueChange = second as Function2<Any?, Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    val verticalPadding = Bit24ThemeKt.currentProDimensions(composer).z251
                    // The slider starts at 0 when asset.minSpace is null; otherwise it starts at
                    // minSpace.
                    var sliderValue = 0.0f
                    val modifier = PaddingKt.h(companion, 0.0f, verticalPadding, 1)
                    val minSpace = asset.minSpace
                    if (minSpace != null) {
                        sliderValue = minSpace
                    }
                    val intervals = Bit24ThemeKt.currentProDimensions(composer).z75
                    // The slider is flagged when the asset amount is below its minimum amount.
                    val isBelowMinimum = CalcUtilKt.isLessThan(BigDecimal(asset.amount), BigDecimal(asset.minAmount))
                    // Using `or` rather than `||` makes both checks run on every composition, even
                    // when the first is already true.
                    val inputsChanged = composer.M(onValueChange) or composer.A(asset)
                    var onChange = composer.rememberedValue()
                    // A new callback is built only when its inputs changed or nothing is
                    // remembered yet; otherwise the slider gets the same remembered instance.
                    if (inputsChanged || onChange === Composer.Empty) {
                        onChange = ValueChangeLambda(1, onValueChange, asset)
                        composer.updateRememberedValue(onChange)
                    }
                    Bit24ProSliderKt.Bit24ProSlider(
                        modifier, sliderValue, 0, 0, false, false, null, intervals, isBelowMinimum, true,
                        onChange as Function1<Float, Unit>, 0.0f, 0L, 0L, 0L, 0.0f, composer, 805306368, 0, 63612
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Kind 3 and any other kind value besides 0, 1 and 2 fall through to this branch.
                val modifier = first as Modifier
                val assets = second as List<*>
                val composer = p1 as Composer
                p2 as Int
                SelectedAssetsChartSectionKt.SelectedAssetsChartSection(
                    modifier, assets, composer, RecomposeScopeImplKt.updateChangedFlags(1)
                )
            }
        }
        // Kinds 1 and 3 reach this return, because only kinds 0 and 2 return inside their
        // branches.
        return Unit
    }
}
