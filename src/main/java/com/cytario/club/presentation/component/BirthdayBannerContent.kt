package com.cytario.club.presentation.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.util.common.ext.orPlaceholder

// Banner content shown inside an AnimatedVisibility block.
fun birthdayBannerContent(
    mission: BirthdayMission?,
    onSelect: (Boolean) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val text = mission?.title.orPlaceholder("-")
    ClubBirthdayBanner(
        text = text,
        onCTAClick = { onSelect(true) },
    )
}

// Banner container shown as a lazy list item.
fun birthdayBannerItem(
    mission: BirthdayMission?,
    onSelect: (Boolean) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    BirthdayBannerContainer(mission = mission, onTabClicked = { onSelect(true) })
}
