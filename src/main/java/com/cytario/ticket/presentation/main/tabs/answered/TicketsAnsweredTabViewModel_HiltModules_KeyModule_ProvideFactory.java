/*
 * Dagger Factory for the KeyModule of TicketsAnsweredTabViewModel whose get() returns Boolean.TRUE
 * on every call. It has no fields, and its nested InstanceHolder is empty.
 */
package com.cytario.ticket.presentation.main.tabs.answered;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsAnsweredTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
