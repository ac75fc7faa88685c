/*
 * Adapts five composables to the composable-lambda shape that takes a composer and a changed
 * value: the smart-rebalance market currency section, a gift card confirmation sheet, an asset
 * detail sheet, a ticket rating dialog and an available-balance row. Each of the five constructors
 * fixes kind and fills shared slots, typed as Object except for onBack and onClose. invoke
 * switches on kind, casts each slot back and calls the matching composable, in every case with
 * RecomposeScopeImplKt.a(1) as the changed value.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.gift_card.presentation.create_gift_card.SelectedTime;
import com.cytario.gift_card.presentation.create_gift_card.component.CardDataConfirmationSheetKt;
import com.cytario.multi_wallet.core.transfer_asset.component.TransferAssetViewKt;
import com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet.CryptoAssetDetailsSheetKt;
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency;
import com.cytario.services.lite.ticket.domain.entities.Ticket;
import com.cytario.services.pro.assets.domain.entity.WalletType;
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;
import com.cytario.ticket.presentation.main.component.TicketRateDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionComposableLambda implements Function2 {
    // Selects which composable invoke() forwards the captured values to.
    public final int kind;
    /**
     * Modifier for kinds 0, 3 and 4; GiftCryptocurrency for kind 1; Asset for kind 2.
     */
    public final Object modifier;
    /**
     * Ui model for kind 0, first text for kinds 1 and 4, NavHostController for kind 2, Ticket for
     * kind 3.
     */
    public final Object uiModel;
    /**
     * Function0 passed to every kind, at a position in the call that differs by kind.
     */
    public final Function0 onBack;
    /**
     * Function1 for kinds 0, 2, 3 and 4; the third text for kind 1.
     */
    public final Object onAssetSelected;
    /**
     * Function1 for kinds 0, 2 and 3; the fourth text for kind 1; the WalletType for kind 4.
     */
    public final Object onTicketAction;
    /**
     * Function1 for kind 0, fifth text for kind 1, Function0 for kind 2, text for kind 3,
     * AssetCoin for kind 4.
     */
    public final Object onConfirm;
    /**
     * Function2 for kind 0, SelectedTime for kind 1, Function0 for kind 2, ViewState for kinds 3
     * and 4.
     */
    public final Object onChangeRequest;
    /**
     * Function0 passed to every kind, after onBack in each call except AvailableBalanceRow, where
     * onAssetSelected sits between them.
     */
    public final Function0 onClose;
    /**
     * Function0 for kinds 0 and 2, second text for kinds 1 and 4, Integer for kind 3.
     */
    public final Object extra;

    /**
     * Kind-0 constructor; each argument goes to the slot of the same name.
     */
    public SectionComposableLambda(Modifier modifier, CreateSmartReBalanceUiModel uiModel, Function0 onBack, Function1 onAssetSelected, Function1 onTicketAction, Function1 onConfirm, Function2 onChangeRequest, Function0 onClose, Function0 extra, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.uiModel = uiModel;
        this.onBack = onBack;
        this.onAssetSelected = onAssetSelected;
        this.onTicketAction = onTicketAction;
        this.onConfirm = onConfirm;
        this.onChangeRequest = onChangeRequest;
        this.onClose = onClose;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.modifier;
                CreateSmartReBalanceUiModel uiModel = (CreateSmartReBalanceUiModel) this.uiModel;
                Function1 onAssetSelected = (Function1) this.onAssetSelected;
                Function1 onTicketAction = (Function1) this.onTicketAction;
                Function1 onConfirm = (Function1) this.onConfirm;
                Function2 onChangeRequest = (Function2) this.onChangeRequest;
                Function0 extra = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.a(1);
                ChooseCurrencyFromMarketSectionKt.ChooseCurrencyFromMarketSection(modifier, uiModel, onBack, onAssetSelected, onTicketAction, onConfirm, onChangeRequest, this.onClose, extra, composer, changed);
                return Unit.INSTANCE;
            case 1:
                GiftCryptocurrency modifier2 = (GiftCryptocurrency) this.modifier;
                String uiModel2 = (String) this.uiModel;
                // Kind 1 stores its second text in extra, so extra2 is passed third, before the
                // texts held in the callback-named slots.
                String extra2 = (String) this.extra;
                String onAssetSelected2 = (String) this.onAssetSelected;
                String onTicketAction2 = (String) this.onTicketAction;
                String onConfirm2 = (String) this.onConfirm;
                SelectedTime onChangeRequest2 = (SelectedTime) this.onChangeRequest;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.a(1);
                // Both typed Function0 values come last, onBack before onClose.
                CardDataConfirmationSheetKt.CardDataConfirmationSheet(modifier2, uiModel2, extra2, onAssetSelected2, onTicketAction2, onConfirm2, onChangeRequest2, this.onBack, this.onClose, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Asset modifier3 = (Asset) this.modifier;
                NavHostController uiModel3 = (NavHostController) this.uiModel;
                Function0 extra3 = (Function0) this.extra;
                Function0 onConfirm3 = (Function0) this.onConfirm;
                Function1 onAssetSelected3 = (Function1) this.onAssetSelected;
                Function1 onTicketAction3 = (Function1) this.onTicketAction;
                Function0 onChangeRequest3 = (Function0) this.onChangeRequest;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed3 = RecomposeScopeImplKt.a(1);
                // onBack and onClose follow the NavHostController directly, and extra and
                // onConfirm come next as Function0 values.
                CryptoAssetDetailsSheetKt.CryptoAssetDetailsSheet(modifier3, uiModel3, onBack, this.onClose, extra3, onConfirm3, onAssetSelected3, onTicketAction3, onChangeRequest3, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Modifier modifier4 = (Modifier) this.modifier;
                Ticket uiModel4 = (Ticket) this.uiModel;
                Integer extra4 = (Integer) this.extra;
                String onConfirm4 = (String) this.onConfirm;
                ViewState onChangeRequest4 = (ViewState) this.onChangeRequest;
                Function1 onAssetSelected4 = (Function1) this.onAssetSelected;
                Function1 onTicketAction4 = (Function1) this.onTicketAction;
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed4 = RecomposeScopeImplKt.a(1);
                // For the ticket dialog, the Integer held in extra comes before the text held in
                // onConfirm.
                TicketRateDialogKt.TicketRateDialog(modifier4, uiModel4, extra4, onConfirm4, onChangeRequest4, onAssetSelected4, onTicketAction4, onBack, this.onClose, composer4, changed4);
                return Unit.INSTANCE;
            default:
                Modifier modifier5 = (Modifier) this.modifier;
                String uiModel5 = (String) this.uiModel;
                String extra5 = (String) this.extra;
                WalletType onTicketAction5 = (WalletType) this.onTicketAction;
                AssetCoin onConfirm5 = (AssetCoin) this.onConfirm;
                ViewState onChangeRequest5 = (ViewState) this.onChangeRequest;
                Function1 onAssetSelected5 = (Function1) this.onAssetSelected;
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed5 = RecomposeScopeImplKt.a(1);
                // The two texts come first, then the WalletType from onTicketAction and the
                // AssetCoin from onConfirm.
                TransferAssetViewKt.AvailableBalanceRow(modifier5, uiModel5, extra5, onTicketAction5, onConfirm5, onChangeRequest5, onBack, onAssetSelected5, this.onClose, composer5, changed5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind-3 constructor for TicketRateDialog; the Integer goes to extra and the text to
     * onConfirm.
     */
    public SectionComposableLambda(Modifier modifier, Ticket ticket, Integer value, String text, ViewState viewState, Function1 onAssetSelected, Function1 onTicketAction, Function0 onBack, Function0 onClose, int changedFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.uiModel = ticket;
        this.extra = value;
        this.onConfirm = text;
        this.onChangeRequest = viewState;
        this.onAssetSelected = onAssetSelected;
        this.onTicketAction = onTicketAction;
        this.onBack = onBack;
        this.onClose = onClose;
    }

    /**
     * Kind-4 constructor for AvailableBalanceRow; the WalletType and the AssetCoin take the
     * onTicketAction and onConfirm slots.
     */
    public SectionComposableLambda(Modifier modifier, String firstText, String secondText, WalletType walletType, AssetCoin assetCoin, ViewState viewState, Function0 onBack, Function1 onAssetSelected, Function0 onClose, int changedFlags) {
        this.kind = 4;
        this.modifier = modifier;
        this.uiModel = firstText;
        this.extra = secondText;
        this.onTicketAction = walletType;
        this.onConfirm = assetCoin;
        this.onChangeRequest = viewState;
        this.onBack = onBack;
        this.onAssetSelected = onAssetSelected;
        this.onClose = onClose;
    }

    /**
     * Kind-1 constructor; the five texts fill uiModel, extra, onAssetSelected, onTicketAction and
     * onConfirm in that order, and invoke passes them on in the same order.
     */
    public SectionComposableLambda(GiftCryptocurrency giftCryptocurrency, String firstText, String secondText, String thirdText, String fourthText, String fifthText, SelectedTime selectedTime, Function0 onBack, Function0 onClose, int changedFlags) {
        this.kind = 1;
        this.modifier = giftCryptocurrency;
        this.uiModel = firstText;
        this.extra = secondText;
        this.onAssetSelected = thirdText;
        this.onTicketAction = fourthText;
        this.onConfirm = fifthText;
        this.onChangeRequest = selectedTime;
        this.onBack = onBack;
        this.onClose = onClose;
    }

    /**
     * Kind-2 constructor; the Asset sits in modifier and the NavHostController in uiModel.
     */
    public SectionComposableLambda(Asset asset, NavHostController navController, Function0 onBack, Function0 onClose, Function0 extra, Function0 onConfirm, Function1 onAssetSelected, Function1 onTicketAction, Function0 onChangeRequest, int changedFlags) {
        this.kind = 2;
        this.modifier = asset;
        this.uiModel = navController;
        this.onBack = onBack;
        this.onClose = onClose;
        this.extra = extra;
        this.onConfirm = onConfirm;
        this.onAssetSelected = onAssetSelected;
        this.onTicketAction = onTicketAction;
        this.onChangeRequest = onChangeRequest;
    }
}
