/*
 * Holds the map-key data for the KeyModule provide binding, in the same shape as the BindsModule
 * holder: key index 0 and a static field of type MyInviteCodesViewModel marked with KeepFieldType.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab;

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
public final class MyInviteCodesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static MyInviteCodesViewModel keepFieldType;
}
