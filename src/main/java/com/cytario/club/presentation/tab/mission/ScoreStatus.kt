package com.cytario.club.presentation.tab.mission

/**
 * Whether a magic box step's score can be taken yet. MagicBoxRowItem draws a step by this order
 * (0: its get-score action, 1: its day, locked; 2: a loader while the score is taken).
 */
enum class ScoreStatus {
    Consumable,
    Locked,
    Loading,
}
