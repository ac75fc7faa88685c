package com.cytario.club.presentation.tab.mission

import com.cytario.services.club.domain.club.entities.MissionCategory

/** What the missions tab's category row reports. */
fun interface MissionTabListener {
    fun onCategorySelected(category: MissionCategory)
}
