/*
 * Holds one version-check result: dialog visibility, force flag, change log and optional download
 * links.
 */
package com.cytario.pages.presentation.splash

data class VersionCheckState(
    val showUpdateDialog: Boolean,
    val isForce: Boolean,
    val changeLogs: List<String>,
    val googleLink: String?,
    val bazaarLink: String?,
    val myketLink: String?,
    val directDownloadLink: String?,
)
