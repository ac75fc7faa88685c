/*
 * Adapts four composables to the two-argument composable-lambda shape, taking a composer and a
 * changed value, so each can be stored and run later. Each constructor fixes kind and puts its
 * arguments into shared slots whose names fit only kind 0. invoke casts the slots back for that
 * kind and calls RebalanceUserAssetSelectedItem, DateSelectionSection, Bit24SwitchButton or
 * EachMarketRowItem with the composer it receives. The int values passed on are taken from the
 * stored fields, not from the incoming changed argument.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.core.ui.component.Bit24SwitchButtonKt;
import com.cytario.core.ui.component.SwitchState;
import com.cytario.core.ui.component.ViewState;
import com.cytario.market_detail.presentation.component.EachMarketRowItemKt;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RebalanceItemLambda implements Function2 {
    // Selects which composable invoke() forwards the captured values to.
    public final int kind;
    public final Object modifier;
    /**
     * Row index for kind 0 and a plain int for kinds 1 and 3; kind 2 uses it as the source of the
     * changed value rather than as a position.
     */
    public final int itemIndex;
    /**
     * Asset for kind 0, first Function0 for kind 1, SwitchState for kind 2, first text for kind 3.
     */
    public final Object assetOrItem;
    /**
     * Content callback for kind 0, second Function0 for kind 1, ViewState for kind 2, horizontal
     * alignment for kind 3.
     */
    public final Object contentCallback;
    /**
     * Function1 for kinds 0 and 1, Function0 for kind 2, second text for kind 3.
     */
    public final Object onClick;
    /**
     * Kinds 0 and 1 pass this through RecomposeScopeImplKt.a with bit 1 set; kind 2 passes it
     * unchanged as the last argument; for kind 3 it holds the defaultFlags argument.
     */
    public final int changedFlags;

    /**
     * Kind-0 constructor for the selected-asset row; each argument goes to the slot of the same
     * name.
     */
    public RebalanceItemLambda(Modifier modifier, int itemIndex, SmartRebalanceUserAsset asset, Function2 contentCallback, Function1 onClick, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.itemIndex = itemIndex;
        this.assetOrItem = asset;
        this.contentCallback = contentCallback;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.modifier;
                SmartRebalanceUserAsset assetOrItem = (SmartRebalanceUserAsset) this.assetOrItem;
                Function2 contentCallback = (Function2) this.contentCallback;
                Function1 onClick = (Function1) this.onClick;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // ORing in 1 sets the low bit before the call; stored flags of 6, for example,
                // become 7, and 7 stays 7.
                int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
                RebalanceUserAssetSelectedItemKt.RebalanceUserAssetSelectedItem(modifier, this.itemIndex, assetOrItem, contentCallback, onClick, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Function1 onClick2 = (Function1) this.onClick;
                // Kind 1 keeps the SelectedRange in the modifier slot and the Function1 in
                // onClick, so the slot names do not describe these values.
                SelectedRange modifier2 = (SelectedRange) this.modifier;
                Function0 assetOrItem2 = (Function0) this.assetOrItem;
                Function0 contentCallback2 = (Function0) this.contentCallback;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                DateSelectionSectionKt.DateSelectionSection(onClick2, modifier2, this.itemIndex, assetOrItem2, contentCallback2, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = (Modifier) this.modifier;
                SwitchState assetOrItem3 = (SwitchState) this.assetOrItem;
                ViewState contentCallback3 = (ViewState) this.contentCallback;
                Function0 onClick3 = (Function0) this.onClick;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the two ints swap roles: itemIndex, with bit 1 set, is passed through
                // RecomposeScopeImplKt.a in the changed position, and changedFlags goes last
                // unchanged.
                Bit24SwitchButtonKt.Bit24SwitchButton(modifier3, assetOrItem3, contentCallback3, onClick3, composer3, RecomposeScopeImplKt.a(this.itemIndex | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                Modifier modifier4 = (Modifier) this.modifier;
                String assetOrItem4 = (String) this.assetOrItem;
                BiasAlignment.Horizontal contentCallback4 = (BiasAlignment.Horizontal) this.contentCallback;
                String onClick4 = (String) this.onClick;
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Fixed changed flags; the stored flags are passed on as the defaults mask.
                int changed3 = RecomposeScopeImplKt.a(3073);
                EachMarketRowItemKt.EachMarketRowItem(modifier4, this.itemIndex, assetOrItem4, contentCallback4, onClick4, composer4, changed3, this.changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind-3 constructor; defaultFlags is stored in changedFlags, which invoke passes as the final
     * argument to EachMarketRowItem.
     */
    public RebalanceItemLambda(Modifier modifier, int itemIndex, String text, BiasAlignment.Horizontal alignment, String secondText, int changed, int defaultFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.itemIndex = itemIndex;
        this.assetOrItem = text;
        this.contentCallback = alignment;
        this.onClick = secondText;
        this.changedFlags = defaultFlags;
    }

    /**
     * Kind-2 constructor; the itemIndex given here becomes the changed value in invoke, not a list
     * position.
     */
    public RebalanceItemLambda(Modifier modifier, SwitchState switchState, ViewState viewState, Function0 onClick, int itemIndex, int changedFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.assetOrItem = switchState;
        this.contentCallback = viewState;
        this.onClick = onClick;
        this.itemIndex = itemIndex;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind-1 constructor; onClick comes first here and also goes first into DateSelectionSection,
     * ahead of the SelectedRange held in the modifier slot.
     */
    public RebalanceItemLambda(Function1 onClick, SelectedRange selectedRange, int itemIndex, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.kind = 1;
        this.onClick = onClick;
        this.modifier = selectedRange;
        this.itemIndex = itemIndex;
        this.assetOrItem = firstAction;
        this.contentCallback = secondAction;
        this.changedFlags = changedFlags;
    }
}
