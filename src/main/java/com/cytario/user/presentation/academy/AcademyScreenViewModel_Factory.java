/*
 * Dagger factory for AcademyScreenViewModel, carrying Hilt's activity-retained scope metadata and
 * no qualifier; get is the Provider method Dagger calls for it.
 */
package com.cytario.user.presentation.academy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AcademyScreenViewModel_Factory implements Factory<AcademyScreenViewModel> {
  @Override
  public AcademyScreenViewModel get() {
    throw null;
  }
}
