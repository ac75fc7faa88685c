/*
 * Wraps the updater as a one-argument callback: kind 0 casts its argument to DataResult.Error, any
 * other kind casts it to List, and each path then invokes the updater and returns null.
 */
package com.cytario.wallet.core.viewModelExtension;

import com.cytario.core.domain.new_base.entity.DataResult;

import java.util.List;

import coil3.network.b_2;
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsModelUpdater;

import kotlin.jvm.functions.Function1;

public final class ListResultHandler implements Function1 {

    public final WithdrawDepositCryptoCoinsModelUpdater updater;
    /**
     * Fixed at construction; only 0 is treated specially, so negative and large values both take
     * the list path.
     */
    public final int kind;
    public ListResultHandler(WithdrawDepositCryptoCoinsModelUpdater withdrawDepositCryptoCoinsModelUpdater, b_2 extra, int i) {
        this.kind = i;

        this.updater = withdrawDepositCryptoCoinsModelUpdater;

    }

    @Override
    public final Object invoke(Object dataResult) {
        // A null argument passes either cast, so the updater still runs; a non-null argument of
        // the wrong type fails the cast first.
        switch (this.kind) {
            case 0:
                DataResult.Error error = (DataResult.Error) dataResult;

                this.updater.invoke();
                return null;
            default:
                List list = (List) dataResult;

                this.updater.invoke();
                return null;
        }
    }

}
