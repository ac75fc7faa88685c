/*
 * Renders one of eleven composable sections, chosen by the kind field, from the data and extra
 * values captured at construction. Each call gets an optional scope or padding value, the Composer
 * and an Int change mask, and each branch casts these and its captured values to the types it
 * needs before drawing. Kinds 0 to 2 forward to club banner and lottery components, kind 3 lays
 * out a game card, kind 4 shows the face-scan instruction screen and kind 9 lays out a copy row.
 * Kinds 5 to 8 and every other value draw a row of filter chips, one per enum entry, marking the
 * entry equal to data as selected and caching each chip's click callback through the composer.
 */
package app.ui.lambda

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import callbacks.SelectCallback
import com.cytario.authorization.presentation.smart_authorization.scan_face.component.ComposableActionContent
import com.cytario.authorization.presentation.smart_authorization.scan_face_instruction.SmartAuthorizationScanFaceInstructionScreenKt
import com.cytario.club.presentation.component.ActiveLotterySectionKt
import com.cytario.club.presentation.component.BirthdayBannerContainerKt
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.tab.customerclub.component.`ComposableSingletons$CustomerClubLoggedInSectionKt`
import com.cytario.club.presentation.tab.customerclub.component.`ComposableSingletons$CustomerClubNotLoggedInSectionKt`
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProChipsKt
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.security.presentation.pages.google_support_code.IndexedContent
import com.cytario.services.club.domain.club.entities.ActiveLottery
import com.cytario.services.club.domain.club.entities.CategoryGame
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import ir.myter.bit24.R
import navigation.NavigateLambda
import util.ComposeUtils

/**
 * Composable content shared by several screens; [kind] selects which section is drawn.
 */
