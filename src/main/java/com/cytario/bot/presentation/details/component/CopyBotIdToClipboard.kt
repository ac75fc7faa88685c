/*
 * Copies a bot's id to the clipboard as plain text, using the id as both the clip label and its
 * content. It suspends, so callers must run it inside a coroutine.
 */
package com.cytario.bot.presentation.details.component

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot

suspend fun copyBotIdToClipboard(
    clipboard: Clipboard,
    bot: MartingaleBot,
) {
    val clipData = ClipData.newPlainText(bot.id, bot.id)
    val clipEntry = ClipEntry(clipData)
    clipboard.setClipEntry(clipEntry)
}
