package com.dorsanex.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.dorsanex.databinding.ActivityFullScreenImageBinding

class FullScreenImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFullScreenImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Ensure classloader for Intent/Bundles is safe early
        safeSetExtrasClassLoader(intent)

        // Saved state is passed on only if it can be read. Otherwise the activity starts as if
        // fresh.
        super.onCreate(safeOrNull(savedInstanceState))
        enableEdgeToEdge()

        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* ---------- 1) Draw behind system bars ---------- */
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        /* ---------- 2) Keep your input bar above the nav bar ---------- */
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Content draws edge-to-edge, so the bottom margin follows the system bar inset to
                // keep the input bar clear of the navigation bar.
                bottomMargin = bars.bottom
                v.layoutParams = this
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // ---------- 3) Read image URI and "from" code ----------
        intent?.setExtrasClassLoader(applicationContext.classLoader)
        var imageUriStr: String? = null
        var from: String? = null
        // Reading extras can throw while unparceling. Both values then stay null, and the activity
        // finishes below.
        try {
            imageUriStr = intent?.getStringExtra("imageUri")
            from = intent?.getStringExtra("from")
        } catch (e: Exception) {
            Log.w("FullScreenImage", "Failed to unparcel extras: ${e.message}")
        }

        // A blank or unparseable string gives null. The activity then finishes without calling
        // setResult, so the caller gets RESULT_CANCELED.
        val safeImageUri: Uri? = imageUriStr?.takeIf { it.isNotBlank() }?.let {
            try { it.toUri() } catch (e: Throwable) { null }
        }

        if (safeImageUri != null) {
            // Load image safely with Glide as Bitmap
            try {
                Glide.with(this)
                    .asBitmap()
                    .load(safeImageUri)
                    .error(android.R.drawable.ic_menu_gallery)
                    .into(binding.ivPreview)
            } catch (t: Throwable) {
                // If Glide fails, just log and continue (user can still close)
                Log.e("FullScreenImage", "Error loading image with Glide: ${t.message}", t)
            }
        } else {
            // If no valid URI, finish to avoid crashes
            Log.w("FullScreenImage", "No valid image URI provided, finishing activity")
            finish()
            return
        }

        // ---------- SEND button -> hand URI + message back ----------
        binding.sendBtn.setOnClickListener {
            val result = Intent().apply {
                data = safeImageUri // safe uri
                // The read grant lets the caller open a content URI passed back as the result
                // data.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra("button_clicked", true)
                // "from" defaults to "" and the message is trimmed, or "" when the field is empty.
                putExtra("uri", imageUriStr)     // raw string for safety
                putExtra("from", from ?: "")
                putExtra("attach_msg", binding.editTextMessage.text?.toString()?.trim() ?: "")
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /** Return same bundle or null if it fails to unparcel safely. */
    private fun safeOrNull(bundle: Bundle?): Bundle? =
        bundle?.also { safeSetExtrasClassLoader(it) }?.takeIf { b ->
            try { !b.isEmpty; true } catch (_: Throwable) { false }
        }

    /** Try set classloader so Bundles with Parcelables can be read safely; swallow errors. */
    private fun safeSetExtrasClassLoader(ext: android.content.Intent?) {
        try {
            ext?.let {
                if (it.extras != null) {
                    it.setExtrasClassLoader(applicationContext.classLoader)
                    // Reading extras forces the unparcel here, inside the try, so failures are
                    // caught now rather than later.
                    it.extras?.isEmpty // force unparcel
                }
            }
        } catch (_: Throwable) {
            // drop corrupt extras to avoid crashing on unparcel
            ext?.replaceExtras(null as Bundle?)
        }
    }

    /**
     * This overload leaves a failing bundle in place. safeOrNull repeats the read and discards the
     * bundle if it throws.
     */
    private fun safeSetExtrasClassLoader(ext: Bundle?) {
        try {
            ext?.let {
                it.classLoader = applicationContext.classLoader
                it.isEmpty // force unparcel
            }
        } catch (_: Throwable) {
            // drop corrupt bundle to avoid crashing on unparcel
        }
    }
}
