/*
 * Runs one of thirty Compose UI bodies, chosen by the index fixed at construction, each time the
 * object is invoked with four untyped arguments. In every branch the third argument is the
 * Composer and the fourth is the Int change-flag word, while the first two are cast to
 * branch-specific types: a screen UI model with a SnackbarHostState, a lazy item scope with an
 * item index, a box or animated-content scope, or a position with an entity. Most branches test
 * the flags and either emit content or call skipToGroupEnd, so the composer's group is consumed
 * either way, and several only cast their inputs. Branches 11 and 20 build layout nodes directly,
 * which ties them to a strict start, configure, emit children, end order on the composer, and
 * branches 12 and 15 keep empty callbacks in remembered slots so the same lambda instances survive
 * recomposition.
 */
package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.surfaceGlow
import com.cytario.core.ui.theme.surfaceOnyx
import com.cytario.core.ui.theme.textPalette1
import com.cytario.core.ui.theme.textPalette2
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.gift_card.presentation.create_gift_card.component.Meridiem
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListUiState
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultScreenUiModel
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeUiModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetUiModel
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenUiModel
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenUiModel
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginAssetCard
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.component.MyAssetItem
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.overview.component.WalletTypeItem
import com.cytario.news.presentation.news.NewsUiModel
import com.cytario.news.presentation.newsDetails.NewsDetailsUiModel
import com.cytario.pages.presentation.calculator.CalculatorUiModel
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceScreenUiModel
import com.cytario.pages.presentation.terms.TermsContent
import com.cytario.pages.presentation.terms.TermsScreenUiModel
import com.cytario.portfolio.prsentation.PortfolioUiModel
import com.cytario.price.presentation.allPrices.AllPricesScreenUiModel
import com.cytario.price.presentation.coin.CoinScreen
import com.cytario.price.presentation.coin.component.CoinOrderHistoryItem
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetUiModel
import com.cytario.price.presentation.market_chooser.MarketChooserUiModel
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetUiModel
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails
import ir.myter.bit24.R
import kotlin.NoWhenBranchMatchedException

/**
 * Composable lambdas of several screens, selected by [index].
 */
