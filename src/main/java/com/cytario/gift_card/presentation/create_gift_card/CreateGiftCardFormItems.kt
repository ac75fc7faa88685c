/*
 * Draws one item of the create-gift-card form inside a lazy list, chosen by branch: 0 is the
 * receiver name field, 1 the receiver medium field, 2 a delayed-send label and check box in a row,
 * 3 the submit button, 4 the selected coin details, and anything else the card note field with a
 * length counter. Values come from the uiModel held at construction. Edits and clicks go to the
 * viewModel through CreateGiftCardInputCallback (branches 4, 7, 6) or CreateGiftCardActionCallback
 * (branches 8, 9, 10). Each callback is stored through composer.r and rebuilt only when
 * composer.A(viewModel) is true or composer.y() returns Composer.Companion.b, so one instance
 * serves repeated recompositions.
 */
package com.cytario.gift_card.presentation.create_gift_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProNewCheckBoxKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.TextFieldProperties
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.gift_card.presentation.create_gift_card.component.CoinAssetDetailsKt
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.cytario.util.common.ext.CustomExtKt
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function3

/**
 * uiModel is a fixed val, so the fields show new values only when a new instance is built with a
 * newer uiModel.
 */
class CreateGiftCardFormItems(
    val uiModel: CreateGiftCardUiModel,
    val viewModel: CreateGiftCardViewModel,
    val branch: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * num carries the flags that the early-exit check reads; no branch uses lazyItemScope.
     */
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, num: Int) {
        when {
            // Example: num = 16 calls composer.q(0, false) and num = 17 calls composer.q(1, true);
            // when q returns false, composer.F() runs and the item draws nothing on this pass.
            !composer.q(num and 1, (num and 0x11) != 16) -> {
                composer.F()
                return
            }
        }
        when (branch) {
            // Receiver name field
            0 -> {
                // Medium text field properties with only textStyle replaced by the theme body
                // style; the other two text fields repeat the same recipe.
                val properties: TextFieldProperties = Bit24ProNewTextFieldKt.textFieldProperties(
                    TextFieldSize.Medium,
                    composer
                ).copy(textStyle = Bit24ThemeKt.typography(composer).body)
                // The modifier chain is SizeKt.f with 1.0f, then PaddingKt.h with the theme
                // horizontalPadding. Every item except the coin details uses this exact chain.
                val modifier = PaddingKt.h(
                    SizeKt.f(
                        Modifier,
                        1.0f
                    ), Bit24ThemeKt.dimensions(composer).horizontalPadding, 0.0f, 2
                )
                val changed = composer.A(this.viewModel)
                var onValueChange = composer.y()
                // A new CreateGiftCardInputCallback with branch 4 is built and handed to
                // composer.r only under this condition. Otherwise the stored callback from
                // composer.y() is passed on, so the field does not get a new lambda on each
                // recomposition.
                if (changed || onValueChange === Composer.Companion.b) {
                    onValueChange = CreateGiftCardInputCallback(this.viewModel, 4)
                    composer.r(onValueChange)
                }
                // This call sets only the modifier, the receiverName value, the
                // receiver_name_optional label, properties and the callback; the remaining
                // positions stay null, zero or false.
                Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                    modifier,
                    this.uiModel.receiverName,
                    null,
                    0L,
                    ir.myter.bit24.R.string.receiver_name_optional,
                    null,
                    null,
                    null,
                    null,
                    properties,
                    null,
                    null,
                    false,
                    null,
                    null,
                    0,
                    0,
                    null,
                    0,
                    0,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    0L,
                    null,
                    null,
                    false,
                    0,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    false,
                    0,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    0,
                    0,
                    onValueChange as (String) -> Unit,
                    null,
                    composer,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    2147483116,
                    402653183
                )
            }
            // Receiver medium field
            1 -> {
                val properties: TextFieldProperties = Bit24ProNewTextFieldKt.textFieldProperties(
                    TextFieldSize.Medium,
                    composer
                ).copy(textStyle = Bit24ThemeKt.typography(composer).body)
                // Apart from value, label and callback branch, this field differs from the name
                // field in one place: receiverMediumInfo goes in the twelfth position, where the
                // name field passes null.
                val receiverMediumInfo = this.uiModel.receiverMediumInfo
                val modifier = PaddingKt.h(
                    SizeKt.f(
                        Modifier,
                        1.0f
                    ), Bit24ThemeKt.dimensions(composer).horizontalPadding, 0.0f, 2
                )
                val changed = composer.A(this.viewModel)
                var onValueChange = composer.y()
                if (changed || onValueChange === Composer.Companion.b) {
                    // Branch 7 of CreateGiftCardInputCallback, stored and reused under the same
                    // condition as the name field's callback.
                    onValueChange = CreateGiftCardInputCallback(this.viewModel, 7)
                    composer.r(onValueChange)
                }
                Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                    modifier,
                    this.uiModel.receiverMedium,
                    null,
                    0L,
                    ir.myter.bit24.R.string.receiver_medium,
                    null,
                    null,
                    null,
                    null,
                    properties,
                    null,
                    receiverMediumInfo,
                    false,
                    null,
                    null,
                    0,
                    0,
                    null,
                    0,
                    0,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    0L,
                    null,
                    null,
                    false,
                    0,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    false,
                    0,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    0,
                    0,
                    onValueChange as (String) -> Unit,
                    null,
                    composer,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    2147481068,
                    402653183
                )
            }
            // Delayed send row: label and check box laid out in an inlined Row
            2 -> {
                val modifier = PaddingKt.h(
                    SizeKt.f(Modifier, 1.0f),
                    Bit24ThemeKt.dimensions(composer).horizontalPadding, 0.0f, 2
                )
                // The row policy is built from the theme spacing arrangement and
                // Alignment.Companion.l; the first Updater.b call below binds it to the node.
                val policy: RowMeasurePolicy = RowKt.a(
                    Arrangement.h(Bit24ThemeKt.dimensions(composer).spacing),
                    Alignment.Companion.l, composer, 48
                )
                // hashCode is captured here, before the node is created. applyCompositeKeyHash
                // runs later only on the composer.f() path or when composer.y() no longer equals
                // this value.
                val hashCode = composer.l().hashCode()
                val map: PersistentCompositionLocalMap = composer.o()
                val materializedModifier = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                // composer.E(factory) runs on the composer.f() path and composer.p() on the other.
                // Both come after composer.D(), and composer.s() at the end of this branch comes
                // after the label and the check box.
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                // Through Updater.b, the policy, the composition local map and, after the key-hash
                // step, the materialized modifier are applied in that order, with ComposeUiNode
                // setters g, f and d.
                Updater.b(composer, policy, ComposeUiNode.Companion.g)
                Updater.b(composer, map, ComposeUiNode.Companion.f)
                val setCompositeKeyHash = ComposeUiNode.Companion.j
                if (composer.f() || composer.y() != hashCode) {
                    ComposeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                }
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                val labelStyle: TextStyle = Bit24ThemeKt.typography(composer).body
                // The label uses the resource i_want_delayed_send in body style, and the check box
                // follows it in the same row.
                TextKt.Bit24ResText(
                    RowScopeInstance.c(Modifier, 1.0f), ir.myter.bit24.R.string.i_want_delayed_send, labelStyle,
                    0L, null, 0, 0, composer, 0, 120
                )
                val isDelayedSend = this.uiModel.isDelayedSend
                // Example: a uiModel whose submitState is ViewState.Loading, as in the copies that
                // CreateGiftCardActionCallback branches 12 and 14 build, gives ViewState.Disabled.
                // ViewState.Content, set by branches 13 and 15, or any other submitState gives
                // ViewState.Content.
                val state: ViewState =
                    if (this.uiModel.submitState is ViewState.Loading) ViewState.Disabled else ViewState.Content
                val changed = composer.A(this.viewModel)
                var onClick = composer.y()
                if (changed || onClick === Composer.Companion.b) {
                    // Branch 8 sends OnDelayedSendClicked. The box shows uiModel.isDelayedSend and
                    // nothing here flips it, so the tick changes only when a new uiModel reaches
                    // this class.
                    onClick = CreateGiftCardActionCallback(this.viewModel, 8)
                    composer.r(onClick)
                }
                Bit24ProNewCheckBoxKt.Bit24ProNewCheckBox(
                    null, CheckBoxSize.Medium, isDelayedSend, false, false, state,
                    onClick as () -> Unit, composer, 3072, 17
                )
                composer.s()
            }
            // Submit button
            3 -> {
                // A Fill button in the theme buttonBackground with button typography and
                // buttonContent colours. submitState goes to the button as it is, so a Loading
                // copy from ActionCallback branches 12 and 14 reaches it unchanged.
                val buttonBackground = Bit24Theme.colors(composer).buttonBackground
                val fill = ButtonType.Fill(buttonBackground)
                val buttonStyle: TextStyle = Bit24ThemeKt.typography(composer).button
                val submitState = this.uiModel.submitState
                val buttonContent = Bit24Theme.colors(composer).buttonContent
                val modifier = PaddingKt.h(
                    SizeKt.f(Modifier, 1.0f),
                    Bit24ThemeKt.dimensions(composer).horizontalPadding, 0.0f, 2
                )
                val changed = composer.A(this.viewModel)
                var onClick = composer.y()
                if (changed || onClick === Composer.Companion.b) {
                    // Branch 9 sends OnSubmitClicked to the view model.
                    onClick = CreateGiftCardActionCallback(this.viewModel, 9)
                    composer.r(onClick)
                }
                Bit24ProNewButtonKt.Bit24ProNewButton(
                    modifier, null, ButtonSize.Medium, fill, null, null, null, null, null, 0L,
                    ir.myter.bit24.R.string.confirmAndContinue, null, 0.0f, null, 0L, 0L, false, false,
                    submitState, buttonStyle, buttonContent, null, onClick as () -> Unit, composer, 0, 0, 0,
                    4716530
                )
            }
            // Selected coin details
            4 -> {
                val cryptocurrency: GiftCryptocurrency? = this.uiModel.cryptocurrency
                val title = cryptocurrency?.title
                // Example: with no cryptocurrency selected, or one whose title is null, titleText
                // is "---". The subtitle instead goes through CustomExtKt.orDefault with "-".
                val titleText = title ?: "---"
                val subtitleText = CustomExtKt.orDefault(this.uiModel.cryptocurrency?.subtitle, "-")
                // coinState is the field that ActionCallback branches 16 and 17 set to Loading and
                // Content in their copies.
                val coinState = this.uiModel.coinState
                val changed = composer.A(this.viewModel)
                var onClick = composer.y()
                if (changed || onClick === Composer.Companion.b) {
                    // Branch 10 sends OnDepositCoinClicked.
                    onClick = CreateGiftCardActionCallback(this.viewModel, 10)
                    composer.r(onClick)
                }
                CoinAssetDetailsKt.CoinAssetDetails(
                    0, composer, null, coinState, titleText, subtitleText, onClick as () -> Unit
                )
            }
            // Card note field with its length counter
            else -> {
                // Any branch outside 0 to 4, negatives included, draws this item.
                val cardNote = this.uiModel.cardNote
                val properties: TextFieldProperties = Bit24ProNewTextFieldKt.textFieldProperties(
                    TextFieldSize.Medium,
                    composer
                ).copy(textStyle = Bit24ThemeKt.typography(composer).body)
                val modifier = PaddingKt.h(
                    SizeKt.f(
                        Modifier,
                        1.0f
                    ), Bit24ThemeKt.dimensions(composer).horizontalPadding, 0.0f, 2
                )
                val changed = composer.A(this.viewModel)
                var onValueChange = composer.y()
                if (changed || onValueChange === Composer.Companion.b) {
                    // Branch 6 of CreateGiftCardInputCallback, stored and reused like the other
                    // field callbacks.
                    onValueChange = CreateGiftCardInputCallback(this.viewModel, 6)
                    composer.r(onValueChange)
                }
                // Unlike the other fields, this one carries the maximum_40_chars resource in the
                // seventh position; this branch itself does not limit the length of cardNote.
                Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                    modifier,
                    cardNote,
                    null,
                    0L,
                    ir.myter.bit24.R.string.card_note,
                    null,
                    ir.myter.bit24.R.string.maximum_40_chars,
                    null,
                    null,
                    properties,
                    null,
                    null,
                    false,
                    null,
                    null,
                    0,
                    0,
                    null,
                    0,
                    0,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    0L,
                    null,
                    null,
                    false,
                    0,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    false,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    false,
                    0,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    0,
                    0,
                    onValueChange as (String) -> Unit,
                    null,
                    composer,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    2147483052,
                    402653183
                )
                // SpacerKt.a, with a Modifier sized from the theme spacing, sits between the field
                // and the counter.
                SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.dimensions(composer).spacing))
                // Example: a cardNote of "Happy day" gives the card_note_length resource the
                // single argument 9, its character count including the space.
                val lengthText = StringResources_androidKt.a(
                    ir.myter.bit24.R.string.card_note_length,
                    arrayOf<Any>(this.uiModel.cardNote.length), composer
                )
                // The caption style is forced to left-to-right text direction, so the counter
                // keeps its order inside right-to-left layouts.
                val style: TextStyle = Bit24ThemeKt.typography(composer).caption
                    .copy(textDirection = TextDirection.Ltr)
                // The counter uses the theme captionText colour and the same padding chain as the
                // fields above.
                val captionColor = Bit24Theme.colors(composer).captionText
                TextKt.Bit24Text(
                    PaddingKt.h(
                        SizeKt.f(Modifier, 1.0f),
                        Bit24ThemeKt.dimensions(composer).horizontalPadding, 0.0f, 2
                    ), null, lengthText,
                    style, captionColor, androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 6), 0, 0,
                    null, composer, 0, 450
                )
            }
        }
    }
}
