/*
 * Runs the support chat screen. The view model's cached list feeds the adapter, and older pages
 * load when the list is scrolled to its top. Text is emitted over the socket only while it reports
 * connected. Photos, videos, PDFs and voice notes are copied into the cache and uploaded behind a
 * progress overlay, and their returned URL goes out through the same send path. One ExoPlayer at a
 * time plays a voice note while a main-thread handler updates its row.
 */
package com.dorsanex.chat

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsanex.R
import com.dorsanex.chat.modal.ChatMessageReq
import com.dorsanex.chat.modal.ChatModelRes
import com.dorsanex.chat.modal.SocketMessageReq
import com.dorsanex.chat.modal.SocketMessageRes
import com.dorsanex.chat.modal.UploadResourceRes
import com.dorsanex.chat.socket.SocketManager
import com.dorsanex.databinding.ActivityChatBinding
import com.dorsanex.ui.activity.BaseActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Socket
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import org.json.JSONObject

/**
 * Support chat: history from the API through the Room cache, live messages and status over the
 * socket, media sent as an upload whose URL then goes out in a socket message.
 */
@AndroidEntryPoint(BaseActivity::class)
class ChatActivity : Hilt_ChatActivity() {

    lateinit var binding: ActivityChatBinding
    val adapter = ChatAdapter()
    /**
     * Adapter position of the voice note last started, -1 until one is. stopAudioPlayback leaves
     * it set, so playAudio can still redraw that row and the seek updater knows which row's times
     * to write.
     */
    var currentPlayingPosition = -1

    @Inject
    lateinit var socketManager: SocketManager

    private val gson = Gson()
    private var replyTo: ChatModelRes? = null
    /**
     * Kept from launching the camera until its result, since TakePicture only reports whether the
     * shot was taken.
     */
    private var cameraUri: Uri? = null
    // The type and caption of the upload in flight; null when none is, so a replayed result is ignored.
    private var uploadType: String? = null
    /**
     * Caption saved when an upload starts and put into the message once the upload's URL comes
     * back.
     */
    private var uploadCaption = ""
    /**
     * Non-null only while a voice note is loaded. Together with currentPlayingPosition it tells a
     * second tap on the same row, which stops playback, from a tap on another row.
     */
    private var player: ExoPlayer? = null
    private var playingSeekBar: SeekBar? = null
    private val seekHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null exactly while recording, which is how the send and mic buttons choose between
     * finishing a recording and starting one.
     */
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordStart = 0L