@Suppress("UNCHECKED_CAST")
class IndexedComposableLambda(val index: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Casts run before any UI work, so an argument of the wrong type throws ClassCastException at
     * once; every branch ends by returning Unit. A branch casting to a nullable type such as
     * Composer? lets null through and rejects only a non-null value of another type.
     */
    override fun invoke(slot0: Any?, slot1: Any?, slot2: Any?, slot3: Any?): Any {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has never
        // been written; branches 12 and 15 compare against it by identity to create their
        // callbacks on first composition only.
        val empty = Composer.Empty
        // Shared by the background modifiers in branches 11 and 20, so those backgrounds are drawn
        // as plain rectangles without corner clipping.
        val shape = RectangleShape
        // Index values 0 to 28 each have their own branch; any other value, negative ones
        // included, falls into the final else branch.
        when (index) {
            0 -> {
                slot0 as CoinRiskWarningDialogUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // The body runs when shouldExecute returns true and is skipped otherwise; this
                // branch has no body, so the check only decides whether the group is skipped. The
                // first argument is false only when bit 7 is set and bit 0 is clear: changed = 128
                // gives 128 and 0x81 = 128, so false is passed, while changed = 129 gives 129 and
                // true is passed. The low bit goes in as the second argument.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Skipping keeps the composer's slot table consistent with the previous pass
                    // when nothing has to be recomposed.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                slot0 as UiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Same flag test as branch 0: a flag word of 128 passes false with low bit 0, so
                // the composer may skip; 129 or 0 passes true.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                slot0 as LazyItemScope
                val itemIndex = slot1 as Int
                val composer = slot2 as Composer
                var changed = slot3 as Int
                // Bits 4 and 5 describe the item index argument; when both are clear the caller
                // left its stability unknown, so it is checked here against the value stored in
                // the composer's slot.
                if ((changed and 0x30) == 0) {
                    // Sets 32 when the index differs from the last composition and 16 when it is
                    // the same, so the skip test below can see it.
                    changed = changed or if (composer.changed(itemIndex)) 32 else 16
                }
                // Skips only when bits 4 and 7 are set and bit 0 is clear. With changed = 0x80 and
                // an unchanged index, the flags become 0x90, and 0x90 and 0x91 = 144 gives false,
                // so the item is skipped; the same start with a changed index gives 0xA0, the
                // masked value 128 is not 144, and the label is redrawn.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // entries[itemIndex].ordinal is always itemIndex, so item 0 maps to
                    // R.string.am and item 1 to R.string.pm; an index past the last entry throws
                    // IndexOutOfBoundsException from entries before the when is reached.
                    val label = when (Meridiem.entries[itemIndex].ordinal) {
                        0 -> R.string.am
                        1 -> R.string.pm
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Draws the selected label in titleMedium with the primary text colour; branch
                    // 3 draws the same choice in bodyMedium with the tertiary colour.
                    stringResourceText(null, label, currentTypography(composer).titleMedium,
                        Bit24Theme.currentColorSystem(composer).textPrimary, false, null, 0, 0, composer, 0, 241)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                slot0 as LazyItemScope
                val itemIndex = slot1 as Int
                val composer = slot2 as Composer
                var changed = slot3 as Int
                // Same index check as branch 2: when bits 4 and 5 are clear, 32 marks a changed
                // index and 16 an unchanged one.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(itemIndex)) 32 else 16
                }
                // Same mask as branch 2: 0x90 with bit 0 clear skips, and any other combination
                // draws the label.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // Maps 0 to am and 1 to pm the same way as branch 2, since an entry's ordinal
                    // equals its position in entries.
                    val label = when (Meridiem.entries[itemIndex].ordinal) {
                        0 -> R.string.am
                        1 -> R.string.pm
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Differs from branch 2 only in style and colour, which lets the same picker
                    // show selected and unselected labels differently.
                    stringResourceText(null, label, currentTypography(composer).bodyMedium,
                        Bit24Theme.currentColorSystem(composer).textTertiary, false, null, 0, 0, composer, 0, 241)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                slot0 as LazyItemScope
                slot1 as Int
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Item scope and index are cast but not read; the flags only decide whether the
                // empty group is skipped.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                slot0 as BoxScope
                slot1 as GiftCodesListUiState?
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Same 0x81 test as branch 0; the casts of the scope and the gift-code state only
                // check their types, since neither value is read when drawing.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Shows the empty-state view with the no-code title in the headline style and
                    // the empty-code description; the other arguments are left to the view's
                    // defaults.
                    Bit24ProEmptyView(null, null, 0.0f, 0L, R.string.no_code_or_discount_received_yet,
                        currentTypography(composer).headline, 0L, 0, R.string.empty_code_desc, null, 0L, 0.0f, null,
                        composer, 0, 0, 15775)
                } else {
                    // Skipped only when the flags say nothing changed and the low bit is clear,
                    // for example changed = 128.
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                slot0 as InternalTransferResultScreenUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Flag test identical to branch 0, with a body that emits nothing.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                slot0 as CreateNewInviteCodeUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Same 0x81 test; a flag word of 128 lets the composer skip the group.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                // Only checks the argument types; no Composer call is made, so no group is opened
                // or skipped here.
                slot0 as InviteFriendsSheetUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            9 -> {
                slot0 as InviteDetailsScreenUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Same empty body guarded by the 0x81 test as branch 0.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                // Casts only, like branch 8; the model and snackbar state are not read.
                slot0 as MultiWalletMainScreenUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            11 -> {
                slot0 as LazyItemScope
                slot1 as Int
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Builds a two-label header row only when the 0x81 test passes; the item index is
                // cast but not used.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Full width with the secondary background, then vertical padding inside the
                    // background, then horizontal padding, so the backdrop spans the whole row
                    // while the text sits inset.
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                        .background(Bit24Theme.currentColorSystem(composer).backgroundSecondary, shape)
                        .padding(
                            top = currentProDimensions(composer).spaceMedium,
                            bottom = currentProDimensions(composer).spaceSmall
                        )
                        .padding(horizontal = currentProDimensions(composer).horizontalPadding)
                    // SpaceBetween pushes the first label to the start and the second to the end
                    // of the row, both centred vertically.
                    val policy: MeasurePolicy =
                        rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    // The hash, the composition locals and the materialized modifier are read
                    // before the node is started, so they describe the current position in the
                    // composition.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // A Compose UI node can only be emitted through an Applier; otherwise
                    // invalidApplier is called before any node is touched.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Must be paired with the endNode below; every Updater call and the child
                    // labels in between apply to this row node.
                    composer.startReusableNode()
                    // On first composition the node is built from the factory; on later passes the
                    // existing node is reused and only changed properties are written.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a property only when it differs from what the slot stored
                    // last time, so an unchanged policy or locals map costs no node update.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is stored in the next remembered slot and pushed to the node only
                    // when inserting or when it differs, e.g. after the item moves to another key.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, setHash)
                    }
                    // The modifier is applied last, after the policy, locals and hash are in
                    // place.
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // The first label sits at the start and the second at the end, per the
                    // SpaceBetween arrangement.
                    stringResourceText(null, R.string.balance_or_value, currentTypography(composer).caption,
                        Bit24Theme.currentColorSystem(composer).textSecondary, false, null, 0, 0, composer, 0, 241)
                    stringResourceText(null, R.string.symbol, currentTypography(composer).caption,
                        Bit24Theme.currentColorSystem(composer).textSecondary, false, null, 0, 0, composer, 0, 241)
                    // Closes the row node opened by startReusableNode; without it the children of
                    // later content would attach to this row.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                slot0 as LazyItemScope
                slot1 as Int
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Draws a preview margin-asset card when the 0x81 test passes; the scope and index
                // are cast only.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val details = MarginAssetDetails.preview
                    // The two rememberedValue calls read consecutive slots, so their order must
                    // match on every pass; swapping or removing one would hand each callback the
                    // other's stored value.
                    var firstAction: Any? = composer.rememberedValue()
                    if (firstAction === empty) {
                        // An empty callback is created once and stored, so MarginAssetCard
                        // receives the same instance on each recomposition and does not see a
                        // changed parameter.
                        firstAction = {}
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as () -> Unit
                    var secondAction: Any? = composer.rememberedValue()
                    if (secondAction === empty) {
                        secondAction = {}
                        composer.updateRememberedValue(secondAction)
                    }
                    // Uses the shared preview details with both flags true and the two remembered
                    // no-op callbacks; 224640 is the flag word passed to the card.
                    MarginAssetCard(null, details, true, true, onFirstAction, secondAction as () -> Unit, composer,
                        224640, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                // The position argument is not read; only the asset and the flags reach
                // MyAssetItem.
                slot0 as Int
                val asset = slot1 as Asset
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Only bits 4 to 6 of the caller's flags are kept, which keeps them in the same
                // position for MyAssetItem's second argument, the asset; e.g. changed = 0x35
                // becomes 0x30.
                MyAssetItem(null, asset, composer, changed and 0x70)
            }

            14 -> {
                // Casts only, with no composer call.
                slot0 as CryptoAssetDetailsSheetUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            15 -> {
                slot0 as LazyItemScope
                slot1 as Int
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Emits a placeholder wallet row and a spacer when the 0x81 test passes; the scope
                // and index are cast only.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val walletModifier = Modifier
                        .padding(horizontal = currentProDimensions(composer).horizontalPadding)
                        .withInspector()
                    // First composition stores an empty click handler; later passes read the same
                    // instance from the slot, so WalletTypeItem's click argument stays stable.
                    var clickAction: Any? = composer.rememberedValue()
                    if (clickAction === empty) {
                        clickAction = {}
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    // Uses the IRT symbol and the main-wallet drawable with empty strings for the
                    // other text fields; 1794480 is the flag word passed to the item.
                    WalletTypeItem(walletModifier, "", AssetBase.IRT.symbol, R.drawable.main_wallet, "", "",
                        onClick, composer, 1794480)
                    // Adds spaceLarge below the row so the next lazy item does not touch it.
                    Spacer(Modifier.height(currentProDimensions(composer).spaceLarge), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                // Casts only; no UI is emitted.
                slot0 as NewsUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            17 -> {
                slot0 as NewsDetailsUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Same empty body guarded by the 0x81 test as branch 0.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                // Casts only; no composer call.
                slot0 as CalculatorUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            19 -> {
                slot0 as RootedDeviceScreenUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Same 0x81 test as branch 0 with no content.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                slot0 as LazyItemScope
                slot1 as Int
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Builds the update-required card when the 0x81 test passes: a column holding an
                // image box, a centred title, a spacer and a centred description.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // The column spans the width on the glow surface; its children are stacked
                    // from the top and aligned to the start.
                    val columnModifier = Modifier.fillMaxWidth(1.0f).background(surfaceGlow.color, shape)
                    val columnPolicy: MeasurePolicy =
                        columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // Read before startReusableNode, the same as branch 11, so the values belong
                    // to the column's position.
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Opens the outer column; it stays open until the final endNode, so the box
                    // and both texts become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The property setters are kept in locals and reused for the nested box, which
                    // needs the same four writes.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // Pushes the column's hash only when inserting or when the stored value
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)

                    // Box holding the update image
                    val boxModifier = Modifier.fillMaxWidth(1.0f)
                        .background(surfaceOnyx.color, shape)
                        .padding(top = currentProDimensions(composer).horizontalPadding)
                    // Children are placed at the top start, and false means the minimum
                    // constraints are not passed on to them.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Taken after the column has started, so the box gets its own hash and locals
                    // for its nested position.
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val materializedBox = composer.materializeModifier(boxModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A second node inside the open column; it uses the same factory and must be
                    // closed before the texts are added.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                    // Same conditional hash write as the column, stored in the next remembered
                    // slot.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedBox, setModifier)
                    // The image fills the width, is capped at imageMaxHeight, is shifted by
                    // imageOffset and is cropped to fit; 384 and 24 are the flag and default masks
                    // passed to renderImage.
                    renderImage(
                        Modifier.fillMaxWidth(1.0f)
                            .heightIn(max = currentProDimensions(composer).imageMaxHeight)
                            .offset(y = currentProDimensions(composer).imageOffset),
                        R.drawable.update_image, ContentScale.Crop, null, null, composer, 384, 24
                    )
                    // Closes only the box; the column stays open for the texts that follow.
                    composer.endNode()

                    // The title is centred across the full width with the same horizontal padding
                    // as the other content, in the headline style and the first text colour.
                    val title = stringResource(R.string.needToUpdate, composer, 0)
                    val titleStyle = currentTypography(composer).headline
                    val titleColor = textPalette1.color
                    plainText(
                        Modifier.fillMaxWidth(1.0f).padding(horizontal = currentProDimensions(composer).horizontalPadding),
                        title, titleStyle, titleColor, TextAlign.Center, false, 0, 0, null, composer, 0, 480
                    )
                    // The spaceSmall gap separates the title from the description inside the
                    // column.
                    Spacer(Modifier.height(currentProDimensions(composer).spaceSmall), composer, 0)
                    // Laid out like the title but in bodySmall and the second text colour.
                    val description = stringResource(R.string.updateDialogDescription, composer, 0)
                    val descriptionStyle = currentTypography(composer).bodySmall
                    val descriptionColor = textPalette2.color
                    plainText(
                        Modifier.fillMaxWidth(1.0f).padding(horizontal = currentProDimensions(composer).horizontalPadding),
                        description, descriptionStyle, descriptionColor, TextAlign.Center, false, 0, 0, null,
                        composer, 0, 480
                    )
                    // Closes the column opened at the start of this branch; removing either
                    // endNode would leave a node unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            21 -> {
                // Only the model is used; the snackbar state is cast for its type alone.
                val termsScreenUiModel = slot0 as TermsScreenUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // A null model opens an empty group, while a present model opens a group with a
                // different key and draws the terms, so the two states never share slots.
                if (termsScreenUiModel == null) {
                    composer.startReplaceGroup(-647490167)
                } else {
                    composer.startReplaceGroup(-647490166)
                    // Passes bits 1 to 3 of the caller's flags, the ones for the first argument,
                    // on to TermsContent; e.g. changed = 0x1F becomes 0xE.
                    TermsContent(termsScreenUiModel, composer, changed and 0xe)
                }
                // Closes whichever group was opened above; both paths need this single call.
                composer.endReplaceGroup()
            }

            22 -> {
                // Casts only; no UI is emitted.
                slot0 as PortfolioUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            23 -> {
                // Casts only; no composer call.
                slot0 as AllPricesScreenUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            24 -> {
                // The scope and back-stack entry are cast but not passed on; the coin screen gets
                // no arguments besides the composer.
                slot0 as AnimatedContentScope
                slot1 as NavBackStackEntry
                val composer = slot2 as Composer
                slot3 as Int?
                CoinScreen(null, composer, 0)
            }

            25 -> {
                // The position is not read; only the order and the flags are used.
                slot0 as Int
                val order = slot1 as Order
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Keeps only bits 4 to 6, the bits for CoinOrderHistoryItem's second argument, the
                // order, matching branch 13.
                CoinOrderHistoryItem(null, order, composer, changed and 0x70)
            }

            26 -> {
                slot0 as LitePriceFilterBottomSheetUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // Same 0x81 test as branch 0 with no content.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            27 -> {
                // Casts only.
                slot0 as MarketChooserUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            28 -> {
                // Casts only; no composer call.
                slot0 as AddEditReminderScreenUiModel?
                slot1 as SnackbarHostState
                slot2 as Composer?
                slot3 as Int?
            }

            else -> {
                // Any index outside 0 to 28 lands here and runs the add-email sheet's check.
                slot0 as AddEmailBottomSheetUiModel?
                slot1 as SnackbarHostState
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // The 0x81 test decides whether to skip; the body emits nothing.
                if (!composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The caller gets Unit from every branch, since no branch returns early.
        return Unit
    }
}
