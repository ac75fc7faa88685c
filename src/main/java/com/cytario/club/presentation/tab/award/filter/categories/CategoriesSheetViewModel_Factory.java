/*
 * Dagger Factory typed for CategoriesSheetViewModel; the class holds no fields, and its get method
 * takes no injected dependencies.
 */
package com.cytario.club.presentation.tab.award.filter.categories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesSheetViewModel_Factory implements Factory<CategoriesSheetViewModel> {
    @Override
    public CategoriesSheetViewModel get() {
        throw null;
    }
}
