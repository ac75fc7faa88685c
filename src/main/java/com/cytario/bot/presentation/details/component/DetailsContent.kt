/*
 * Builds many small Compose UI blocks from one Function3 class, choosing the block by the integer
 * type given at construction and sending every user action to the shared onAction callback. invoke
 * switches on type and casts its three untyped arguments. Most branches take a receiver or model,
 * a Composer and Int change flags and draw buttons, toolbars, text, tabs or menus directly. Types
 * 7, 9, 11 and 26 instead take a LazyListScope, a model and a SnackbarHostState and hand lambdas
 * to the list. Most callbacks are numbered action objects wrapping onAction, kept with
 * rememberedValue/updateRememberedValue, and hand-emitted layout nodes must keep startReusableNode
 * and endNode balanced.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DividerKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceAction
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceContent
import com.cytario.bot.presentation.home.ToolbarTitleContent
import com.cytario.club.presentation.tab.award.AwardAction
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProPagingList
import com.cytario.core.ui.component.Bit24ProStepBar
import com.cytario.core.ui.component.Bit24ProTabItem
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ComponentAction
import com.cytario.core.ui.component.ComponentModelContent
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.bit24Dimens
import com.cytario.core.ui.theme.bit24Typography
import com.cytario.dual_investment.core.bottomSheet.BottomSheetCallback
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetModel
import com.cytario.dual_investment.presentation.conslist.CoinsListContent
import com.cytario.dual_investment.presentation.conslist.CoinsListModel
import com.cytario.dual_investment.presentation.history.`ComposableSingletons$HistoryScreenKt`
import com.cytario.dual_investment.presentation.history.HistoryAction
import com.cytario.dual_investment.presentation.history.HistoryItemsContent
import com.cytario.dual_investment.presentation.history.HistoryModel
import com.cytario.dual_investment.presentation.history.HistoryPagingItemContent
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsModel
import com.cytario.dual_investment.presentation.termsAndAprs.TermsModel
import com.cytario.internalTransfer.presentation.InternalTransferAction
import com.cytario.multi_wallet.presentation.tabs.investment.`ComposableSingletons$InvestmentWalletTabKt`
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletModel
import com.cytario.pages.presentation.home.HomeConstants
import com.cytario.pages.presentation.home.component.AssetDivider
import com.cytario.pages.presentation.home.component.HomeComponentAction
import com.cytario.pages.presentation.home.component.HomeMenuAction
import com.cytario.pages.presentation.home.component.MiddleMenuItem
import com.cytario.pages.presentation.home.component.MiddleMenuItems
import com.cytario.pages.presentation.home.model.MiddleMenuModel
import com.cytario.security.presentation.pages.activate_email.ActivateEmailModel
import com.cytario.security.presentation.pages.add_address.AddAddressAction
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.security.presentation.pages.add_address.AddAddressTabAction
import com.cytario.security.presentation.pages.add_address.WhitelistTab
import com.cytario.security.presentation.pages.address_list.AddressListModel
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsModel
import com.cytario.security.presentation.pages.change_password.ChangePasswordModel
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableLoginAction
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginModel
import com.cytario.security.presentation.pages.download_google_auth.DownloadGoogleAuthModel
import com.google.android.gms.internal.mlkit_common.a_2
import headers.ModelHeaderContent
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentListOf
import nodes.NodeUpdates
import spacers.SpacerModifiers
import summaries.ModelSummaryContent

/**
 * Composable content blocks selected by [type]; user actions are reported through [onAction].
 */
