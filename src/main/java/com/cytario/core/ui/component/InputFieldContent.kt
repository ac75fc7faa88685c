/*
 * Renders a rounded, bordered input row and its contents in a fixed order. The outer row holds an
 * optional leading icon, leading content, label, and a text action button with trailing content.
 * Next comes a weighted inner row with a password-visibility toggle, an animated search slot, a
 * box stacking an animated placeholder over the text field, and an optional search icon, followed
 * by an optional trailing icon and suffix content. The constructor only stores values; invoke
 * reads them. measuredWidthState, passwordVisible and isFocused are shared with handlers built
 * inside invoke, so the row's measured width, the masking and the search slot follow state changes
 * rather than constructor values alone.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.OnRemeasuredModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.cytario.authorization.presentation.manual_authorization.MeasuredWidthHandler
import com.cytario.bot.presentation.component.FocusStateListener
import com.cytario.core.ui.theme.Bit24ProDimensions
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.util.ext.CustomPasswordTransformation
import ir.myter.bit24.R
import layoututil.CompositeKeyHashes
import textfield.DecorationBoxContent

/**
 * Holds every setting for one render of the input row as a public field, and is itself the
 * Function2<Composer, Int, Unit> that draws it. trailingActionShape, a TextFieldProperties,
 * supplies the height, paddings, text colour and size, and icon size. passwordVisible and
 * isFocused are MutableStates shared with the toggle and focus handlers, so the caller sees their
 * changes. measuredWidthState is both handed to MeasuredWidthHandler and read back to size the
 * action button. Fields typed Long carry colour values passed straight through to the buttons.
 */
