/*
 * Wraps one of eight coroutine blocks as a no-argument callback used by the create-gift-card
 * sheets. invoke picks a block by kind, builds it from target and sheetState, passes it with scope
 * to BuildersKt.c and returns Unit.a. Kinds 0 to 6 cast target to CreateGiftCardViewModel, while
 * every other kind casts it to a second BottomSheetState. A non-null target whose type does not
 * match the kind therefore makes invoke throw ClassCastException.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetActionLauncher implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Holds a view model for kinds 0 to 6 and another sheet state for every other kind; it is
     * typed as Object so one class serves both.
     */
    public final Object target;

    public SheetActionLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, Object obj, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Within these files, BottomSheetContent passes kinds 0, 1 and 2 for the deposit sheet, 4
        // for the date sheet and 6 for the time sheet.
        switch (this.kind) {
            case 0: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$1$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$1$1$1((CreateGiftCardViewModel) this.target, this.sheetState, null);
                // Every case builds its block with a null final argument and calls BuildersKt.c
                // with scope, null, null, the block and 3, so the cases differ only in the block
                // class.
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 1: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$2$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$2$1$1((CreateGiftCardViewModel) this.target, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 2: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$3$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$16$3$1$1((CreateGiftCardViewModel) this.target, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 3: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$17$1$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$17$1$1$1((CreateGiftCardViewModel) this.target, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 4: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$13$2$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$13$2$1$1((CreateGiftCardViewModel) this.target, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 5: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$15$1$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$15$1$1$1((CreateGiftCardViewModel) this.target, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 6: {
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$14$2$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$14$2$1$1((CreateGiftCardViewModel) this.target, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            default: {
                // This block takes this.sheetState and then the target sheet state, so swapping
                // the two states at construction swaps them inside the block.
                CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$19$3$1$1 block = new CreateGiftCardScreenKt$CreateGiftCardScreen$5$1$19$3$1$1(this.sheetState, (BottomSheetState) this.target, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
        }
        return Unit.a;
    }
}
