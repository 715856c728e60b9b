/*
 * Keeps the chat screen's messages in step between a local message table and the chat server
 * through MamaChatRepo, and exposes each result as LiveData for the UI. Each network call runs on
 * the IO dispatcher, checks connectivity first, and posts a loading, success or error DataState.
 * The first history page fills or clears the local table. Later pages are appended using a skip
 * offset held here. On creation it clears local chats at most once per twelve hours and loads the
 * newest stored message, which local inserts and updates refresh afterwards.
 */
package com.dorsanex.modal.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.chat.modal.ChatAPIRes
import com.dorsanex.chat.modal.ChatMessageReq
import com.dorsanex.chat.modal.ChatModelRes
import com.dorsanex.modal.repo.MamaChatRepo
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.MamaNetworkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.HttpException

@HiltViewModel
class MamaChatViewModel @Inject constructor(
    private val chatRepo: MamaChatRepo,
    private val network: MamaNetworkHelper,
    private val appPreference : AppPreference
) :
    ViewModel() {

   val chatDBLiveData = chatRepo.getAllChats()
   /**
    * Holds the newest stored chat as read by loadLastMessage; it is null until that read finishes.
    */
   private val _lastDBMsgLiveData = MutableLiveData<ChatModelRes?>()
    private val _chatApiMsgLiveData = MutableLiveData<DataState<JsonObject>>()
    
    // Pagination state
    private val _hasMoreMessages = MutableLiveData<Boolean>(true)
    val hasMoreMessages: LiveData<Boolean> get() = _hasMoreMessages
    
    /**
     * Observers see this mirror of isLoadingMore. The plain flag guards re-entry because it is set
     * at once, whereas postValue reaches observers later on the main thread.
     */
    private val _isLoadingMoreMessages = MutableLiveData<Boolean>(false)
    val isLoadingMoreMessages: LiveData<Boolean> get() = _isLoadingMoreMessages
    
    /**
     * Number of messages already fetched from the server, used as the skip for the next page;
     * getAllUserMessages resets it to 0.
     */
    private var currentSkip = 0
    /**
     * Sent with every history request; a page shorter than this is taken as the end of the
     * history.
     */
    private val PAGE_SIZE = 30
    private var isLoadingMore = false

    /**
     * With no saved login id (null or empty), nothing is requested and all LiveData stay as they
     * were.
     */
    fun refreshMessages() {
        val userLoginId = appPreference.getString("userLoginId", "") ?: ""
        if (userLoginId.isNotEmpty()) {
            getAllUserMessages(ChatMessageReq(userLoginId))
        }
    }

    // 12 hours in milliseconds
    private val CLEAR_INTERVAL = 12 * 60 * 60 * 1000L

    /**
     * Runs after the properties above are initialized, which matters because checkAndClearOldChats
     * reads CLEAR_INTERVAL; placed above that declaration, the interval would read 0 and every
     * creation would clear the chats. The clear runs in its own IO coroutine, so loadLastMessage
     * may read before or after it completes.
     */
    init {
        // Load last message immediately when ViewModel is created
        checkAndClearOldChats()
        loadLastMessage()
    }

    private val _chatResourceUploadLiveData = MutableLiveData<DataState<JsonObject>>()
    private val _pendingMessageLiveData = MutableLiveData<DataState<JsonObject>>()

    private val _pendingMessageSeenLiveData = MutableLiveData<DataState<JsonObject>>()
    val pendingMessageSeenLiveData: LiveData<DataState<JsonObject>> get() = _pendingMessageSeenLiveData


    val chatApiMsgLiveData : LiveData<DataState<JsonObject>> get() = _chatApiMsgLiveData
    /**
     * Load the most recent chat from DB and post it to LiveData
     */
    private fun loadLastMessage() {
        // Reads off the main thread, so the result is delivered with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val lastMsg = chatRepo.getRecentChat()
            _lastDBMsgLiveData.postValue(lastMsg)
        }
    }


    /**
     * Because the cache is filled by postValue, a read right after insert or update can still
     * return the previous message's id.
     */
    private fun getLastMessageId() : String? {
        return _lastDBMsgLiveData.value?.id
    }

    /**
     * Resetting currentSkip first makes the next loadMoreMessages continue from this new first
     * page rather than from an older offset.
     */
    private fun getAllUserMessages(chatMessageReq: ChatMessageReq) {
        // Reset pagination state and LiveData for a fresh API load
        currentSkip = 0
        _hasMoreMessages.postValue(true)
        _chatApiMsgLiveData.postValue(DataState.loading(null))
        
        viewModelScope.launch(Dispatchers.IO) {
            if (!network.isNetworkConnected()) {
                _chatApiMsgLiveData.postValue(
                    DataState.error(null, "Please Check Internet", R.drawable.wifi)
                )
                return@launch
            }
            try {
                val response = chatRepo.getAllMessages(chatMessageReq, PAGE_SIZE, 0)
                // The JsonObject is turned back into text and parsed into ChatAPIRes, while the
                // raw object is what gets posted on success.
                val chatRes = Gson().fromJson(response.toString() , ChatAPIRes::class.java)
                val messages = ArrayList(chatRes.messagesData)

                // Insert if response has messages otherwise clear DB
                if (messages.isNotEmpty()) {
                    chatRepo.insertAll(messages)
                } else {
                    // An empty first page clears the local table, so the stored chats match a
                    // server with no history.
                    chatRepo.clearDB()
                }

                // Example: 30 messages give currentSkip 30 and hasMore true; 12 give currentSkip
                // 12 and hasMore false, which stops loadMoreMessages.
                currentSkip = messages.size
                _hasMoreMessages.postValue(messages.size >= PAGE_SIZE)

                // Always post response to your DataState
                _chatApiMsgLiveData.postValue(DataState.success(response))

            } catch (he: HttpException) {
                // HTTP errors are mapped by Alerts to a code, message and image; any other
                // exception, including a parse failure, gets the generic error below.
                val errObj = Alerts.mapAPIError(he)
                _chatApiMsgLiveData.postValue(
                    DataState.error(errObj.errorCode, errObj.errorMsg, errObj.errorImg)
                )
            } catch (e: Exception) {
                _chatApiMsgLiveData.postValue(
                    DataState.error(
                        null,
                        "Unexpected error occurred",
                        R.drawable.errorimage
                    )
                )
            }
        }
    }
    
    /**
     * Load more messages from API using skip pagination
     */
    fun loadMoreMessages(chatMessageReq: ChatMessageReq) {
        // hasMoreMessages.value is what was last delivered on the main thread, so a value still
        // pending from postValue is not seen yet.
        if (isLoadingMore || _hasMoreMessages.value != true) {
            return
        }
        
        // Set on the caller's thread before launching, so a second call made before the coroutine
        // runs is rejected above.
        isLoadingMore = true
        _isLoadingMoreMessages.postValue(true)
        
        viewModelScope.launch(Dispatchers.IO) {
            // Offline, the request is dropped with no error state, and both flags are reset so a
            // later call can try again.
            if (!network.isNetworkConnected()) {
                _isLoadingMoreMessages.postValue(false)
                isLoadingMore = false
                return@launch
            }

            try {
                val response = chatRepo.getAllMessages(chatMessageReq, PAGE_SIZE, currentSkip)
                
                val chatRes = Gson().fromJson(response.toString(), ChatAPIRes::class.java)
                
                val messages = ArrayList(chatRes.messagesData)
                
                val messageCount = messages.size
                
                // Insert to DB if not empty
                if (messageCount > 0) {
                    chatRepo.insertAll(messages)
                }
                
                // Example: currentSkip 30 plus a page of 5 gives 65, and hasMoreMessages becomes
                // false.
                currentSkip += messageCount
                
                // If we got less than PAGE_SIZE messages, we've reached the end
                _hasMoreMessages.postValue(messageCount >= PAGE_SIZE)
                
            } catch (e: Exception) {
                // Errors are ignored; loading state is reset below
            } finally {
                // On failure currentSkip and hasMoreMessages are unchanged, so the next call
                // requests the same page again.
                _isLoadingMoreMessages.postValue(false)
                isLoadingMore = false
            }
        }
    }

    val chatResourceUploadLiveData : LiveData<DataState<JsonObject>> get() = _chatResourceUploadLiveData

    /**
     * The type string is not sent to the repository; it rides in the success DataState so the
     * observer can tell which resource the response belongs to.
     */
    internal fun uploadChatResource(resource: MultipartBody.Part , type : String){
        _chatResourceUploadLiveData.postValue(DataState.loading(null))
        viewModelScope.launch(Dispatchers.IO){
            if(!network.isNetworkConnected()){
                _chatResourceUploadLiveData.postValue(DataState.error(null,"Please Check Internet" , R.drawable.wifi))
                return@launch
            }
            try{
                val response = chatRepo.uploadChatResources(resource)
                _chatResourceUploadLiveData.postValue(DataState.success(response , type))
            }
            catch (he : Exception){
                if(he is HttpException){
                    val err = Alerts.mapAPIError(he)
                    _chatResourceUploadLiveData.postValue(DataState.error(err.errorCode , err.errorMsg , err.errorImg ))
                }
                else{
                    _chatResourceUploadLiveData.postValue(
                            DataState.error(
                                null,
                                "Unexpected error occurred",
                                R.drawable.errorimage
                            )
                        )
                }
            }
        }
    }

    val pendingMessageLiveData : LiveData<DataState<JsonObject>> get() = _pendingMessageLiveData

    /**
     * Follows the uploadChatResource pattern: loading, then an internet error, a mapped HTTP
     * error, a generic error, or the raw response.
     */
    internal fun getPendingMessageCount(chatMessageReq : ChatMessageReq){
        _pendingMessageLiveData.postValue(DataState.loading(null))
        viewModelScope.launch(Dispatchers.IO){
            if(!network.isNetworkConnected()){
                _pendingMessageLiveData.postValue(DataState.error(null,"Please Check Internet" , R.drawable.wifi))
                return@launch
            }
            try{
                val response = chatRepo.getPendingMessageCount(chatMessageReq)
                _pendingMessageLiveData.postValue(DataState.success(response))
            }
            catch (he : Exception){
                if(he is HttpException){
                    val err = Alerts.mapAPIError(he)
                    _pendingMessageLiveData.postValue(DataState.error(err.errorCode , err.errorMsg , err.errorImg ))
                }
                else{
                    _pendingMessageLiveData.postValue(
                        DataState.error(
                            null,
                            "Unexpected error occurred",
                            R.drawable.errorimage
                        )
                    )
                }
            }
        }
    }

    internal fun pendingMessageSeen(chatMessageReq: ChatMessageReq){
        _pendingMessageSeenLiveData.postValue(DataState.loading(null))
        viewModelScope.launch(Dispatchers.IO){
            if(!network.isNetworkConnected()){
                _pendingMessageSeenLiveData.postValue(DataState.error(null,"Please Check Internet" , R.drawable.wifi))
                return@launch
            }
            try{
                val response = chatRepo.pendingMessageSeenByUser(chatMessageReq)
                _pendingMessageSeenLiveData.postValue(DataState.success(response))
            }
            catch (he : Exception){
                if(he is HttpException){
                    val err = Alerts.mapAPIError(he)
                    _pendingMessageSeenLiveData.postValue(DataState.error(err.errorCode , err.errorMsg , err.errorImg ))
                }
                else{
                    _pendingMessageSeenLiveData.postValue(
                        DataState.error(
                            null,
                            "Unexpected error occurred",
                            R.drawable.errorimage
                        )
                    )
                }
            }
        }
    }

    /**
     * The write completes before loadLastMessage starts its own read. Failures are only logged,
     * and the cached newest message stays as it was.
     */
    fun insert(chatModelRes : ChatModelRes) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Insert the chat message into the local database
                chatRepo.insertCurrent(chatModelRes)
                // Also load the last message to update the live data
                loadLastMessage()

            } catch (e: Exception) {
                Log.d(MamaChatViewModel::class.simpleName , e.toString())
            }
        }
    }

    fun update(chatModelRes: ChatModelRes) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                chatRepo.updateCurrent(chatModelRes)
                loadLastMessage()
            } catch (e: Exception) {
                Log.d(MamaChatViewModel::class.simpleName, e.toString())
            }
        }
    }

    /**
     * Only the local row is removed; the newest-message cache is not refreshed here.
     */
    fun markMessageDeleted(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Delete the message by its ID
                chatRepo.deleteByMessageId(messageId)
            } catch (e: Exception) {
                Log.d(MamaChatViewModel::class.simpleName, e.toString())
            }
        }
    }

    fun markAllContactMessagesAsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Mark all contact messages as read
                chatRepo.markAllContactMessagesAsRead()
            } catch (e: Exception) {
                Log.d(MamaChatViewModel::class.simpleName, e.toString())
            }
        }
    }

        /**
     * Updates the message delivery status and message status
     * @param messageId The ID of the message to update
     * @param status The new status ("delivered", "read", etc.)
     */
    fun updateMessageStatus(messageId: String, status: String) {
    viewModelScope.launch(Dispatchers.IO) {
    try {
        val message = chatRepo.getChatById(messageId) ?: return@launch
        // Example: read maps to 2 and delivered to 1; any other text keeps the stored number.
        val newMessageStatus = when {
            status.equals("read", ignoreCase = true) -> 2
            status.equals("delivered", ignoreCase = true) -> 1
            else -> message.messageStatus
        }
        // Writes only on a change. With a stored delivered/1, passing read writes 2. Passing
        // delivered writes nothing. Passing Delivered keeps 1 but still writes, since the text
        // comparison is case-sensitive.
        if (newMessageStatus != message.messageStatus || status != message.status) {
            chatRepo.updateCurrent(
                    message.copy(
                            status = status,
                            messageStatus = newMessageStatus
                    )
            )
        }
    } catch (e: Exception) {
        Log.d(MamaChatViewModel::class.simpleName, e.toString())
    }
    }
}


    private fun checkAndClearOldChats() {
        // The last clear time lives in preferences, so the twelve-hour window outlasts the
        // ViewModel.
        val lastClearTime = appPreference.getLong("chatdbclearinterval")
        val currentTime = System.currentTimeMillis()

        // CLEAR_INTERVAL is 43,200,000 ms. A clear 13 hours ago exceeds it, so the table is
        // cleared; one 11 hours ago does not.
        if (currentTime - lastClearTime >= CLEAR_INTERVAL) {
            // Clear DB database
            viewModelScope.launch (Dispatchers.IO) {
                // The new time is saved only after clearDB returns.
                chatRepo.clearDB()

                // Save last cleared timestamp
                appPreference.saveLong("chatdbclearinterval" , currentTime)
            }
        }
    }
}
