/*
 * Dagger-generated Factory typed to supply FaqViewModel, carrying scope and qualifier metadata
 * annotations.
 */
package com.cytario.pages.presentation.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
    @Override
    public final FaqViewModel get() {
        throw null;
    }
}
