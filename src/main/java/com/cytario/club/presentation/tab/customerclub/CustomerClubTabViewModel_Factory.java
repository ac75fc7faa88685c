package com.cytario.club.presentation.tab.customerclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CustomerClubTabViewModel. get never returns an instance here.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerClubTabViewModel_Factory implements Factory<CustomerClubTabViewModel> {

  @Override
  public final CustomerClubTabViewModel get() {
    throw null;
  }
}
