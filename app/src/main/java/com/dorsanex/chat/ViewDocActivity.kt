/*
 * Shows a full-screen screen for a chat document that accepts only PDFs and hands them to an
 * external viewer app. onCreate reads the path, MIME type and file name extras, checks that they
 * describe a PDF, builds an absolute URL through Utils and stores it in pdfUrl. Each failed check
 * posts an error dialog whose buttons finish the activity. Both open buttons call
 * openPdfInExternalApp, which reads pdfUrl. onDestroy dismisses any dialogs Alerts holds for this
 * activity.
 */
package com.dorsanex.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorsanex.R
import com.dorsanex.databinding.ActivityViewDocBinding
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.Utils

class ViewDocActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewDocBinding
    /**
     * Holds the absolute URL only once every check in onCreate has passed; it stays empty if
     * onCreate returns early, even though the buttons are already wired.
     */
    private var pdfUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewDocBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // setFullScreen hides both system bars, so the transparent colors matter only while the
        // bars are briefly shown on swipe.
        setFullScreen()

        // Push the top bar scrim and close button below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { _, insets ->
            if (!isDestroyed) {
                try {
                    val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    binding.topBarScrim.layoutParams = binding.topBarScrim.layoutParams.apply {
                        // The height is the status bar inset plus 56dp converted to pixels; for
                        // example, a 24 px inset at density 3.0 gives 24 + 168 = 192 px.
                        height = statusBarHeight + (56 * resources.displayMetrics.density).toInt()
                    }
                    (binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        statusBarHeight + 8
                    // Reassigning the same params object makes the view request a new layout, so
                    // the changed top margin takes effect; the extra 8 is in raw pixels, not dp.
                    binding.btnClose.layoutParams = binding.btnClose.layoutParams
                } catch (_: Exception) {}
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        binding.btnClose.setOnClickListener { finish() }
        binding.btnOpenWith.setOnClickListener { openPdfInExternalApp() }
        binding.btnOpenWithCenter.setOnClickListener { openPdfInExternalApp() }

        // Missing extras become empty strings. The MIME type and file name are lowercased for
        // matching, while the path keeps its case because it becomes part of the URL.
        val docPath = intent?.getStringExtra(EXTRA_DOC_PATH).orEmpty().trim()
        val mimeType = intent?.getStringExtra(EXTRA_MIME_TYPE).orEmpty().lowercase()
        val fileName = intent?.getStringExtra(EXTRA_FILE_NAME).orEmpty().lowercase()

        // The window is attached only after onCreate and Alerts shows no dialog before that, so
        // the errors below are posted to run once it is.
        if (!isPdf(mimeType, fileName, docPath)) {
            binding.root.post {
                Alerts.showErrorDialog(
                    this,
                    R.drawable.errorimage,
                    getString(R.string.view_doc_pdf_only),
                    onCancelClick = { finish() },
                    onOkayClick = { finish() }
                )
            }
            return
        }

        binding.tvFileType.text = getString(R.string.pdf_document)
        binding.tvFileType.visibility = View.VISIBLE

        val base = Utils.getChatBaseUrl()
        var url = Utils.toFullMediaUrl(base, docPath).trim()
        if (url.isEmpty()) {
            binding.root.post {
                Alerts.showErrorDialog(
                    this,
                    R.drawable.errorimage,
                    getString(R.string.view_doc_url_missing),
                    onCancelClick = { finish() },
                    onOkayClick = { finish() }
                )
            }
            return
        }
        if (!url.startsWith("http://", ignoreCase = true)
            && !url.startsWith("https://", ignoreCase = true)
        ) {
            // A URL without a scheme is rejected when the base is blank instead of being prefixed.
            if (base.isBlank()) {
                binding.root.post {
                    Alerts.showErrorDialog(
                        this,
                        R.drawable.errorimage,
                        getString(R.string.view_doc_url_missing),
                        onCancelClick = { finish() },
                        onOkayClick = { finish() }
                    )
                }
                return
            }
            url = "https://$url"
        }
        pdfUrl = url
    }

    /**
     * Returns true if any one of the three inputs matches. The MIME check is a substring test, so
     * both "application/pdf" and "application/x-pdf" pass. The path is lowercased here because the
     * caller passes it unchanged.
     */
    private fun isPdf(mimeType: String, fileName: String, urlPath: String = ""): Boolean {
        val pathLower = urlPath.lowercase().trim()
        return mimeType.contains("pdf")
                || fileName.endsWith(".pdf")
                || pathLower.endsWith(".pdf")
    }

    private fun openPdfInExternalApp() {
        try {
            val uri = Uri.parse(pdfUrl)
            // First tries an intent typed as application/pdf; if no activity resolves it, it falls
            // back to an untyped view intent, so handlers are matched by the URI alone.
            var intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (intent.resolveActivity(packageManager) == null) {
                intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            // The chooser is always shown, and it carries NEW_TASK as well.
            val chooser = Intent.createChooser(intent, getString(R.string.select_app_to_open_pdf)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(chooser)
        } catch (_: ActivityNotFoundException) {
            // Both catch branches show the same error without finishing the activity, so the user
            // can retry.
            Alerts.showErrorDialog(
                this,
                R.drawable.errorimage,
                getString(R.string.view_doc_load_failed)
            )
        } catch (_: Exception) {
            Alerts.showErrorDialog(
                this,
                R.drawable.errorimage,
                getString(R.string.view_doc_load_failed)
            )
        }
    }

    private fun setFullScreen() {
        // API 30 and later use the insets controller; older versions set the deprecated
        // systemUiVisibility flags to hide both bars with sticky immersive behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars())
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    )
        }
        // Lets the window extend past the screen bounds, so content can draw under the system bar
        // areas.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Keys that callers must use for the intent extras read in onCreate.
     */
    companion object {
        const val EXTRA_DOC_PATH = "doc_path"
        const val EXTRA_MIME_TYPE = "mime_type"
        const val EXTRA_FILE_NAME = "file_name"
    }

    override fun onDestroy() {
        // Wrapped in runCatching so a failure in dismissal cannot stop super.onDestroy from
        // running.
        runCatching { Alerts.dismissDialogsFor(this) }
        super.onDestroy()
    }
}
