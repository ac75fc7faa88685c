/*
 * Adapts two Compose screens to the two-argument composable lambda shape. Each constructor stores
 * one screen's arguments in a shared set of fields and fixes stateIndex. invoke later casts those
 * fields back and calls either BotsWalletAssetDataSection or ChatMessageField with the supplied
 * Composer. Because the field names fit neither screen exactly, a field such as action or content
 * means different things depending on which constructor ran.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.multi_wallet.presentation.tabs.bots.component.BotsWalletAssetDataSectionKt;
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder;
import com.cytario.ticket.presentation.chat.component.ChatMessageFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionLambda implements Function2 {
    // 0 renders the bots wallet asset section, anything else the chat message field
    public final int stateIndex;

    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onDismiss;
    /**
     * Holds the onConfirm callback when stateIndex is 0 and a ViewState when it is 1; invoke casts
     * it to the matching type, so both uses must stay in step with the constructors.
     */
    public final Object action;
    /**
     * A WalletDataHolder in state 0 and the message String in state 1.
     */
    public final Object content;
    /**
     * The selected AssetBase in state 0; in state 1, whatever object the caller passed, forwarded
     * to ChatMessageField without a cast.
     */
    public final Object extra;

    /**
     * Builds the state-0 lambda. The final int is not stored, and the callbacks are renamed on the
     * way in: for example, onBuyAsset lands in onSecondaryClick and openAssetSelection in
     * onDismiss.
     */
    public ComposableSectionLambda(
        Modifier modifier, WalletDataHolder data, AssetBase selected, boolean symbolsLoading,
        Function0 onBalanceAsteriskClick, Function0 onBuyAsset, Function1 onAmountChanged,
        Function0 openAssetSelection, Function0 onConfirm, int unused) {
        stateIndex = 0;

        this.modifier = modifier;
        this.content = data;
        this.extra = selected;
        this.enabled = symbolsLoading;
        this.onPrimaryClick = onBalanceAsteriskClick;
        this.onSecondaryClick = onBuyAsset;
        this.onValueChange = onAmountChanged;
        this.onDismiss = openAssetSelection;
        this.action = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;
        switch (stateIndex) {
            case 0: {
                WalletDataHolder data = (WalletDataHolder) content;
                AssetBase selected = (AssetBase) extra;
                Function0 onConfirm = (Function0) action;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                BotsWalletAssetDataSectionKt.BotsWalletAssetDataSection(
                    modifier, data, selected, enabled, onPrimaryClick, onSecondaryClick, onValueChange, onDismiss, onConfirm, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) content;
                ViewState viewState = (ViewState) action;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatMessageFieldKt.ChatMessageField(modifier, text, extra, enabled, onValueChange, viewState, onPrimaryClick, onSecondaryClick, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the state-1 lambda for ChatMessageField; like the other constructor, it ignores its
     * trailing int.
     */
    public ComposableSectionLambda(
        Modifier modifier, String value, Object unused, boolean isEnable,
        Function1 onValueChange, ViewState action, Function0 primaryAction, Function0 secondaryAction, Function0 onDismiss,
        int unused2) {
        stateIndex = 1;

        this.modifier = modifier;
        this.content = value;
        this.extra = unused;
        this.enabled = isEnable;
        this.onValueChange = onValueChange;
        this.action = action;
        this.onPrimaryClick = primaryAction;
        this.onSecondaryClick = secondaryAction;
        this.onDismiss = onDismiss;
    }
}
