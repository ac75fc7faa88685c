/*
 * Holds nine sheet-only blocks and picks one by the mode fixed at construction. invoke builds the
 * chosen block from the captured sheet state, passes it to BuildersKt.c on the captured scope, and
 * returns Unit. Modes 0 to 7 each have their own block, and every other value falls to the default
 * one.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetStateLaunchAction implements Function0 {

    /**
     * Fixed at construction. Values outside 0 to 7, such as -1 or 8, are not rejected and run the
     * default block.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SheetStateLaunchAction(CoroutineScope scope, BottomSheetState sheetState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {

        // Every branch builds its block from sheetState alone, with no view model or UI model, and
        // creates a fresh block on each invoke.
        switch (mode) {

            case 0: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$8$2$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$8$2$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 1: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$7$2$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$7$2$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 2: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$6$3$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$6$3$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 3: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$5$3$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$5$3$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 4: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$4$3$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$4$3$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 5: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$2$3$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$2$3$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            case 6: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$3$3$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$3$3$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            // Case 7 uses a block from the CoinAssetDetailsScreen$5 group of names, like the
            // blocks in DepositClickAction and SheetsOpenAction. Cases 0 to 6 and the default use
            // $6 names, like the history actions.
            case 7: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$3$1$3$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$5$1$1$1$3$1$3$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
                break;
            }

            // Reached by any mode not matched above. It has no break, but as the last branch it
            // goes straight on to the return.
            default: {
                CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$1$1$1 block =
                        new CoinAssetDetailsScreenKt$CoinAssetDetailsScreen$6$1$1$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, block, 3);
            }
        }

        return Unit.INSTANCE;
    }
}
