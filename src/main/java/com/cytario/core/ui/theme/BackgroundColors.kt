/*
 * Defines named surface colours as Bit24ColorModel values, each pairing a light-theme colour with
 * a dark-theme colour, for themed code to read as top-level constants. Several entries keep the
 * same colour in both modes. Each Inverted entry reuses colours from the entry just before it.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.graphics.Color

val surfaceWarm = Bit24ColorModel(Color(0xFFF8F9FC), Color(0xFF212529)) //#F8F9FC,#212529
/**
 * surfaceCool, surfaceCloud and surfaceHaze hold the same two colours, so as data-class instances
 * they compare equal with ==. Editing the hex of one leaves the other two unchanged.
 */
val surfaceCool = Bit24ColorModel(Color(0xFFF2F3F6), Color(0xFF272C30)) //#F2F3F6,#272C30
val surfaceSoft = Bit24ColorModel(Color(0xFFE9EBEE), Color(0xFF2D3338)) //#E9EBEE,#2D3338
val surfaceMist = Bit24ColorModel(Color(0xFFDADCDE), Color(0xFF394047)) //#DADCDE,#394047
val surfaceCloud = Bit24ColorModel(Color(0xFFF2F3F6), Color(0xFF272C30)) //#F2F3F6,#272C30
/**
 * Here the light value is the darker colour, so this entry, surfaceForest, surfaceSlate and
 * surfaceDusk reverse the light/dark order of the entries above.
 */
val surfaceNight = Bit24ColorModel(Color(0xFF1C1D1F), Color(0xFFF8F9FC)) //#1C1D1F,#F8F9FC
val surfaceForest = Bit24ColorModel(Color(0xFF3C3E40), Color(0xFFE9EBEE)) //#3C3E40,#E9EBEE
val surfaceSlate = Bit24ColorModel(Color(0xFF5B5C5F), Color(0xFFB7B8BB)) //#5B5C5F,#B7B8BB
val surfaceDusk = Bit24ColorModel(Color(0xFF6F7072), Color(0xFF97989B)) //#6F7072,#97989B
val surfaceHaze = Bit24ColorModel(Color(0xFFF2F3F6), Color(0xFF272C30)) //#F2F3F6,#272C30
/**
 * surfaceAzure and surfaceInvertedAzure are exact swaps: the light value of one is the dark value
 * of the other.
 */
val surfaceAzure = Bit24ColorModel(Color(0xFF0072FF), Color(0xFF338EFF)) //#0072FF,#338EFF
val surfaceInvertedAzure = Bit24ColorModel(Color(0xFF338EFF), Color(0xFF0072FF)) //#338EFF,#0072FF
/**
 * In this pair the inverted entry's dark colour equals surfaceViolet's light colour, but its light
 * colour is a separate value rather than a swap. The Rose, Blush, Ivory, Cobalt, Fog and Sky pairs
 * follow the same pattern.
 */
val surfaceViolet = Bit24ColorModel(Color(0xFFB0D3FF), Color(0xFF00306B)) //#B0D3FF,#00306B
val surfaceInvertedViolet = Bit24ColorModel(Color(0xFF0051B5), Color(0xFFB0D3FF)) //#0051B5,#B0D3FF
val surfaceLime = Bit24ColorModel(Color(0xFFE6F1FF), Color(0xFF022652)) //#E6F1FF,#022652
/**
 * Entries whose light and dark values are equal, such as this one, look the same in either theme.
 */
val surfaceOlive = Bit24ColorModel(Color(0xFF1EA362), Color(0xFF1EA362)) //#1EA362,#1EA362
val surfaceTeal = Bit24ColorModel(Color(0xFF4BB581), Color(0xFF1B9459)) //#4BB581,#1B9459
val surfaceRose = Bit24ColorModel(Color(0xFFB9E2CE), Color(0xFF0D4429)) //#B9E2CE,#0D4429
val surfaceInvertedRose = Bit24ColorModel(Color(0xFF157446), Color(0xFFB9E2CE)) //#157446,#B9E2CE
val surfaceAmber = Bit24ColorModel(Color(0xFFE9F6EF), Color(0xFF172920)) //#E9F6EF,#172920
val surfaceSand = Bit24ColorModel(Color(0xFFD4394D), Color(0xFFD4394D)) //#D4394D,#D4394D
val surfaceSilver = Bit24ColorModel(Color(0xFFDD6171), Color(0xFFC13446)) //#DD6171,#C13446
val surfaceBlush = Bit24ColorModel(Color(0xFFF2C2C8), Color(0xFF591820)) //#F2C2C8,#591820
val surfaceInvertedBlush = Bit24ColorModel(Color(0xFF972837), Color(0xFFF2C2C8)) //#972837,#F2C2C8
val surfaceCoral = Bit24ColorModel(Color(0xFFFBEBED), Color(0xFF2E1F21)) //#FBEBED,#2E1F21
/**
 * Like the Azure pair, the Lavender pair is an exact swap.
 */
