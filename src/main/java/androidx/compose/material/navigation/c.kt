/*
 * Wraps eleven different composable bodies behind a single (Composer, Int) -> Unit, so a call site
 * can hand Compose a ready-made lambda with its arguments already captured. The private
 * constructor stores a variant number, one int and six untyped slots. Each public constructor
 * fixes a variant and puts its typed arguments into those slots, and invoke casts the slots back
 * by the same positions before making its call. A constructor and its branch must therefore agree
 * on slot order, and some constructors store arguments in a different order than they receive
 * them. Most branches forward to another composable; variant 4 builds a header row with a close
 * button and title inline, above a crossfade that hosts the video player lambda.
 */
package androidx.compose.material.navigation

import ComposeNodeHelper.ValueUtils
import android.content.Context
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CardKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.stringResourceWithGroup
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.VideoPlayerLambda
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorScreenContent
import com.cytario.multi_wallet.presentation.tabs.bots.component.BotItem
import com.cytario.pages.presentation.notification.NotificationScreenContent
import com.cytario.pages.presentation.notification.NotificationScreenUiModel
import com.cytario.pages.presentation.notification.tab.ActivitiesNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AllNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AnnouncementsNotificationsViewModel
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialog
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogViewModel
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import com.cytario.spot_trade.components.InfoInColumn
import com.cytario.wallet.presentation.withdraw.WithdrawContent
import com.cytario.wallet.presentation.withdraw.WithdrawScreenUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Composable lambda shared by several call sites; [variant] selects which body runs
 * and [intArg] carries either the changed flags or an extra int argument.
 */
