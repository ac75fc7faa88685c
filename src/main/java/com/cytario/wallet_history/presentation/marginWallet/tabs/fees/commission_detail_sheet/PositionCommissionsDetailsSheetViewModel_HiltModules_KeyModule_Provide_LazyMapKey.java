/*
 * Key holder for the KeyModule provide entry, shaped like the binds key holder: it is marked
 * @IdentifierNameString, has a lazyKeyId of 0, and has a @KeepFieldType field of the
 * PositionCommissionsDetailsSheetViewModel type.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PositionCommissionsDetailsSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyKeyId = 0;

  @KeepFieldType
  static PositionCommissionsDetailsSheetViewModel keepFieldType;
}
