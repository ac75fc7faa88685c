/*
 * Holds the form and address state for choosing a network and entering an address and memo, seeded
 * from tradeUtil.tradeData when constructed. Setters replace formState with BuyNetworkFormState
 * copies inside compare-and-set loops, and setAddress and setMemo can also replace addressState
 * with a copy. The constructor ends by calling loadNetworks, which switches screenState and
 * launches LoadNetworksJob, so loading starts as soon as the view model exists.
 */
package cash.bit24.presentation.buyAndSell.buyNetwork;

import a7.TradeUtil;

import d1.CoroutineLaunchKt;

import eu.FlowExtensions;

import gu.StringChecks;

import j2.Helpers;

import ju.SharingMode;

import m7.NetworkItem;

import o6.BaseTradeViewModel;
import o6.DefaultTradeKind;
import o6.DefaultTradeType;

import o9.AddressState;
import o9.BuyNetworkFormState;
import o9.LoadNetworksJob;
import o9.NetworkChoice;

import q9.BuyNetworkRepo;

import qu.MutableStateFlow;
import qu.ReadonlySharedFlow;
import qu.SharedFlow;

import xv.ResponsePayload;

import z9.TradeConfig;

public final class BuyNetworkViewModel extends BaseTradeViewModel {
    public final BuyNetworkRepo repo;
    public final TradeUtil tradeUtil;
    public final TradeConfig tradeData;
    public final SharedFlow eventChannel;
    public final ReadonlySharedFlow events;
    public final MutableStateFlow formState;
    public final MutableStateFlow addressState;

    public BuyNetworkViewModel(BuyNetworkRepo repo, TradeUtil tradeUtil) {
        super();
        this.repo = repo;
        this.tradeUtil = tradeUtil;
        // The trade data is captured once; currency and exchangeId pass through orEmpty before
        // they seed the initial form.
        tradeData = tradeUtil.tradeData;
        eventChannel = FlowExtensions.mutableSharedFlow(0, 0, null, 7);
        events = new ReadonlySharedFlow(eventChannel);
        String currency = CoroutineLaunchKt.orEmpty(tradeData.currency);
        String exchangeId = CoroutineLaunchKt.orEmpty(tradeData.exchangeId);
        ResponsePayload responsePayload = tradeData.responsePayload;
        NetworkItem network = tradeData.network;
        formState = Helpers.createStateFlow(new BuyNetworkFormState(null, SharingMode.INITIAL, currency, false, false,
                null, exchangeId, network, responsePayload, null, "", ""));
        // Both the address and memo payloads start as null.
        addressState = Helpers.createStateFlow(new AddressState(null, null, DefaultTradeKind.INSTANCE));
        // Called last, after every field is assigned, because LoadNetworksJob receives this view
        // model.
        loadNetworks();
    }

    /**
     * Replaces formState with a copy of itself via compare-and-set, retrying if another write
     * lands first.
     */
    public final void clearForm() {
        MutableStateFlow formState;
        Object value;
        do {
            formState = this.formState;
        } while (!formState.compareAndSet(value = formState.getValue(),
                BuyNetworkFormState.copy((BuyNetworkFormState) value, null, null, false, false, null, null, null, null,
                        4087)));
    }

    public final void setMemo(String memo) {
        // Input is applied only when it is empty text or not blank, so a whitespace-only memo such
        // as "  " is ignored, while an empty memo is stored.
        if (Helpers.isEmptyText(memo) || StringChecks.isNotBlank(memo)) {
            MutableStateFlow formState;
            Object value;
            do {
                formState = this.formState;
            } while (!formState.compareAndSet(value = formState.getValue(),
                    BuyNetworkFormState.copy((BuyNetworkFormState) value, null, null, false, false, null, null, null,
                            memo, 2047)));
            boolean notBlank = StringChecks.isNotBlank(memo);
            MutableStateFlow addressState = this.addressState;
            // Clears the memo error
            if (notBlank || ((AddressState) addressState.getValue()).memoPayload != null) {
                Object current;
                while (!addressState.compareAndSet(current = addressState.getValue(),
                        AddressState.copy((AddressState) current, null, null, 5))) {}
            }
        }
    }

    public final void setAddress(String address) {
        // Same filter as setMemo: a whitespace-only address is dropped, and an empty or non-blank
        // one is stored.
        if (Helpers.isEmptyText(address) || StringChecks.isNotBlank(address)) {
            MutableStateFlow formState;
            Object value;
            do {
                formState = this.formState;
            } while (!formState.compareAndSet(value = formState.getValue(),
                    BuyNetworkFormState.copy((BuyNetworkFormState) value, null, null, false, false, null, null,
                            address, null, 3071)));
            MutableStateFlow addressState = this.addressState;
            // Clears the address error
            if (((AddressState) addressState.getValue()).addressPayload != null) {
                Object current;
                while (!addressState.compareAndSet(current = addressState.getValue(),
                        AddressState.copy((AddressState) current, null, null, 6))) {}
            }
        }
    }

    /**
     * screenState is set before the job launches, so the new screen state is in place before
     * LoadNetworksJob starts.
     */
    public final void loadNetworks() {
        MutableStateFlow screenState;
        Object current;
        do {
            screenState = this.screenState;
            current = screenState.getValue();
        } while (!screenState.compareAndSet(current, DefaultTradeType.INSTANCE));
        CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), null, 0, new LoadNetworksJob(this, null), 3);
    }

    /**
     * Stores the chosen network in formState through a copy inside the compare-and-set loop.
     */
    public final void setSelectedNetwork(NetworkChoice network) {
        MutableStateFlow formState;
        Object value;
        do {
            formState = this.formState;
        } while (!formState.compareAndSet(value = formState.getValue(),
                BuyNetworkFormState.copy((BuyNetworkFormState) value, null, null, false, false, network, null, null,
                        null, 4063)));
    }
}
