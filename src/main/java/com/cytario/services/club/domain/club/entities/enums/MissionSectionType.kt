/*
 * Defines a closed set of four singleton section kinds, so `when` over them can be exhaustive.
 */
package com.cytario.services.club.domain.club.entities.enums

sealed interface MissionSectionType {
    data object DailyMission : MissionSectionType
    data object TimedMission : MissionSectionType
    data object CategoryMission : MissionSectionType
    data object WelcomePack : MissionSectionType
}
