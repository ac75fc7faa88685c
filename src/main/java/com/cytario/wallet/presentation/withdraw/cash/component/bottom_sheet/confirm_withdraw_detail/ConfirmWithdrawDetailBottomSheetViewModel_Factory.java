/*
 * Dagger factory type for the confirm-withdraw-detail bottom sheet's view model. It carries
 * Dagger's scope and qualifier metadata so the graph can reach it through Factory.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmWithdrawDetailBottomSheetViewModel_Factory
implements Factory<ConfirmWithdrawDetailBottomSheetViewModel> {

@Override
public final ConfirmWithdrawDetailBottomSheetViewModel get() {
throw null; }

}