class InputFieldContent(
    @JvmField val fixedWidth: Dp?,
    @JvmField val curveType: CurveType,
    @JvmField val borderColor: Color?,
    @JvmField val defaultBorderColor: State<Color>,
    @JvmField val backgroundColor: State<Color>,
    @JvmField val measuredWidthState: MutableIntState,
    @JvmField val showLeadingIcon: Boolean,
    @JvmField val leadingIcon: Int,
    @JvmField val leadingIconTint: Long,
    @JvmField val onLeadingIconClick: () -> Unit,
    @JvmField val leadingContent: ((RowScope, Composer, Int) -> Unit)?,
    @JvmField val showLabel: Boolean,
    @JvmField val label: String?,
    @JvmField val showActionButton: Boolean,
    @JvmField val trailingIcon: Int?,
    @JvmField val density: Density,
    @JvmField val trailingActionBackgroundColor: Long,
    @JvmField val trailingActionShape: TextFieldProperties,
    @JvmField val trailingActionContentColor: Long,
    @JvmField val trailingActionStyle: ViewState,
    @JvmField val trailingActionTextColor: Long,
    @JvmField val onTrailingActionClick: () -> Unit,
    @JvmField val trailingContent: ((Composer, Int) -> Unit)?,
    @JvmField val paddingStart: Dp?,
    @JvmField val paddingEnd: Dp?,
    @JvmField val showTrailingIcon: Boolean,
    @JvmField val trailingIconRes: Int,
    @JvmField val trailingIconTint: Long,
    @JvmField val onTrailingIconClick: () -> Unit,
    @JvmField val suffixContent: ((RowScope, Composer, Int) -> Unit)?,
    @JvmField val isPassword: Boolean,
    @JvmField val state: ViewState,
    @JvmField val showSearchIcon: Boolean,
    @JvmField val showTransitionAnim: Boolean,
    @JvmField val passwordVisible: MutableState<Boolean>,
    @JvmField val isFocused: MutableState<Boolean>,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val placeholderAlignment: Alignment,
    @JvmField val placeholderText: Int?,
    @JvmField val text: String,
    @JvmField val onFocusChange: (Boolean) -> Unit,
    @JvmField val textColor: Long,
    @JvmField val fontSize: Int,
    @JvmField val fontQey: Int,
    @JvmField val customTextCursor: SolidColor?,
    @JvmField val useDefaultTextCursorColor: Boolean,
    @JvmField val showHelperText: Boolean,
    @JvmField val visualTransformation: VisualTransformation,
    @JvmField val imeActionType: Int,
    @JvmField val imeAction: Int,
    @JvmField val singleLine: Int,
    @JvmField val keyboardActions: KeyboardActions,
    @JvmField val minLines: Int,
    @JvmField val maxLength: Array<String>
) : Function2<Composer, Int, Unit> {
    // Emits all nodes top to bottom in one pass. Each optional part sits in an if/else whose
    // branches both call N with a key and then share one H call, so the N/H pairing is the same
    // whichever branch runs.
    override fun invoke(composer: Composer, p1hash: Int) {
        // The body runs only when q returns true for bit 0 of p1hash and for whether its low two
        // bits differ from 2. For example, p1hash 2 passes (0, false) and p1hash 3 passes (1,
        // true). Otherwise only F is called.
        if (composer.q(p1hash and 1, (p1hash and 3) != 2)) {
            val companion = Modifier.Companion
            // fixedWidth.a is added to the chain only when fixedWidth is non-null. A null
            // fixedWidth chains the bare companion, leaving the first SizeKt.f modifier unchanged.
            // The text field further down rebuilds this same chain.
            val defaultBoxModifier = SizeKt.f(companion, 1.0f)
                .d1(if (fixedWidth != null) SizeKt.h(companion, fixedWidth.a) else companion)
            // Clip and border both take their shape from curveType.radius, so their corners match.
            // An explicit borderColor wins over defaultBorderColor.value, and the background
            // always reads backgroundColor.value at the time invoke runs.
            val baseBoxModifier = ClipKt.a(defaultBoxModifier, RoundedCornerShapeKt.a(curveType.radius))
            val borderWidth = currentProDimensions(composer).borderWidth
            val shape = RoundedCornerShapeKt.a(curveType.radius)
            val backgroundAppliedModifier = BackgroundKt.b(
                BorderKt.a(baseBoxModifier, borderWidth, borderColor?.a ?: defaultBorderColor.value.a, shape),
                backgroundColor.value.a,
                RectangleShapeKt.a
            )
            val empty = Composer.Companion.b
            // MeasuredWidthHandler is built only when y returns the same object as
            // Composer.Companion.b, and is then passed to r. Any other object returned by y is
            // used as the callback as it is.
            var callback = composer.y()
            if (callback === empty) {
                callback = MeasuredWidthHandler(measuredWidthState, 2)
                composer.r(callback)
            }
            // The cast callback becomes the remeasure callback on the outer modifier. Because the
            // handler was given measuredWidthState, the action button further down reads its width
            // from that same state.
            @Suppress("UNCHECKED_CAST")
            val onRemeasuredElement = OnRemeasuredModifierKt.a(backgroundAppliedModifier, callback as (IntSize) -> Unit)

            // Outer row
            val horizontalArrangement = Arrangement.a
            val verticalAlignment = Alignment.Companion.l
            val rowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
            // The row's key hash comes from l().hashCode(). It is written through
            // CompositeKeyHashes.update only when f() is true or y() differs from it, and the
            // inner row and the box repeat this pattern with their own hashes.
            val rowHash = composer.l().hashCode()
            val rowLocals = composer.o()
            val rowModifier = ComposedModifierKt.c(composer, onRemeasuredElement)
            val constructor = ComposeUiNode.Companion.b
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            val setCompositionLocalMap = ComposeUiNode.Companion.f
            Updater.b(composer, rowLocals, setCompositionLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != rowHash) {
                CompositeKeyHashes.update(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, rowModifier, setModifier)

            // The leading icon uses iconButtonIconSize for two of the three IconButtonSize.Custom
            // arguments and iconButtonSize for the remaining one. The trailing icon further down
            // is built with the identical sizes.
            if (showLeadingIcon) {
                composer.N(643191470)
                val leadingModifier = PaddingKt.j(
                    companion, currentProDimensions(composer).horizontalSpacing, 0.0f, 0.0f, 0.0f, 14
                )
                val icon = IconButtonType.Icon()
                val buttonSize = currentProDimensions(composer).iconButtonSize
                val iconSize = currentProDimensions(composer).iconButtonIconSize
                val iconWidth = currentProDimensions(composer).iconButtonIconSize
                val size = IconButtonSize.Custom(iconWidth, buttonSize, iconSize)
                val transparent = Color.g
                IconButton(
                    leadingModifier, icon, leadingIcon, size, CurveType.Full, null, transparent, 0.0f,
                    leadingIconTint, false, false, null, 0L, onLeadingIconClick, composer, 1597440, 0, 16032
                )
            } else {
                composer.N(632651811)
            }
            composer.H()

            val rowScope = RowScopeInstance
            // leadingContent, when present, is invoked with RowScopeInstance, so it can use
            // row-scoped modifiers.
            if (leadingContent == null) {
                composer.N(643972886)
                composer.H()
            } else {
                composer.N(643972887)
                leadingContent.invoke(rowScope, composer, 6)
                composer.H()
            }

            // Needs both flags: showLabel true with a null label draws nothing. The label gets
            // horizontalSpacing as its PaddingKt.h argument and again as its start value in
            // PaddingKt.j, and uses labelStyle with textSecondary.
            if (showLabel && label != null) {
                composer.N(159323591)
                plainText(
                    PaddingKt.j(
                        PaddingKt.h(companion, 0.0f, currentProDimensions(composer).horizontalSpacing, 1),
                        currentProDimensions(composer).horizontalSpacing, 0.0f, 0.0f, 0.0f, 14
                    ),
                    label,
                    currentTypography(composer).labelStyle,
                    Bit24Theme.currentColorSystem(composer).textSecondary,
                    null, false, 0, 0, null, composer, 0, 496
                )
            } else {
                composer.N(632651811)
            }
            composer.H()

            // With showActionButton false, neither the text button nor trailingContent is drawn.
            // With it true, each of them still depends on its own null check.
            if (showActionButton) {
                composer.N(644491548)
                // trailingIcon is passed with the composer to StringResources_androidKt.b, and the
                // result is the button's text, not an image.
                if (trailingIcon != null) {
                    composer.N(644564088)
                    val buttonModifier = PaddingKt.j(
                        companion, currentProDimensions(composer).actionButtonSpacing, 0.0f,
                        currentProDimensions(composer).smallSpacing, 0.0f, 10
                    )
                    composer.N(159347993)
                    val measuredWidth = measuredWidthState.f()
                    // The button width is derived from the outer row's last measured width. For
                    // example, if D1 turns measuredWidth into 120 and smallSpacing is 8, the
                    // button is sized to 112. Its own end padding is also smallSpacing.
                    val buttonWidth = density.D1(measuredWidth) - currentProDimensions(composer).smallSpacing
                    composer.H()
                    val modifier = SizeKt.h(buttonModifier, buttonWidth)
                    val buttonText = StringResources_androidKt.b(composer, trailingIcon)
                    // The button's corner curve reuses actionButtonSpacing, the same value as its
                    // start padding.
                    val buttonCurve = CurveType.Custom(currentProDimensions(composer).actionButtonSpacing)
                    val buttonType = ButtonType.Fill(trailingActionBackgroundColor)
                    // Inputs of the medium height get the medium button
                    val buttonSize = if (Dp.a(trailingActionShape.height, Bit24ProDimensions().mediumInputHeight))
                        ButtonSize.Medium else ButtonSize.Small
                    val style = currentTypography(composer).buttonStyle
                    ProNewButton(
                        modifier, buttonCurve, buttonSize, buttonType, null, null, null, null, null, 0L, null,
                        buttonText, 0.0f, null, 0L, trailingActionContentColor, false, false, trailingActionStyle,
                        style, trailingActionTextColor, null, onTrailingActionClick, composer, 0, 0, 0, 4648944
                    )
                } else {
                    composer.N(632651811)
                }
                composer.H()

                if (trailingContent != null) {
                    composer.N(645792060)
                    trailingContent.invoke(composer, 0)
                } else {
                    composer.N(632651811)
                }
                composer.H()
            } else {
                composer.N(632651811)
            }
            composer.H()
            // This N/H pair surrounds no content; it runs on every pass regardless of the flags.
            composer.N(632651811)
            composer.H()

            // Inner row holding the text field
            val weightedModifier = rowScope.c(companion, 1.0f)
            // Each padding falls back to trailingActionShape when its Dp? is null: the start value
            // to horizontalPadding and the end value to verticalPadding. The inner row takes
            // weight 1 from the outer row's scope, so it fills whatever width the other outer
            // items leave.
            val horizontalPadding = paddingStart?.a ?: trailingActionShape.horizontalPadding
            val innerRowPadded = PaddingKt.g(
                weightedModifier, horizontalPadding, paddingEnd?.a ?: trailingActionShape.verticalPadding
            )
            val innerRowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
            val innerRowHash = composer.l().hashCode()
            val innerRowLocals = composer.o()
            val innerRowModifier = ComposedModifierKt.c(composer, innerRowPadded)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, innerRowPolicy, setMeasurePolicy)
            Updater.b(composer, innerRowLocals, setCompositionLocalMap)
            if (composer.f() || composer.y() != innerRowHash) {
                CompositeKeyHashes.update(innerRowHash, composer, innerRowHash, setCompositeKeyHash)
            }
            Updater.b(composer, innerRowModifier, setModifier)

            // The toggle shows ic_eye_cross while passwordVisible is true and ic_eye while it is
            // false. It is drawn as Disabled only when state is Disabled; every other state,
            // including non-Content ones, maps to Content.
            if (isPassword) {
                composer.N(-1165315869)
                val icon = IconButtonType.Icon()
                val iconRes = if (passwordVisible.value) R.drawable.ic_eye_cross else R.drawable.ic_eye
                val size = IconButtonSize.Custom(
                    currentProDimensions(composer).passwordIconButtonSize,
                    currentProDimensions(composer).passwordIconSize,
                    trailingActionShape.iconSize
                )
                val iconState = if (state is ViewState.Disabled) ViewState.Disabled else ViewState.Content
                val tint = Bit24Theme.currentColorSystem(composer).iconTint
                val transparent = Color.g
                // The flip lambda is created only when y returns the Composer.Companion.b object.
                // Because it captures the passwordVisible state object rather than its value, one
                // instance keeps toggling correctly across passes.
                var toggle = composer.y()
                if (toggle === empty) {
                    val onToggle: () -> Unit = {
                        passwordVisible.value = passwordVisible.value.not()
                    }
                    toggle = onToggle
                    composer.r(toggle)
                }
                @Suppress("UNCHECKED_CAST")
                IconButton(
                    null, icon, iconRes, size, CurveType.Full, null, transparent, 0.0f, tint, false, false,
                    iconState, 0L, toggle as () -> Unit, composer, 1597440, 24576, 11937
                )
            } else {
                composer.N(-1179434137)
            }
            composer.H()

            // The search slot's visibility flag is true only if showSearchIcon is set and
            // isFocused.value is true. isFocused is the same state handed to FocusStateListener on
            // the text field further down.
            AnimatedVisibilityKt.b(
                rowScope, showSearchIcon && isFocused.value, null, null, null, null,
                ComposableLambdaKt.c(
                    -106140861, composer,
                    InputFieldAnimatedContent(state, trailingActionShape, onValueChange)
                ),
                composer, 1572870, 30
            )

            // Box holding the placeholder and the text field
            val boxWeighted = rowScope.c(companion, 1.0f)
            // The box takes weight 1 in the inner row's scope and stacks the placeholder and the
            // text field in the order they are emitted.
            val boxPolicy = BoxKt.d(Alignment.Companion.g, false)
            val boxHash = composer.l().hashCode()
            val boxLocals = composer.o()
            val boxModifier = ComposedModifierKt.c(composer, boxWeighted)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, boxPolicy, setMeasurePolicy)
            Updater.b(composer, boxLocals, setCompositionLocalMap)
            if (composer.f() || composer.y() != boxHash) {
                CompositeKeyHashes.update(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            Updater.b(composer, boxModifier, setModifier)

            // The visibility flag needs a non-null placeholderText and blank text. isBlank treats
            // whitespace-only text such as "   " as blank, so the placeholder stays visible over
            // it.
            val placeholderModifier = BoxScopeInstance.g(companion, placeholderAlignment)
            AnimatedVisibilityKt.c(
                placeholderText != null && text.isBlank(),
                placeholderModifier,
                EnterExitTransitionKt.d(null, 3).b(EnterExitTransitionKt.a(null, null, 15)),
                EnterExitTransitionKt.e(null, 3).b(EnterExitTransitionKt.i(null, null, 15)),
                null,
                ComposableLambdaKt.c(
                    1235653885, composer,
                    InputFieldAnimatedContent(placeholderText, maxLength, trailingActionShape)
                ),
                composer, 200064, 16
            )

            val textFieldModifier = SizeKt.f(companion, 1.0f)
                .d1(if (fixedWidth != null) SizeKt.h(companion, fixedWidth.a) else companion)
            // The focus listener is rebuilt when M reports a different onFocusChange, or when y
            // returns the Composer.Companion.b object. Otherwise the cached FocusStateListener,
            // which holds isFocused and the older callback, is reused.
            val focusCallbackChanged = composer.M(onFocusChange)
            var focusListener = composer.y()
            if (focusCallbackChanged || focusListener === empty) {
                focusListener = FocusStateListener(1, isFocused, onFocusChange)
                composer.r(focusListener)
            }
            @Suppress("UNCHECKED_CAST")
            val textFieldModifierResult = FocusChangedModifierKt.a(
                textFieldModifier, focusListener as (FocusState) -> Unit
            )

            // TextStyle.a receives trailingActionShape.textColor and textSize as its first two
            // arguments, and the field's own textColor, fontSize and fontQey further along the
            // list.
            val textStyle = TextStyle.a(
                trailingActionShape.textColor, trailingActionShape.textSize, 0L, null, null, textColor, null,
                fontSize, fontQey, 0L, null, null, 16678782
            )

            // Brush used as the cursor of the BasicTextField; the default one fades out at the line's ends
            val cursorColor: Brush = customTextCursor
                ?: if (useDefaultTextCursorColor) {
                    composer.N(1931061555)
                    val transparent = Color.g
                    val accentTop = Bit24Theme.currentColorSystem(composer).accent
                    val accentBottom = Bit24Theme.currentColorSystem(composer).accent
                    // The stops are read as fractions of the brush's extent. The range 0 to 0.2 is
                    // transparent and 0.2 to 0.8 is accent, and 0.2 appears twice so the colour
                    // switches with no blend there. A short 0.8 to 0.809 step returns to
                    // transparent through 1.0.
                    val pairs = arrayOf<Pair<*, *>>(
                        Pair(0.0f, Color(transparent)),
                        Pair(0.2f, Color(transparent)),
                        Pair(0.2f, Color(accentTop)),
                        Pair(0.8f, Color(accentBottom)),
                        Pair(0.809f, Color(transparent)),
                        Pair(1.0f, Color(transparent))
                    )
                    val gradient = Brush.Companion.e(Brush.Companion, pairs)
                    composer.H()
                    gradient
                } else {
                    composer.N(1931587625)
                    // Without the gradient flag the cursor is a plain SolidColor of the theme
                    // accent along its whole length.
                    val solid = SolidColor(Bit24Theme.currentColorSystem(composer).accent)
                    composer.H()
                    solid
                }

            // The flag is true only when showHelperText is set and state is ViewState.Content. A
            // Disabled state gives false even with showHelperText on.
            val helperText = showHelperText && state is ViewState.Content
            // Masking is chosen from two flags. For example, isPassword true with passwordVisible
            // false gives CustomPasswordTransformation; after the toggle sets passwordVisible to
            // true, the caller's visualTransformation applies instead. A non-password field always
            // uses visualTransformation.
            val maskedVisualTransformation = if (isPassword && !passwordVisible.value) {
                CustomPasswordTransformation()
            } else {
                visualTransformation
            }
            val keyboardOptions = KeyboardOptions(imeActionType, imeAction, 115)
            // or is not short-circuiting, so d(singleLine) and M(onValueChange) are both called on
            // every pass. A change in either one, or the Composer.Companion.b object from y,
            // rebuilds InputValueChangeHandler.
            val valueChangeChanged = composer.d(singleLine) or composer.M(onValueChange)
            var valueChangeHandler = composer.y()
            if (valueChangeChanged || valueChangeHandler === empty) {
                valueChangeHandler = InputValueChangeHandler(singleLine, 0, onValueChange)
                composer.r(valueChangeHandler)
            }
            // The decoration lambda gets state, text, the cursor flag and the caller's
            // visualTransformation, not maskedVisualTransformation.
            val decorator = ComposableLambdaKt.c(
                149217208, composer,
                DecorationBoxContent(state, text, useDefaultTextCursorColor, visualTransformation, 3)
            )
            // The text field gets the cached value-change handler, the focus-aware modifier,
            // helperText, the masked transformation and cursorColor. onValueChange therefore
            // reaches it only through InputValueChangeHandler together with singleLine.
            @Suppress("UNCHECKED_CAST")
            BasicTextFieldKt.b(
                text, valueChangeHandler as (String) -> Unit, textFieldModifierResult, helperText, textStyle,
                keyboardOptions, keyboardActions, useDefaultTextCursorColor, minLines, 0,
                maskedVisualTransformation, null, null, cursorColor, decorator, composer, 0, 13328
            )
            // This s call matches the box's D call, so the spacer and search icon that follow are
            // laid out in the inner row, after the box.
            composer.s()

            // Despite its name, showTransitionAnim only adds a spacer of smallSpacing and a
            // search_icon sized by trailingActionShape.iconSize and tinted iconTint.
            if (showTransitionAnim) {
                composer.N(-1158017663)
                SpacerKt.a(composer, SizeKt.t(companion, currentProDimensions(composer).smallSpacing))
                val tint = Bit24Theme.currentColorSystem(composer).iconTint
                Bit24ProIcon(
                    SizeKt.o(companion, trailingActionShape.iconSize), R.drawable.search_icon, tint, composer, 0, 0
                )
            } else {
                composer.N(-1179434137)
            }
            composer.H()
            // This s call matches the inner row's D call, so the trailing icon and suffix that
            // follow belong to the outer row.
            composer.s()

            // The trailing icon is padded by horizontalSpacing on its end, and taps go to
            // onTrailingIconClick.
            if (showTrailingIcon) {
                composer.N(654555636)
                val trailingModifier = PaddingKt.j(
                    companion, 0.0f, 0.0f, currentProDimensions(composer).horizontalSpacing, 0.0f, 11
                )
                val icon = IconButtonType.Icon()
                val buttonSize = currentProDimensions(composer).iconButtonSize
                val iconSize = currentProDimensions(composer).iconButtonIconSize
                val iconWidth = currentProDimensions(composer).iconButtonIconSize
                val size = IconButtonSize.Custom(iconWidth, buttonSize, iconSize)
                val transparent = Color.g
                IconButton(
                    trailingModifier, icon, trailingIconRes, size, CurveType.Full, null, transparent, 0.0f,
                    trailingIconTint, false, false, null, 0L, onTrailingIconClick, composer, 1597440, 0, 16032
                )
            } else {
                composer.N(632651811)
            }
            composer.H()

            // suffixContent is the last item in the outer row. Like leadingContent, it receives
            // RowScopeInstance.
            if (suffixContent == null) {
                composer.N(655330294)
            } else {
                composer.N(655330295)
                suffixContent.invoke(rowScope, composer, 6)
            }
            composer.H()
            // This s call matches the outer row's D call, ending the last of the three nested
            // layouts.
            composer.s()
        } else {
            // Only reached when q returned false; none of the layout code above runs on that pass.
            composer.F()
        }
    }
}
