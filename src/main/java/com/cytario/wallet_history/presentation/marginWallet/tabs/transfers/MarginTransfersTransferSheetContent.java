/*
 * Serves two composable bodies behind one two-argument function, picked by which constructor built
 * the instance. The three-argument constructor sets variant 0, whose invoke draws the transfer
 * asset sheet for WalletType.User with four callbacks over the scope, sheet state and view model.
 * The four-argument constructor sets variant 1, whose invoke forwards the nav controller, result
 * recipient and view model to MarginTransfersHistoryTabContent. The two Object fields change type
 * with the variant, so each branch casts them back before use.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.navigation.ResultRecipient;
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetSheetKt;
import com.cytario.services.pro.assets.domain.entity.WalletType;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MarginTransfersTransferSheetContent implements Function2 {
    public final int variant;
    /**
     * Holds a CoroutineScope in variant 0 and a NavHostController in variant 1; no constructor
     * accepts another pairing, so the casts in invoke always match their branch.
     */
    public final Object scopeOrNavController;
    /**
     * Holds a BottomSheetState in variant 0 and a ResultRecipient in variant 1.
     */
    public final Object sheetStateOrRecipient;
    public final MarginTransfersHistoryViewModel viewModel;

    // The last argument is ignored; this constructor always builds the tab content variant.
    public MarginTransfersTransferSheetContent(NavHostController navController, ResultRecipient resultRecipient, MarginTransfersHistoryViewModel marginTransfersHistoryViewModel, int ignored) {
        this.variant = 1;
        this.scopeOrNavController = navController;
        this.sheetStateOrRecipient = resultRecipient;
        this.viewModel = marginTransfersHistoryViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scopeOrNavController;
                BottomSheetState bottomSheetState = (BottomSheetState) this.sheetStateOrRecipient;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // Only this branch checks the flag word; when changed & 3 equals 2, e.g. changed =
                // 2, q gets false as its second argument and F runs instead.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    WalletType walletType = WalletType.User;
                    boolean transactionLauncherChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(this.viewModel);
                    Object transactionLauncher = composer.y();
                    if (transactionLauncherChanged || transactionLauncher == Composer.Companion.b) {
                        // TransactionDetailLauncher takes view model, sheet state and scope, the
                        // reverse of the other helpers' order, and is used as a three-argument
                        // function.
                        transactionLauncher = new TransactionDetailLauncher(this.viewModel, bottomSheetState, coroutineScope);
                        composer.r(transactionLauncher);
                    }
                    Function3 transactionLauncherFunction = (Function3) transactionLauncher;
                    boolean detailLauncherChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(this.viewModel);
                    Object detailLauncher = composer.y();
                    if (detailLauncherChanged || detailLauncher == Composer.Companion.b) {
                        detailLauncher = new TransferDetailSheetLauncher(coroutineScope, bottomSheetState, this.viewModel, 3);
                        composer.r(detailLauncher);
                    }
                    Function0 detailLauncherFunction = (Function0) detailLauncher;
                    // The checks are listed in a different order than in the other callbacks, but
                    // | is commutative and evaluates every operand, so the result is the same.
                    boolean transferLauncherChanged = composer.A(coroutineScope) | composer.A(this.viewModel) | composer.M(bottomSheetState);
                    Object transferLauncher = composer.y();
                    if (transferLauncherChanged || transferLauncher == Composer.Companion.b) {
                        // This is TransferDetailSheetLauncher's three-argument constructor,
                        // separate from the four-argument one with variant 3 built just above;
                        // both instances go to TransferAssetSheet.
                        transferLauncher = new TransferDetailSheetLauncher(this.viewModel, bottomSheetState, coroutineScope);
                        composer.r(transferLauncher);
                    }
                    Function0 transferLauncherFunction = (Function0) transferLauncher;
                    boolean sheetActionChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object sheetAction = composer.y();
                    if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                        // Variant 7 needs this scope as receiver and this sheet state as argument.
                        sheetAction = new MarginTransfersHistoryActions(7, coroutineScope, bottomSheetState);
                        composer.r(sheetAction);
                    }
                    // The nulls and the trailing 54 are passed as is; the four callbacks fill the
                    // slots after the wallet type.
                    TransferAssetSheetKt.TransferAssetSheet(walletType, null, transactionLauncherFunction, detailLauncherFunction, transferLauncherFunction, (Function0) sheetAction, null, composer, 54);
                } else {
                    composer.F();
                }
                break;
            }
            default: {
                NavHostController navController = (NavHostController) this.scopeOrNavController;
                ResultRecipient resultRecipient = (ResultRecipient) this.sheetStateOrRecipient;
                Composer composer = (Composer) composerObject;
                // This branch ignores changedObject and passes RecomposeScopeImplKt.a(1) as the
                // last argument.
                MarginTransfersHistoryTabContentKt.MarginTransfersHistoryTabContent(navController, resultRecipient, this.viewModel, composer, RecomposeScopeImplKt.a(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public MarginTransfersTransferSheetContent(MarginTransfersHistoryViewModel marginTransfersHistoryViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        // Fixes variant 0, so this instance always takes the transfer asset sheet branch.
        this.variant = 0;
        this.scopeOrNavController = coroutineScope;
        this.sheetStateOrRecipient = bottomSheetState;
        this.viewModel = marginTransfersHistoryViewModel;
    }
}
