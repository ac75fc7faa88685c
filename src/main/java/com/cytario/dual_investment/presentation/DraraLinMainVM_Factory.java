package com.cytario.dual_investment.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DraraLinMainVM_Factory implements Factory<DraraLinMainVM> {
  @Override
  public final DraraLinMainVM get() {
    throw null;
  }
}