    /**
     * Redraws the recording timer every 500 ms by reposting itself on tvTimer until stopRecording
     * removes it; after 75,400 ms it shows 1:15.
     */
    private val recordTicker = object : Runnable {
        override fun run() {
            binding.tvTimer.text = formatAudioTime((SystemClock.elapsedRealtime() - recordStart).toInt())
            binding.tvTimer.postDelayed(this, 500)
        }
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) cameraUri?.let { preview(it, "camera") }
    }
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { preview(it, "gallery") }
    }
    private val videoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { uploadPicked(it, "chat_video_", "video") }
    }
    private val documentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onDocumentPicked(it) }
    }
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPreviewResult(it)
    }
    private val audioPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording()
        else Alerts.showErrorDialog(this, R.drawable.errorimage, getString(R.string.permission_not_granted))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvChat.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.rvChat.adapter = adapter
        // A swiped row is handed to showReply, making it the message quoted by the next send.
        ItemTouchHelper(ChatSwipeController(binding.rvChat) { showReply(it) }).attachToRecyclerView(binding.rvChat)
        binding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Older pages are asked for when the list is scrolled up to its top.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) chatVm.loadMoreMessages(chatRequest())
            }
        })
        adapter.onReplyLayoutClickListener = { jumpTo(it) }
        adapter.onImageClickListener = { item, _ ->
            startActivity(Intent(this, ViewImageActivity::class.java)
                .putExtra(ViewImageActivity.EXTRA_IMAGE_PATH, item.firstImageUrl))
        }
        adapter.onFileClickListener = { item ->
            startActivity(Intent(this, ViewDocActivity::class.java)
                .putExtra(ViewDocActivity.EXTRA_DOC_PATH, item.firstFileUrl)
                .putExtra(ViewDocActivity.EXTRA_MIME_TYPE, item.firstFileMimeType)
                .putExtra(ViewDocActivity.EXTRA_FILE_NAME, item.firstFileName))
        }
        adapter.onVideoClickListener = { item ->
            startActivity(Intent(this, ViewVideoActivity::class.java)
                .putExtra(ViewVideoActivity.EXTRA_VIDEO_PATH, item.firstVideoUrl))
        }
        adapter.audioClickListener = { position, seekBar, item -> playAudio(position, seekBar, item) }

        binding.ivBack.setOnClickListener { finish() }
        binding.ivSend.setOnClickListener { if (recorder != null) stopRecording(true) else sendText() }
        binding.cancelReplyLayout.setOnClickListener { showReply(null) }
        binding.ivAttachment.setOnClickListener {
            Alerts.showChatImagePickerDialog(this, OpenCameraAction(this), OpenGalleryAction(this),
                OpenVideoPickerAction(this)) { documentLauncher.launch("application/pdf") }
        }
        binding.imageAudio.setOnClickListener {
            if (recorder != null) stopRecording(true) else audioPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
        binding.tvSlideToCancel.setOnClickListener { stopRecording(false) }

        // The last id is read before submitList, and once the diff is applied the list scrolls to
        // the end only if the last message changed. A list that now ends in m10 instead of m9
        // scrolls down; an older page prepended to a list still ending in m9 leaves the position
        // alone.
        chatVm.chatDBLiveData.observe(this) { list ->
            val lastId = adapter.currentList.lastOrNull()?.id
            adapter.submitList(list) { if (list.isNotEmpty() && list.last().id != lastId) binding.rvChat.scrollToPosition(list.size - 1) }
        }
        chatVm.chatApiMsgLiveData.observe(this) {
            if (it.status == Status.ERROR) showError(it)
        }
        chatVm.chatResourceUploadLiveData.observe(this) { onUploaded(it) }
        chatVm.refreshMessages()
        chatVm.pendingMessageSeen(chatRequest())
        connectSocket()
    }

    /**
     * Built from the stored login id and used both for paging and for marking messages seen.
     */
    private fun chatRequest() = ChatMessageReq(appPreference.getString("userLoginId"))

    /**
     * Falls back to the generic error image and the connection-failed text when the state carries
     * neither.
     */
    private fun showError(state: DataState<*>) {
        Alerts.showErrorDialog(this, state.errorImg ?: R.drawable.errorimage,
            state.message ?: getString(R.string.chat_status_connection_failed))
    }

    // ---- socket ----

    private fun connectSocket() {
        // Listeners are registered before connect() so the first connect or error event is not
        // missed. Each one wraps its view work in runOnUiThread, whatever thread the socket fires
        // it on.
        val url = appPreference.getString("mamachaturl")
        val token = appPreference.getString("userToken")
        // setStatus returns Unit, so each of these lines shows its reason in red and leaves
        // without opening a socket.
        if (url.isBlank()) return setStatus(R.string.chat_status_url_not_set, false)
        if (token.isBlank()) return setStatus(R.string.please_sign_in_to_chat, false)
        setStatus(R.string.chat_status_connecting, false)
        try {
            socketManager.initSocket(url, token)
        } catch (e: Exception) {
            return setStatus(R.string.chat_status_connection_failed, false)
        }
        socketManager.on(Socket.EVENT_CONNECT) { runOnUiThread { setStatus(R.string.chat_status_connected, true) } }
        socketManager.on(Socket.EVENT_DISCONNECT) { runOnUiThread { setStatus(R.string.chat_status_disconnected, false) } }
        socketManager.on(Socket.EVENT_CONNECT_ERROR) {
            runOnUiThread { setStatus(R.string.chat_status_connection_failed, false) }
        }
        // The first argument is parsed as JSON into SocketMessageRes; a payload without messageNew
        // is ignored.
        socketManager.on(EVENT_NEW_MESSAGE) { args ->
            gson.fromJson(args[0].toString(), SocketMessageRes::class.java)?.messageNew?.let {
                chatVm.insert(it)
                // A support reply read here, with the chat open, is seen too.
                if (it.senderType == "admin" || it.senderType == "agent") runOnUiThread { chatVm.pendingMessageSeen(chatRequest()) }
            }
        }
        // A status event whose first argument is not a JSONObject is ignored; missing keys reach
        // the view model as empty strings through optString.
        socketManager.on(EVENT_MESSAGE_STATUS) { args ->
            (args[0] as? JSONObject)?.let { chatVm.updateMessageStatus(it.optString("messageId"), it.optString("status")) }
        }
        socketManager.connect()
    }

    private fun setStatus(text: Int, online: Boolean) {
        binding.tvUserStatus.setText(text)
        binding.ivStatus.setColorFilter(ContextCompat.getColor(this, if (online) R.color.green else R.color.red))
    }

    private fun sendText() {
        // Input is trimmed, so whitespace alone sends nothing. The field is cleared only when
        // sendMessage returns true, so text typed while offline stays for a retry.
        val text = binding.editTextMessage.text?.toString()?.trim().orEmpty()
        if (text.isNotEmpty() && sendMessage(SocketMessageReq(message = text))) binding.editTextMessage.setText("")
    }

    /** Sends over the socket with the user's names and the quoted message; false when offline. */
    private fun sendMessage(req: SocketMessageReq): Boolean {
        // Checked before anything is filled in, so an offline attempt keeps the quoted message and
        // the typed text.
        if (!socketManager.isConnected()) {
            Alerts.showErrorDialog(this, R.drawable.wifi, getString(R.string.chat_status_disconnected))
            return false
        }
        // Identity fields come from preferences on every send, so callers only set the content and
        // the media URL.
        req.userId = appPreference.getString("userLoginId")
        req.userName = appPreference.getString("userLoginMobile")
        req.userDisplayName = appPreference.getString("userLoginName")
        req.userUsername = appPreference.getString("chatusercode")
        replyTo?.let {
            req.replyName = it.senderName
            req.replyMessage = quoteOf(it)
            req.replyToMessageId = it.id
        }
        // Gson serializes the request, and the result is rewrapped as a JSONObject for the socket
        // emit.
        socketManager.emit(EVENT_SEND_MESSAGE, JSONObject(gson.toJson(req)))
        showReply(null)
        return true
    }

    // ---- reply and jump ----

    private fun quoteOf(msg: ChatModelRes): String = msg.message.ifEmpty {
        when {
            msg.firstImageUrl.isNotEmpty() -> getString(R.string.chat_gallery)
            msg.hasFileAttachment() -> msg.firstFileName.ifEmpty { getString(R.string.file_attachment) }
            msg.firstVideoUrl.isNotEmpty() -> getString(R.string.video)
            else -> getString(R.string.chat_voice_input)
        }
    }

    private fun showReply(msg: ChatModelRes?) {
        replyTo = msg
        // Passing null hides the bar and drops the reply target; a message shows its sender and
        // quote and focuses the input.
        binding.replyLayout.visibility = if (msg == null) View.GONE else View.VISIBLE
        if (msg != null) {
            binding.tvSender.text = msg.senderName
            binding.tvReplyeMsg.text = quoteOf(msg)
            binding.editTextMessage.requestFocus()
        }
    }

    private fun jumpTo(messageId: String) {
        // Searches only the rows now in the adapter, so tapping the quote of a message on a page
        // not yet loaded does nothing.
        val position = adapter.currentList.indexOfFirst { it.id == messageId }
        if (position < 0) return
        binding.rvChat.scrollToPosition(position)
        adapter.highlightedMessageId = messageId
    }

    // ---- media: pick, preview, upload ----

    fun openCamera() {
        val file = File(cacheDir, "chat_camera_${System.currentTimeMillis()}.jpg")
        cameraUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        cameraLauncher.launch(cameraUri)
    }

    fun openGallery() = galleryLauncher.launch("image/*")

    fun openVideoPicker() = videoLauncher.launch("video/*")

    private fun preview(uri: Uri, from: String) {
        // onPreviewResult reads from, attach_msg and button_clicked off the returned intent, so
        // the preview screen has to pass them back.
        previewLauncher.launch(Intent(this, FullScreenImageActivity::class.java)
            .putExtra("imageUri", uri.toString()).putExtra("from", from))
    }

    private fun onPreviewResult(result: ActivityResult) {
        // A missing intent or URI, a result other than OK, or no button_clicked flag all end here
        // without sending anything.
        val data = result.data ?: return
        val uri = data.data ?: return
        if (result.resultCode != RESULT_OK || !data.getBooleanExtra("button_clicked", false)) return
        val msg = data.getStringExtra("attach_msg").orEmpty()
        // A camera photo is recompressed; a gallery image is sent as it is.
        lifecycleScope.launch(Dispatchers.IO) {
            if (data.getStringExtra("from") == "camera") CompressImageUploadTask(this@ChatActivity, uri, msg)()
            else UriToFileUploadTask(this@ChatActivity, uri, msg)()
        }
    }

    private fun onDocumentPicked(uri: Uri) {
        val mime = contentResolver.getType(uri).orEmpty()
        // A PDF MIME type or a name ending in .pdf, in any case, is enough; Report.PDF with no
        // type from the provider passes.
        if (mime != "application/pdf" && !displayName(uri).endsWith(".pdf", ignoreCase = true)) {
            PdfOnlyErrorAction(this)()
            return
        }
        uploadPicked(uri, "chat_doc_", "file")
    }

    private fun uploadPicked(uri: Uri, prefix: String, type: String) {
        // The copy runs on the IO dispatcher and the upload task starts back on Main. Without a
        // MIME type from the resolver, a document is sent as application/pdf and a video as
        // video/mp4.
        lifecycleScope.launch(Dispatchers.IO) {
            val file = uriToFile(uri, prefix)
            val mime = contentResolver.getType(uri) ?: if (type == "file") "application/pdf" else "video/mp4"
            withContext(Dispatchers.Main) { UploadFileTask(this@ChatActivity, file, mime, type)() }
        }
    }

    private fun displayName(uri: Uri): String {
        // Any failure of the query, or an empty cursor, falls back to the URI's last path segment,
        // and to an empty string when that is absent too.
        val name = runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
        return name ?: uri.lastPathSegment.orEmpty()
    }

    /** Copies the picked content into the cache, under its own name in a folder of its own. */
    fun uriToFile(uri: Uri, prefix: String): File {
        // A fresh timestamped folder per pick lets the original file name be kept without clashing
        // with an earlier upload of the same name.
        val dir = File(cacheDir, prefix + System.currentTimeMillis()).apply { mkdirs() }
        val file = File(dir, displayName(uri).substringAfterLast('/').ifEmpty { "upload" })
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    fun getCompressedImageFile(uri: Uri): File {
        // Re-encodes the picture as JPEG at quality 70. When the stream cannot be opened or
        // decoded, an uncompressed copy under a chat_image_ folder is returned instead.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return uriToFile(uri, "chat_image_")
        val file = File(cacheDir, "chat_image_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
        return file
    }

    fun uploadMediaToServer(file: File, mimeType: String, msg: String, type: String) {
        // uploadType is set before the request so that onUploaded accepts its answer. The type
        // also goes to the view model, and the body reports progress in percent to
        // showUploadProgress.
        uploadType = type
        uploadCaption = msg
        showUploadProgress(0)
        val body = ProgressRequestBody(file, mimeType.toMediaTypeOrNull()) { showUploadProgress(it) }
        chatVm.uploadChatResource(MultipartBody.Part.createFormData("file", file.name, body), type)
    }

    private fun showUploadProgress(percent: Int) {
        // Progress posted before the upload's answer can run after it: it no longer shows the overlay.
        if (uploadType != null) binding.uploadProgressOverlay.visibility = View.VISIBLE
        binding.uploadProgressBar.progress = percent
        binding.tvUploadPercent.text = "$percent%"
        // Below 100 the status reads as uploading media; at 100 the bytes are sent and the overlay
        // waits for the server's answer.
        binding.tvUploadStatus.setText(if (percent < 100) R.string.chat_uploading_media else R.string.chat_uploading)
    }

    /** A finished upload goes out as a socket message carrying its URL; the type came in the state's message. */
    private fun onUploaded(state: DataState<JsonObject>) {
        // Ignores results while no upload is in flight and ignores loading states. Clearing
        // uploadType first means one answer is handled only once, and the overlay closes on
        // success and failure alike.
        if (uploadType == null || state.status == Status.LOADING) return
        uploadType = null
        binding.uploadProgressOverlay.visibility = View.GONE
        val json = state.data
        if (state.status != Status.SUCCESS || json == null) return showError(state)
        // The URL is read from a data object when the response has one, otherwise from the top
        // level.
        val url = gson.fromJson(json.get("data") ?: json, UploadResourceRes::class.java).url
        val req = SocketMessageReq(message = uploadCaption)
        // Any type other than image, video or audio goes out as a file URL.
        when (state.message) {
            "image" -> req.imageUrl = url
            "video" -> req.videoUrl = url
            "audio" -> req.audioUrl = url
            else -> req.fileUrl = url
        }
        // Files other than images took their caption from the input field.
        if (sendMessage(req) && state.message != "image") binding.editTextMessage.setText("")
    }

    // ---- voice notes ----

    private fun startRecording() {
        // Creates a new m4a file in the cache for each recording. The context constructor is used
        // from Android 12 on, and the no-argument one before that.
        val file = File(cacheDir, "chat_audio_${System.currentTimeMillis()}.m4a").apply { createNewFile() }
        recorder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()).apply {
            // MediaRecorder needs the source, output format, encoder and file set in this order
            // before prepare and start.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        recordFile = file
        recordStart = SystemClock.elapsedRealtime()
        showRecording(true)
        recordTicker.run()
    }

    private fun stopRecording(send: Boolean) {
        // recorder is cleared first, so a second call, such as the one from onDestroy after a
        // send, returns here.
        val r = recorder ?: return
        recorder = null
        // stop() throws when no valid audio was captured, for example when stopped right after
        // start; such a recording is deleted rather than sent.
        val stopped = runCatching { r.stop() }.isSuccess
        r.release()
        binding.tvTimer.removeCallbacks(recordTicker)
        showRecording(false)
        val file = recordFile ?: return
        if (send && stopped) UploadFileTask(this, file, "audio/mp4", "audio")() else file.delete()
    }

    private fun showRecording(on: Boolean) {
        binding.recordingLayout.visibility = if (on) View.VISIBLE else View.GONE
        binding.editTextMessage.visibility = if (on) View.GONE else View.VISIBLE
        binding.ivAttachment.visibility = if (on) View.GONE else View.VISIBLE
        binding.ivLock.setImageResource(if (on) R.drawable.ic_lock_filled else R.drawable.ic_lock)
    }

    // ---- voice note playback (AudioPlayerListener calls back here) ----

    private fun playAudio(position: Int, seekBar: SeekBar, item: ChatModelRes) {
        // Tapping the row that is playing stops it. Tapping another row stops the old player,
        // redraws the old row and starts a new player for the new one.
        val wasPlaying = player != null && position == currentPlayingPosition
        stopAudioPlayback()
        if (currentPlayingPosition >= 0) adapter.notifyItemChanged(currentPlayingPosition)
        if (wasPlaying) return
        currentPlayingPosition = position
        playingSeekBar = seekBar
        adapter.currentlyPlayingPosition = position
        adapter.isPlaying = true
        player = ExoPlayer.Builder(this).build().also {
            it.addListener(AudioPlayerListener(it, seekBar, this))
            it.setMediaItem(MediaItem.fromUri(Utils.toFullMediaUrl(Utils.getChatBaseUrl(), item.firstAudioUrl)))
            it.prepare()
        }
    }

    fun stopAudioPlayback() {
        // Seek updates are cleared before the player is released, so the updater never reads a
        // released player; currentPlayingPosition is kept.
        seekHandler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        adapter.isPlaying = false
        playingSeekBar?.progress = 0
    }

    fun startUpdatingSeekBar() {
        // Clearing first keeps only one updater running. Every 500 ms the bar is set in
        // thousandths of the duration: 45,000 ms into 90,000 gives 500. A negative duration,
        // reported while the length is unknown, counts as 0 and leaves the bar alone. The loop
        // ends once player is null.
        seekHandler.removeCallbacksAndMessages(null)
        seekHandler.post(object : Runnable {
            override fun run() {
                val p = player ?: return
                val duration = p.duration.coerceAtLeast(0L)
                if (duration > 0) playingSeekBar?.progress = (p.currentPosition * 1000 / duration).toInt()
                resetAudioTimeViews(currentPlayingPosition, formatAudioTime(p.currentPosition.toInt()), formatAudioTime(duration.toInt()))
                seekHandler.postDelayed(this, 500)
            }
        })
    }

    fun resetAudioTimeViews(position: Int, current: String, duration: String) {
        val row = binding.rvChat.findViewHolderForAdapterPosition(position)?.itemView ?: return
        row.findViewById<TextView>(R.id.tvAudioCurrentTime)?.text = current
        row.findViewById<TextView>(R.id.tvAudioDuration)?.text = duration
    }

    fun formatAudioTime(millis: Int): String {
        // Whole seconds, shown as minutes and two-digit seconds: 125,000 ms gives 2:05.
        val seconds = millis / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    override fun onDestroy() {
        stopAudioPlayback()
        stopRecording(false)
        socketManager.disconnectAndClear()
        super.onDestroy()
    }

    companion object {
        // Socket.IO events shared with the chat server
        const val EVENT_SEND_MESSAGE = "sendMessage"
        const val EVENT_NEW_MESSAGE = "newMessage"
        const val EVENT_MESSAGE_STATUS = "messageStatus"
    }
}
