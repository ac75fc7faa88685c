/*
 * Builds the starting two-factor state from the user's status at construction time. It reads
 * userUtil.status once and picks the security info that matches it. If the status carries a
 * non-empty item list, that list and its first entry are written into state. Otherwise state stays
 * at TwoFaStep.INITIAL with DefaultItem and no codes.
 */
package cash.bit24.presentation.twoFa;

import utils.TradeUtil;
import utils.UserUtil;

import statekit.StateFlows;

import java.util.List;

import collections.EmptyItems;
import collections.ListUtils;

import base.DefaultItem;
import base.BaseTradeVM;

import flow.MutableValueFlow;

import models.Verified;
import models.Pending;
import models.SecurityInfo;
import models.UserStatus;

import twofa.TwoFaState;
import twofa.TwoFaStep;
import twofa.TwoFaItem;

public final class TwoFaViewModel extends BaseTradeVM {
    public final MutableValueFlow state;
    public final UserStatus userStatus;
    public final SecurityInfo securityInfo;

    public TwoFaViewModel(UserUtil userUtil, TradeUtil tradeUtil) {
        // The empty list is the fallback. It is kept when the status is null or has no items.
        List codes = EmptyItems.INSTANCE;
        this.state = StateFlows.stateOf(new TwoFaState(codes, TwoFaStep.INITIAL, DefaultItem.INSTANCE, ""));
        this.userStatus = userUtil.status;
        // The security info source depends on the user's verification status
        this.securityInfo = userStatus instanceof Verified ?
                tradeUtil.verifiedState.securityInfo :
                (userStatus instanceof Pending ?
                        tradeUtil.pendingState.pendingSecurityInfo : null);
        if (userStatus != null) {
            List items = userStatus.items;
            if (items != null) {
                codes = items;
            }
        }
        // Example: items [A, B] puts the list [A, B] into state and selects A. A null or empty
        // list skips the update entirely, so ListUtils.first is never called on an empty list.
        if (!codes.isEmpty()) {
            MutableValueFlow flow = this.state;
            Object value;
            do {
                // The value is read again on each try, so the copy is built from the latest state
                // if another writer changed it in the meantime.
                value = flow.getValue();
            } while (!flow.compareAndSet(value, TwoFaState.copy((TwoFaState) value, codes, (TwoFaItem) ListUtils.first(codes), 12)));
        }
    }
}
