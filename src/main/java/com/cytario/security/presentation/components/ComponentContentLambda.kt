/*
 * Holds many small composable bodies behind one Function3 and picks one of them by the index fixed
 * when the object is built. Each call passes a receiver (a layout scope or a UI model), a Composer
 * and an Int of change flags, and the chosen branch casts all three to those types. Most branches
 * test the flags through composer.q. When the test passes they emit text, spacers, icons, an empty
 * view or nested layout nodes, and when it fails they call composer.F(). A nested layout opens a
 * node with composer.D(), then sets the node's policy, locals, key hash and modifier through
 * Updater.b, emits its children and ends with composer.s(). Index 0 is the only path that returns
 * a Modifier, and every other path returns Unit.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.spacerWidthWithTheme
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProStringText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.DotLoader
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetUiModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetUiModel
import com.cytario.security.presentation.pages.antiPhishing.`ComposableSingletons$AntiPhishingScreenKt`
import com.cytario.security.presentation.pages.antiPhishing.antiPhishingScreenAreas
import com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet.ValidateOtpSheetUiModel
import com.cytario.spot_trade.coinInfoSheet.CoinInfoSheetUiModel
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetUiModel
import com.cytario.spot_trade.presentation.SpotTradeUiModel
import com.cytario.support.chat.core.ChatSettingsUiModel
import com.cytario.support.chat.presentation.SupportChatUiModel
import composition.updateCompositeKeyHash
import ir.myter.bit24.R
import spacing.spacerThenModifier

/**
 * The arguments are typed Any?, so the caller has to pass a receiver whose type matches the branch
 * for this index, then a Composer, then a boxed Int. Any other type fails at the first cast in
 * that branch. Indexes 0 to 28 each have their own branch, and every other value, such as 29 or
 * -1, falls to the final else branch.
 */
