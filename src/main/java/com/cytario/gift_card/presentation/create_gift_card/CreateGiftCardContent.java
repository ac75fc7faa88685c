/*
 * Wraps two composable bodies as Function2 objects over a Composer and an integer of changed
 * flags, with kind set by whichever constructor ran. Kind 0 forwards a navigation controller, a
 * result recipient and a view model to CreateGiftCardScreen. Kind 1 draws the coin selector row
 * from the UI model's selected coin, with a callback that runs SheetStateLauncher kind 8 on the
 * given scope and sheet state. The untyped first, second and third fields are cast back according
 * to kind, so each must hold the type its constructor stored.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.navigation.ResultRecipient;
import com.cytario.gift_card.presentation.create_gift_card.component.CoinSelectorItemKt;
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency;
import com.cytario.util.common.ext.CustomExtKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CreateGiftCardContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the coin-selector body. Kind is fixed at 1, so every instance from this constructor
     * takes the default branch.
     */
    public CreateGiftCardContent(CreateGiftCardUiModel uiModel, CoroutineScope coroutineScope, BottomSheetState sheetState) {
        this.kind = 1;
        this.first = uiModel;
        this.second = coroutineScope;
        this.third = sheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                NavHostController navController = (NavHostController) this.first;
                ResultRecipient senderGiftCardRecipient = (ResultRecipient) this.second;
                CreateGiftCardViewModel viewModel = (CreateGiftCardViewModel) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CreateGiftCardScreenKt.CreateGiftCardScreen(navController, senderGiftCardRecipient, viewModel, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            default: {
                CreateGiftCardUiModel uiState = (CreateGiftCardUiModel) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                BottomSheetState sheetState = (BottomSheetState) this.third;
                Composer composer2 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // This is the same gate as the sheet bodies: composer2.q gets bit 0 of
                // changedFlags and whether the low two bits differ from 2, so 6 gives (0, false)
                // and leads to composer2.F().
                if (composer2.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    GiftCryptocurrency giftCryptocurrency = uiState.selectedCoin;
                    // With no coin selected, the symbol is null and orPlaceholder receives "-" as
                    // its second argument, while the icon below is passed on as null.
                    String strOrPlaceholder = CustomExtKt.orPlaceholder(giftCryptocurrency != null ? giftCryptocurrency.symbol : null, "-");
                    GiftCryptocurrency giftCryptocurrency2 = uiState.selectedCoin;
                    String str = giftCryptocurrency2 != null ? giftCryptocurrency2.icon : null;
                    boolean inputsChanged = composer2.A(scope) | composer2.M(sheetState);
                    // The remembered callback is rebuilt only when the scope or sheet state changed
                    Object sheetStateLauncher = composer2.y();
                    if (inputsChanged || sheetStateLauncher == Composer.Companion.b) {
                        sheetStateLauncher = new SheetStateLauncher(scope, sheetState, 8);
                        composer2.r(sheetStateLauncher);
                    }
                    // The first argument is null and the flags are 0. The callback is the
                    // remembered SheetStateLauncher of kind 8.
                    CoinSelectorItemKt.CoinSelectorItem(null, strOrPlaceholder, str, (Function0) sheetStateLauncher, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.a;
            }
        }
    }

    /**
     * Sets kind to 0, so instances from this constructor always take the screen branch in invoke.
     */
    public CreateGiftCardContent(NavHostController navHostController, ResultRecipient resultRecipient, CreateGiftCardViewModel createGiftCardViewModel, int i) {
        this.kind = 0;
        this.first = navHostController;
        this.second = resultRecipient;
        this.third = createGiftCardViewModel;
    }
}
