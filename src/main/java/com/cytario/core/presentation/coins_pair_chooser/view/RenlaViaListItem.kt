package com.cytario.core.presentation.coins_pair_chooser.view

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import renlavia.RenlaViaItemLambda
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import app.ui.listing.ClickableItemLambda

fun RenlaViaListItem(
    modifier: Modifier,
    marketSymbol: String,
    logo: String,
    selected: Boolean,
    paddingStart: Float,
    onItemClicked: Function0<Unit>,
    composer: Composer,
    changed: Int,
) {
    var currentPaddingStart = paddingStart
    // The restart group key must stay unique to this function so the runtime can match this group
    // across recompositions.
    val restartComposer = composer.h(-235781520)
    // Each parameter gets a pair of bits: the higher bit of the pair means changed, the lower
    // means unchanged; for example, a changed marketSymbol adds 32 and an unchanged one adds 16.
    val dirty = changed or 6 or
        (if (restartComposer.M(marketSymbol)) 32 else 16) or
        (if (restartComposer.M(logo)) 256 else 128) or
        (if (restartComposer.b(selected)) 2048 else 1024) or
        // 0x2000 marks paddingStart as unchanged; whatever value is passed, the default branch
        // below replaces it with the theme padding.
        0x2000 or
        (if (restartComposer.A(onItemClicked)) 131072 else 65536)
    val currentModifier: Modifier
    // The skip test compares the masked bits to 74898, the value when every parameter is
    // unchanged, so the body is skipped only in that case.
    if (restartComposer.q(dirty and 1, (0x12493 and dirty) != 74898)) {
        restartComposer.x0()
        val itemDirty: Int
        // Bit 0 of changed together with a non-defaulting call keeps the caller's modifier;
        // otherwise the defaults are applied.
        if ((changed and 1) != 0 && !restartComposer.e0()) {
            restartComposer.F()
            // The paddingStart bits are cleared because its value is recomputed rather than
            // compared.
            itemDirty = dirty and 0xe000.inv()
            currentModifier = modifier
        } else {
            // Defaults: plain modifier and the theme's default padding.
            currentPaddingStart = currentProDimensions(restartComposer).paddingDefault
            itemDirty = dirty and 0xe000.inv()
            currentModifier = Modifier
        }
        restartComposer.W()
        val itemModifier = SizeKt.f(currentModifier, 1f)
        val shape = RoundedCornerShapeKt.a(currentProDimensions(restartComposer).itemCornerRadius)
        val backgroundColor: Long
        // Each colour branch opens its own replaceable group, so toggling selected does not mix up
        // the slots remembered for the other branch.
        if (selected) {
            restartComposer.N(1047240067)
            backgroundColor = Bit24Theme.colors(restartComposer).selectedItemBackground
        } else {
            restartComposer.N(1047241176)
            backgroundColor = Bit24Theme.colors(restartComposer).surface
        }
        restartComposer.V(false)
        ClickableItem(
            itemModifier,
            null,
            0f,
            0L,
            0L,
            backgroundColor,
            0L,
            0L,
            false,
            shape,
            false,
            false,
            null,
            onItemClicked,
            ComposableLambdaKt.c(
                351564265,
                restartComposer,
                RenlaViaItemLambda(currentPaddingStart, selected, marketSymbol, logo)
            ),
            restartComposer,
            0,
            ((itemDirty shr 3) and 0xe000) or 0x30000,
            15326
        )
    } else {
        restartComposer.F()
        currentModifier = modifier
    }
    // The restart lambda captures the resolved modifier and padding so a recomposition restarts
    // with the same inputs.
    val restartScope = restartComposer.X()
    if (restartScope != null) {
        restartScope.d = ClickableItemLambda(
            currentModifier,
            marketSymbol,
            logo,
            selected,
            currentPaddingStart,
            onItemClicked,
            changed
        )
    }
}
