package com.cytario.club.presentation.tab.mission

/** Whether a magic box step's score can be taken yet. */
enum class ScoreStatus {
    Locked,
    Consumable,
}
