/*
 * Declares the Dagger factory type for the create-new-invite-code sheet view model, implementing
 * Factory so the view model can be requested through it.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CreateNewInviteCodeSheetViewModel_Factory implements Factory<CreateNewInviteCodeSheetViewModel> {
  @Override
  public CreateNewInviteCodeSheetViewModel get() {
    throw null;
  }
}
