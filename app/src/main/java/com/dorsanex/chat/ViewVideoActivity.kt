/*
 * Plays one video full screen from a path passed in the intent, and closes the screen when
 * playback ends, fails, or the close button is tapped. onCreate makes the window draw behind
 * transparent, hidden system bars and sizes the top scrim and close button from the status-bar
 * inset. It then turns the path into a URL and hands it to setupVideoView, which attaches a
 * MediaController and listeners so playback starts once prepared. onPause pauses playback and
 * onDestroy stops it, both through the binding set in onCreate.
 */
package com.dorsanex.chat

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorsanex.databinding.ActivityViewVideoBinding
import com.dorsanex.utils.Utils

class ViewVideoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewVideoBinding

    companion object {
        /**
         * Intent extra key for the video path; a missing value is read as an empty string and
         * closes the screen.
         */
        const val EXTRA_VIDEO_PATH = "video_path"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        setFullScreen()

        val activity = this
        // Runs on each inset dispatch. While setFullScreen keeps the status bar hidden its top
        // inset is 0, so the scrim is just the 56dp bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { _, insets ->
            if (!activity.isDestroyed) {
                try {
                    val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    val scrimParams = binding.topBarScrim.layoutParams
                    // Example: a 24px status bar at density 2.75 gives 24 + 154 = 178px of scrim.
                    scrimParams.height = statusBarHeight + (56 * activity.resources.displayMetrics.density).toInt()
                    binding.topBarScrim.layoutParams = scrimParams
                    binding.btnClose.layoutParams = (binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The extra 8 is raw pixels, not scaled by density like the scrim's 56.
                        topMargin = statusBarHeight + 8
                    }
                } catch (e: Exception) {
                }
            }
            // Insets are returned unconsumed so child views still receive them.
            insets
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        val videoPathValue = intent?.getStringExtra(EXTRA_VIDEO_PATH) ?: ""
        val fullUrl = Utils.toFullMediaUrl(Utils.getChatBaseUrl(), videoPathValue)

        if (fullUrl.isNotBlank()) {
            val url =
                if (fullUrl.startsWith("http")) fullUrl else "https://$fullUrl"
            setupVideoView(url.toUri())
        } else {
            finish()
        }
    }

    private fun setupVideoView(uri: Uri) {
        val videoView = binding.videoView
        val mediaController = MediaController(this).apply {
            setAnchorView(videoView)
        }
        videoView.setMediaController(mediaController)
        videoView.setVideoURI(uri)
        // Playback begins only once the player is prepared; looping is off so the completion
        // listener can close the screen.
        videoView.setOnPreparedListener { mp: MediaPlayer ->
            mp.isLooping = false
            videoView.start()
        }
        val activity = this
        videoView.setOnErrorListener { _, what, extra ->
            Log.e("ViewVideo", "Video error what=$what extra=$extra")
            activity.finish()
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own and does not call the completion listener.
            true
        }
        videoView.setOnCompletionListener {
            activity.finish()
        }
        videoView.requestFocus()
    }

    private fun setFullScreen() {
        // API 30+ hides bars through the insets controller; older versions use the deprecated
        // systemUiVisibility flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = window.insetsController
            controller?.apply {
                hide(WindowInsets.Type.statusBars())
                hide(WindowInsets.Type.navigationBars())
                // Swiping shows the bars briefly, and they hide again without leaving immersive
                // mode.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // IMMERSIVE_STICKY gives the same swipe-to-peek behaviour; the LAYOUT flags let
            // content sit under the hidden bars.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
        // Lets the window extend past the screen bounds, so the video can also draw behind the bar
        // areas.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Pauses only if the video is playing, so a video that is not playing is left alone.
            if (binding.videoView.isPlaying) {
                binding.videoView.pause()
            }
        } catch (_: Throwable) {
        }
    }

    override fun onDestroy() {
        try {
            // Stops playback and releases the player before the activity is torn down.
            binding.videoView.stopPlayback()
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }
}
