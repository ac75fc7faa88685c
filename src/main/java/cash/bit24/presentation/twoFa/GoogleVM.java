/*
 * Two-factor screen model that adds no behaviour of its own. It passes each dependency straight to
 * TwoFaBaseVM and, unlike EmailVM, sets no destination and sends no code when it is built.
 */
package cash.bit24.presentation.twoFa;

import utils.DepositWithdrawUtil;
import utils.TradeUtil;
import utils.UserUtil;

import prefs.SharedPref;

import twofa.TwoFaBaseVM;

import socket.ProSocketManager;

import userinfo.UserInfoRepo;

import twofadata.TwoFaRepo;

public final class GoogleVM extends TwoFaBaseVM {
    public GoogleVM(UserInfoRepo userInfoRepo, DepositWithdrawUtil depositWithdrawUtil, TradeUtil tradeUtil, UserUtil userUtil, SharedPref sharedPref, TwoFaRepo repo, ProSocketManager proSocketManager) {
        super(userInfoRepo, depositWithdrawUtil, tradeUtil, userUtil, sharedPref, repo, proSocketManager);
    }
}
