/*
 * Declares a Dagger Factory typed to the face scan view model, carrying Dagger's scope, qualifier
 * and generated markers, and suppresses unchecked, rawtypes and Kotlin-internal warnings.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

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
public final class SmartAuthorizationScanFaceScreenViewModel_Factory implements Factory<SmartAuthorizationScanFaceScreenViewModel> {
  @Override
  public SmartAuthorizationScanFaceScreenViewModel get() {
    throw null;
  }
}
