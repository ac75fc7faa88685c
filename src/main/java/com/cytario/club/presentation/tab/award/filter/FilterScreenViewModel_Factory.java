/*
 * Dagger Factory typed for FilterScreenViewModel; the class holds no fields, and its get method
 * takes no injected dependencies.
 */
package com.cytario.club.presentation.tab.award.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterScreenViewModel_Factory implements Factory<FilterScreenViewModel> {
    @Override
    public FilterScreenViewModel get(){
        throw null;
    }
}
