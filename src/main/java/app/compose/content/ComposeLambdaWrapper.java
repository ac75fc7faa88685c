/*
 * Packages the arguments of one of six composable calls so that the call can be replayed later
 * through Function2.invoke(composer, flags), the shape Compose uses for a restart lambda. Each
 * constructor fixes caseId and stores its arguments in the shared arg0 to arg4, modifier, enabled
 * and changedFlags fields. invoke then switches on caseId, casts those slots back and calls the
 * matching composable with the same modifier and enabled value. The slot a constructor writes a
 * parameter into must match the slot its case in invoke reads. A mismatch only shows up as a
 * ClassCastException when the call is replayed.
 */
package app.compose.content;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.ProFieldInfoType;
import com.cytario.margin.core.liquidityRiskDialog.LiquidityRiskDialogKt;
import com.cytario.multi_wallet.presentation.tabs.main.component.MainWalletProfitOrLossSectionKt;
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase;
import com.cytario.price.presentation.component.list_item.CoinListItemKt;
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions;
import com.cytario.services.lite.otc.domain.entity.CoinPricing;
import com.cytario.spot_trade.components.InputsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    // Selects which composable invoke() restarts; set by the constructor used.
    public final int caseId;
    /**
     * Untyped argument slots whose meaning depends on caseId; arg0, for example, holds a String in
     * case 0 but a SliderState in case 2, so any change to one constructor must be mirrored in its
     * case.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public final Modifier modifier;
    /**
     * Passed as the boolean parameter of every case, although the constructors fill it from
     * parameters named input, checked, forceMobile or enabled.
     */
    public final boolean enabled;
    /**
     * The changed mask captured at construction; invoke passes it on with bit 0 set rather than
     * using a mask from the caller.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object composer, Object flags) {
        // caseId 5 reaches default, and so would any value outside 0 to 4, so default replays
        // ProfitOrLossSection.
        switch (caseId) {
            case 0: {
                String str0 = (String) arg0;
                SpotTradeSide side = (SpotTradeSide) arg1;
                Function0 cb0 = (Function0) arg2;
                Function0 cb1 = (Function0) arg3;
                Function0 cb2 = (Function0) arg4;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                // The argument order differs per composable: here modifier leads and enabled is
                // fourth, while the slider case puts enabled third and the menu case fifth.
                LiquidityRiskDialogKt.LiquidityRiskDialog(
                        modifier, str0, side, enabled, cb0, cb1, cb2, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                // arg1 holds the Function2 and arg2 the Function0 here, because the case-1
                // constructor stores content in arg1 and anchor in arg2.
                ComposableLambdaImpl item = (ComposableLambdaImpl) arg0;
                Function0 anchor = (Function0) arg2;
                Function2 offset = (Function2) arg1;
                MenuItemColors colors = (MenuItemColors) arg3;
                PaddingValues padding = (PaddingValues) arg4;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                MenuKt.b(item, anchor, modifier, offset, enabled, colors, padding, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                // Track and thumb are composable lambdas kept in arg3 and arg4, replayed unchanged
                // with the same state and colors.
                SliderState state = (SliderState) arg0;
                SliderColors colors = (SliderColors) arg1;
                MutableInteractionSource interaction = (MutableInteractionSource) arg2;
                ComposableLambdaImpl track = (ComposableLambdaImpl) arg3;
                ComposableLambdaImpl thumb = (ComposableLambdaImpl) arg4;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                SliderKt.b(state, modifier, enabled, colors, interaction, track, thumb, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3: {
                ViewState viewState = (ViewState) arg1;
                ProFieldInfoType infoType = (ProFieldInfoType) arg2;
                // value is read from arg0 even though it is the fifth composable argument, because
                // the case-3 constructor stores it there.
                String value = (String) arg0;
                Function1 onValueChange = (Function1) arg3;
                Function1 onInfoClick = (Function1) arg4;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                InputsKt.DeltaField(modifier, viewState, enabled, infoType, value, onValueChange, onInfoClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                CoinPricing coin = (CoinPricing) arg1;
                // name sits in arg0 and coin in arg1, the reverse of their order in the case-4
                // constructor's parameter list.
                String name = (String) arg0;
                Function1 onClick = (Function1) arg2;
                TimeIntervalOptions interval = (TimeIntervalOptions) arg3;
                Function1 onHover = (Function1) arg4;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                CoinListItemKt.CoinListItem(modifier, coin, name, enabled, onClick, interval, onHover, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                // The asset comes from arg1 and the four strings from arg0, arg2, arg3 and arg4,
                // in the small, large, alternate, loading order of the case-5 constructor.
                AssetBase asset = (AssetBase) arg1;
                String s0 = (String) arg0;
                String s1 = (String) arg2;
                String s2 = (String) arg3;
                String s3 = (String) arg4;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                MainWalletProfitOrLossSectionKt.ProfitOrLossSection(
                        modifier, enabled, asset, s0, s1, s2, s3, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Captures a LiquidityRiskDialog call; the SpotTradeSide arrives as state, and input becomes
     * the enabled flag.
     */
    public ComposeLambdaWrapper(Modifier modifier, String str, SpotTradeSide state,
            boolean input, Function0 queueDepth, Function0 onAsk, Function0 onDismiss, int flags) {
        this.caseId = 0;
        this.modifier = modifier;
        this.arg0 = str;
        this.arg1 = state;
        this.enabled = input;
        this.arg2 = queueDepth;
        this.arg3 = onAsk;
        this.arg4 = onDismiss;
        this.changedFlags = flags;
    }

    /**
     * Captures the menu-item call; the Function2 content goes to arg1 and anchor to arg2 so that
     * case 1 can read them back.
     */
    public ComposeLambdaWrapper(ComposableLambdaImpl item, Function0 anchor, Modifier modifier, Function2 content,
            boolean enabled, MenuItemColors colors, PaddingValues padding, int flags) {
        this.caseId = 1;
        this.arg0 = item;
        this.arg2 = anchor;
        this.modifier = modifier;
        this.arg1 = content;
        this.enabled = enabled;
        this.arg3 = colors;
        this.arg4 = padding;
        this.changedFlags = flags;
    }

    /**
     * Captures the slider call with its state, colors, interaction source and the track and thumb
     * lambdas.
     */
    public ComposeLambdaWrapper(SliderState state, Modifier modifier, boolean enabled, SliderColors colors,
            MutableInteractionSource interaction, ComposableLambdaImpl track, ComposableLambdaImpl thumb, int flags) {
        this.caseId = 2;
        this.arg0 = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.arg1 = colors;
        this.arg2 = interaction;
        this.arg3 = track;
        this.arg4 = thumb;
        this.changedFlags = flags;
    }

    /**
     * Captures the DeltaField call; value is stored in arg0 and viewState in arg1.
     */
    public ComposeLambdaWrapper(Modifier modifier, ViewState viewState, boolean enabled, ProFieldInfoType infoType,
            String value, Function1 onValueChange, Function1 onInfoClick, int flags) {
        this.caseId = 3;
        this.modifier = modifier;
        this.arg1 = viewState;
        this.enabled = enabled;
        this.arg2 = infoType;
        this.arg0 = value;
        this.arg3 = onValueChange;
        this.arg4 = onInfoClick;
        this.changedFlags = flags;
    }

    /**
     * Captures the CoinListItem call; checked becomes enabled, and the two callbacks fill arg2 and
     * arg4 around the interval in arg3.
     */
    public ComposeLambdaWrapper(Modifier modifier, CoinPricing coin, String name, boolean checked, Function1 clickListener,
            TimeIntervalOptions optionsMenu, Function1 icon, int flags) {
        this.caseId = 4;
        this.modifier = modifier;
        this.arg1 = coin;
        this.arg0 = name;
        this.enabled = checked;
        this.arg2 = clickListener;
        this.arg3 = optionsMenu;
        this.arg4 = icon;
        this.changedFlags = flags;
    }

    /**
     * Captures the ProfitOrLossSection call; forceMobile becomes enabled and auto becomes the
     * changed mask.
     */
    public ComposeLambdaWrapper(Modifier modifier, boolean forceMobile, AssetBase asset, String small,
            String large, String alternate, String loading, int auto) {
        this.caseId = 5;
        this.modifier = modifier;
        this.enabled = forceMobile;
        this.arg1 = asset;
        this.arg0 = small;
        this.arg2 = large;
        this.arg3 = alternate;
        this.arg4 = loading;
        this.changedFlags = auto;
    }
}
