/*
 * Implements Dagger's Factory contract for RemindersViewModel, which a graph calls through get().
 * The class is marked as generated and carries empty scope and qualifier metadata.
 */
package com.cytario.reminder.presentation.reminders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemindersViewModel_Factory implements Factory<RemindersViewModel> {
  @Override
  public RemindersViewModel get() {
    throw null;
  }
}
