/*
 * Dagger-generated factory type for PositionCommissionsDetailsSheetViewModel, carrying the scope
 * and qualifier metadata annotations that the dependency graph reads.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PositionCommissionsDetailsSheetViewModel_Factory implements Factory<PositionCommissionsDetailsSheetViewModel> {
  @Override
  public PositionCommissionsDetailsSheetViewModel get() {
    throw null;
  }
}
