/*
 * Dagger Factory of Boolean whose get returns Boolean.TRUE on every call and takes no inputs. The
 * nested InstanceHolder class declares no members at all.
 */
package com.cytario.ticket.presentation.main.tabs.waiting_for_answer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsWaitingForAnswerTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
