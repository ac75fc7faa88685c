/*
 * Turns a stored id into one fixed buy and sell ui action and passes it to the supplied onAction
 * function each time it is invoked, returning Unit in every case. The action goes through onAction
 * rather than straight to a view model, so the caller decides where it is delivered.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BuyAndSellScreenUiActionCallback implements Function0 {
    public final int actionId;
    public final Function1 onAction;

    public BuyAndSellScreenUiActionCallback(int actionId, Function1 onAction) {
        this.actionId = actionId;
        this.onAction = onAction;
    }

    @Override
    public Object invoke() {
        // Several ids share an action: 1 and 8 send ChooseBaseCoin, 3 and 6 send ChooseQuoteCoin,
        // and 2 and 7 send GetEachPrice(false).
        switch (actionId) {
            case 0:
                onAction.invoke(BuyAndSellScreenUiActions.OnHelpClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                onAction.invoke(BuyAndSellScreenUiActions.ChooseBaseCoin.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Ids 2, 4, 7 and 10 build a fresh action object on each call, while the other ids
                // reuse a shared INSTANCE.
                BuyAndSellScreenUiActions.GetEachPrice priceAction = new BuyAndSellScreenUiActions.GetEachPrice(false);
                onAction.invoke(priceAction);
                return Unit.INSTANCE;
            case 3:
                onAction.invoke(BuyAndSellScreenUiActions.ChooseQuoteCoin.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Id 4 requests quote coin details and id 10 requests base coin details, both with
                // the flag set to false.
                BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails quoteDetailsAction =
                        new BuyAndSellScreenUiActions.GetSelectedQuoteCoinAssetDetails(false);
                onAction.invoke(quoteDetailsAction);
                return Unit.INSTANCE;
            case 5:
                onAction.invoke(BuyAndSellScreenUiActions.SetAssetAvailableToQuoteAmount.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                onAction.invoke(BuyAndSellScreenUiActions.ChooseQuoteCoin.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                BuyAndSellScreenUiActions.GetEachPrice eachPriceAction = new BuyAndSellScreenUiActions.GetEachPrice(false);
                onAction.invoke(eachPriceAction);
                return Unit.INSTANCE;
            case 8:
                onAction.invoke(BuyAndSellScreenUiActions.ChooseBaseCoin.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                onAction.invoke(BuyAndSellScreenUiActions.NavigateToNetworkChooserSheet.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails baseDetailsAction =
                        new BuyAndSellScreenUiActions.GetSelectedBaseCoinAssetDetails(false);
                onAction.invoke(baseDetailsAction);
                return Unit.INSTANCE;
            // Any id outside 0 to 10, such as 11 or -1, sends SetAssetAvailableToBaseAmount.
            default:
                onAction.invoke(BuyAndSellScreenUiActions.SetAssetAvailableToBaseAmount.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
