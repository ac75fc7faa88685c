/*
 * Shows the result of a finished trade. The result state is filled from TradeUtil's tradeResult,
 * and the constructor then either starts loading the stored result named by the
 * "transactionResult" saved-state entry or, when that entry is absent, puts the load state in
 * ErrorState. handleRatingPrompt records the chosen rating and picks between the rating-prompt
 * coroutine and loadTransactionResult. The prompt is chosen only when the result state has
 * ratingEnabled and the "showRatingDialog" preference is true, which is its default.
 */
package cash.bit24.presentation.buyAndSell.transactionResult;

import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;
import base.EnabledStatus;
import base.ErrorState;

import d1.m1_2;

import eu.r_2;

import j2.c_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import prefs.SharedPref;
import prefs.SharedPrefImpl;

import qu.r0_2;
import qu.w0_2;

import traderesult.TradeResult;

import transactionresult.FinishResultCoroutine;
import transactionresult.LoadResultCoroutine;
import transactionresult.RatingPromptCoroutine;
import transactionresult.RatingState;

import transactionresultdata.TransactionResultRepo;

import transactionresultstate.RatingOption;
import transactionresultstate.TransactionResultState;

import util.TradeUtil;

import wallet.WalletType;

public final class TradeTransactionResultViewModel extends BaseViewModel {
    public final TransactionResultRepo repo;
    public final SharedPref sharedPref;
    /**
     * Null when the saved state has no "transactionResult" entry; the constructor branches on
     * this.
     */
    public final String transactionResultKey;

    /**
     * Holds the last option passed to handleRatingPrompt. It is stored before either branch runs.
     */
    public RatingOption selectedRating;
    public final MutableStateFlow resultState;
    public final MutableStateFlow ratingState;
    public final w0_2 eventChannel;
    public final r0_2 eventFlow;

    public TradeTransactionResultViewModel(TransactionResultRepo repo, SharedPref sharedPref, SavedStateHandle savedStateHandle, TradeUtil tradeUtil) {
        super();

        this.repo = repo;
        this.sharedPref = sharedPref;
        TradeResult tradeResult = tradeUtil.tradeResult;
        this.transactionResultKey = (String) savedStateHandle.get("transactionResult");
        this.eventChannel = r_2.p(0, 0,null,7);
        this.eventFlow = new r0_2(this.eventChannel);
        String totalPrice = tradeResult.totalPrice;
        String amount = tradeResult.amount;
        String fees = tradeResult.fees;
        String type = tradeResult.type;
        boolean isBuy = tradeResult.isBuy;
        WalletType walletType = tradeResult.walletType;
        // Filled from tradeResult before any loading, so the result state has values even when the
        // key is missing and nothing is loaded.
        this.resultState = c_2.G(
                new TransactionResultState (totalPrice, amount, fees, type, walletType, isBuy, true, null, 0));

        this.ratingState = c_2.G(new RatingState(EnabledStatus.INSTANCE));


                // Without a key there is nothing to load, so the load state is set to ErrorState
                // and no load coroutine is started.
                if (this.transactionResultKey == null) {
                    do {
                        MutableStateFlow mutableStateFlow = super.loadState;
                        Object value;
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value,ErrorState.INSTANCE ));
                    } while (false);

                } else {

                    m1_2.W0(
                            r_2.O0(this),
                            null,
                            0,
                            new LoadResultCoroutine(this, this.transactionResultKey, null),
                            3
                    );
                }

    }

    /**
     * Hands FinishResultCoroutine to m1_2.W0. handleRatingPrompt calls this whenever the rating
     * prompt is not chosen.
     */
    public final void loadTransactionResult() {


        m1_2.W0(
                r_2.O0(this),
                null,
                 0,
                new FinishResultCoroutine(this, null),
                3
        );

    }

    public final void handleRatingPrompt(RatingOption selectedRating) {
        this.selectedRating = selectedRating;

        // Example: if ratingEnabled is true and the preference was never written, the default true
        // applies and RatingPromptCoroutine is started. If either one is false,
        // loadTransactionResult runs instead.
        if (((TransactionResultState)this.resultState.getValue()).ratingEnabled) {
            // The cast requires sharedPref to be a SharedPrefImpl; any other implementation throws
            // ClassCastException here.
            if (((SharedPrefImpl) this.sharedPref).preferences.getBoolean("showRatingDialog", true)) {
                m1_2.W0(
                        r_2.O0(this),
                        null,
                        0,
                        new RatingPromptCoroutine(this, null),
                        3
                );

            } else {
                this.loadTransactionResult();
            }
        } else {

            this.loadTransactionResult();
        }



    }
}
