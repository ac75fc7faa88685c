package com.cytario.core.presentation.component.lite.dialog.coin_risk_warning

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavHostController
import com.cytario.club.presentation.tab.award.AwardTabNavigationHandler
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import app.tordatro.modifiers.ComposeHelpers
import ir.myter.bit24.R
import text.ValueUtils

fun CoinRiskWarningDialog(
    description: String,
    viewModel: CoinRiskWarningDialogViewModel?,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.h(5782875)
    // 0x10 marks viewModel as unchanged; only description is compared to decide the skip.
    val dirty = (if (restartComposer.M(description)) 4 else 2) or changed or 0x10
    val currentViewModel: CoinRiskWarningDialogViewModel?
    if (restartComposer.q(dirty and 1, (dirty and 0x13) != 18)) {
        restartComposer.x0()
        val screenViewModel: CoinRiskWarningDialogViewModel
        if ((changed and 1) != 0 && !restartComposer.e0()) {
            restartComposer.F()
            // viewModel!! throws if a skipping caller passes null; this branch relies on a view
            // model already being resolved.
            screenViewModel = viewModel!!
        } else {
            // Default: Hilt view model scoped to the current ViewModelStoreOwner.
            val owner = LocalViewModelStoreOwner.a(restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = HiltViewModelKt.a(owner, restartComposer)
            // Owners that supply default creation extras pass them on; otherwise
            // CreationExtras.Empty is used.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            screenViewModel = ViewModelKt.a(
                CoinRiskWarningDialogViewModel::class,
                owner,
                factory,
                extras,
                restartComposer
            ) as CoinRiskWarningDialogViewModel
        }
        currentViewModel = screenViewModel
        restartComposer.W()
        // Reads the resumed nav state local and casts it to NavHostController; any other type here
        // throws ClassCastException.
        val navController = restartComposer.k(LocalNavResumedState) as NavHostController
        // Collects uiState as Compose state so a new emission triggers recomposition of this
        // screen.
        val viewState = FlowExtKt.c(screenViewModel.uiState, restartComposer, 0)
        val action = screenViewModel.actionFlow
        val viewModelChanged = restartComposer.A(screenViewModel)
        var onUiAction = restartComposer.y()
        // The action callback is remembered and rebuilt only when the view model instance changes,
        // so CommonScreen gets a stable lambda.
        if (viewModelChanged || onUiAction === Composer.Companion.b) {
            val sendAction: (CoinRiskWarningDialogUiActions) -> Unit = screenViewModel::sendAction
            restartComposer.r(sendAction)
            onUiAction = sendAction
        }
        val containerColor = Bit24Theme.colors(restartComposer).surface
        val shape = RoundedCornerShapeKt.a(currentProDimensions(restartComposer).dialogCornerRadius)
        val centerContent = ComposableLambdaKt.c(
            40028920,
            restartComposer,
            CoinRiskWarningDialogBody(description, screenViewModel)
        )
        @Suppress("UNCHECKED_CAST")
        CommonScreen(
            null,
            navController,
            viewState,
            action,
            onUiAction as (CoinRiskWarningDialogUiActions) -> Unit,
            false,
            false,
            shape,
            containerColor,
            0L,
            false,
            null,
            false,
            null,
            null,
            false,
            null,
            `ComposableSingletons$CoinRiskWarningDialogKt`.a,
            centerContent,
            null,
            null,
            null,
            `ComposableSingletons$CoinRiskWarningDialogKt`.b,
            restartComposer,
            1572864,
            805306368,
            24582,
            15203489
        )
    } else {
        restartComposer.F()
        currentViewModel = viewModel
    }
    val restartScope = restartComposer.X()
    if (restartScope != null) {
        // The restart scope keeps the resolved view model so a restart reuses it instead of
        // resolving it again.
        restartScope.d = CoinRiskWarningDialogRecompose(description, currentViewModel, changed)
    }
}