class DetailsContent(
    @JvmField val type: Int,
    @JvmField val onAction: (Any?) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on type. Any value outside 0 to 28, including negatives, falls into the else
     * branch and is treated as the DownloadGoogleAuthModel toolbar. A caller that passes the wrong
     * selector therefore fails at the first cast whose type does not match its arguments, rather
     * than drawing nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Branches use two argument shapes. Composable blocks get (scope or model, Composer, Int
        // flags). Types 7, 9, 11 and 26 get (LazyListScope, model, SnackbarHostState) and pass
        // lambdas to the list instead of drawing. The caller must pass the shape that matches the
        // type.
        when (type) {
            // Type 0 draws a filled Medium button labelled declineFilters on the buttonNeutral
            // colour with the button text style. Its click goes through a SmartRebalanceAction
            // built with selector 19 and onAction.
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                // changed carries the caller's change flags. This block reads only bit 1 and the
                // bits under mask 0x11, because it has no parameter of its own to compare.
                val changed = p3 as Int
                // The body runs when q returns true. The second argument is false only when
                // changed and 0x11 equals exactly 16: changed = 16 gives 16, so false, while
                // changed = 17 gives 17 and 0 gives 0, both true. Otherwise skipToGroupEnd keeps
                // what was composed before.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val fill = ButtonType.Fill(Bit24Theme.colors(composer).buttonNeutral)
                    val buttonSize = ButtonSize.Medium
                    val textStyle = bit24Typography(composer).button
                    val text = R.string.declineFilters
                    // composer.changed stores onAction in the next slot and reports whether it
                    // differs from the stored value. With the Composer.Empty check for the first
                    // composition, the callback object is built once and replaced only when
                    // onAction is a different value.
                    val actionChanged = composer.changed(onAction)
                    // rememberedValue reads the slot after the one used by changed. The two calls
                    // must stay together and in this order so each composition reads the same
                    // slots.
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = SmartRebalanceAction(19, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    // Arguments are positional, so their order must match Bit24ProNewButton's
                    // parameter list exactly, including the trailing Int values. The remembered
                    // object is cast to () -> Unit here and must implement a zero-argument
                    // function or the cast throws.
                    Bit24ProNewButton(
                        null, null, buttonSize, fill, null, null, null, null, null, 0L, text, null, 0f, null,
                        0L, 0L, false, false, null, textStyle, 0L, null, onClick as () -> Unit, composer, 0, 0, 0,
                        7337971
                    )
                } else {
                    // Reached when the flags allow skipping. The button stays as previously
                    // composed and no slots in this group are read.
                    composer.skipToGroupEnd()
                }
            }

            // Type 1 builds the club prizes section. It draws a full-width title and a description
            // in textSecondary, both padded horizontally. Then comes a Box node with a spacer
            // modifier, holding a link-coloured text button with the arrow_left icon and the
            // gainScoreWays label.
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    // The title style is taken from the title field of the value a_2.d returns
                    // when given the modifier companion, the iconSize dimension and the composer.
                    val titleStyle = a_2.d(companion, bit24Dimens(composer).iconSize, composer, composer).title
                    Bit24ProText(
                        companion.fillMaxWidth().padding(horizontal = bit24Dimens(composer).horizontalPadding),
                        R.string.bit24ClubPrizes, titleStyle, 0L, false, null, 0, 0, composer, 0, 248
                    )
                    // The body style for the description is read the same way, this time with
                    // descriptionSpacing as the dimension argument.
                    val bodyStyle = a_2.d(companion, bit24Dimens(composer).descriptionSpacing, composer, composer).body
                    val descriptionColor = Bit24Theme.colors(composer).textSecondary
                    Bit24ProText(
                        companion.fillMaxWidth().padding(horizontal = bit24Dimens(composer).horizontalPadding),
                        R.string.bit24ClubPrizesDescription, bodyStyle, descriptionColor, false, null, 0, 0,
                        composer, 0, 240
                    )
                    // The Box modifier comes from SpacerModifiers using sectionSpacing and a width
                    // fraction of 1.0f, so the Box spans the full width available to it.
                    val modifier = SpacerModifiers.spacerThenFillMaxWidth(
                        companion, bit24Dimens(composer).sectionSpacing, composer, companion, 1.0f
                    )
                    // Box layout node
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.g, false)
                    // The composite key hash stands for this node's position in the composition.
                    // It is compared below with the stored value, so the node's key is rewritten
                    // only when it differs.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // materializeModifier resolves any composed modifier elements against this
                    // composer before the node receives them.
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Nodes can only be emitted through an Applier. In any other case
                    // invalidApplier raises an error before a node is touched.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Opens the node group. The matching endNode at the end of this branch must
                    // run on this path, or the start and end calls no longer pair up and
                    // composition fails.
                    composer.startReusableNode()
                    // inserting is true when this group is being created, so a new ComposeUiNode
                    // is built. On recomposition useNode reuses the existing node.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes the measure policy and composition locals only when they
                    // differ from the stored value. Repeated passes with the same values leave the
                    // node untouched.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The key hash is written on first insertion or when the stored hash no longer
                    // matches keyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(
                            keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val button = ButtonType.TextButton()
                    val buttonSize = ButtonSize.Medium
                    val background = Color.g
                    val textColor = Bit24Theme.colors(composer).linkText
                    val iconColor = Bit24Theme.colors(composer).linkIcon
                    val textStyle = bit24Typography(composer).button
                    val buttonModifier = companion.padding(horizontal = bit24Dimens(composer).buttonPadding)
                    val icon = R.drawable.arrow_left
                    val text = R.string.gainScoreWays
                    // This is the same changed-and-remember pattern as above, in its own slots.
                    // The click object is an AwardAction with selector 1.
                    val actionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = AwardAction(1, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    // buttonModifier adds buttonPadding on both horizontal sides. The icon takes
                    // iconColor and the label takes textColor, both from the theme's link colours.
                    Bit24ProNewButton(
                        buttonModifier, null, buttonSize, button, icon, null, null, null, null, iconColor, text,
                        null, 0f, null, background, 0L, false, false, null, textStyle, textColor, null,
                        onClick as () -> Unit, composer, 0, 196608, 0, 5207010
                    )
                    // Closes the Box node, so the button composed after startReusableNode becomes
                    // its only child.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Type 2 draws the empty-search state. A full-width Box, padded by horizontalPadding
            // and emptyViewPadding, holds Bit24ProEmptyView with the empty_search image and the
            // noItemFound text.
            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.fillMaxWidth().padding(
                        bit24Dimens(composer).horizontalPadding,
                        bit24Dimens(composer).emptyViewPadding
                    )
                    // Box layout node
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.f, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(
                            keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The lambda handed to the empty view wraps a new DetailsContent of type 3
                    // with the same onAction. The declineFilters button from type 3 therefore
                    // reports through the same callback as this block.
                    Bit24ProEmptyView(
                        null, R.drawable.empty_search, 0f, 0L, R.string.noItemFound, null, 0L, 0, null, null,
                        0L, 0f, ComposableLambdaKt.c(-136166922, composer, DetailsContent(3, onAction)),
                        composer, 0, 3072, 8157
                    )
                    // Closes the Box opened for the empty view, pairing with the startReusableNode
                    // above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Type 3 draws the same filled neutral declineFilters button as type 0. Its label uses
            // the textOnButton colour instead of a button text style, and its click goes through
            // AwardAction with selector 2.
            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val fill = ButtonType.Fill(Bit24Theme.colors(composer).buttonNeutral)
                    val buttonSize = ButtonSize.Medium
                    val textColor = Bit24Theme.colors(composer).textOnButton
                    val text = R.string.declineFilters
                    val actionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = AwardAction(2, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    Bit24ProNewButton(
                        null, null, buttonSize, fill, null, null, null, null, null, 0L, text, null, 0f, null,
                        0L, 0L, false, false, null, null, textColor, null, onClick as () -> Unit, composer, 0, 0,
                        0, 6289395
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Type 4 draws the search area of the coins bottom sheet. It shows an outline-coloured
            // divider and a spacer of verticalPadding. When a model is present it adds a small,
            // fully rounded text field bound to model.searchQuery. It ends with a spacer of
            // bottomSpacing.
            4 -> {
                val model = p1 as InvestmentCoinsBottomSheetModel?
                val composer = p2 as Composer
                // changed is a var because the model's change state is folded into it before the
                // skip check.
                var changed = p3 as Int
                // The bits under mask 6 hold the model's change state. When the caller left them
                // at 0, they are computed here. Bit 8 selects changedInstance over changed, and
                // the result ORs in 4 if the model differs or 2 if it matches. For example, 0 with
                // an unchanged model becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2)
                }
                // Mask 0x13 includes the model bits. The second argument is false only at exactly
                // 18, as with 16 or 2 for an unchanged model, while 16 or 4 = 20, from a changed
                // model, gives true.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    DividerKt.a(null, 0f, Bit24Theme.colors(composer).outline, composer, 0, 3)
                    val companion = Modifier
                    SpacerKt.a(composer, companion.height(bit24Dimens(composer).verticalPadding))
                    // Null and non-null models open replace groups with different keys. Switching
                    // between them discards the other shape's slots instead of reusing them for
                    // the text field.
                    if (model == null) {
                        composer.startReplaceGroup(796486794)
                    } else {
                        composer.startReplaceGroup(796486795)
                        // searchQuery is read on each composition, so the field shows the model's
                        // current query. Text changes reach the field only through a new model.
                        val searchQuery = model.searchQuery
                        val modifier = companion.fillMaxWidth()
                            .padding(horizontal = bit24Dimens(composer).horizontalPadding)
                        val shape = CurveType.Full
                        val fieldHeight = bit24Dimens(composer).textFieldHeight
                        val background = Bit24Theme.colors(composer).textFieldBackground
                        val properties = textFieldProperties(TextFieldSize.Small, composer)
                        // The theme's textFieldHeight is wrapped in Dp for the height parameter.
                        val height = Dp(fieldHeight)
                        val hint = R.string.searchCoinEnFa
                        val actionChanged = composer.changed(onAction)
                        var onValueChange = composer.rememberedValue()
                        if (actionChanged || onValueChange === Composer.Empty) {
                            // BottomSheetCallback with selector 0 is the value-change callback. It
                            // is cast to a one-argument function below, so it must accept the
                            // single value the text field passes.
                            onValueChange = BottomSheetCallback(0, onAction)
                            composer.updateRememberedValue(onValueChange)
                        }
                        Bit24ProNewTextField(
                            modifier, searchQuery, height, background, null, null, hint, null, null, properties,
                            shape, null, false, null, null, 0, 0, null, 0, 0, null, false, null, null, null, null,
                            false, 0, 0L, null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null,
                            0L, 0L, 0L, null, false, 0, null, null, false, null, true, false, false, 0, 0,
                            onValueChange as Function1<Any?, Unit>, null, composer, 0, 0, 0, 0, 0, 3072,
                            2147482032, 398458879
                        )
                    }
                    // Closes whichever replace group was opened. In the null case nothing is
                    // emitted between start and end.
                    composer.endReplaceGroup()
                    SpacerKt.a(composer, companion.height(bit24Dimens(composer).bottomSpacing))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Type 5 draws the coins list toolbar. It has a question-circle icon and a wallet
            // icon, both tinted iconPrimary on toolbarIconBackground, plus a back action. The p1
            // model is only cast and never read.
            5 -> {
                p1 as CoinsListModel?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val firstTint = Bit24Theme.colors(composer).iconPrimary
                    val secondTint = Bit24Theme.colors(composer).iconPrimary
                    val firstBackground = Bit24Theme.colors(composer).toolbarIconBackground
                    val secondBackground = Bit24Theme.colors(composer).toolbarIconBackground
                    val backTint = Bit24Theme.colors(composer).iconPrimary
                    val firstIcon = R.drawable.ic_question_circle
                    val secondIcon = R.drawable.wallet_gray
                    // Three remembered callbacks follow in fixed order, and each
                    // changed/rememberedValue pair uses its own slots. Reordering or conditionally
                    // skipping one would shift the slots of the rest. ComponentAction selectors
                    // 14, 15 and 16 serve the first icon, the second icon and back.
                    val firstChanged = composer.changed(onAction)
                    var onFirstClick = composer.rememberedValue()
                    if (firstChanged || onFirstClick === Composer.Empty) {
                        onFirstClick = ComponentAction(14, onAction)
                        composer.updateRememberedValue(onFirstClick)
                    }
                    val firstAction = onFirstClick as () -> Unit
                    val secondChanged = composer.changed(onAction)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick === Composer.Empty) {
                        onSecondClick = ComponentAction(15, onAction)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    val secondAction = onSecondClick as () -> Unit
                    val backChanged = composer.changed(onAction)
                    var onBackClick = composer.rememberedValue()
                    if (backChanged || onBackClick === Composer.Empty) {
                        onBackClick = ComponentAction(16, onAction)
                        composer.updateRememberedValue(onBackClick)
                    }
                    // The toolbar has no title here. Only the two icons, their tints and
                    // backgrounds, and the three callbacks are supplied.
                    Bit24ProToolbar(
                        null, null, null, null, 0L, null, null, firstIcon, secondIcon, false, 0, false, firstTint,
                        secondTint, backTint, 0f, firstBackground, secondBackground, null, null, null, null,
                        firstAction, secondAction, null, onBackClick as () -> Unit, composer, 0, 0, 0, 20745855
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Type 6 draws the dual-investment history toolbar with the dual_investment_title text
            // in the title style. Icons use textContent tints on outline backgrounds. There is no
            // skip check, so this body runs on every call and p3 is only cast.
            6 -> {
                p1 as HistoryModel?
                val composer = p2 as Composer
                p3 as Int
                val titleStyle = bit24Typography(composer).title
                val firstTint = Bit24Theme.colors(composer).textContent
                val secondTint = Bit24Theme.colors(composer).textContent
                val firstBackground = Bit24Theme.colors(composer).outline
                val secondBackground = Bit24Theme.colors(composer).outline
                val backTint = Bit24Theme.colors(composer).textContent
                val title = R.string.dual_investment_title
                val firstIcon = R.drawable.ic_question_circle
                val secondIcon = R.drawable.wallet_gray
                // HistoryAction selectors 7, 8 and 9 go to the first icon, the second icon and
                // back, each in its own remembered slot, in that order.
                val firstChanged = composer.changed(onAction)
                var onFirstClick = composer.rememberedValue()
                if (firstChanged || onFirstClick === Composer.Empty) {
                    onFirstClick = HistoryAction(7, onAction)
                    composer.updateRememberedValue(onFirstClick)
                }
                val firstAction = onFirstClick as () -> Unit
                val secondChanged = composer.changed(onAction)
                var onSecondClick = composer.rememberedValue()
                if (secondChanged || onSecondClick === Composer.Empty) {
                    onSecondClick = HistoryAction(8, onAction)
                    composer.updateRememberedValue(onSecondClick)
                }
                val secondAction = onSecondClick as () -> Unit
                val backChanged = composer.changed(onAction)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    onBackClick = HistoryAction(9, onAction)
                    composer.updateRememberedValue(onBackClick)
                }
                Bit24ProToolbar(
                    null, title, null, titleStyle, 0L, null, null, firstIcon, secondIcon, false, 0, false,
                    firstTint, secondTint, backTint, 0f, firstBackground, secondBackground, null, null, null, null,
                    firstAction, secondAction, null, onBackClick as () -> Unit, composer, 0, 0, 0, 20745845
                )
            }

            // Type 7 fills the history list. With a non-null model it passes a header lambda, a
            // history items lambda and a paging section driven by model.pagingState. With a null
            // model the list receives nothing from this block.
            7 -> {
                val scope = p1 as LazyListScope
                val model = p2 as HistoryModel?
                p3 as SnackbarHostState
                if (model != null) {
                    // The header content is a ModelHeaderContent built with the model and selector
                    // 29, wrapped in a ComposableLambdaImpl with a fixed Int key.
                    val header = ModelHeaderContent(model, 29)
                    LazyListScope.e(scope, null, ComposableLambdaImpl(header, true, -520435823), 3)
                    val items = HistoryItemsContent(model, onAction)
                    scope.b(ComposableLambdaImpl(items, true, -939162979))
                    val pagingState = model.pagingState
                    // The load-more callback is a ComponentAction with selector 22. It is not
                    // remembered, because this branch builds list content rather than composing.
                    val loadMore = ComponentAction(22, onAction)
                    val itemContent = CoinsListContent(2, onAction)
                    val itemLambda = ComposableLambdaImpl(itemContent, true, 1455183657)
                    val pagingItem = HistoryPagingItemContent(model, onAction, 2)
                    val pagingItemLambda = ComposableLambdaImpl(pagingItem, true, -402040338)
                    // Bit24ProPagingList receives the scope, the paging state, the load-more
                    // action, a CoinsListContent of type 2 for items, the history screen's
                    // emptyContent lambda and a HistoryPagingItemContent bound to the model.
                    Bit24ProPagingList(
                        scope, pagingState, loadMore, itemLambda, null, null,
                        `ComposableSingletons$HistoryScreenKt`.emptyContent, null, pagingItemLambda, false, 344
                    )
                }
            }

            // Type 8 draws a toolbar whose only content is a title lambda. The lambda is built
            // from ToolbarTitleContent with onAction and the model, which may be null. All icon
            // and callback slots are left empty and there is no skip check.
            8 -> {
                val model = p1 as InvestmentHistoryDetailsModel?
                val composer = p2 as Composer
                p3 as Int
                Bit24ProToolbar(
                    null, null, null, null, 0L, null, null, null, null, false, 0, false, 0L, 0L, 0L, 0f, 0L, 0L,
                    null, null, null, null, null, null,
                    ComposableLambdaKt.c(-984660008, composer, ToolbarTitleContent(onAction, model)),
                    null, composer, 0, 48, 24576, 50329599
                )
            }

            // Type 9 passes one block built by ComponentModelContent with selector 2. Unlike types
            // 7 and 11, the model is passed even when it is null.
            9 -> {
                val scope = p1 as LazyListScope
                val model = p2 as InvestmentHistoryDetailsModel?
                p3 as SnackbarHostState
                val content = ComponentModelContent(2, model, onAction)
                LazyListScope.e(scope, null, ComposableLambdaImpl(content, true, -1963716757), 3)
            }

            // Type 10 draws the terms toolbar. Icons, tints and backgrounds match type 5, but the
            // callbacks are HistoryAction selectors 16, 17 and 18, and there is no skip check.
            10 -> {
                p1 as TermsModel?
                val composer = p2 as Composer
                p3 as Int
                val firstTint = Bit24Theme.colors(composer).iconPrimary
                val secondTint = Bit24Theme.colors(composer).iconPrimary
                val firstBackground = Bit24Theme.colors(composer).toolbarIconBackground
                val secondBackground = Bit24Theme.colors(composer).toolbarIconBackground
                val backTint = Bit24Theme.colors(composer).iconPrimary
                val firstIcon = R.drawable.ic_question_circle
                val secondIcon = R.drawable.wallet_gray
                // As in type 5, the three changed/rememberedValue pairs must stay in this order so
                // each composition reads the same slots.
                val firstChanged = composer.changed(onAction)
                var onFirstClick = composer.rememberedValue()
                if (firstChanged || onFirstClick === Composer.Empty) {
                    onFirstClick = HistoryAction(16, onAction)
                    composer.updateRememberedValue(onFirstClick)
                }
                val firstAction = onFirstClick as () -> Unit
                val secondChanged = composer.changed(onAction)
                var onSecondClick = composer.rememberedValue()
                if (secondChanged || onSecondClick === Composer.Empty) {
                    onSecondClick = HistoryAction(17, onAction)
                    composer.updateRememberedValue(onSecondClick)
                }
                val secondAction = onSecondClick as () -> Unit
                val backChanged = composer.changed(onAction)
                var onBackClick = composer.rememberedValue()
                if (backChanged || onBackClick === Composer.Empty) {
                    onBackClick = HistoryAction(18, onAction)
                    composer.updateRememberedValue(onBackClick)
                }
                Bit24ProToolbar(
                    null, null, null, null, 0L, null, null, firstIcon, secondIcon, false, 0, false, firstTint,
                    secondTint, backTint, 0f, firstBackground, secondBackground, null, null, null, null,
                    firstAction, secondAction, null, onBackClick as () -> Unit, composer, 0, 0, 0, 20745855
                )
            }

            // Type 11 fills the investment wallet list, and only for a non-null model. A summary
            // block comes first, built by ModelSummaryContent from the model, passed twice, with
            // onAction and selector 20. A paging section on model.pagingState follows.
            11 -> {
                val scope = p1 as LazyListScope
                val model = p2 as InvestmentWalletModel?
                p3 as SnackbarHostState
                if (model != null) {
                    val summary = ModelSummaryContent(model, onAction, model, 20)
                    LazyListScope.e(scope, null, ComposableLambdaImpl(summary, true, -464322045), 3)
                    val pagingState = model.pagingState
                    // Loading more goes through InternalTransferAction with selector 12. Items use
                    // CoinsListContent of type 6, and paging items use SmartRebalanceContent of
                    // type 10.
                    val loadMore = InternalTransferAction(12, onAction)
                    val itemContent = CoinsListContent(6, onAction)
                    val itemLambda = ComposableLambdaImpl(itemContent, true, -1628084325)
                    val pagingItem = SmartRebalanceContent(10, onAction)
                    val pagingItemLambda = ComposableLambdaImpl(pagingItem, true, 1110420896)
                    // Unlike type 7, this list also receives a header lambda from the investment
                    // wallet tab's singleton lambdas, along with that tab's emptyContent.
                    Bit24ProPagingList(
                        scope, pagingState, loadMore, itemLambda,
                        `ComposableSingletons$InvestmentWalletTabKt`.headerContent, null,
                        `ComposableSingletons$InvestmentWalletTabKt`.emptyContent, null, pagingItemLambda, false,
                        336
                    )
                }
            }

            // Type 12 draws a full-width Box holding an outlined declineFilters button with
            // neutralHigh and divider colours and textPrimary text. Types 13, 14, 15 and 16 draw
            // the same thing and differ only in the InternalTransferAction selector: 14 here, then
            // 16, 18, 20 and 22.
            12 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.fillMaxWidth()
                    // Box layout node
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.f, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(
                            keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The outline button type takes two theme colours, neutralHigh and divider, in
                    // that order.
                    val outline = ButtonType.Outline(
                        Bit24Theme.colors(composer).neutralHigh,
                        Bit24Theme.colors(composer).divider
                    )
                    val buttonSize = ButtonSize.Medium
                    val textColor = Bit24Theme.colors(composer).textPrimary
                    val text = R.string.declineFilters
                    val actionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = InternalTransferAction(14, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    Bit24ProNewButton(
                        null, null, buttonSize, outline, null, null, null, null, null, 0L, text, null, 0f, null,
                        0L, 0L, false, false, null, null, textColor, null, onClick as () -> Unit, composer, 0, 0,
                        0, 6289395
                    )
                    // Closes the full-width Box, so the outlined button is its single child.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Type 13 is identical to type 12 except that its click goes through
            // InternalTransferAction with selector 16.
            13 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.fillMaxWidth()
                    // Box layout node
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.f, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(
                            keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val outline = ButtonType.Outline(
                        Bit24Theme.colors(composer).neutralHigh,
                        Bit24Theme.colors(composer).divider
                    )
                    val buttonSize = ButtonSize.Medium
                    val textColor = Bit24Theme.colors(composer).textPrimary
                    val text = R.string.declineFilters
                    val actionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        // The selector 16 object is the only difference from type 12. Its
                        // remembered slot still depends only on onAction.
                        onClick = InternalTransferAction(16, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    Bit24ProNewButton(
                        null, null, buttonSize, outline, null, null, null, null, null, 0L, text, null, 0f, null,
                        0L, 0L, false, false, null, null, textColor, null, onClick as () -> Unit, composer, 0, 0,
                        0, 6289395
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Type 14 is identical to type 12 except that its click goes through
            // InternalTransferAction with selector 18.
            14 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.fillMaxWidth()
                    // Box layout node
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.f, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateCompositeKeyHash(
                            keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val outline = ButtonType.Outline(
                        Bit24Theme.colors(composer).neutralHigh,
                        Bit24Theme.colors(composer).divider
                    )
                    val buttonSize = ButtonSize.Medium
                    val textColor = Bit24Theme.colors(composer).textPrimary
                    val text = R.string.declineFilters
                    val actionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = InternalTransferAction(18, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    Bit24ProNewButton(
                        null, null, buttonSize, outline, null, null, null, null, null, 0L, text, null, 0f, null,
                        0L, 0L, false, false, null, null, textColor, null, onClick as () -> Unit, composer, 0, 0,
                        0, 6289395
                    )
                    // Closes the Box node in the same position as in types 12 and 13.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // From type 15 on, branches cast their arguments and delegate to private methods. A
            // wrong argument type fails at these casts before the method runs.
            15 -> {
                declineFiltersButtonContent(
                    c = p1 as ColumnScope,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            16 -> {
                declineFiltersButtonAltContent(
                    c = p1 as ColumnScope,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            // Type 17 gets a LazyItemScope receiver; the method draws the middle menu items.
            17 -> {
                menuItemsContent(
                    c = p1 as LazyItemScope,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            18 -> {
                assetHeaderContent(
                    c = p1 as LazyItemScope,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            // Type 19 gets a RowScope receiver, so its items are laid out by whatever row-like
            // parent invoked it.
            19 -> {
                menuFlowRowContent(
                    c = p1 as RowScope,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            // Models for the security toolbars may be null. Each delegated method decides what a
            // null model emits.
            20 -> {
                activateEmailToolbarContent(
                    model = p1 as ActivateEmailModel?,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            21 -> {
                addAddressContent(
                    model = p1 as AddAddressModel?,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            22 -> {
                cancelFiltersButtonContent(
                    c = p1 as ColumnScope,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            23 -> {
                addressListToolbarContent(
                    model = p1 as AddressListModel?,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            // Type 24's receiver is an AnimatedVisibilityScope, so the floating button appears
            // inside an animated visibility block.
            24 -> {
                addFloatingButtonContent(
                    c = p1 as AnimatedVisibilityScope,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            25 -> {
                advancedSecurityToolbarContent(
                    model = p1 as AdvancedSecuritySettingsModel?,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            // Type 26 passes the advanced security settings body, built by ComponentModelContent
            // with selector 29, only for a non-null model.
            26 -> {
                val scope = p1 as LazyListScope
                val model = p2 as AdvancedSecuritySettingsModel?
                p3 as SnackbarHostState
                if (model != null) {
                    val content = ComponentModelContent(29, model, onAction)
                    LazyListScope.e(scope, null, ComposableLambdaImpl(content, true, 1146348219), 3)
                }
            }

            27 -> {
                changePasswordToolbarContent(
                    model = p1 as ChangePasswordModel?,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            28 -> {
                disableSmsToolbarContent(
                    model = p1 as DisableSmsAndEmailForLoginModel?,
                    composer = p2 as Composer,
                    changed = p3 as Int
                )
            }

            else -> {
                // Every type not handled above lands here and draws the Google Authenticator
                // activation toolbar. It shows the activateGoogleTwoFa title and an ic_close icon,
                // and closing goes through DisableLoginAction with selector 1.
                p1 as DownloadGoogleAuthModel?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val title = R.string.activateGoogleTwoFa
                    val titleStyle = bit24Typography(composer).title
                    val horizontal = bit24Dimens(composer).horizontalPadding
                    val vertical = bit24Dimens(composer).verticalPadding
                    // PaddingValues takes start, top, end and bottom, so horizontal goes left and
                    // right and vertical goes top and bottom. With 16 and 8, for example, the
                    // padding is 16 on each side and 8 above and below.
                    val contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical)
                    val actionChanged = composer.changed(onAction)
                    var onClose = composer.rememberedValue()
                    if (actionChanged || onClose === Composer.Empty) {
                        onClose = DisableLoginAction(1, onAction)
                        composer.updateRememberedValue(onClose)
                    }
                    Bit24ProToolbar(
                        null, title, null, titleStyle, 0L, null, null, null, null, false, R.drawable.ic_close,
                        false, 0L, 0L, 0L, 0f, 0L, 0L, contentPadding, null, null, null, null, null, null,
                        onClose as () -> Unit, composer, 0, 0, 0, 33291253
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Each branch ends here. The block's result is the composed UI or the list entries, and
        // Unit only satisfies the Function3 return type.
        return Unit
    }

    /**
     * Type 15 draws the outlined declineFilters button in a full-width Box, reporting through
     * InternalTransferAction with selector 20. The receiver c is not read.
     */
    private fun declineFiltersButtonContent(
        c: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier.fillMaxWidth()
            // Box layout node
            val policy = maybeCachedBoxMeasurePolicy(Alignment.f, false)
            // The same node emission sequence as in the cases above: key hash, locals and modifier
            // are gathered before the node is opened.
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val outline = ButtonType.Outline(
                Bit24Theme.colors(composer).neutralHigh,
                Bit24Theme.colors(composer).divider,
            )
            val buttonSize = ButtonSize.Medium
            val textColor = Bit24Theme.colors(composer).textPrimary
            val text = R.string.declineFilters
            // Only onAction is compared. The label and colours are read fresh from the theme on
            // each run of the body.
            val actionChanged = composer.changed(onAction)
            var onClick = composer.rememberedValue()
            if (actionChanged || onClick === Composer.Empty) {
                onClick = InternalTransferAction(20, onAction)
                composer.updateRememberedValue(onClick)
            }
            Bit24ProNewButton(
                null, null, buttonSize, outline, null, null, null, null, null, 0L, text, null, 0f, null,
                0L, 0L, false, false, null, null, textColor, null, onClick as () -> Unit, composer, 0, 0, 0, 6289395
            )
            // Closes the Box node opened above, pairing with startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 16 has the same layout and colours as type 15, but its click goes through
     * InternalTransferAction with selector 22.
     */
    private fun declineFiltersButtonAltContent(
        c: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier.fillMaxWidth()
            // Box layout node
            val policy = maybeCachedBoxMeasurePolicy(Alignment.f, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val outline = ButtonType.Outline(
                Bit24Theme.colors(composer).neutralHigh,
                Bit24Theme.colors(composer).divider
            )
            val buttonSize = ButtonSize.Medium
            val textColor = Bit24Theme.colors(composer).textPrimary
            val text = R.string.declineFilters
            val actionChanged = composer.changed(onAction)
            var onClick = composer.rememberedValue()
            if (actionChanged || onClick === Composer.Empty) {
                // The selector 22 action is the only difference from declineFiltersButtonContent.
                // Both keep their callback in the same remembered-slot position.
                onClick = InternalTransferAction(22, onAction)
                composer.updateRememberedValue(onClick)
            }
            Bit24ProNewButton(
                null, null, buttonSize, outline, null, null, null, null, null, 0L, text, null, 0f, null,
                0L, 0L, false, false, null, null, textColor, null, onClick as () -> Unit, composer, 0, 0, 0, 6289395
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 17 draws the middle menu items. It takes a one-argument menu callback,
     * BottomSheetCallback 14, and a see-all callback, InternalTransferAction 23. Each is
     * remembered in its own slots in this order.
     */
    private fun menuItemsContent(
        c: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val menuChanged = composer.changed(onAction)
            var onMenuClick = composer.rememberedValue()
            if (menuChanged || onMenuClick === Composer.Empty) {
                onMenuClick = BottomSheetCallback(14, onAction)
                composer.updateRememberedValue(onMenuClick)
            }
            // The menu callback is cast to a one-argument function, so MiddleMenuItems must call
            // it with a single value.
            val menuAction = onMenuClick as Function1<Any?, Unit>
            val seeAllChanged = composer.changed(onAction)
            var onSeeAllClick = composer.rememberedValue()
            if (seeAllChanged || onSeeAllClick === Composer.Empty) {
                onSeeAllClick = InternalTransferAction(23, onAction)
                composer.updateRememberedValue(onSeeAllClick)
            }
            // MiddleMenuItems is called with 0 as its flags argument.
            MiddleMenuItems(menuAction, onSeeAllClick as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 18 draws the asset divider, followed by an outlined, fully rounded Medium icon button.
     * The button shows arrow_left tinted with textContent and clicks through HomeComponentAction
     * 11.
     */
    private fun assetHeaderContent(
        c: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            AssetDivider(composer, 0)
            // The outline icon button type uses neutralHigh and border from the theme, where the
            // text buttons use divider.
            val outline = IconButtonType.Outline(
                Bit24Theme.colors(composer).neutralHigh,
                Bit24Theme.colors(composer).border
            )
            val buttonSize = IconButtonSize.Medium
            val shape = CurveType.Full
            val tint = Bit24Theme.colors(composer).textContent
            val actionChanged = composer.changed(onAction)
            var onClick = composer.rememberedValue()
            if (actionChanged || onClick === Composer.Empty) {
                onClick = HomeComponentAction(11, onAction)
                composer.updateRememberedValue(onClick)
            }
            Bit24ProNewIconButton(
                null, outline, R.drawable.arrow_left, buttonSize, shape, null, 0L, 0f, tint, false, false, null,
                0L, onClick as () -> Unit, composer, 0, 0, 16097
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 19 draws one MiddleMenuItem per entry of HomeConstants.MenuItems. Each takes 24% of the
     * available width, so four items together use 96% of it.
     */
    private fun menuFlowRowContent(
        c: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            HomeConstants.MenuItems.forEachIndexed { index, item ->
                val menuModel = item as MiddleMenuModel
                // fillMaxWidth(0.24f) sizes each item from the incoming maximum width. With 400
                // dp, for example, each item is 96 dp wide.
                val modifier = Modifier.fillMaxWidth(0.24f)
                // Items after the first row get a different bottom spacing
                val bottomPadding = if (index > 3) {
                    // Each branch opens a replace group with its own key, so an item keeps a
                    // consistent group shape. Indexes 0 to 3 get horizontalPadding below, and
                    // index 4 onward gets smallSpacing.
                    composer.startReplaceGroup(-369957654)
                    bit24Dimens(composer).smallSpacing
                } else {
                    composer.startReplaceGroup(-369956949)
                    bit24Dimens(composer).horizontalPadding
                }
                // One endReplaceGroup serves both branches, because exactly one startReplaceGroup
                // ran.
                composer.endReplaceGroup()
                val paddedModifier = modifier.padding(bottom = bottomPadding)
                // Using or instead of || makes both changed calls run every time, so each item
                // always takes the same two slots. With a short-circuit, the menuModel slot would
                // be skipped whenever onAction changed.
                val inputsChanged = composer.changed(onAction) or composer.changed(menuModel)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick === Composer.Empty) {
                    // The callback captures menuModel with selector 2. It is rebuilt when either
                    // the item or onAction changes, so an item never keeps another item's action.
                    onClick = HomeMenuAction(2, menuModel, onAction)
                    composer.updateRememberedValue(onClick)
                }
                MiddleMenuItem(paddedModifier, menuModel, onClick as () -> Unit, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 20, with a model present, draws a full-width column. The column holds a close toolbar
     * whose title depends on isEmailActivated, and a step bar under it only when isEmailActivated
     * is true.
     */
    private fun activateEmailToolbarContent(
        model: ActivateEmailModel?,
        composer: Composer,
        changed: Int,
    ) {
        var changedFlags = changed
        // The same model change-bit computation as type 4, followed by the 0x13 mask. A
        // caller-supplied model state in bits 6 is used as given.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (if ((changedFlags and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2)
        }
        if (composer.q(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            // A null model opens an empty replace group with a key one below the non-null key. It
            // is closed by the shared endReplaceGroup after the column.
            if (model == null) {
                composer.startReplaceGroup(1635585117)
            } else {
                // isEmailActivated is read once and drives both the title choice and whether the
                // step bar is shown.
                val isChange = model.isEmailActivated
                composer.startReplaceGroup(1635585118)
                val companion = Modifier
                val modifier = companion.fillMaxWidth()
                // Column layout node
                val policy = columnMeasurePolicy(Arrangement.c, Alignment.n, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // true gives changeEmailTwoFa and false gives activateEmailTwoFa.
                val title = if (isChange) {
                    R.string.changeEmailTwoFa
                } else {
                    R.string.activateEmailTwoFa
                }
                val titleStyle = bit24Typography(composer).title
                val actionChanged = composer.changed(onAction)
                var onClose = composer.rememberedValue()
                if (actionChanged || onClose === Composer.Empty) {
                    // Closing goes through HomeComponentAction with selector 26, remembered
                    // against onAction.
                    onClose = HomeComponentAction(26, onAction)
                    composer.updateRememberedValue(onClose)
                }
                Bit24ProToolbar(
                    null, title, null, titleStyle, 0L, null, null, null, null, false, R.drawable.ic_close_2,
                    false, 0L, 0L, 0L, 0f, 0L, 0L, null, null, null, null, null, null, null,
                    onClose as () -> Unit, composer, 0, 0, 0, 33553397
                )
                // The step bar sits in its own replace group, so toggling isEmailActivated adds or
                // removes it without disturbing the toolbar's slots. It is given the literal
                // values 3 and 2 for its first two Int arguments.
                if (isChange) {
                    composer.startReplaceGroup(-1325885640)
                    Bit24ProStepBar(
                        companion.fillMaxWidth().padding(horizontal = bit24Dimens(composer).horizontalPadding),
                        3, 2, 0L, 0L, 0L, 0L, 0, composer, 432, 504
                    )
                } else {
                    composer.startReplaceGroup(-1331297341)
                }
                composer.endReplaceGroup()
                // Ends the column node before the outer replace group ends, matching the reverse
                // order of opening.
                composer.endNode()
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 21, with a non-null model, draws a column. It holds a back toolbar titled
     * addingWalletAddress, a row of Shared and Standard tabs, and a divider. There is no skip
     * check, so the body runs on every call.
     */
    private fun addAddressContent(
        model: AddAddressModel?,
        composer: Composer,
        changed: Int,
    ) {
        if (model == null) {
            composer.startReplaceGroup(-431844087)
            composer.endReplaceGroup()
        } else {
            // This key is one above the null branch's key, so the two branches never share a
            // group.
            composer.startReplaceGroup(-431844086)
            val companion = Modifier
            val modifier = companion.fillMaxWidth()
            // Column layout node
            val policy = columnMeasurePolicy(Arrangement.c, Alignment.n, composer, 0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The node setters are kept in locals because the row node below reuses them with the
            // same constructor.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            val titleStyle = bit24Typography(composer).title
            val title = R.string.addingWalletAddress
            val actionChanged = composer.changed(onAction)
            var onBack = composer.rememberedValue()
            if (actionChanged || onBack === Composer.Empty) {
                // The back action is AddAddressAction with selector 6, remembered against
                // onAction.
                onBack = AddAddressAction(6, onAction)
                composer.updateRememberedValue(onBack)
            }
            Bit24ProToolbar(
                null, title, null, titleStyle, 0L, null, null, null, null, false, R.drawable.back, false,
                0L, 0L, 0L, 0f, 0L, 0L, null, null, null, null, null, null, null, onBack as () -> Unit,
                composer, 0, 0, 0, 33553397
            )
            // The row node is opened while the column node is still open, so the row becomes the
            // column's child.
            val rowModifier = companion.fillMaxWidth()
            // Row layout node holding the tabs
            val rowPolicy = rowMeasurePolicy(Arrangement.a, Alignment.k, composer, 0)
            // The row has its own key hash, read at this point in the composition, distinct from
            // the column's.
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeUpdates.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            composer.startReplaceGroup(1128739861)
            // Tabs come from a fixed two-element list in the order Shared, then Standard.
            // isSelected is true for the tab equal to model.selectedTab, so neither tab is
            // highlighted if the model holds some other value.
            for (tab in persistentListOf<WhitelistTab>(WhitelistTab.Shared, WhitelistTab.Standard)) {
                val tabTitle = tab.title
                val isSelected = tab == model.selectedTab
                val background = Color.g
                val selectedColor = Bit24Theme.colors(composer).tabSelected
                val textStyle = bit24Typography(composer).tab
                val paddedModifier = Modifier.padding(horizontal = bit24Dimens(composer).horizontalPadding)
                // weight(1f) on both tabs splits the row equally. In a 360 dp row, for example,
                // each tab gets 180 dp with its horizontal padding inside that.
                val weightedModifier = with(RowScopeInstance) { paddedModifier.weight(1f) }
                // or keeps both changed calls running, so each tab always uses two slots. The
                // callback captures tab with selector 3 and is rebuilt when the tab or onAction
                // changes.
                val inputsChanged = composer.changed(onAction) or composer.changed(tab)
                var onClick = composer.rememberedValue()
                if (inputsChanged || onClick === Composer.Empty) {
                    onClick = AddAddressTabAction(3, onAction, tab)
                    composer.updateRememberedValue(onClick)
                }
                Bit24ProTabItem(
                    weightedModifier, tabTitle, isSelected, false, false, selectedColor, background, 0L, 0L,
                    textStyle, onClick as () -> Unit, composer, 12582912, 0, 820
                )
            }
            // Closes the tab loop's group, then the row node. The divider that follows is
            // therefore still inside the column.
            composer.endReplaceGroup()
            composer.endNode()
            // The divider spans the full width, uses dividerThickness and the tabDivider colour,
            // and separates the tabs from whatever follows the column.
            DividerKt.a(
                Modifier.fillMaxWidth(),
                bit24Dimens(composer).dividerThickness,
                Bit24Theme.colors(composer).tabDivider,
                composer, 6, 0
            )
            // Closes the column node and then the replace group, in reverse order of opening.
            composer.endNode()
            composer.endReplaceGroup()
        }
    }

    /**
     * Type 22 draws a filled neutral Medium button labelled cancelFilters with the button text
     * style. Its click goes through AddAddressAction with selector 15, and the receiver c is not
     * read.
     */
    private fun cancelFiltersButtonContent(
        c: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val fill = ButtonType.Fill(Bit24Theme.colors(composer).buttonNeutral)
            val buttonSize = ButtonSize.Medium
            val textStyle = bit24Typography(composer).button
            val text = R.string.cancelFilters
            val actionChanged = composer.changed(onAction)
            var onClick = composer.rememberedValue()
            if (actionChanged || onClick === Composer.Empty) {
                onClick = AddAddressAction(15, onAction)
                composer.updateRememberedValue(onClick)
            }
            Bit24ProNewButton(
                null, null, buttonSize, fill, null, null, null, null, null, 0L, text, null, 0f, null, 0L,
                0L, false, false, null, textStyle, 0L, null, onClick as () -> Unit, composer, 0, 0, 0, 7337971
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 23 draws the address list toolbar with the addressList title, the back icon and
     * AddAddressAction 7. The model is not read and there is no skip check.
     */
    private fun addressListToolbarContent(
        model: AddressListModel?,
        composer: Composer,
        changed: Int,
    ) {
        val title = R.string.addressList
        val titleStyle = bit24Typography(composer).title
        val actionChanged = composer.changed(onAction)
        var onBack = composer.rememberedValue()
        if (actionChanged || onBack === Composer.Empty) {
            onBack = AddAddressAction(7, onAction)
            composer.updateRememberedValue(onBack)
        }
        Bit24ProToolbar(
            null, title, null, titleStyle, 0L, null, null, null, null, false, R.drawable.back,
            false, 0L, 0L, 0L, 0f, 0L, 0L, null, null, null, null, null, null, null, onBack as () -> Unit,
            composer, 0, 0, 0, 33553397
        )
    }

    /**
     * Type 24 draws a floating add button in the buttonPrimary colour. Its size is custom: fabSize
     * wide, smallSpacing high and iconSize for the icon. It is padded by fabPadding on all sides,
     * tinted iconPrimary, and clicks through AddAddressAction 8.
     */
    private fun addFloatingButtonContent(
        c: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val button = IconButtonType.FloatingActionButton(Bit24Theme.colors(composer).buttonPrimary)
        val width = bit24Dimens(composer).fabSize
        val height = bit24Dimens(composer).smallSpacing
        val iconSize = bit24Dimens(composer).iconSize
        // IconButtonSize.Custom takes width, height and icon size in that order, so swapping the
        // locals would change the button's shape.
        val buttonSize = IconButtonSize.Custom(width, height, iconSize)
        val shape = CurveType.Full
        val tint = Bit24Theme.colors(composer).iconPrimary
        val modifier = Modifier.padding(bit24Dimens(composer).fabPadding)
        val actionChanged = composer.changed(onAction)
        var onClick = composer.rememberedValue()
        if (actionChanged || onClick === Composer.Empty) {
            onClick = AddAddressAction(8, onAction)
            composer.updateRememberedValue(onClick)
        }
        Bit24ProNewIconButton(
            modifier, button, R.drawable.ic_baseline_add_24, buttonSize, shape, null, 0L, 0f, tint, false,
            false, null, 0L, onClick as () -> Unit, composer, 0, 0, 16096
        )
    }

    /**
     * Type 25, for a non-null model, draws the advanced security toolbar titled
     * advancedSecuritySettings, with 0 as its icon resource and back through AddAddressAction 23.
     * A null model emits an empty replace group.
     */
    private fun advancedSecurityToolbarContent(
        model: AdvancedSecuritySettingsModel?,
        composer: Composer,
        changed: Int,
    ) {
        if (model == null) {
            composer.startReplaceGroup(-687756116)
            composer.endReplaceGroup()
        } else {
            // The non-null key is one above the null key, so the two shapes never share slots.
            // There is no skip check, so the toolbar is rebuilt on every call.
            composer.startReplaceGroup(-687756115)
            val title = R.string.advancedSecuritySettings
            val titleStyle = bit24Typography(composer).title
            val actionChanged = composer.changed(onAction)
            var onBack = composer.rememberedValue()
            if (actionChanged || onBack === Composer.Empty) {
                onBack = AddAddressAction(23, onAction)
                composer.updateRememberedValue(onBack)
            }
            Bit24ProToolbar(
                null, title, null, titleStyle, 0L, null, null, null, null, false, 0, false, 0L, 0L, 0L, 0f,
                0L, 0L, null, null, null, null, null, null, null, onBack as () -> Unit, composer, 0, 0, 0,
                33554421
            )
            composer.endReplaceGroup()
        }
    }

    /**
     * Type 27, for a non-null model, draws the change-password toolbar with the ic_close_2 icon
     * and padded content. It uses the same change-bit computation and 0x13 mask as type 4.
     */
    private fun changePasswordToolbarContent(
        model: ChangePasswordModel?,
        composer: Composer,
        changed: Int,
    ) {
        var changedFlags = changed
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (if ((changedFlags and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2)
        }
        if (composer.q(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            if (model == null) {
                composer.startReplaceGroup(1754737981)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1754737982)
                val titleStyle = bit24Typography(composer).title
                val horizontal = bit24Dimens(composer).horizontalPadding
                val vertical = bit24Dimens(composer).verticalPadding
                // Horizontal padding goes on both sides and vertical padding above and below, as
                // in the else branch.
                val contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical)
                val title = R.string.changePassword
                val actionChanged = composer.changed(onAction)
                var onClose = composer.rememberedValue()
                if (actionChanged || onClose === Composer.Empty) {
                    // Closing goes through AddAddressAction with selector 26, remembered against
                    // onAction.
                    onClose = AddAddressAction(26, onAction)
                    composer.updateRememberedValue(onClose)
                }
                Bit24ProToolbar(
                    null, title, null, titleStyle, 0L, null, null, null, null, false, R.drawable.ic_close_2,
                    false, 0L, 0L, 0L, 0f, 0L, 0L, contentPadding, null, null, null, null, null, null,
                    onClose as () -> Unit, composer, 0, 0, 0, 33291253
                )
                // This endReplaceGroup belongs to the non-null branch. The null branch closes its
                // own group right after opening it.
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Type 28, for a non-null model, draws a toolbar titled by model.bottomSheetItemModel.title,
     * with the ic_close icon and padded content, closing through DisableLoginAction 0. A null
     * model emits an empty replace group.
     */
    private fun disableSmsToolbarContent(
        model: DisableSmsAndEmailForLoginModel?,
        composer: Composer,
        changed: Int,
    ) {
        if (model == null) {
            composer.startReplaceGroup(1951459758)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1951459759)
            // The title comes from the model rather than a fixed string, so this toolbar's heading
            // follows whatever item the model carries.
            val titleRes = model.bottomSheetItemModel.title
            val titleStyle = bit24Typography(composer).title
            val horizontal = bit24Dimens(composer).horizontalPadding
            val vertical = bit24Dimens(composer).verticalPadding
            val contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical)
            val title: Int? = titleRes
            val actionChanged = composer.changed(onAction)
            var onClose = composer.rememberedValue()
            if (actionChanged || onClose === Composer.Empty) {
                // Selector 0 here, while the else branch's toolbar uses DisableLoginAction with
                // selector 1 for its close action.
                onClose = DisableLoginAction(0, onAction)
                composer.updateRememberedValue(onClose)
            }
            Bit24ProToolbar(
                null, title, null, titleStyle, 0L, null, null, null, null, false, R.drawable.ic_close, false,
                0L, 0L, 0L, 0f, 0L, 0L, contentPadding, null, null, null, null, null, null,
                onClose as () -> Unit, composer, 0, 0, 0, 33291253
            )
            composer.endReplaceGroup()
        }
    }
}
