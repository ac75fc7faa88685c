/*
 * Implements Dagger's Factory contract for MyFriendsViewModel, with empty scope and qualifier
 * metadata annotations and raw and unchecked warnings suppressed.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab;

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
public final class MyFriendsViewModel_Factory implements Factory<MyFriendsViewModel> {
  @Override
  public MyFriendsViewModel get() {
    throw null;
  }
}
