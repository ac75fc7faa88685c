package com.cytario.club.presentation.tab.award.filter.categories

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.CategoriesResponse
import kotlinx.collections.immutable.toPersistentList

// Maps a loaded categories response onto the current sheet state; an empty result keeps the current model.
internal fun CategoriesSheetViewModel.toCategoriesState(
    response: DataResult.Success<CategoriesResponse>
): StickyState<CategoriesSheetUiModel> {
    // A null response body or a null list both end up as null here.
    val categories = response.data?.categories?.toPersistentList()
    // Null and empty lists both fall to Empty, which keeps the current model and leaves its
    // previous categories in place.
    return if (categories != null && !categories.isEmpty()) {
        // If the current state is null, copy is skipped and Success wraps null.
        StickyState.Success(state()?.copy(categories = categories))
    } else {
        StickyState.Empty(state())
    }
}
