package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.Spacers
import com.cytario.bot.presentation.component.InfoTypeContent
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.UiUtilKt
import composeutil.ComposeNodeUtils

/**
 * One dropdown row: an optional label, a bordered clickable item with animated colors, and an info
 * line that animates in when info is set.
 */
class DropDownItem(
    @JvmField val viewState: ViewState,
    @JvmField val info: InfoType?,
    @JvmField val selected: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val labelResId: Int?,
    @JvmField val minHeight: Float,
    @JvmField val onClick: () -> Unit,
    @JvmField val index: Int,
    @JvmField val text: String,
    @JvmField val position: Int,
    @JvmField val contentColor: Long,
    @JvmField val textStyle: TextStyle,
    @JvmField val textAlign: TextAlign?,
    @JvmField val expanded: Boolean,
    @JvmField val content: Function3<*, *, *, *>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when nothing relevant changed since the last composition
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            val viewState = this.viewState
            val isContent = viewState is ViewState.Content
            val backgroundAnim: Long
            // Content state gets a transparent background; any other state uses the loading
            // background, which then fades through colorAnimationSpec.
            if (isContent) {
                composer.N(1211236214)
                composer.H()
                backgroundAnim = Color.g
            } else {
                composer.N(1211236981)
                backgroundAnim = Bit24Theme.colors(composer).loadingBackground
                composer.H()
            }
            val colorSpec: SpringSpec<*> = UiUtilKt.colorAnimationSpec
            val backgroundColor: State<*> = SingleValueAnimationKt.a(
                backgroundAnim,
                colorSpec,
                "dropDown:AnimatedBackgroundColor",
                composer,
                432,
                8,
            )

            val info = this.info
            val borderAnim: Long
            // Error and EmptyError take priority over selection, so an errored row keeps the
            // highlight border whether or not it is selected.
            if (info != null && (info is InfoType.Error || info is InfoType.EmptyError)) {
                composer.N(1211246423)
                borderAnim = Bit24Theme.colors(composer).highlightBorder
            } else if (!selected) {
                composer.N(1211248474)
                borderAnim = Bit24Theme.colors(composer).defaultBorder
            } else {
                composer.N(1211247671)
                borderAnim = Bit24Theme.colors(composer).highlightBorder
            }
            // One closing call serves all three border branches, each of which opened a group.
            composer.H()
            val borderColor: State<*> = SingleValueAnimationKt.a(
                borderAnim,
                colorSpec,
                "dropDown:AnimatedBorderColor",
                composer,
                432,
                8,
            )

            val fillMaxWidth: Modifier = SizeKt.f(modifier, 1.0f)
            val verticalArrangement: Arrangement.Vertical = Arrangement.c
            val measurePolicy: ColumnMeasurePolicy = ColumnKt.a(verticalArrangement, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.l().hashCode()
            val localMap: PersistentCompositionLocalMap = composer.o()
            val materializedModifier: Modifier = ComposedModifierKt.c(composer, fillMaxWidth)
            val nodeConstructor: Function0<*> = ComposeUiNode.Companion.b
            // Building a layout node needs an applier; without one composition cannot continue and
            // an exception is thrown.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            // The node is created on first insertion and reused on recomposition.
            if (composer.f()) {
                composer.E(nodeConstructor)
            } else {
                composer.p()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash: Function2<*, *, *> = ComposeUiNode.Companion.j
            // The composite key hash is written only when the node is new or the hash changed,
            // which avoids redundant updates.
            if (composer.f() || composer.y() != compositeKeyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

            val labelResId = this.labelResId
            // With no label resource, nothing is drawn above the item, and the label spacing is
            // skipped too.
            if (labelResId == null) {
                composer.N(189168924)
                composer.H()
            } else {
                composer.N(189168925)
                val label = StringResources_androidKt.b(composer, labelResId)
                val labelStyle: TextStyle = Bit24ThemeKt.typography(composer).label
                val labelColor = Bit24Theme.colors(composer).labelText
                val companion = Modifier.Companion
                val horizontalAlignment: BiasAlignment.Horizontal = Alignment.End
                Bit24ProTextKt.Bit24ProText(
                    ColumnScopeInstance.a.a(companion, horizontalAlignment),
                    label,
                    labelStyle,
                    labelColor,
                    null,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    496,
                )
                Spacers.verticalSpace(companion, Bit24ThemeKt.dimens(composer).labelSpacing, composer)
            }

            val rounded: RoundedCornerShape = RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).cornerRadius)
            val yOffset = Bit24ThemeKt.dimens(composer).borderWidth
            val border: BorderStroke = BorderStrokeKt.a((borderColor.value as Color).a, yOffset)
            val containerColor = (backgroundColor.value as Color).a
            // The item fills the width and is at least minHeight tall; it can grow taller to fit
            // its content.
            val withMinSize: Modifier = SizeKt.b(SizeKt.f(Modifier.Companion, 1.0f), 0.0f, minHeight, 1)
            val onClick = this.onClick
            val clickable: ComposableLambdaImpl = ComposableLambdaKt.c(
                742926638,
                composer,
                DropDownItemContent(
                    index,
                    viewState,
                    onClick,
                    text,
                    position,
                    contentColor,
                    textStyle,
                    textAlign,
                    expanded,
                    content,
                ),
            )

            // isContent is passed alongside onClick, so the item reacts to clicks only in the
            // Content state.
            Bit24ProClickableItemKt.Bit24ProClickableItem(
                withMinSize,
                border,
                0.0f,
                0L,
                0L,
                containerColor,
                0L,
                0L,
                false,
                rounded,
                false,
                isContent,
                null,
                onClick,
                clickable,
                composer,
                0,
                196608,
                11228,
            )
            // The info line shows only while info is non-null; appearing and disappearing are
            // animated.
            AnimatedVisibilityKt.d(
                info != null,
                null,
                null,
                null,
                null,
                ComposableLambdaKt.c(-623830819, composer, InfoTypeContent(info, 1)),
                composer,
                1572870,
                30,
            )

            // Closes the column node opened above; it must pair with the start call or the slot
            // table goes out of balance.
            composer.s()
        } else {
            composer.F()
        }
    }
}