class ScreenSectionContent(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
    @JvmField val extra: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is read only by kinds 4 to 8 and the default branch, as PaddingValues or FlowRowScope,
     * while p2 must be the Composer and p3 the Int mask in every branch. An argument or captured
     * value of the wrong type fails at its cast, before anything is drawn for that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Explicit branches cover 0 through 9; any other kind, negative values included, falls to
        // the transfers-history chip row at the end.
        when (kind) {
            0 -> {
                // A null data value or one of another type fails at this cast. The function cast
                // on extra is unchecked, so a function with a different parameter type is only
                // caught when it is called.
                val clubInfo = data as ClubInfo
                val function1 = extra as (Any?) -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is bit 0 of changed, and the second is true unless bits 0 and
                // 4 (mask 0x11) read exactly 16. For example changed = 16 gives 0 and false,
                // changed = 17 gives 1 and true, and changed = 0 gives 0 and true. When composer.q
                // returns false the branch calls composer.F() and draws nothing.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    BirthdayBannerContainerKt.BirthdayBannerContainer(
                        null, clubInfo.birthdayMission, function1, composer, 0, 1
                    )
                } else {
                    composer.F()
                }
            }

            // Kind 1 expects TimeData as data and a no-argument callback as extra; the callback is
            // used only inside the action content built below.
            1 -> {
                val timeData = data as TimeData
                val function0 = extra as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Both entries read lotteryGradient from the current colour system, so the two
                    // colours in the list are equal.
                    val colors = listOf(
                        Bit24Theme.currentColorSystem(composer).lotteryGradient,
                        Bit24Theme.currentColorSystem(composer).lotteryGradient,
                    )
                    // The content slot is the value ComposableLambdaKt.c returns for a
                    // ComposableActionContent holding function0, under a fixed key.
                    val content = ComposableLambdaKt.c(941632179, composer, ComposableActionContent(18, function0))
                    // Both boolean arguments are false here, and the two slots before the content
                    // take lambdas d and e from the logged-in section's singletons; kind 2 passes
                    // false and true and uses one singleton from the not-logged-in section with
                    // null in the other slot.
                    ActiveLotterySectionKt.ActiveLotterySection(
                        null,
                        colors,
                        timeData,
                        false,
                        false,
                        `ComposableSingletons$CustomerClubLoggedInSectionKt`.d,
                        `ComposableSingletons$CustomerClubLoggedInSectionKt`.e,
                        content,
                        composer,
                        14352384,
                        25,
                    )
                } else {
                    composer.F()
                }
            }

            // Kind 2 needs TimeData as data and an ActiveLottery as extra; its content slot is
            // built from the lottery, not from a callback.
            2 -> {
                val timeData = data as TimeData
                val activeLottery = extra as ActiveLottery
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // A spacer sized from horizontalPadding is drawn before the section, which
                    // kind 1 does not do.
                    SpacerKt.a(
                        composer,
                        SizeKt.h(Modifier, Bit24ThemeKt.currentProDimensions(composer).horizontalPadding)
                    )
                    // Unlike kind 1, the two colours here are the distinct gradientStart and
                    // gradientEnd theme values.
                    val colors = listOf(
                        Bit24Theme.currentColorSystem(composer).gradientStart,
                        Bit24Theme.currentColorSystem(composer).gradientEnd,
                    )
                    // activeLottery reaches the section only through IndexedContent inside this
                    // content lambda; the section itself receives only timeData.
                    val content = ComposableLambdaKt.c(1448825746, composer, IndexedContent(activeLottery, 14))
                    ActiveLotterySectionKt.ActiveLotterySection(
                        null,
                        colors,
                        timeData,
                        false,
                        true,
                        `ComposableSingletons$CustomerClubNotLoggedInSectionKt`.e,
                        null,
                        content,
                        composer,
                        12807168,
                        65,
                    )
                } else {
                    composer.F()
                }
            }

            // Kind 3 draws a game card from a CategoryGame; extra is the no-argument callback
            // handed to the enter-game button further down.
            3 -> {
                val game = data as CategoryGame
                val function0 = extra as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(1 and changed, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    val modifier = SizeKt.f(companion, 1.0f)
                    // The values gathered here feed the inline node setup below: the policy from
                    // ColumnKt.a, the hash of composer.l(), the composer's local map, the modifier
                    // returned by ComposedModifierKt.c and ComposeUiNode's factory.
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val materialized = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // If composer.j() is null, ComposablesKt.b() runs and a NullPointerException
                    // is thrown, so the node setup below only runs when j() returns a value.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() picks the path: when true the factory is passed to composer.E,
                    // otherwise composer.p() is called; the same f() check reappears in the hash
                    // step below.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    // The Updater.b calls and the hash step run in a fixed order: policy, local
                    // map, composite key hash when needed, then the modifier; kind 9 repeats this
                    // sequence with a row policy.
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    // updateCompositeKeyHash runs when composer.f() is true or when composer.y()
                    // differs from the hash taken from composer.l() above; otherwise it is
                    // skipped.
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)

                    val imageUrl = game.imageUrl
                    val imageModifier = SizeKt.h(
                        PaddingKt.f(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.currentProDimensions(composer).borderWidth,
                        ),
                        Bit24ThemeKt.currentProDimensions(composer).imageHeight,
                    )
                    // The image shape is built from cornerRadius in its first two arguments and 0
                    // in the next two, so only two of its values follow the theme radius.
                    val shape = RoundedCornerShapeKt.c(
                        Bit24ThemeKt.currentProDimensions(composer).cornerRadius,
                        Bit24ThemeKt.currentProDimensions(composer).cornerRadius,
                        0.0f,
                        0.0f,
                        12
                    )
                    Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                        imageModifier, null, imageUrl, 0.0f, 0, ContentScale.Companion.g, null, false,
                        0.0f, shape, 0.0f, 0L, null, composer, 196608, 15834
                    )
                    // The spacer between image and title reuses cornerRadius for its size;
                    // textSpacing separates title and description below.
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.currentProDimensions(composer).cornerRadius))
                    val title = game.name
                    val titleStyle = Bit24ThemeKt.currentTypography(composer).title
                    Bit24ProTextKt.Bit24ProText(
                        PaddingKt.h(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.currentProDimensions(composer).horizontalPadding,
                            0.0f,
                            2,
                        ),
                        title, titleStyle, Color(0UL), null, false, 0, 1, null, composer, 12582912, 376
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.currentProDimensions(composer).textSpacing))
                    // A null description becomes an empty string, so the description text is still
                    // emitted and the card keeps the same sequence of children either way.
                    val description = game.description ?: ""
                    val descriptionStyle = Bit24ThemeKt.currentTypography(composer).caption
                    val descriptionColor = Bit24Theme.currentColorSystem(composer).secondaryText
                    Bit24ProTextKt.Bit24ProText(
                        PaddingKt.h(
                            SizeKt.f(companion, 1.0f),
                            Bit24ThemeKt.currentProDimensions(composer).horizontalPadding,
                            0.0f,
                            2,
                        ),
                        description, descriptionStyle, descriptionColor, null, false, 0, 1, null, composer,
                        12582912, 368
                    )
                    // The divider's padding and styling come from cornerRadius, itemSpacing,
                    // borderWidth and the theme's divider colour.
                    DividerKt.a(
                        PaddingKt.j(
                            SizeKt.f(companion, 1.0f),
                            0.0f,
                            Bit24ThemeKt.currentProDimensions(composer).cornerRadius,
                            0.0f,
                            Bit24ThemeKt.currentProDimensions(composer).itemSpacing,
                            5,
                        ),
                        Bit24ThemeKt.currentProDimensions(composer).borderWidth,
                        Bit24Theme.currentColorSystem(composer).divider,
                        composer,
                        0,
                        0,
                    )
                    val buttonModifier = SizeKt.f(companion, 1.0f)
                    val buttonType = ButtonType.TextButton()
                    val backgroundColor = Bit24Theme.currentColorSystem(composer).buttonBackground
                    val buttonSize = ButtonSize.Small
                    val contentColor = Bit24Theme.currentColorSystem(composer).buttonContent
                    val iconColor = Bit24Theme.currentColorSystem(composer).buttonIcon
                    val buttonStyle = Bit24ThemeKt.currentTypography(composer).button
                    // function0 from extra is the only caller-supplied value given to the button;
                    // its icon, label, colours and typography come from resources and the current
                    // theme.
                    Bit24ProNewButtonKt.Bit24ProNewButton(
                        buttonModifier, null, buttonSize, buttonType, R.drawable.arrow_left, null,
                        null, null, null, iconColor, R.string.bit_game_enter_game, null, 0.0f, null, backgroundColor,
                        Color(0UL), false, false, null, buttonStyle, contentColor, null, function0, composer, 6, 0, 0,
                        5207010
                    )
                    com.google.android.gms.internal.mlkit_common.a_2.q(
                        companion,
                        Bit24ThemeKt.currentProDimensions(composer).cornerRadius,
                        composer
                    )
                } else {
                    composer.F()
                }
            }

            // Kind 4 is the only branch that reads p1 as PaddingValues; data must be a
            // NavHostController and extra a String.
            4 -> {
                val navHostController = data as NavHostController
                val str = extra as String
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of changed (mask 6) are both clear, one is set from
                // composer.M(padding): 4 when it returns true, 2 when false. For example changed =
                // 16 with M false becomes 18, and 18 and 0x13 is 18, so the check below gets 0 and
                // false; with M true it becomes 20, and 20 and 0x13 is 16, giving 0 and true.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(padding)) 4 else 2)
                }
                // Unlike kinds 0 to 3 and 9, this check masks with 0x13 against 18, so the bit
                // written just above takes part in it.
                if (composer.q(1 and changed, (changed and 0x13) != 18)) {
                    val modifier = PaddingKt.e(
                        BackgroundKt.b(Modifier, Bit24Theme.currentColorSystem(composer).background, RectangleShapeKt.a),
                        padding
                    )
                    // Reuse the remembered callback unless an input changed
                    val invalid = composer.A(navHostController) or composer.M(str)
                    var onNavigation = composer.y()
                    if (invalid || onNavigation === Composer.Empty) {
                        // The new NavigateLambda takes the controller, str and the literal 0, is
                        // handed to composer.r, and is passed to the screen as its no-argument
                        // callback.
                        onNavigation = NavigateLambda(navHostController, str, 0)
                        composer.r(onNavigation)
                    }
                    SmartAuthorizationScanFaceInstructionScreenKt.SmartAuthorizationScanFaceInstructionScreen(
                        modifier,
                        onNavigation as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.F()
                }
            }

            // Kinds 5 to 8 and the default share this body; only the enum, its labels, the
            // constant given to composer.N and SelectCallback's first argument differ.
            5 -> {
                val spotStatus = data as SpotStatus
                val function1 = extra as (SpotStatus) -> Unit
                val flowRowScope: RowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(flowRowScope)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    composer.N(1596246766)
                    // Chips are drawn in the enum's declaration order, each with
                    // flowRowScope.c(Modifier, 1.0f) as its modifier.
                    for (spotStatus2 in SpotStatus.entries) {
                        val modifier = flowRowScope.c(Modifier, 1.0f)
                        // Ordinal 0 maps to all, 1 to successful and 2 to inProcess; any higher
                        // ordinal throws NoWhenBranchMatchedException while composing, so a new
                        // SpotStatus constant needs a case here.
                        val label = when (spotStatus2.ordinal) {
                            0 -> R.string.all
                            1 -> R.string.successful
                            2 -> R.string.inProcess
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val text = StringResources_androidKt.b(composer, label)
                        // data is a non-null SpotStatus, so exactly one chip in the row is marked
                        // selected.
                        val isSelected = spotStatus == spotStatus2
                        // The click lambda is rebuilt when composer.M reports true for function1,
                        // when composer.d reports true for this entry's ordinal, or when
                        // composer.y() yields Composer.Empty; the non-short-circuit or evaluates
                        // both checks for every entry.
                        val invalid = composer.M(function1) or composer.d(spotStatus2.ordinal)
                        var onClick = composer.y()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectCallback(7, function1, spotStatus2)
                            composer.r(onClick)
                        }
                        Bit24ProChipsKt.Bit24ProChips(modifier, text, 0.0f, isSelected, onClick as () -> Unit, composer, 0, 4)
                    }
                    composer.H()
                    // The trailing spacer gets the same flowRowScope.c(Modifier, 1.0f) modifier as
                    // each chip and follows the last one.
                    SpacerKt.a(composer, flowRowScope.c(Modifier, 1.0f))
                } else {
                    composer.F()
                }
            }

            // Kind 6 is the withdraw transaction-type row; it differs from kind 5 only in its
            // labels and in passing 8 to SelectCallback.
            6 -> {
                val withdrawTransactionType = data as WithdrawTransactionType
                val function1 = extra as (WithdrawTransactionType) -> Unit
                val flowRowScope: RowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(flowRowScope)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    composer.N(1325214962)
                    for (withdrawTransactionType2 in WithdrawTransactionType.entries) {
                        val modifier = flowRowScope.c(Modifier, 1.0f)
                        // Ordinals 1 to 4 have their own labels and every other ordinal, 0
                        // included, falls back to all, so a new WithdrawTransactionType constant
                        // shows as all instead of throwing.
                        val text = StringResources_androidKt.b(
                            composer,
                            when (withdrawTransactionType2.ordinal) {
                                1 -> R.string.bank_account
                                2 -> R.string.blockchain_network
                                3 -> R.string.gift_code_and_card
                                4 -> R.string.internal_transfer
                                else -> R.string.all
                            }
                        )
                        val isSelected = withdrawTransactionType == withdrawTransactionType2
                        val invalid = composer.M(function1) or composer.d(withdrawTransactionType2.ordinal)
                        var onClick = composer.y()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectCallback(8, function1, withdrawTransactionType2)
                            composer.r(onClick)
                        }
                        Bit24ProChipsKt.Bit24ProChips(modifier, text, 0.0f, isSelected, onClick as () -> Unit, composer, 0, 4)
                    }
                    composer.H()
                    SpacerKt.a(composer, flowRowScope.c(Modifier, 1.0f))
                } else {
                    composer.F()
                }
            }

            // Kind 7 is the withdraw status row and passes 9 to SelectCallback.
            7 -> {
                val withdrawStatus = data as WithdrawStatus
                val function1 = extra as (WithdrawStatus) -> Unit
                val flowRowScope: RowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(flowRowScope)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    composer.N(915053914)
                    for (withdrawStatus2 in WithdrawStatus.entries) {
                        val modifier = flowRowScope.c(Modifier, 1.0f)
                        // The labels match kind 5: ordinal 0 is all, 1 successful, 2 inProcess,
                        // and any higher ordinal throws NoWhenBranchMatchedException.
                        val label = when (withdrawStatus2.ordinal) {
                            0 -> R.string.all
                            1 -> R.string.successful
                            2 -> R.string.inProcess
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val text = StringResources_androidKt.b(composer, label)
                        val isSelected = withdrawStatus == withdrawStatus2
                        val invalid = composer.M(function1) or composer.d(withdrawStatus2.ordinal)
                        var onClick = composer.y()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectCallback(9, function1, withdrawStatus2)
                            composer.r(onClick)
                        }
                        Bit24ProChipsKt.Bit24ProChips(modifier, text, 0.0f, isSelected, onClick as () -> Unit, composer, 0, 4)
                    }
                    composer.H()
                    SpacerKt.a(composer, flowRowScope.c(Modifier, 1.0f))
                } else {
                    composer.F()
                }
            }

            // Kind 8 is the bonus history filter row and passes 11 to SelectCallback.
            8 -> {
                val bonusHistoryFilterType = data as BonusHistoryFilterType
                val function1 = extra as (BonusHistoryFilterType) -> Unit
                val flowRowScope: RowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(flowRowScope)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    composer.N(184460019)
                    for (bonusHistoryFilterType2 in BonusHistoryFilterType.entries) {
                        val modifier = flowRowScope.c(Modifier, 1.0f)
                        // Each label comes from the entry's own titleRes, so there is no ordinal
                        // mapping here to keep in step with the enum.
                        val text = StringResources_androidKt.b(composer, bonusHistoryFilterType2.titleRes)
                        val isSelected = bonusHistoryFilterType == bonusHistoryFilterType2
                        val invalid = composer.M(function1) or composer.d(bonusHistoryFilterType2.ordinal)
                        var onClick = composer.y()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectCallback(11, function1, bonusHistoryFilterType2)
                            composer.r(onClick)
                        }
                        Bit24ProChipsKt.Bit24ProChips(modifier, text, 0.0f, isSelected, onClick as () -> Unit, composer, 0, 4)
                    }
                    composer.H()
                    SpacerKt.a(composer, flowRowScope.c(Modifier, 1.0f))
                } else {
                    composer.F()
                }
            }

            // Kind 9 draws a row holding the ic_copy icon, a spacer sized from itemSpacing and the
            // data string in the style from extra; it attaches no click handling of its own.
            9 -> {
                val str = data as String
                val textStyle = extra as TextStyle
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(1 and changed, (changed and 0x11) != 16)) {
                    val companion = Modifier
                    // The row node goes through the same setup sequence as kind 3's column, but
                    // with RowKt.a's policy and the bare Modifier.
                    val policy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        ComposeUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    Bit24ProIconKt.Bit24ProIcon(
                        null,
                        R.drawable.ic_copy,
                        Bit24Theme.currentColorSystem(composer).iconTint,
                        composer,
                        0,
                        1,
                    )
                    SpacerKt.a(
                        composer,
                        SizeKt.t(companion, Bit24ThemeKt.currentProDimensions(composer).itemSpacing)
                    )
                    Bit24ProTextKt.Bit24ProText(null, str, textStyle, Color(0UL), null, false, 0, 0, null, composer, 0, 505)
                    composer.s()
                } else {
                    composer.F()
                }
            }

            else -> {
                // The default branch expects a TransfersHistoryFilterType as data and its callback
                // as extra; a kind with no explicit case but other captured types fails at these
                // casts.
                val transactionStatus = data as TransfersHistoryFilterType
                val function1 = extra as (TransfersHistoryFilterType) -> Unit
                val flowRowScope: RowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(flowRowScope)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    composer.N(-130785)
                    for (transactionStatus2 in TransfersHistoryFilterType.entries) {
                        val modifier = flowRowScope.c(Modifier, 1.0f)
                        // Ordinals 0, 1 and 2 map to all, received_funds and spent_funds; any
                        // further constant throws NoWhenBranchMatchedException.
                        val label = when (transactionStatus2.ordinal) {
                            0 -> R.string.all
                            1 -> R.string.received_funds
                            2 -> R.string.spent_funds
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val text = StringResources_androidKt.b(composer, label)
                        val isSelected = transactionStatus == transactionStatus2
                        val invalid = composer.M(function1) or composer.d(transactionStatus2.ordinal)
                        var onClick = composer.y()
                        if (invalid || onClick === Composer.Empty) {
                            // SelectCallback receives 14 here, against 7, 8, 9 and 11 in kinds 5
                            // to 8, along with the callback and this entry.
                            onClick = SelectCallback(14, function1, transactionStatus2)
                            composer.r(onClick)
                        }
                        Bit24ProChipsKt.Bit24ProChips(modifier, text, 0.0f, isSelected, onClick as () -> Unit, composer, 0, 4)
                    }
                    composer.H()
                    SpacerKt.a(composer, flowRowScope.c(Modifier, 1.0f))
                } else {
                    composer.F()
                }
            }
        }
    }
}