val surfaceLavender = Bit24ColorModel(Color(0xFFE06E16), Color(0xFFE68B45)) //#E06E16,#E68B45
val surfaceInvertedLavender = Bit24ColorModel(Color(0xFFE68B45), Color(0xFFE06E16)) //#E68B45,#E06E16
val surfaceIvory = Bit24ColorModel(Color(0xFFF5D2B7), Color(0xFF5E2E09)) //#F5D2B7,#5E2E09
val surfaceInvertedIvory = Bit24ColorModel(Color(0xFF9F4E10), Color(0xFFF5D2B7)) //#9F4E10,#F5D2B7
val surfaceLinen = Bit24ColorModel(Color(0xFFFCF1E8), Color(0xFF332214)) //#FCF1E8,#332214
val surfaceInk = Bit24ColorModel(Color(0xFF00B4E8), Color(0xFF00B4E8)) //#00B4E8,#00B4E8
val surfaceSteel = Bit24ColorModel(Color(0xFF54D9FF), Color(0xFF008DB5)) //#54D9FF,#008DB5
val surfaceCobalt = Bit24ColorModel(Color(0xFFB0EDFF), Color(0xFF00536B)) //#B0EDFF,#00536B
val surfaceInvertedCobalt = Bit24ColorModel(Color(0xFF008DB5), Color(0xFFB0EDFF)) //#008DB5,#B0EDFF
val surfaceMint = Bit24ColorModel(Color(0xFFE6F9FF), Color(0xFF04303D)) //#E6F9FF,#04303D
val surfaceGraphite = Bit24ColorModel(Color(0xFF92C2CF), Color(0xFF92C2CF)) //#92C2CF,#92C2CF
val surfacePewter = Bit24ColorModel(Color(0xFFA8CED9), Color(0xFF85B1BC)) //#A8CED9,#85B1BC
val surfaceFog = Bit24ColorModel(Color(0xFFDDECF0), Color(0xFF3D5157)) //#DDECF0,#3D5157
val surfaceInvertedFog = Bit24ColorModel(Color(0xFF688A93), Color(0xFFDDECF0)) //#688A93,#DDECF0
val surfaceStone = Bit24ColorModel(Color(0xFF8758FF), Color(0xFF8758FF)) //#8758FF,#8758FF
val surfaceBronze = Bit24ColorModel(Color(0xFF9F79FF), Color(0xFF7B50E8)) //#9F79FF,#7B50E8
val surfaceSky = Bit24ColorModel(Color(0xFFDACBFF), Color(0xFF39256B)) //#DACBFF,#39256B
val surfaceInvertedSky = Bit24ColorModel(Color(0xFF603EB5), Color(0xFFDACBFF)) //#603EB5,#DACBFF
val surfaceRuby = Bit24ColorModel(Color(0xFFF3EEFF), Color(0xFF2D214A)) //#F3EEFF,#2D214A
val surfaceOnyx = Bit24ColorModel(Color(0xFF0072FF), Color(0xFF0072FF)) //#0072FF,#0072FF
val surfaceSea = Bit24ColorModel(Color(0xFF00C6FF), Color(0xFF00C6FF)) //#00C6FF,#00C6FF
val surfaceMarble = Bit24ColorModel(Color(0xFF1C1D1F), Color(0xFF1C1D1F)) //#1C1D1F,#1C1D1F
val surfaceBlack = Bit24ColorModel(Color(0xFF000000), Color(0xFF000000)) //#000000,#000000
/**
 * Color(Long) reads the top byte as alpha, so 0x99 makes this black 153/255 opaque, about 60%.
 * surfaceScrim uses 0x33 (51/255, 20%) and surfaceShade uses 0x0D (13/255, about 5%).
 */
val surfaceSmoke = Bit24ColorModel(Color(0x99000000), Color(0x99000000)) //#99000000,#99000000
val surfaceScrim = Bit24ColorModel(Color(0x33000000), Color(0x33000000)) //#33000000,#33000000
val surfaceWhite = Bit24ColorModel(Color(0xFFFFFFFF), Color(0xFFFFFFFF)) //#FFFFFFFF,#FFFFFFFF
/**
 * surfaceSnow and surfaceGlow share pure white in light mode and differ only in their dark colour.
 */
val surfaceSnow = Bit24ColorModel(Color(0xFFFFFFFF), Color(0xFF1B1F24)) //#FFFFFFFF,#1B1F24
val surfaceGlow = Bit24ColorModel(Color(0xFFFFFFFF), Color(0xFF363D3F)) //#FFFFFFFF,#363D3F
val surfaceShade = Bit24ColorModel(Color(0x0D000000), Color(0x0D000000)) //#0D000000,#0D000000
