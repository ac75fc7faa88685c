/*
 * Compose content for the margin transfer sheet: it takes the coin of
 * uiModel.selectedAssetToTransfer and shows TransferAssetSheet for the Margin wallet type. Four
 * callbacks are stored and reused across calls: a TransferSheetCallback with id 0, a
 * TransferSheetAction, a fixed callback with no captured state, and a SheetShowAction with id 2
 * for dismiss. The first two are rebuilt when any check on scope, sheet state or view model
 * returns true. The dismiss callback is rebuilt when a check on scope or sheet state returns true.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.multi_wallet.core.transfer_asset.TransferAssetSheetKt;
import com.cytario.services.pro.assets.domain.entity.WalletType;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class TransferSheetContent implements Function2 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginWalletTabViewModel viewModel;
    public final MarginWalletUiModel uiModel;

    public TransferSheetContent(MarginWalletUiModel uiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginWalletTabViewModel marginWalletTabViewModel) {
        this.uiModel = uiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginWalletTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // This is the same flag test as in SharePositionContent; when it fails, the else branch
        // calls F and no sheet is emitted.
        if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
            MarginAssetDetails marginAssetDetails = this.uiModel.selectedAssetToTransfer;
            // With nothing selected, the sheet receives a null coin.
            AssetCoin assetCoin = marginAssetDetails != null ? marginAssetDetails.coin : null;
            WalletType walletType = WalletType.Margin;
            CoroutineScope coroutineScope = this.scope;
            BottomSheetState bottomSheetState = this.sheetState;
            MarginWalletTabViewModel marginWalletTabViewModel = this.viewModel;
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // Each callback is remembered and only recreated when its captured values change
            boolean transferInvalid = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginWalletTabViewModel);
            Object onTransfer = composer.y();
            if (transferInvalid || onTransfer == empty) {
                onTransfer = new TransferSheetCallback(coroutineScope, bottomSheetState, marginWalletTabViewModel, 0);
                composer.r(onTransfer);
            }
            // The three checks run again for this second callback rather than reusing
            // transferInvalid, and | keeps every check call running.
            boolean actionInvalid = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginWalletTabViewModel);
            Object onAction = composer.y();
            if (actionInvalid || onAction == empty) {
                onAction = new TransferSheetAction(coroutineScope, bottomSheetState, marginWalletTabViewModel);
                composer.r(onAction);
            }
            // This callback captures nothing, so it is built only when the stored value is the
            // empty marker and is never rebuilt afterwards.
            Object staticCallback = composer.y();
            if (staticCallback == empty) {
                staticCallback = new coil3.network.b_2(5);
                composer.r(staticCallback);
            }
            boolean dismissInvalid = composer.A(coroutineScope) | composer.M(bottomSheetState);
            Object onDismiss = composer.y();
            if (dismissInvalid || onDismiss == empty) {
                // Id 2 selects case 2 in SheetShowAction.
                onDismiss = new SheetShowAction(coroutineScope, bottomSheetState, 2);
                composer.r(onDismiss);
            }
            TransferAssetSheetKt.TransferAssetSheet(walletType, assetCoin, (Function3) onTransfer, (Function0) onAction, (Function0) staticCallback, (Function0) onDismiss, null, composer, 24582);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
