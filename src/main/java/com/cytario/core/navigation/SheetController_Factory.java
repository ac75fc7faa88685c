/*
 * Dagger Factory for SheetController with no fields. Each get() call yields a new SheetController,
 * so reuse depends on the caller keeping the returned object.
 */
package com.cytario.core.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SheetController_Factory implements Factory<SheetController> {
  @Override
  public final SheetController get() {
    return new SheetController();
  }

  public static final class InstanceHolder {
  }
}
