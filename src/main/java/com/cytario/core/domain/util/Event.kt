package com.cytario.core.domain.util

import android.net.Uri

/** A deep link the app was opened with, passed from the view model to the activity. */
data class Event(val uri: Uri)