class ComponentContentLambda(val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The result is the value of whichever branch index selects. The branches that only cast the
     * receiver (1, 2, 12, 15 and 16) leave the when block and reach the shared tail at the end,
     * which casts the other two arguments and returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These three values are read on every call, even though only some branches use them.
        // rowAlignment is used by branches 4 and 27, boxAlignment by 18 and 27, and rectangleShape
        // by 4, 8, 17, 18, 19 and 27, so a change here reaches all of those branches.
        val rowAlignment = Alignment.Companion.l
        val boxAlignment = Alignment.Companion.f
        val rectangleShape = RectangleShapeKt.a
        when (index) {
            0 -> {
                // In this branch the receiver is a Modifier, not a scope. The value returned is a
                // new modifier built from it, not Unit.
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // The N call with this constant comes before the modifier is built and the H call
                // comes after it, so the two calls bracket that work. If either call is removed
                // the two no longer pair.
                composer.N(164094837)
                // RowScopeInstance.a.c is given the receiver and 1.0f, and what it returns is the
                // value of the whole invoke call for index 0.
                val weighted = RowScopeInstance.a.c(modifier, 1.0f)
                composer.H()
                return weighted
            }
            // Branches 1 and 2 emit nothing. They only check that the receiver has the model type
            // and then fall through to the shared Unit tail.
            1 -> receiver as CitySelectionSheetUiModel
            2 -> receiver as ProvinceSelectionSheetUiModel
            3 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Every branch that uses this test works the same way. Take changed = 0x11 (17):
                // the first argument is 1 and the second is true, because 17 and 0x11 is 17, which
                // is not 16. With changed = 16 the first argument is 0 and the second is false.
                // The text is emitted only when q returns true, and F() runs otherwise.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The resource id editEmail is passed straight to Bit24ProText together with
                    // the label style and the accentText color taken from the current theme.
                    Bit24ProText(
                        null, R.string.editEmail, currentTypography(composer).label,
                        Bit24Theme.colors(composer).accentText, false, null, 0, 0, composer, 0, 241
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            4 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    // Padding and a surface background are layered on top of SizeKt.f(companion,
                    // 1.0f). The padding takes contentPadding and innerPadding, in that order,
                    // from the current dimensions.
                    val modifier = SizeKt.f(companion, 1.0f)
                    val rowModifier = PaddingKt.g(
                        BackgroundKt.b(modifier, Bit24Theme.colors(composer).surface, rectangleShape),
                        currentProDimensions(composer).contentPadding, currentProDimensions(composer).innerPadding
                    )
                    val arrangement = Arrangement.b
                    // The row policy is built from Arrangement.b and the rowAlignment read at the
                    // top of invoke. The policy goes into the node below.
                    val rowPolicy = RowKt.a(arrangement, rowAlignment, composer, 54)
                    // Start a layout node and apply its policy, composition locals, key hash and modifier
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, rowModifier)
                    val createNode = ComposeUiNode.Companion.b
                    // When composer.j() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown right after it. Nothing in this branch is
                    // emitted in that case.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() picks the path. If it is true, E is called with the node
                    // factory; otherwise p is called. Either way the Updater.b calls that follow
                    // apply the policy, locals and modifier to the current node.
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, rowPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written when f() is true, or when composer.y() differs from
                    // the hash read above. In all other cases the stored value is left as it is.
                    if (composer.f() || composer.y() != keyHash) {
                        updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // The row's two texts are emitted between the node setup and composer.s(). The
                    // second text is passed 0L for its color where the first uses secondaryText,
                    // and the two calls differ in their last argument (249 against 241).
                    Bit24ProText(
                        null, R.string.deactivateAccount, currentTypography(composer).body,
                        Bit24Theme.colors(composer).secondaryText, false, null, 0, 0, composer, 0, 241
                    )
                    // The spacer between the two texts comes from SizeKt.t with textSpacing, so
                    // changing that dimension changes the gap inside this row.
                    SpacerKt.a(composer, SizeKt.t(companion, currentProDimensions(composer).textSpacing))
                    Bit24ProText(
                        null, R.string.doYouSeeLogin, currentTypography(composer).body, 0L,
                        false, null, 0, 0, composer, 0, 249
                    )
                    // This closes the row opened by composer.D() above. Every D call in this class
                    // is matched by exactly one s call after that node's children.
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            5 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 5, 6, 9, 24, 26 and 28 follow one pattern: a single spacer made by
                    // SizeKt.h from one dimension. Branches 6 and 24 are identical because both
                    // use contentPadding.
                    SpacerKt.a(composer, SizeKt.h(Modifier, currentProDimensions(composer).headerSpacing))
                } else {
                    composer.F()
                }
                return Unit
            }
            6 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, currentProDimensions(composer).contentPadding))
                } else {
                    composer.F()
                }
                return Unit
            }
            7 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The description string is resolved through StringResources_androidKt.b
                    // before it is passed on, because StyledText takes the text itself rather than
                    // a resource id. The descriptionSpacing spacer then follows it inside the same
                    // list item.
                    StyledText(
                        null, null,
                        StringResources_androidKt.b(composer, R.string.anti_phishing_description),
                        currentTypography(composer).body, Bit24Theme.colors(composer).secondaryText, null, 0, 0, null,
                        composer, 0, 483
                    )
                    SpacerKt.a(composer, SizeKt.h(Modifier, currentProDimensions(composer).descriptionSpacing))
                } else {
                    composer.F()
                }
                return Unit
            }
            8 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    // Border, clip, surface background and innerPadding are layered in that order.
                    // The border shape and the clip shape are built separately, but both come from
                    // cornerRadius, so changing that dimension changes the two together.
                    val cardModifier = PaddingKt.f(
                        BackgroundKt.b(
                            ClipKt.a(
                                BorderKt.a(
                                    companion, currentProDimensions(composer).borderWidth,
                                    Bit24Theme.colors(composer).border,
                                    RoundedCornerShapeKt.a(currentProDimensions(composer).cornerRadius)
                                ),
                                RoundedCornerShapeKt.a(currentProDimensions(composer).cornerRadius)
                            ),
                            Bit24Theme.colors(composer).surface, rectangleShape
                        ),
                        currentProDimensions(composer).innerPadding
                    )
                    val columnArrangement = Arrangement.c
                    val columnAlignment = Alignment.Companion.p
                    // The outer column uses Arrangement.c and Alignment.Companion.p. The inner
                    // column below reuses the same alignment but builds its arrangement from
                    // cornerRadius.
                    val columnPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer, 48)
                    // Outer column node
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, cardModifier)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    // The four setter keys are kept in local values so that the inner column can
                    // reuse them. Both nodes share the same createNode factory as well.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != keyHash) {
                        updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)
                    StyledText(
                        null, null,
                        StringResources_androidKt.b(composer, R.string.anti_phishing_security_awareness),
                        currentTypography(composer).title, Bit24Theme.colors(composer).titleText, null, 0, 0, null,
                        composer, 0, 483
                    )
                    // spacerThenModifier is given sectionSpacing and 1.0f, and its result becomes
                    // the inner column's modifier, so the gap under the title depends on that
                    // call.
                    val innerModifier = spacerThenModifier(
                        companion, currentProDimensions(composer).sectionSpacing, composer, companion, 1.0f
                    )
                    // Arrangement.h takes cornerRadius here. That means the space between the
                    // awareness items follows the card's corner dimension, not a spacing
                    // dimension.
                    val innerPolicy = ColumnKt.a(
                        Arrangement.h(currentProDimensions(composer).cornerRadius), columnAlignment, composer, 48
                    )
                    // Inner column node holding the awareness items
                    val innerKeyHash = composer.l().hashCode()
                    val innerLocalMap = composer.o()
                    val innerMaterialized = ComposedModifierKt.c(composer, innerModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, innerPolicy, setMeasurePolicy)
                    Updater.b(composer, innerLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != innerKeyHash) {
                        updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Updater.b(composer, innerMaterialized, setModifier)
                    // The five area calls differ only in which ComposableSingletons value they
                    // pass (c through g). They are emitted in this order inside the inner column,
                    // so reordering these lines reorders the items on screen.
                    antiPhishingScreenAreas(null, `ComposableSingletons$AntiPhishingScreenKt`.c, composer, 48)
                    antiPhishingScreenAreas(null, `ComposableSingletons$AntiPhishingScreenKt`.d, composer, 48)
                    antiPhishingScreenAreas(null, `ComposableSingletons$AntiPhishingScreenKt`.e, composer, 48)
                    antiPhishingScreenAreas(null, `ComposableSingletons$AntiPhishingScreenKt`.f, composer, 48)
                    antiPhishingScreenAreas(null, `ComposableSingletons$AntiPhishingScreenKt`.g, composer, 48)
                    // The first s closes the inner column and the second closes the outer card
                    // column. If either is dropped, the following composition is left inside an
                    // unclosed node.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            9 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, currentProDimensions(composer).footerSpacing))
                } else {
                    composer.F()
                }
                return Unit
            }
            10 -> {
                receiver as ValidateOtpSheetUiModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Branches 10, 21 and 22 emit nothing even when the test passes. The only work
                // they do is the F call when q returns false.
                if (!composer.q(changed and 1, (changed and 0x11) != 16)) {
                    composer.F()
                }
                return Unit
            }
            11 -> {
                receiver as FlowRowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The three texts sit inside a flow row, in the order before-number text,
                    // literal string, then enterTwoFaCode text. All three start from the body
                    // typography but pass 0L as their color.
                    StyledText(
                        null, null,
                        StringResources_androidKt.b(composer, R.string.disableAntiPhishingTextBeforeNumber),
                        currentTypography(composer).body, 0L, null, 0, 0, null, composer, 0, 499
                    )
                    val bodyStyle = currentTypography(composer).body
                    // Copy of the body style with a left-to-right text direction
                    StyledText(
                        null, null, " 0900*****11 ",
                        TextStyle.a(bodyStyle, 0L, 0L, null, null, 0L, null, 0, 1, 0L, null, null, 16711679), 0L, null,
                        0, 0, null, composer, 384, 499
                    )
                    StyledText(
                        null, null,
                        StringResources_androidKt.b(composer, R.string.enterTwoFaCode),
                        currentTypography(composer).body, 0L, null, 0, 0, null, composer, 0, 499
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            12 -> receiver as CoinInfoSheetUiModel
            13 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val titleStyle = currentTypography(composer).title
                    val titleColor = Bit24Theme.colors(composer).primaryText
                    val companion = Modifier
                    // The title is given SizeKt.f(companion, 1.0f) and the title style. Its
                    // alignment comes from the constraintlayout helper called with
                    // TextAlign.Companion and 3.
                    Bit24ProText(
                        SizeKt.f(companion, 1.0f), R.string.highPriceDifferentiate, titleStyle,
                        titleColor, false, androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0,
                        composer, 6, 208
                    )
                    // The body style is the body field of whatever that helper returns when given
                    // itemSpacing and the composer. It is not read directly from
                    // currentTypography, as the title style is.
                    val bodyStyle = com.google.android.gms.internal.mlkit_common.a_2.d(
                        companion, currentProDimensions(composer).itemSpacing, composer, composer
                    ).body
                    val bodyColor = Bit24Theme.colors(composer).secondaryText
                    // The second text has the same modifier and flags as the title but passes
                    // TextAlign.Center directly, along with the body style and the secondaryText
                    // color.
                    Bit24ProText(
                        SizeKt.f(companion, 1.0f),
                        R.string.enteredAmountsHaveHighDifferenceFromMarketPrice, bodyStyle, bodyColor, false,
                        TextAlign.Center, 0, 0, composer, 6, 208
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            14 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 14 and 20 are identical. Each draws the three_dots drawable at
                    // iconSize with a 0L tint argument, so editing one of them leaves the other
                    // unchanged.
                    Bit24ProIcon(
                        SizeKt.o(Modifier, currentProDimensions(composer).iconSize),
                        R.drawable.three_dots, 0L, composer, 0, 4
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            15 -> receiver as MarketTakerSheetUiModel
            16 -> receiver as SpotTradeUiModel
            17 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    // The listBackground color is drawn before SizeKt.f and the contentPadding are
                    // applied, so the background covers the padded area too.
                    val modifier = PaddingKt.f(
                        SizeKt.f(
                            BackgroundKt.b(companion, Bit24Theme.colors(composer).listBackground, rectangleShape),
                            1.0f
                        ),
                        currentProDimensions(composer).contentPadding
                    )
                    val imageSize = currentProDimensions(composer).emptyImageSize
                    val messageStyle = currentTypography(composer).subtitle
                    // The empty view receives the empty_list2 drawable, emptyImageSize, the
                    // yourOrdersListIsEmpty message and the subtitle style. Every other parameter
                    // is passed as null, zero or 0L.
                    Bit24ProEmptyView(
                        modifier, R.drawable.empty_list2, imageSize, 0L,
                        R.string.yourOrdersListIsEmpty, messageStyle, 0L, 0, null, null, 0L, 0.0f, null,
                        composer, 0, 0, 16280
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            18 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    // PaddingKt.h is given 0.0f, iconSize and 1 on top of the listBackground fill,
                    // so the space around the loader depends on iconSize rather than on a spacing
                    // dimension.
                    val boxModifier = PaddingKt.h(
                        BackgroundKt.b(modifier, Bit24Theme.colors(composer).listBackground, rectangleShape), 0.0f,
                        currentProDimensions(composer).iconSize, 1
                    )
                    // BoxKt.d builds the box policy from the shared boxAlignment and false. Branch
                    // 27 builds its logo box the same way.
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    // Box node holding the loading indicator
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, boxModifier)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, boxPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != keyHash) {
                        updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // Bit24ProLoading is the only child of this box, and the s call right after it
                    // closes the box.
                    Bit24ProLoading(null, 0.0f, 0L, composer, 0, 7)
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            19 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    // Unlike the plain spacers in the other list branches, this one also draws
                    // listBackground, so the gap at the bottom matches the list behind it.
                    SpacerKt.a(
                        composer,
                        SizeKt.h(
                            BackgroundKt.b(modifier, Bit24Theme.colors(composer).listBackground, rectangleShape),
                            currentProDimensions(composer).bottomSpacing
                        )
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            20 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Bit24ProIcon(
                        SizeKt.o(Modifier, currentProDimensions(composer).iconSize),
                        R.drawable.three_dots, 0L, composer, 0, 4
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            21 -> {
                receiver as ChatSettingsUiModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (!composer.q(changed and 1, (changed and 0x11) != 16)) {
                    composer.F()
                }
                return Unit
            }
            22 -> {
                receiver as SupportChatUiModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (!composer.q(changed and 1, (changed and 0x11) != 16)) {
                    composer.F()
                }
                return Unit
            }
            23 -> {
                val scope = receiver as BoxScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // The scope is read below, so its change state is folded into the flags
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    val companion = Modifier
                    // The modifier comes from scope.g with Alignment.Companion.b, which is why
                    // this branch has to keep the scope rather than only casting it.
                    Bit24ProStringText(
                        scope.g(companion, Alignment.Companion.b),
                        StringResources_androidKt.b(composer, R.string.messageList),
                        currentTypography(composer).body, 0L, null, false, 0, 0, null, composer, 0, 504
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            24 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, currentProDimensions(composer).contentPadding))
                } else {
                    composer.F()
                }
                return Unit
            }
            25 -> {
                receiver as BoxScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Branch 25 and the else branch both use the createTicket string. This one
                    // resolves the string first and passes it to Bit24ProStringText, while the
                    // else branch passes the resource id to Bit24ProText.
                    Bit24ProStringText(
                        null,
                        StringResources_androidKt.b(composer, R.string.createTicket),
                        currentTypography(composer).body, 0L, null, false, 0, 0, null, composer, 0, 505
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            26 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, currentProDimensions(composer).itemSpacing))
                } else {
                    composer.F()
                }
                return Unit
            }
            27 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    val startArrangement = Arrangement.a
                    // The outer row uses Arrangement.a, Alignment.Companion.k and the bare
                    // Modifier companion. It holds two children: the logo box and the typing
                    // bubble.
                    val rowPolicy = RowKt.a(startArrangement, Alignment.Companion.k, composer, 0)
                    // Outer row node
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, companion)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != keyHash) {
                        updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)
                    // Starting from the innermost call, PaddingKt.j applies one padding value and
                    // the flag 7, then SizeKt.o applies logoBoxSize, then the clip uses the
                    // RoundedCornerShapeKt.a field, then the border uses rectangleShape, and the
                    // surface background goes on last.
                    val logoBoxModifier = BackgroundKt.b(
                        BorderKt.a(
                            ClipKt.a(
                                SizeKt.o(
                                    PaddingKt.j(
                                        companion, 0.0f, 0.0f, 0.0f,
                                        spacerWidthWithTheme(
                                            companion, currentProDimensions(composer).contentPadding, composer,
                                            composer
                                        ).contentPadding,
                                        7
                                    ),
                                    currentProDimensions(composer).logoBoxSize
                                ),
                                RoundedCornerShapeKt.a
                            ),
                            currentProDimensions(composer).borderWidth, Bit24Theme.colors(composer).border,
                            rectangleShape
                        ),
                        Bit24Theme.colors(composer).surface, rectangleShape
                    )
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    // Box node holding the logo
                    val boxKeyHash = composer.l().hashCode()
                    val boxLocalMap = composer.o()
                    val boxMaterialized = ComposedModifierKt.c(composer, logoBoxModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, boxPolicy, setMeasurePolicy)
                    Updater.b(composer, boxLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != boxKeyHash) {
                        updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updater.b(composer, boxMaterialized, setModifier)
                    // The twenty_four drawable is sized with logoWidth through SizeKt.t and
                    // logoHeight through SizeKt.h. This s call closes only the logo box, so the
                    // bubble that follows is still inside the outer row.
                    Bit24ProImage(
                        SizeKt.h(
                            SizeKt.t(companion, currentProDimensions(composer).logoWidth),
                            currentProDimensions(composer).logoHeight
                        ),
                        R.drawable.twenty_four, null, null, null, composer, 0, 28
                    )
                    composer.s()
                    // The first corner value is the innerPadding field of spacerWidthWithTheme's
                    // result, which is given cornerRadius. The second and third corners both use
                    // innerPadding from the dimensions, and the last uses bubbleCornerRadius.
                    val topStartCorner = spacerWidthWithTheme(
                        companion, currentProDimensions(composer).cornerRadius, composer, composer
                    ).innerPadding
                    val topEndCorner = currentProDimensions(composer).innerPadding
                    val bottomStartCorner = currentProDimensions(composer).bubbleCornerRadius
                    // The bubble is padded with iconSize first and cornerRadius second, so
                    // changing either dimension also moves the dot loader and the text inside.
                    val bubbleModifier = PaddingKt.g(
                        BackgroundKt.b(
                            ClipKt.a(
                                companion,
                                RoundedCornerShapeKt.b(
                                    topStartCorner, topEndCorner, currentProDimensions(composer).innerPadding,
                                    bottomStartCorner
                                )
                            ),
                            Bit24Theme.colors(composer).surface, rectangleShape
                        ),
                        currentProDimensions(composer).iconSize, currentProDimensions(composer).cornerRadius
                    )
                    val bubblePolicy = RowKt.a(startArrangement, rowAlignment, composer, 48)
                    // Row node holding the typing indicator
                    val bubbleKeyHash = composer.l().hashCode()
                    val bubbleLocalMap = composer.o()
                    val bubbleMaterialized = ComposedModifierKt.c(composer, bubbleModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, bubblePolicy, setMeasurePolicy)
                    Updater.b(composer, bubbleLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != bubbleKeyHash) {
                        updateCompositeKeyHash(bubbleKeyHash, composer, bubbleKeyHash, setKeyHash)
                    }
                    Updater.b(composer, bubbleMaterialized, setModifier)
                    // Inside the bubble, DotLoader comes first in loaderColor, then a
                    // loaderSpacing gap made with SizeKt.t, then the isTyping text in hintText.
                    DotLoader(null, Bit24Theme.colors(composer).loaderColor, composer, 0)
                    SpacerKt.a(composer, SizeKt.t(companion, currentProDimensions(composer).loaderSpacing))
                    Bit24ProStringText(
                        null, StringResources_androidKt.b(composer, R.string.isTyping),
                        currentTypography(composer).body, Bit24Theme.colors(composer).hintText, null, false, 0, 0,
                        null, composer, 0, 497
                    )
                    // The first s closes the bubble row and the second closes the outer row.
                    // Together with the s after the logo box, that makes three closes for the
                    // three D calls in this branch.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            28 -> {
                receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SpacerKt.a(composer, SizeKt.h(Modifier, currentProDimensions(composer).bottomSpacing))
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                // The else branch handles every index outside 0 to 28 and expects a BoxScope
                // receiver. With any other receiver the cast fails before anything is composed.
                receiver as BoxScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    Bit24ProText(
                        null, R.string.createTicket, currentTypography(composer).body, 0L,
                        false, null, 0, 0, composer, 0, 249
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
        }
        // This is reached only from the cast-only branches. The two casts still check the argument
        // types there, so a wrong composer or flags argument fails even though nothing is emitted.
        composerArg as Composer
        changedArg as Int
        return Unit
    }
}
