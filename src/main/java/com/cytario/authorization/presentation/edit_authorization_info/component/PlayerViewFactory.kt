package com.cytario.authorization.presentation.edit_authorization_info.component

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Builds a PlayerView bound to the given player; mode picks the setup, and only modes 0 and 1 hide
 * the playback controller.
 */
class PlayerViewFactory(
    val context: Context,
    val player: ExoPlayer,
    val mode: Int
) : (Context) -> View {
    override fun invoke(it: Context): View {
        // The view is built from the stored context, not the one passed to invoke.
        val view = PlayerView(context)
        when (mode) {
            0 -> {
                view.d()
                view.useController = false
            }
            2 -> {
                view.d()
            }
            3 -> {
                view.d()
            }
            4 -> {
                view.d()
            }
            1 -> view.useController = false
            else -> view.d()
        }
        // The player is attached after setup, so every mode ends with the same player.
        view.player = player
        return view
    }
}
