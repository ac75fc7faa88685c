/*
 * Keeps a HistoryUtil and a state holder seeded with a ProTradesState in DEFAULT mode; nothing in
 * this class changes that state after construction.
 */
package cash.bit24.presentation.proTrades;

import base.BaseViewModel;

import j2.c_2;

import protradesmodel.ProTradesMode;
import protradesmodel.ProTradesState;

import qu.i1_2;

import util.HistoryUtil;

public final class ProTradesViewModel extends BaseViewModel {
    public final HistoryUtil historyUtil;
    public final i1_2 state;

    public ProTradesViewModel(HistoryUtil historyUtil) {
        this.historyUtil = historyUtil;
        this.state = c_2.G(new ProTradesState(ProTradesMode.DEFAULT));
    }
}
