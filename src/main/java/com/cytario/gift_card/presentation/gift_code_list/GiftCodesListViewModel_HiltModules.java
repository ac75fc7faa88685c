/*
 * Hilt holder for two modules with no members, both installed in ActivityRetainedComponent and
 * linked to GiftCodesListViewModel through OriginatingElement.
 */
package com.cytario.gift_card.presentation.gift_code_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GiftCodesListViewModel.class
)
public final class GiftCodesListViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
