package com.cytario.core.presentation

import android.content.Context

/** The store the app was installed from, as the login and sign-up requests name it. */
fun Util.getAppStoreName(context: Context): String = getInstallationSource(context)
