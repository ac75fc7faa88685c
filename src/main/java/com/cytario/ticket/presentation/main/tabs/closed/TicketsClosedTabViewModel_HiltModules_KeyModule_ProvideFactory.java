/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call, with no inputs. The
 * nested InstanceHolder class declares no members.
 */
package com.cytario.ticket.presentation.main.tabs.closed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsClosedTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
