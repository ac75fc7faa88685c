/*
 * Factory for the FAQ key module's Boolean provision; get() returns Boolean.TRUE on every call,
 * and the nested InstanceHolder class is empty.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualInvestmentFAQViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
