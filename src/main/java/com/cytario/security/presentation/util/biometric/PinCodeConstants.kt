/*
 * Holds PIN pad constants: the keys in display order and an animation spec for the shake effect.
 */
package com.cytario.security.presentation.util.biometric

import androidx.compose.animation.core.keyframes
import com.cytario.security.presentation.util.KeyType
import kotlinx.collections.immutable.persistentListOf

/**
 * Twelve keys: digits 1 to 9, then biometric, 0 and delete.
 */
val keys = persistentListOf(
    KeyType.Number("1"),
    KeyType.Number("2"),
    KeyType.Number("3"),
    KeyType.Number("4"),
    KeyType.Number("5"),
    KeyType.Number("6"),
    KeyType.Number("7"),
    KeyType.Number("8"),
    KeyType.Number("9"),
    KeyType.Biometric(),
    KeyType.Number("0"),
    KeyType.Delete(),
)

/**
 * Runs for 18 milliseconds with no intermediate keyframes declared.
 */
val shakeSpec = keyframes<Float> {
    durationMillis = 18
}
