/*
 * Fills an animated-visibility scope with a full-width column holding a field section. The column
 * has an optional title with a collapsible input, then a row with a limit control and a second
 * titled element, then a collapsible group of limit fields. The enabled flag sets the first
 * title's state and shows or hides the InputFieldLambda. The visible flag drives the limit
 * control, the second title and the LimitFieldsLambda together. Constructor callbacks and texts
 * pass straight to the child lambdas, and hint and required go to both the input and the limit
 * fields.
 */
package app.ui.listing

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.cytario.bot.presentation.component.AdvancedSecurityFieldTitleKt
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.VerticalAnimatedVisibilityKt
import com.cytario.security.presentation.pages.google_code.GoogleCodeComposeLambda
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import fields.InputFieldLambda
import nodeutil.NodeUpdates

/**
 * Every property is read only inside invoke. title decides whether the first block exists,
 * titleRes supplies that block's displayed string, and errorRes and helperRes feed the second
 * title.
 */
class FieldSectionLambda(
    val title: String?,
    val visible: Boolean,
    val titleRes: Int,
    val enabled: Boolean,
    val titleStyle: Int,
    val onToggle: Function0<Unit>,
    val onValueChange: Function1<String, Unit>,
    val hint: String,
    val required: Boolean,
    val infoType: InfoType,
    val errorRes: Int,
    val helperRes: Int,
    val onInfoClick: Function0<Unit>,
    val limitType: BotLimitType,
    val onLimitChange: Function1<String, Unit>,
    val limitText: String,
    val onExtraChange: Function1<String, Unit>,
    val extraInfoType: InfoType,
    val extraTitle: String,
    val extraHint: String,
    val onExtraValueChange: Function1<String, Unit>,
    val extraInfoTypeAlt: InfoType,
    val extraValue: String
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Neither the scope nor the integer flags are read here; the column is laid out on every call.
     */
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        integer: Int
    ) {
        val companion = Modifier
        val columnFill = SizeKt.f(companion, 1.0f)
        val columnArrangement = Arrangement.c
        val horizontalAlignment = Alignment.Companion.n
        val columnPolicy = ColumnKt.a(columnArrangement, horizontalAlignment, composer, 0)
        val columnKeyHash = composer.l().hashCode()
        val columnLocals = composer.o()
        val columnModifier = ComposedModifierKt.c(composer, columnFill)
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
        val setMeasurePolicy = ComposeUiNode.Companion.g
        Updater.b(composer, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.Companion.f
        Updater.b(composer, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.Companion.j
        // As with the other nodes, updateKeyHash runs only when composer.f() is true or
        // composer.y() differs from the hash read just before.
        if (composer.f() || composer.y() != columnKeyHash) {
            NodeUpdates.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.d
        Updater.b(composer, columnModifier, setModifier)
        val title = this.title
        val hint = this.hint
        val required = this.required
        // the title field and its collapsible input appear only when a title is given
        if (title == null) {
            composer.N(-561970015)
            composer.H()
        } else {
            composer.N(-561970014)
            // The title's modifier comes from ColumnScopeInstance.a with the same
            // horizontalAlignment used for the column's measure policy.
            val titleModifier = ColumnScopeInstance.a(companion, horizontalAlignment)
            val titleText = StringResources_androidKt.b(composer, this.titleRes)
            val enabled = this.enabled
            // enabled goes to this title and then becomes the visibility flag for the input below,
            // so one value controls both the title's state and whether the input shows.
            AdvancedSecurityFieldTitleKt.AdvancedSecurityFieldTitle(
                titleModifier,
                titleText,
                enabled,
                false,
                this.titleStyle,
                this.onToggle,
                composer,
                0,
                8
            )
            // InputFieldLambda receives the non-null title itself, not the titleRes string, along
            // with onValueChange, hint, infoType and required.
            VerticalAnimatedVisibilityKt.VerticalAnimatedVisibility(
                null,
                enabled,
                ComposableLambdaKt.c(
                    -890516307,
                    composer,
                    InputFieldLambda(3, title, this.onValueChange, hint, this.infoType, required)
                ),
                composer,
                384
            )
            composer.H()
        }
        val rowFill = SizeKt.f(companion, 1.0f)
        val rowPolicy = RowKt.a(Arrangement.f, Alignment.Companion.l, composer, 54)
        val rowKeyHash = composer.l().hashCode()
        val rowLocals = composer.o()
        val rowModifier = ComposedModifierKt.c(composer, rowFill)
        if (composer.j() == null) {
            ComposablesKt.b()
        }
        composer.D()
        if (composer.f()) {
            composer.E(nodeFactory)
        } else {
            composer.p()
        }
        Updater.b(composer, rowPolicy, setMeasurePolicy)
        Updater.b(composer, rowLocals, setLocals)
        if (composer.f() || composer.y() != rowKeyHash) {
            NodeUpdates.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Updater.b(composer, rowModifier, setModifier)
        val limitType = this.limitType
        val limitContent = ComposableLambdaKt.c(
            -996014520,
            composer,
            GoogleCodeComposeLambda(21, limitType, this.onLimitChange)
        )
        val rowScope = RowScopeInstance
        val visible = this.visible
        // The limit control, built from GoogleCodeComposeLambda with limitType and onLimitChange,
        // is passed to AnimatedVisibilityKt.b with visible. It therefore follows the same flag as
        // the second title and the limit fields.
        AnimatedVisibilityKt.b(rowScope, visible, null, null, null, null, limitContent, composer, 1572870, 30)
        // The second title shows the errorRes string and takes visible as its state argument.
        // helperRes sits where the first title takes titleStyle, and onInfoClick sits where the
        // first title takes onToggle.
        AdvancedSecurityFieldTitleKt.AdvancedSecurityFieldTitle(
            null,
            StringResources_androidKt.b(composer, this.errorRes),
            visible,
            false,
            this.helperRes,
            this.onInfoClick,
            composer,
            0,
            9
        )
        // This pairs with the row's composer.D(), so the limit fields that follow are emitted
        // after the row and before the column's final call.
        composer.s()
        // visible also gates the limit fields. LimitFieldsLambda reuses limitType from the row and
        // hint and required from the input, so those values are shared.
        VerticalAnimatedVisibilityKt.VerticalAnimatedVisibility(
            null,
            visible,
            ComposableLambdaKt.c(
                -983839047,
                composer,
                LimitFieldsLambda(
                    this.limitText,
                    limitType,
                    hint,
                    this.onExtraChange,
                    required,
                    this.extraInfoType,
                    this.extraTitle,
                    this.extraHint,
                    this.onExtraValueChange,
                    this.extraInfoTypeAlt,
                    this.extraValue
                )
            ),
            composer,
            384
        )
        // This pairs with the column's composer.D() and ends the section.
        composer.s()
    }
}
