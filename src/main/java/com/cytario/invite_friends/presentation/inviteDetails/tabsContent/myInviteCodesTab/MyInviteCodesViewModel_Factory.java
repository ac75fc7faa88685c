/*
 * Implements Dagger's Factory contract for MyInviteCodesViewModel, with empty scope and qualifier
 * metadata annotations and raw and unchecked warnings suppressed.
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
public final class MyInviteCodesViewModel_Factory implements Factory<MyInviteCodesViewModel> {
  @Override
  public MyInviteCodesViewModel get() {
    throw null;
  }
}
