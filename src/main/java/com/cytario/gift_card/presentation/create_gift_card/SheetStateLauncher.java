/*
 * Wraps one of eleven coroutine blocks as a no-argument callback, each block built from sheetState
 * alone. invoke picks the block by kind, passes it with scope to BuildersKt.c and returns Unit.a.
 * Kinds 0 to 9 are matched explicitly, and any other value, negative ones included, falls to the
 * default block. Within these files, BottomSheetContent uses kinds 0, 3 and 5, and
 * CreateGiftCardContent uses kind 8.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Carries no view model, unlike SheetActionLauncher, so callers rebuild their remembered instance
 * only when scope or sheet state changes.
 */
public final class SheetStateLauncher implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SheetStateLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // The mapping from kind to block must stay aligned with the numbers callers pass.
        // Renumbering a case changes which block an existing call site starts.
        switch (this.kind) {
            case 0: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$4$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$4$1$1(this.sheetState, null);
                // The block gets a null final argument, and BuildersKt.c receives scope, null,
                // null, the block and 3. Every case makes this same call.
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 1: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$11$2$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$11$2$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 2: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$17$2$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$17$2$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 3: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$13$3$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$13$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 4: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$15$2$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$15$2$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 5: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$14$3$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$14$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 6: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$19$4$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$19$4$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 7: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$12$2$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$12$2$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 8: {
                // Kind 8 is the coin selector's callback created in CreateGiftCardContent.
                CreateGiftCardScreenKt$CreateGiftCardScreen$4$1$1$2$1$1$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$4$1$1$2$1$1$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 9: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$4$1$1$9$1$1$1$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$4$1$1$9$1$1$1$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            // Any kind above 9 or below 0 builds this block, so an out-of-range number picks it
            // without any error.
            default: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$4$1$1$9$1$1$3$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$4$1$1$9$1$1$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
        }
        return Unit.a;
    }
}
