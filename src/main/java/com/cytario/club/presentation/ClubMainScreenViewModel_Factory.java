/*
 * Declares a Dagger Factory for ClubMainScreenViewModel, marked with Dagger's scope, qualifier and
 * generation metadata annotations.
 */
package com.cytario.club.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMainScreenViewModel_Factory implements Factory<ClubMainScreenViewModel> 
{
    @Override
    public final ClubMainScreenViewModel get() {
        throw null;
    }

}