fun CoinRiskWarningDialogContent(
    model: CoinRiskWarningDialogUiModel,
    description: String,
    onUiAction: Function1<CoinRiskWarningDialogUiActions, Unit>,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.h(1132083432)
    // Each parameter is compared only when the caller left its bits at zero; otherwise the
    // caller's changed bits are trusted.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.M(model)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.M(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.A(onUiAction)) 256 else 128)
    }
    // The body is skipped only when all three parameters are reported unchanged (masked value
    // 146).
    if (restartComposer.q(dirty and 1, (dirty and 0x93) != 146)) {
        val companion = Modifier.Companion
        // The column is clipped and filled with the same rounded dialog shape, so the background
        // does not spill past the corners.
        val columnModifier = PaddingKt.h(
            BackgroundKt.b(
                ClipKt.a(
                    SizeKt.f(companion, 1f),
                    RoundedCornerShapeKt.a(currentProDimensions(restartComposer).dialogCornerRadius)
                ),
                Bit24Theme.colors(restartComposer).surface,
                RoundedCornerShapeKt.a(currentProDimensions(restartComposer).dialogCornerRadius)
            ),
            currentProDimensions(restartComposer).paddingDefault,
            0f,
            2
        )
        val horizontalAlignment = Alignment.Companion.o
        val columnMeasurePolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, restartComposer, 48)
        val currentCompositeKeyHash = restartComposer.T.hashCode()
        val localMap = restartComposer.Q()
        val materialized = ComposedModifierKt.c(restartComposer, columnModifier)
        val nodeFactory = ComposeUiNode.Companion.b
        restartComposer.D()
        if (restartComposer.S) {
            restartComposer.E(nodeFactory)
        } else {
            restartComposer.p()
        }
        Updater.b(restartComposer, columnMeasurePolicy, ComposeUiNode.Companion.g)
        Updater.b(restartComposer, localMap, ComposeUiNode.Companion.f)
        val setCompositeKeyHash = ComposeUiNode.Companion.j
        if (restartComposer.S || restartComposer.y() != currentCompositeKeyHash) {
            ValueUtils.composeWithKeyComposerImpl(
                currentCompositeKeyHash,
                restartComposer,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        Updater.b(restartComposer, materialized, ComposeUiNode.Companion.d)
        Bit24ProIcon(
            PaddingKt.f(
                BackgroundKt.b(
                    SizeKt.o(
                        companion,
                        ComposeHelpers.spaceAndDimensions(
                            companion,
                            currentProDimensions(restartComposer).topSpace,
                            restartComposer,
                            restartComposer
                        ).infoIconSize
                    ),
                    Bit24Theme.colors(restartComposer).iconBackground,
                    RoundedCornerShapeKt.a
                ),
                currentProDimensions(restartComposer).iconPadding
            ),
            R.drawable.ic_info_,
            Bit24Theme.colors(restartComposer).iconTint,
            restartComposer,
            0,
            0
        )
        stringResourceText(
            null,
            R.string.high_price_volatility,
            androidx.constraintlayout.core.widgets.a_2.f(
                companion,
                currentProDimensions(restartComposer).sectionSpace,
                restartComposer,
                restartComposer
            ).titleStyle,
            Bit24Theme.colors(restartComposer).textPrimary,
            false,
            androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3),
            0,
            0,
            restartComposer,
            0,
            209
        )
        // Passes description's changed bits (dirty and 0x70) straight down, so the text can skip
        // when description is unchanged.
        plainText(
            null,
            description,
            androidx.constraintlayout.core.widgets.a_2.f(
                companion,
                currentProDimensions(restartComposer).descriptionSpace,
                restartComposer,
                restartComposer
            ).bodyStyle,
            Bit24Theme.colors(restartComposer).textSecondary,
            TextAlign(3),
            false,
            0,
            0,
            null,
            restartComposer,
            dirty and 0x70,
            481
        )
        val understood = androidx.constraintlayout.core.widgets.a_2.l(
            companion,
            currentProDimensions(restartComposer).sectionSpace,
            restartComposer,
            R.string.understood,
            restartComposer
        )
        val buttonPadding = currentProDimensions(restartComposer).paddingDefault
        val buttonViewState = model.buttonViewState
        val buttonStyle = currentTypography(restartComposer).buttonStyle
        val buttonSize = ButtonSize.Medium
        val buttonColor = Bit24Theme.colors(restartComposer).buttonColor
        // Only a changed onUiAction (bits equal 256) forces the click handler to be rebuilt;
        // otherwise the remembered one is reused.
        val onUiActionChanged = (dirty and 0x380) == 256
        var onClick = restartComposer.y()
        if (onUiActionChanged || onClick === Composer.Companion.b) {
            // AwardTabNavigationHandler with id 19 wraps onUiAction as a no-argument click for the
            // button.
            onClick = AwardTabNavigationHandler(19, onUiAction)
            restartComposer.r(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        ProNewButton(
            null,
            null,
            buttonSize,
            null,
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            understood,
            buttonPadding,
            null,
            0L,
            0L,
            false,
            false,
            buttonViewState,
            buttonStyle,
            buttonColor,
            null,
            onClick as () -> Unit,
            restartComposer,
            0,
            0,
            0,
            4706299
        )
        androidx.constraintlayout.core.widgets.a_2.v(
            companion,
            currentProDimensions(restartComposer).bottomSpace,
            restartComposer,
            true
        )
    } else {
        restartComposer.F()
    }
    val restartScope = restartComposer.X()
    if (restartScope != null) {
        restartScope.d = androidx.compose.foundation.contextmenu.a_2(changed, 24, model, description, onUiAction)
    }
}
