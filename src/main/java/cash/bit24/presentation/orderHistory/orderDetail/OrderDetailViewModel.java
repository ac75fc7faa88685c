/*
 * Shows the details of one order, chosen through saved navigation state. The constructor reads the
 * reason code, order id and wallet flag from the handle and maps the code to a `ReasonType`. It
 * sets an empty detail state, then picks what to load from the reason type alone. Reason 2 loads a
 * wallet order and reasons 3 and 4 load nothing. Every other reason loads an exchange order. Both
 * loaders run on the IO dispatcher, receive this instance and fill `detailState`.
 */
package cash.bit24.presentation.orderHistory.orderDetail;

import util.HistoryUtil;

import androidx.lifecycle.SavedStateHandle;

import coroutine.CoroutineLaunchKt;

import extensions.FlowExtensions;

import wallet.WalletRepo;

import kotlinx.coroutines.flow.StateFlowKt;

import orderdetail.LoadExchangeOrder;
import orderdetail.LoadWalletOrder;
import orderdetail.OrderDetailState;

import sharing.SharingMode;

import kotlin.jvm.internal.Intrinsics;

import orders.OrderRepo;

import coroutinecore.DispatchersIO;

import base.BaseViewModel;

import prefs.SharedPrefs;

import kotlinx.coroutines.flow.MutableStateFlow;

import orderfilter.ReasonType;
import orderfilter.ReasonType0;
import orderfilter.ReasonType1;
import orderfilter.ReasonType10;
import orderfilter.ReasonType11;
import orderfilter.ReasonType12;
import orderfilter.ReasonType2;
import orderfilter.ReasonType3;
import orderfilter.ReasonType4;
import orderfilter.ReasonType6;
import orderfilter.ReasonType7;
import orderfilter.ReasonType8;
import orderfilter.ReasonType9;
import orderfilter.ReasonTypeOther;

public final class OrderDetailViewModel extends BaseViewModel {

    public final MutableStateFlow detailState;
    public final HistoryUtil historyUtil;
    public final String orderId;
    public final OrderRepo orderRepo;
    public final ReasonType reasonType;
    public final WalletRepo walletRepo;
    /**
     * Read from saved state with a false default; the load choice below uses `reasonType`, not
     * this flag.
     */
    public final boolean isWallet;

    public OrderDetailViewModel(OrderRepo repo, WalletRepo walletRepo, HistoryUtil historyUtil, SharedPrefs sharedPref, SavedStateHandle savedStateHandle) {
        super();
        this.orderRepo = repo;
        this.walletRepo = walletRepo;
        this.historyUtil = historyUtil;

        Integer type = (Integer) savedStateHandle.get("reasonType");
        // Unlike the reason code and wallet flag, a missing "id" has no default and stays null.
        this.orderId = (String) savedStateHandle.get("id");
        Boolean wallet = (Boolean) savedStateHandle.get("isWallet");
        isWallet = wallet != null ? wallet.booleanValue() : false;

        // Each known code (0–4 and 6–12) maps to its own singleton. A null code, 5, or any other
        // value such as -1 or 13 falls through to `ReasonTypeOther`. For example, 7 gives
        // `ReasonType7` and 5 gives `ReasonTypeOther`.
        this.reasonType = type == null || type.intValue() != 0
                ? type == null || type.intValue() != 1
                ? type == null || type.intValue() != 2
                ? type == null || type.intValue() != 3
                ? type == null || type.intValue() != 4
                ? type == null || type.intValue() != 6
                ? type == null || type.intValue() != 7
                ? type == null || type.intValue() != 8
                ? type == null || type.intValue() != 9
                ? type == null || type.intValue() != 10
                ? type == null || type.intValue() != 11
                ? type == null || type.intValue() != 12 ?
                ReasonTypeOther.INSTANCE : ReasonType12.INSTANCE
                : ReasonType11.INSTANCE
                : ReasonType10.INSTANCE
                : ReasonType9.INSTANCE
                : ReasonType8.INSTANCE
                : ReasonType7.INSTANCE
                : ReasonType6.INSTANCE
                : ReasonType4.INSTANCE
                : ReasonType3.INSTANCE
                : ReasonType2.INSTANCE
                : ReasonType1.INSTANCE
                : ReasonType0.INSTANCE;

        // Starts with an empty string, default sharing mode and no data, so reasons 3 and 4, which
        // load nothing, keep this state.
        this.detailState = StateFlowKt.MutableStateFlow(new OrderDetailState("", SharingMode.DEFAULT, null, false, null));

        // Only reason 2 goes to the wallet repository path.
        if (Intrinsics.areEqual(this.reasonType, ReasonType2.INSTANCE)) {
                CoroutineLaunchKt.launch(
                        FlowExtensions.viewModelScope(this),
                        DispatchersIO.DISPATCHER,
                        0,
                    new LoadWalletOrder(this, null),
                        2);
        } else if (!Intrinsics.areEqual(this.reasonType, ReasonType3.INSTANCE) && !Intrinsics.areEqual(this.reasonType, ReasonType4.INSTANCE)) {
                CoroutineLaunchKt.launch(
                        FlowExtensions.viewModelScope(this),
                        DispatchersIO.DISPATCHER,
                        0,
                        new LoadExchangeOrder(this, null),
                        2);
        }
    }
}
