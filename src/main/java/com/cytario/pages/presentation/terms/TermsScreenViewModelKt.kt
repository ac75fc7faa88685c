/*
 * Starting state: a Success wrapping a Rule with an empty title and empty content, shown until the
 * loaded rules replace it.
 */
@file:JvmName("TermsScreenViewModelKt")

package com.cytario.pages.presentation.terms

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.content.domain.entity.terms.Rule

val emptyState = StickyState.Success(
    TermsScreenUiModel(
        rule = Rule(title = "", content = "")
    )
)