class c private constructor(
    @JvmField val variant: Int,
    @JvmField val intArg: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 2: the leading int becomes intArg, and branch 2 passes it to ScaffoldKt.b as its
     * first argument instead of folding it into the flags value.
     */
    constructor(
        b: Int,
        topBar: (Composer, Int) -> Unit,
        bottomBar: ComposableLambdaImpl,
        snackbarHost: (Composer, Int) -> Unit,
        floatingActionButton: (Composer, Int) -> Unit,
        windowInsets: WindowInsets,
        content: (Composer, Int) -> Unit,
        ignoredFlags: Int
    ) : this(2, b, topBar, bottomBar, snackbarHost, floatingActionButton, windowInsets, content)

    /**
     * Variant 10 has no case of its own in invoke and reaches the else branch, where b, stored as
     * intArg, is passed to BotItem as its third argument, between the first and second strings.
     */
    constructor(
        modifier: Modifier,
        first: String,
        b: Int,
        second: String,
        third: String,
        fourth: String,
        onClick: () -> Unit,
        ignoredFlags: Int
    ) : this(10, b, modifier, first, second, third, fourth, onClick)

    /**
     * Variant 8: b becomes intArg and is given to InfoInColumn as its last argument, after a flags
     * value built from the constant 1.
     */
    constructor(
        modifier: Modifier,
        title: String,
        value: String,
        viewState: ViewState,
        titleStyle: TextStyle,
        valueStyle: TextStyle,
        ignoredFlags: Int,
        b: Int
    ) : this(8, b, modifier, title, value, viewState, titleStyle, valueStyle)

    /**
     * Variant 5 stores onEvent in arg4 and flow in arg5, the reverse of the parameter order.
     * Branch 5 reads them from those same slots, so the two sides must change together.
     */
    constructor(
        navController: NavHostController,
        innerNavController: NavHostController,
        resultRecipient: ResultRecipient<*, *>,
        state: State<*>,
        flow: Flow<*>,
        onEvent: Function1<*, *>,
        b: Int
    ) : this(5, b, navController, innerNavController, resultRecipient, state, onEvent, flow)

    /**
     * Variant 6 shifts onEvent into arg4 and moves navController and the first two view models
     * forward into arg1 to arg3, with announcements in arg5. Branch 6 undoes this mapping;
     * changing only one side makes a cast throw at composition time.
     */
    constructor(
        uiModel: NotificationScreenUiModel,
        onEvent: Function1<*, *>,
        navController: NavHostController,
        allViewModel: AllNotificationsViewModel,
        activitiesViewModel: ActivitiesNotificationsViewModel,
        announcementsViewModel: AnnouncementsNotificationsViewModel,
        b: Int
    ) : this(6, b, uiModel, navController, allViewModel, activitiesViewModel, onEvent, announcementsViewModel)

    /**
     * General form: i becomes intArg and i1 the variant, so the caller picks the branch directly.
     * It is the only way to reach variants 0, 1, 3, 7 and 9, and the six objects must be passed in
     * the slot order the chosen branch casts them to.
     */
    constructor(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
        o4: Any?,
        o5: Any?,
        i: Int,
        i1: Int
    ) : this(i1, i, o, o1, o2, o3, o4, o5)

    /**
     * Variant 4: b is kept as intArg, and branch 4 uses it only when title is null, as input to
     * stringResourceWithGroup for the header text.
     */
    constructor(
        onClose: () -> Unit,
        title: String?,
        b: Int,
        isCoverVisible: MutableState<Boolean>,
        videoSource: String,
        player: ExoPlayer,
        context: Context
    ) : this(4, b, onClose, title, isCoverVisible, videoSource, player, context)

    /**
     * Each branch casts the six slots back to concrete types, so a slot holding the wrong type
     * throws ClassCastException here, and a null slot cast to a non-null type also throws. Only
     * branch 4 reads changed; the others build their flags from intArg or from the constant 1
     * through RecomposeScopeImplKt.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Most branches feed b into their flags value; branch 4 uses it as the title source
        // instead.
        val b = intArg
        when (variant) {
            0 -> {
                val scope = arg0 as ColumnScope
                val entry = arg1 as NavBackStackEntry
                val state = arg2 as ModalBottomSheetState
                val holder = arg3 as SaveableStateHolder
                val function = arg4 as Function1<*, *>
                val function1 = arg5 as Function1<*, *>
                // Branch 0 sets the low bit of b before RecomposeScopeImplKt.a sees it, so for
                // example b = 6 is passed in as 7 and b = 7 stays 7. Branches 1, 5, 6, 7 and 9 use
                // the same rule.
                SheetContentHostKt.a(
                    scope,
                    entry,
                    state,
                    holder,
                    function,
                    function1,
                    composer,
                    RecomposeScopeImplKt.a(b or 1)
                )
            }
            1 -> {
                val modifier = arg0 as Modifier
                val shape = arg1 as Shape
                val colors = arg2 as CardColors
                val elevation = arg3 as CardElevation
                val stroke = arg4 as BorderStroke
                val impl = arg5 as ComposableLambdaImpl
                CardKt.b(modifier, shape, colors, elevation, stroke, impl, composer, RecomposeScopeImplKt.a(b or 1))
            }
            2 -> {
                val topBar = arg0 as (Composer, Int) -> Unit
                val bottomBar = arg1 as ComposableLambdaImpl
                val snackbarHost = arg2 as (Composer, Int) -> Unit
                val floatingActionButton = arg3 as (Composer, Int) -> Unit
                val windowInsets = arg4 as WindowInsets
                val content = arg5 as (Composer, Int) -> Unit
                // Flags come from the constant 1 alone here. intArg goes to ScaffoldKt.b
                // separately as its first argument, so it never affects this value.
                val flags = RecomposeScopeImplKt.a(1)
                ScaffoldKt.b(intArg, topBar, bottomBar, snackbarHost, floatingActionButton, windowInsets, content, composer, flags)
            }
            3 -> {
                val impl = arg0 as ComposableLambdaImpl
                // Branch 3 applies RecomposeScopeImplKt.a to b first and only then sets the low
                // bit, the opposite order from branch 0. The five remaining slots go to impl.f
                // without casts.
                val flags = RecomposeScopeImplKt.a(b) or 1
                impl.f(arg1, arg2, arg3, arg4, arg5, composer, flags)
            }
            4 -> {
                val onClose = arg0 as () -> Unit
                // title is a var because a null value is replaced below with text produced from
                // intArg.
                var title = arg1 as String?
                val isCoverVisible = arg2 as MutableState<Boolean>
                val videoSource = arg3 as String
                val player = arg4 as ExoPlayer
                val context = arg5 as Context
                // The low bit of changed, and whether its two low bits differ from 2, go to
                // composer.q, and the layout is emitted only when it returns true; otherwise
                // composer.F runs and nothing is built. For example, changed = 2 gives 0 and
                // false, and changed = 3 gives 1 and true.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    val modifier = SizeKt.f(companion, 1.0f)
                    val localDarkMode = LocalDarkMode
                    // The outer column's modifier chain is SizeKt.f with 1.0f, then BackgroundKt.b
                    // with the theme's screenBackground color and RectangleShapeKt.a.
                    val modifier1 = BackgroundKt.b(modifier, Bit24Theme.colors(composer).screenBackground, RectangleShapeKt.a)
                    val verticalArrangement = Arrangement.c
                    val policy = ColumnKt.a(verticalArrangement, Alignment.Companion.n, composer, 0)
                    // The key hash and the composition-local map are captured before the node
                    // starts, so the later check against composer.y() compares with the value from
                    // this point.
                    val hashCode = composer.l().hashCode()
                    val map = composer.o()
                    val modifier2 = ComposedModifierKt.c(composer, modifier1)
                    val factory = ComposeUiNode.Companion.b
                    // A null composer.j() ends composition here with a thrown
                    // NullPointerException, so none of the node setup below runs without it.
                    if (composer.j() == null) {
                        // Reports an invalid applier
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() decides whether the factory is passed to composer.E or
                    // composer.p() is called instead. The inner row makes the same choice and
                    // reuses the same factory.
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    // Measure policy, composition-local map, key hash and modifier are applied
                    // through Updater.b and the ComposeUiNode setters in this fixed order. The row
                    // below repeats the same order with its own values.
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, map, setCompositionLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written only when composer.f() is true or composer.y()
                    // differs from the hash captured above; otherwise the stored one is left as it
                    // is.
                    if (composer.f() || composer.y() != hashCode) {
                        ValueUtils.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, modifier2, setModifier)
                    // The inner row starts from SizeKt.f with 1.0f, applies the dimension set's
                    // defaultPadding through PaddingKt.h, and uses Arrangement.a with
                    // Alignment.Companion.l.
                    val modifier3 = PaddingKt.h(SizeKt.f(companion, 1.0f), currentProDimensions(composer).defaultPadding, 0.0f, 2)
                    val policy1 = RowKt.a(Arrangement.a, Alignment.Companion.l, composer, 48)
                    val hashCode1 = composer.l().hashCode()
                    val map1 = composer.o()
                    val modifier4 = ComposedModifierKt.c(composer, modifier3)
                    if (composer.j() == null) {
                        // Reports an invalid applier
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, policy1, setMeasurePolicy)
                    Updater.b(composer, map1, setCompositionLocalMap)
                    if (composer.f() || composer.y() != hashCode1) {
                        ValueUtils.setCompositeKeyHash(hashCode1, composer, hashCode1, setCompositeKeyHash)
                    }
                    Updater.b(composer, modifier4, setModifier)
                    // Close button sized from the current dimension set's buttonSize, iconSize and
                    // buttonInset, with CurveType.Full, tint Color.g, and onClose passed as its
                    // callback.
                    val icon = IconButtonType.Icon()
                    val custom = IconButtonSize.Custom(
                        currentProDimensions(composer).buttonSize,
                        currentProDimensions(composer).iconSize,
                        currentProDimensions(composer).buttonInset
                    )
                    val curve = CurveType.Full
                    val tint = Color.g
                    IconButton(
                        PaddingKt.h(companion, 0.0f, currentProDimensions(composer).defaultPadding, 1),
                        icon,
                        ir.myter.bit24.R.drawable.close_icon_new,
                        custom,
                        curve,
                        null,
                        tint,
                        0.0f,
                        0L,
                        false,
                        false,
                        null,
                        0L,
                        onClose,
                        composer,
                        1597440,
                        0,
                        16288
                    )
                    // With no title, stringResourceWithGroup is called with intArg to supply the
                    // text. With a title, the other branch instead calls composer.N with a
                    // different key, then composer.H.
                    if (title == null) {
                        title = stringResourceWithGroup(composer, -1061528246, b, composer)
                    } else {
                        composer.N(-1061528525)
                        composer.H()
                    }
                    val titleStyle = currentTypography(composer).title
                    // The title text takes RowScopeInstance.a.c with 1.0f, horizontal and vertical
                    // text padding from the dimension set, and the typography's title style.
                    val modifier5 = RowScopeInstance.a.c(companion, 1.0f)
                    val verticalPadding = currentProDimensions(composer).textPaddingVertical
                    plainText(
                        PaddingKt.g(modifier5, currentProDimensions(composer).textPaddingHorizontal, verticalPadding),
                        title,
                        titleStyle,
                        0L,
                        null,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        504
                    )
                    // Comes after the title text and before the crossfade, and the second
                    // composer.s() follows the crossfade, so they line up with the two
                    // composer.D() calls above in reverse order.
                    composer.s()
                    // Reading isCoverVisible.value during composition ties this branch to that
                    // state. The value is the crossfade's target, and the same MutableState is
                    // also passed to VideoPlayerLambda together with videoSource, player and
                    // context.
                    val value = isCoverVisible.value
                    CrossfadeKt.b(
                        value,
                        null,
                        null,
                        "videoCover:animatedCrossFade",
                        ComposableLambdaKt.c(-993188949, composer, VideoPlayerLambda(videoSource, player, isCoverVisible, context, 0)),
                        composer,
                        27648,
                        6
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }
            // Branch 5 reads flow from arg5 and the function from arg4, matching the slots the
            // variant 5 constructor filled, then passes flow before the function.
            5 -> {
                val controller = arg0 as NavHostController
                val controller1 = arg1 as NavHostController
                val recipient = arg2 as ResultRecipient<*, *>
                val state = arg3 as State<*>
                val flow = arg5 as Flow<*>
                val function = arg4 as Function1<*, *>
                InvestmentCalculatorScreenContent(
                    controller,
                    controller1,
                    recipient,
                    state,
                    flow,
                    function,
                    composer,
                    RecomposeScopeImplKt.a(b or 1)
                )
            }
            6 -> {
                val model = arg0 as NotificationScreenUiModel
                // Branch 6 takes the function from arg4 and the announcements view model from
                // arg5, mirroring how the variant 6 constructor stored them, then passes them to
                // NotificationScreenContent in its own order.
                val function = arg4 as Function1<*, *>
                val controller = arg1 as NavHostController
                val model1 = arg2 as AllNotificationsViewModel
                val model2 = arg3 as ActivitiesNotificationsViewModel
                val model3 = arg5 as AnnouncementsNotificationsViewModel
                NotificationScreenContent(
                    model,
                    function,
                    controller,
                    model1,
                    model2,
                    model3,
                    composer,
                    RecomposeScopeImplKt.a(b or 1)
                )
            }
            // Branch 7 has no dedicated constructor, so the general constructor must supply three
            // () -> Unit callbacks, a PinCodeProcessState in arg3, a fourth callback in arg4 and
            // the view model in arg5.
            7 -> {
                val function = arg0 as () -> Unit
                val function1 = arg1 as () -> Unit
                val function2 = arg2 as () -> Unit
                val state = arg3 as PinCodeProcessState
                val function3 = arg4 as () -> Unit
                val model = arg5 as PinCodeDialogViewModel
                PinCodeDialog(
                    function,
                    function1,
                    function2,
                    state,
                    function3,
                    model,
                    composer,
                    RecomposeScopeImplKt.a(b or 1)
                )
            }
            // As in branch 2, the flags come from 1 only, and intArg goes to InfoInColumn as a
            // separate last argument.
            8 -> {
                val modifier = arg0 as Modifier
                val s = arg1 as String
                val s1 = arg2 as String
                val state = arg3 as ViewState
                val style = arg4 as TextStyle
                val style1 = arg5 as TextStyle
                InfoInColumn(
                    modifier,
                    s,
                    s1,
                    state,
                    style,
                    style1,
                    composer,
                    RecomposeScopeImplKt.a(1),
                    intArg
                )
            }
            // Branch 9 expects five ResultRecipient values in arg0 to arg4 and a
            // WithdrawScreenUiModel in arg5, all filled through the general constructor.
            9 -> {
                val recipient = arg0 as ResultRecipient<*, *>
                val recipient1 = arg1 as ResultRecipient<*, *>
                val recipient2 = arg2 as ResultRecipient<*, *>
                val recipient3 = arg3 as ResultRecipient<*, *>
                val recipient4 = arg4 as ResultRecipient<*, *>
                val model = arg5 as WithdrawScreenUiModel
                WithdrawContent(
                    recipient,
                    recipient1,
                    recipient2,
                    recipient3,
                    recipient4,
                    model,
                    composer,
                    RecomposeScopeImplKt.a(b or 1)
                )
            }
            else -> {
                // Any variant other than 0 to 9 lands here, which is how the variant 10
                // constructor reaches BotItem. A general-constructor call with any other unmatched
                // variant also ends up here and must then supply a Modifier, four strings and a ()
                // -> Unit.
                val modifier = arg0 as Modifier
                val s = arg1 as String
                val s1 = arg2 as String
                val s2 = arg3 as String
                val s3 = arg4 as String
                val function = arg5 as () -> Unit
                val flags = RecomposeScopeImplKt.a(1)
                BotItem(
                    modifier,
                    s,
                    intArg,
                    s1,
                    s2,
                    s3,
                    function,
                    composer,
                    flags
                )
            }
        }
    }
}
