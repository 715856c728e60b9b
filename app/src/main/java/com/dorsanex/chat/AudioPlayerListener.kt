/*
 * Reacts to ExoPlayer state changes while a chat voice message plays. On the first READY of a
 * track it resets the seek bar and time labels, starts playback and seek-bar updates, and shows
 * the pause icon on the playing row. When the track ends or fails, it stops playback through
 * ChatActivity and refreshes that row.
 */
package com.dorsanex.chat

import android.util.Log
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dorsanex.R
import com.dorsanex.utils.Alerts

// Listener implementation for audio playback
class AudioPlayerListener(
    private val player: ExoPlayer,
    private val seekBar: SeekBar,
    private val activity: ChatActivity
) : Player.Listener {

    /**
     * Lets the READY branch run once per track, since READY can come again after buffering. The
     * flag clears only on IDLE or ENDED.
     */
    private var trackStarted = false

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) trackStarted = false
        if (state == Player.STATE_READY && !trackStarted) {
            trackStarted = true
            // Clamped because ExoPlayer reports an unknown duration as a negative value, so the
            // label starts at zero instead.
            val duration = player.duration.coerceAtLeast(0L)
            // The seek bar uses a fixed scale of 0 to 1000, not the track length in milliseconds.
            seekBar.max = 1000
            seekBar.progress = 0
            activity.resetAudioTimeViews(
                activity.currentPlayingPosition,
                "0:00",
                activity.formatAudioTime(duration.toInt())
            )
            player.play()
            activity.startUpdatingSeekBar()

            // If the row is off screen, the holder lookup returns null and the icon is not
            // changed.
            activity.binding.rvChat
                .findViewHolderForAdapterPosition(activity.currentPlayingPosition)
                ?.itemView
                ?.findViewById<AppCompatImageView>(R.id.ivPlayPauseMedia)
                ?.setImageResource(R.drawable.icf_pause)
        }
        if (state == Player.STATE_ENDED) {
            activity.stopAudioPlayback()
            activity.adapter.notifyItemChanged(activity.currentPlayingPosition)
            activity.adapter.isPlaying = false
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e("ChatSocket", "ExoPlayer error", error)

        Alerts.showErrorDialog(
            activity,
            R.drawable.errorimage,
            activity.getString(R.string.playback_failed)
        )

        activity.stopAudioPlayback()

        activity.adapter.notifyItemChanged(activity.currentPlayingPosition)
    }
}
