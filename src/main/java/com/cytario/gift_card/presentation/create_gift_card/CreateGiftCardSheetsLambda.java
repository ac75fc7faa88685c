/*
 * Draws one of four bottom sheets of the gift card creation flow, chosen by kind, using one
 * captured uiModel, coroutine scope, view model and sheet state. Kind 0 shows the entered card
 * data for confirmation, 1 the created card, 2 the coin list, and any other kind the designs of
 * the selected coin. Each case reads what it needs from uiModel, then keeps two callbacks between
 * calls. The action callback is rebuilt when the check on scope, sheetState or viewModel is true.
 * The close callback captures only scope and sheetState. Either is also rebuilt when the value
 * read back equals Composer.Companion.b.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import androidx.compose.runtime.Composer;

import com.cytario.gift_card.presentation.create_gift_card.component.CardDataConfirmationSheetKt;
import com.cytario.gift_card.presentation.create_gift_card.component.CardDesignsSheetKt;
import com.cytario.gift_card.presentation.create_gift_card.component.CoinListSheetKt;
import com.cytario.gift_card.presentation.create_gift_card.component.GiftCardCreatedSheetKt;
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard;
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions;
import com.cytario.services.club.domain.giftcard.entity.GiftCard;
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency;
import com.dokar.sheets.BottomSheetState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Bottom sheet contents of the create gift card screen; kind selects which sheet is shown.
public final class CreateGiftCardSheetsLambda implements Function2 {
    /**
     * Picks the sheet in invoke; 3 and above, and negatives, all fall to the designs sheet.
     */
    public final int kind;
    public final CoroutineScope scope;
    /**
     * This field is final and read on every call, so each sheet shows the uiModel passed at
     * construction. Newer state needs a new instance of this class.
     */
    public final CreateGiftCardUiModel uiModel;
    public final CreateGiftCardViewModel viewModel;
    public final BottomSheetState sheetState;

    /**
     * Parameter order differs from field order: uiModel comes first and kind last.
     */
    public CreateGiftCardSheetsLambda(CreateGiftCardUiModel uiModel, CoroutineScope scope, BottomSheetState sheetState, CreateGiftCardViewModel viewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.uiModel = uiModel;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer confirmComposer = (Composer) obj;
                int confirmFlags = ((Number) obj2).intValue();
                // The body runs only when q returns true. Its second argument is false exactly
                // when the low two bits of the flags are 2, so flags 2 or 6 give false and 1 or 3
                // give true; otherwise F is called.
                if (confirmComposer.q(confirmFlags & 1, (confirmFlags & 3) != 2)) {
                    // The confirmation sheet gets the selected coin and every entered field
                    // straight from uiModel. None of them is null-checked here, so any null is
                    // handed to the sheet as is.
                    GiftCryptocurrency currency = this.uiModel.selectedCoin;
                    String amount = this.uiModel.amount;
                    String note = this.uiModel.note;
                    String receiverName = this.uiModel.receiverName;
                    String receiverMedium = this.uiModel.receiverMedium;
                    String selectedDate = this.uiModel.selectedDate;
                    SelectedTime time = this.uiModel.selectedTime;
                    // Using | instead of || keeps all three checks evaluated on every pass. The
                    // confirm callback captures scope, sheetState and viewModel, so a change in
                    // any of them must rebuild it.
                    boolean confirmChanged = confirmComposer.A(this.scope) | confirmComposer.M(this.sheetState) | confirmComposer.A(this.viewModel);
                    Object confirmCached = confirmComposer.y();
                    if (confirmChanged || confirmCached == Composer.Companion.b) {
                        // Each sheet builds SheetActionLauncher, SheetStateLauncher or
                        // CreateGiftCardActionHandler with its own trailing int. Keep each int
                        // with its sheet when editing, since the three classes are shared across
                        // cases.
                        confirmCached = new SheetActionLauncher(this.scope, this.sheetState, this.viewModel, 5);
                        confirmComposer.r(confirmCached);
                    }
                    Function0 onConfirm = (Function0) confirmCached;
                    // The close callback captures no view model, so only the scope and sheetState
                    // checks decide whether it is rebuilt.
                    boolean confirmCloseChanged = confirmComposer.A(this.scope) | confirmComposer.M(this.sheetState);
                    Object confirmCloseCached = confirmComposer.y();
                    if (confirmCloseChanged || confirmCloseCached == Composer.Companion.b) {
                        confirmCloseCached = new SheetStateLauncher(this.scope, this.sheetState, 4);
                        confirmComposer.r(confirmCloseCached);
                    }
                    CardDataConfirmationSheetKt.CardDataConfirmationSheet(currency, amount, note, receiverName, receiverMedium, selectedDate, time, onConfirm, (Function0) confirmCloseCached, confirmComposer, 0);
                } else {
                    confirmComposer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer createdComposer = (Composer) obj;
                int createdFlags = ((Number) obj2).intValue();
                if (createdComposer.q(createdFlags & 1, (createdFlags & 3) != 2)) {
                    CreateGiftCard createdCard = this.uiModel.createdGiftCard;
                    // Null-safe chain: with no createdGiftCard, giftCard is null, so
                    // isSentImmediately stays false and imageSrc is null. Otherwise
                    // isSentImmediately copies the card's flag.
                    GiftCard giftCard = createdCard != null ? createdCard.giftCard : null;
                    boolean isSentImmediately = false;
                    if (giftCard != null && giftCard.isSentImmediately) {
                        isSentImmediately = true;
                    }
                    String imageSrc = giftCard != null ? giftCard.imageSrc : null;
                    // Same three-way check as the confirmation sheet, because the done callback
                    // captures scope, sheetState and viewModel too.
                    boolean doneChanged = createdComposer.A(this.scope) | createdComposer.M(this.sheetState) | createdComposer.A(this.viewModel);
                    Object doneCached = createdComposer.y();
                    if (doneChanged || doneCached == Composer.Companion.b) {
                        doneCached = new SheetActionLauncher(this.scope, this.sheetState, this.viewModel, 3);
                        createdComposer.r(doneCached);
                    }
                    Function0 onDone = (Function0) doneCached;
                    boolean createdCloseChanged = createdComposer.A(this.scope) | createdComposer.M(this.sheetState);
                    Object createdCloseCached = createdComposer.y();
                    if (createdCloseChanged || createdCloseCached == Composer.Companion.b) {
                        createdCloseCached = new SheetStateLauncher(this.scope, this.sheetState, 2);
                        createdComposer.r(createdCloseCached);
                    }
                    GiftCardCreatedSheetKt.GiftCardCreatedSheet(isSentImmediately, imageSrc, onDone, (Function0) createdCloseCached, createdComposer, 0);
                } else {
                    createdComposer.F();
                }
                return Unit.INSTANCE;
            case 2:
                Composer coinsComposer = (Composer) obj;
                int coinsFlags = ((Number) obj2).intValue();
                if (coinsComposer.q(coinsFlags & 1, (coinsFlags & 3) != 2)) {
                    CreateGiftCardOptions options = this.uiModel.options;
                    // coins is null whenever options is null, and that null goes to CoinListSheet
                    // unchanged.
                    List coins = options != null ? options.coins : null;
                    boolean coinSelectChanged = coinsComposer.A(this.scope) | coinsComposer.M(this.sheetState) | coinsComposer.A(this.viewModel);
                    Object coinSelectCached = coinsComposer.y();
                    if (coinSelectChanged || coinSelectCached == Composer.Companion.b) {
                        // Coin selection is a Function1 built by CreateGiftCardActionHandler with
                        // int 1; the designs sheet uses the same class with 4.
                        coinSelectCached = new CreateGiftCardActionHandler(this.scope, this.sheetState, this.viewModel, 1);
                        coinsComposer.r(coinSelectCached);
                    }
                    Function1 onSelect = (Function1) coinSelectCached;
                    boolean coinsCloseChanged = coinsComposer.A(this.scope) | coinsComposer.M(this.sheetState);
                    Object coinsCloseCached = coinsComposer.y();
                    if (coinsCloseChanged || coinsCloseCached == Composer.Companion.b) {
                        coinsCloseCached = new SheetStateLauncher(this.scope, this.sheetState, 1);
                        coinsComposer.r(coinsCloseCached);
                    }
                    CoinListSheetKt.CoinListSheet(coins, onSelect, (Function0) coinsCloseCached, coinsComposer, 8);
                } else {
                    coinsComposer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer designsComposer = (Composer) obj;
                int designsFlags = ((Number) obj2).intValue();
                if (designsComposer.q(designsFlags & 1, (designsFlags & 3) != 2)) {
                    GiftCryptocurrency giftCryptocurrency = this.uiModel.selectedCoin;
                    // Designs come from the selected coin, so with no coin selected the sheet
                    // receives null. Picking another coin only shows here through a new instance
                    // built with the updated uiModel.
                    List designs = giftCryptocurrency != null ? giftCryptocurrency.giftCardDesigns : null;
                    boolean designSelectChanged = designsComposer.A(this.scope) | designsComposer.M(this.sheetState) | designsComposer.A(this.viewModel);
                    Object designSelectCached = designsComposer.y();
                    if (designSelectChanged || designSelectCached == Composer.Companion.b) {
                        designSelectCached = new CreateGiftCardActionHandler(this.scope, this.sheetState, this.viewModel, 4);
                        designsComposer.r(designSelectCached);
                    }
                    Function1 onDesignSelect = (Function1) designSelectCached;
                    boolean designsCloseChanged = designsComposer.A(this.scope) | designsComposer.M(this.sheetState);
                    Object designsCloseCached = designsComposer.y();
                    if (designsCloseChanged || designsCloseCached == Composer.Companion.b) {
                        designsCloseCached = new SheetStateLauncher(this.scope, this.sheetState, 7);
                        designsComposer.r(designsCloseCached);
                    }
                    // The first argument is passed as null, followed by the designs list, the
                    // Function1 selection handler and the close callback.
                    CardDesignsSheetKt.CardDesignsSheet(null, designs, onDesignSelect, (Function0) designsCloseCached, designsComposer, 0);
                } else {
                    designsComposer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
