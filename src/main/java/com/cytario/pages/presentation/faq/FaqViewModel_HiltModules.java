package com.cytario.pages.presentation.faq;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt module holder for FaqViewModel; both nested modules are empty.
 */
@OriginatingElement
public final class FaqViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {}
}
