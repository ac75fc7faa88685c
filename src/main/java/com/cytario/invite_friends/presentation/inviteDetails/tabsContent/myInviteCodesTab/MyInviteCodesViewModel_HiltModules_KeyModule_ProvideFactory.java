/*
 * Provides a Boolean for the KeyModule of MyInviteCodesViewModel; get always returns Boolean.TRUE
 * and takes no dependencies, and the nested InstanceHolder declares no members.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab;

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
    "KotlinInternalInJava"
})
public final class MyInviteCodesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
