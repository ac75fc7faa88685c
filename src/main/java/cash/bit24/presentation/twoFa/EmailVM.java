/*
 * Email version of the two-factor screen model. It hands all its dependencies to TwoFaBaseVM, sets
 * the destination shown to the user from the email held in the current state, and then asks for a
 * code at once.
 */
package cash.bit24.presentation.twoFa;

import utils.DepositWithdrawUtil;
import utils.TradeUtil;
import utils.UserUtil;

import statekit.StateFlows;

import prefs.SharedPref;

import twofa.TwoFaBaseVM;
import twofa.TwoFaUiState;
import twofa.TwoFaAction;

import socket.ProSocketManager;

import userinfo.UserInfoRepo;

import twofadata.TwoFaRepo;

public final class EmailVM extends TwoFaBaseVM {
    public EmailVM(UserInfoRepo userInfoRepo, DepositWithdrawUtil depositWithdrawUtil, TradeUtil tradeUtil, UserUtil userUtil, SharedPref sharedPref, TwoFaRepo repo, ProSocketManager proSocketManager) {
        super(userInfoRepo, depositWithdrawUtil, tradeUtil, userUtil, sharedPref, repo, proSocketManager);
        this.destination = StateFlows.toDisplayText(((TwoFaUiState) this.state.getValue()).email);
        // This runs last in the constructor, so every instance sends a code when it is created,
        // after destination has been filled in.
        onAction(TwoFaAction.SEND_CODE);
    }
}
