/*
 * Holds the lazy map-key data for the BindsModule binding of MyFriendsViewModel: a constant key
 * index of 0 and a static field whose declared type is kept by KeepFieldType.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@IdentifierNameString
public final class MyFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static MyFriendsViewModel keepFieldType;
}
