/*
 * Turns the image path from the intent into a full URL and loads it with Glide, showing the error
 * picture if loading fails.
 */
package com.dorsanex.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dorsanex.R
import com.dorsanex.databinding.ActivityViewImageBinding
import com.dorsanex.utils.Utils

/** A chat image full screen (the adapter's image click); closes with its close button. */
class ViewImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { finish() }

        // A missing extra becomes an empty path; when the resulting URL is blank the screen closes
        // without loading anything.
        val url = Utils.toFullMediaUrl(Utils.getChatBaseUrl(), intent?.getStringExtra(EXTRA_IMAGE_PATH).orEmpty())
        if (url.isBlank()) {
            finish()
            return
        }
        Glide.with(this).load(url).error(R.drawable.errorimage).into(binding.ivFullView)
    }

    companion object {
        /**
         * Extra key under which callers pass the image path.
         */
        const val EXTRA_IMAGE_PATH = "image_path"
    }
}
