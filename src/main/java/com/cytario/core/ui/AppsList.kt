/*
 * Two ordered AppName lists that share two entries; each starts with an entry that has no package
 * name.
 */
package com.cytario.core.ui

val messagingApps = listOf(
    AppName.Message,
    AppName.Facebook,
    AppName.Telegram,
    AppName.WhatsApp
)

val shareApps = listOf(
    AppName.CopyLink,
    AppName.X,
    AppName.Telegram,
    AppName.WhatsApp,
    AppName.Instagram
)
