package com.cytario.club.presentation.tab.award.core

import com.cytario.services.club.domain.club.entities.CategoryService

/** A prize category the prizes are filtered by (the categories sheet picks them). */
typealias PrizeCategory = CategoryService

/** What the filters' changes emit: only that they changed. */
typealias FetchActions = Unit
