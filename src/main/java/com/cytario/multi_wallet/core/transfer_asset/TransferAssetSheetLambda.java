/*
 * Function0 whose two Object fields change meaning with caseIndex. Cases 0 and 1 cast them to a
 * CoroutineScope and a BottomSheetState, then hand the scope plus a new block holding the sheet
 * state to BuildersKt.c. The default branch casts them to a TransferAssetUiModel and a
 * TransferAssetViewModel and picks a wallet-data action.
 */
package com.cytario.multi_wallet.core.transfer_asset;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TransferAssetSheetLambda implements Function0 {
    public final int caseIndex;
    /**
     * Must match caseIndex: a scope for cases 0 and 1 and a model otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object scopeOrModel;
    public final Object sheetStateOrVm;

    public TransferAssetSheetLambda(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.scopeOrModel = obj;
        this.sheetStateOrVm = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.scopeOrModel;
                BottomSheetState sheetState = (BottomSheetState) this.sheetStateOrVm;
                BuildersKt.c(scope, null, null, new TransferAssetSheetKt$TransferAssetSheet$5$1$1$4$1$1$1(sheetState, null), 3);
                break;

            case 1:
                CoroutineScope scope2 = (CoroutineScope) this.scopeOrModel;
                BottomSheetState sheetState2 = (BottomSheetState) this.sheetStateOrVm;
                BuildersKt.c(scope2, null, null, new TransferAssetSheetKt$TransferAssetSheet$6$1$1$2$1$1(sheetState2, null), 3);
                break;

            default:
                TransferAssetUiModel model = (TransferAssetUiModel) this.scopeOrModel;
                TransferAssetViewModel vm = (TransferAssetViewModel) this.sheetStateOrVm;
                // Load the data of the wallet the transfer starts from
                int ordinal = model.fromWallet.ordinal();
                // Only ordinals 1 and 3 send an action, GetUserWalletData and GetMarginWalletData
                // respectively; any other fromWallet sends nothing and still returns Unit.
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        vm.onAction(TransferAssetUiAction.GetMarginWalletData.INSTANCE);
                    }
                } else {
                    vm.onAction(TransferAssetUiAction.GetUserWalletData.INSTANCE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
