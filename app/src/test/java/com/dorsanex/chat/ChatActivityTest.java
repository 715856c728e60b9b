/*
 * Drives ChatActivity under Robolectric against StandIn. Each test seeds a signed-in user, opens
 * the chat through open(), then acts through views, dialogs and activity results. It checks both
 * the adapter's rows and the messages StandIn has stored. Agent messages and read receipts are
 * injected with StandIn.admin, while awaitRow polls the adapter and rowView binds a row so its
 * views can be clicked. setUp writes the session into preferences before any activity is built,
 * and tearDown destroys whichever activity the test left in controller.
 */
package com.dorsanex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.chat.modal.ChatMessageReq;
import com.dorsanex.chat.modal.ChatModelRes;
import com.dorsanex.modal.viewModel.MamaChatViewModel;
import com.dorsanex.utils.DataState;
import com.dorsanex.utils.Status;
import com.dorsanex.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
  private static final String MOBILE = "+919812345678";
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Opened on the application context, so values committed here are visible to activities built
   * later in the same test.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("Mama567SharedPreference", Context.MODE_PRIVATE);
  private ActivityController<ChatActivity> controller;
  private String userId;

  @Before
  public void setUp() {
    // Clears what earlier tests stored, so the seeded user and the id and token read from its
    // reply are fresh on every run.
    StandIn.reset();
    JsonObject user = StandIn.admin("seed", "{\"mobile\":\"" + MOBILE + "\",\"name\":\"Ravi\"}");
    userId = user.get("userId").getAsString();
    // commit writes synchronously, so the values are in place before open() builds the activity.
    prefs.edit().putString("userToken", user.get("token").getAsString()).putString("userLoginId", userId)
        .putString("userLoginName", "Ravi").putString("mamachaturl", "https://chat.apphost.example/")
        .putLong("chatdbclearinterval", System.currentTimeMillis()).commit();
    Utils.INSTANCE.setMamaChatUrl("https://chat.apphost.example/");
  }

  @After
  public void tearDown() {
    // Stays null when a test never opens the chat, as the document viewer test does.
    if (controller != null) controller.pause().stop().destroy();
  }

  private ChatActivity open() {
    // Builds and resumes the activity, then blocks until the status line reads connected, allowing
    // up to 20 seconds for each wait.
    controller = Robolectric.buildActivity(ChatActivity.class).setup();
    ChatActivity chat = controller.get();
    StandIn.await(() -> chat.getString(R.string.chat_status_connected).equals(chat.binding.tvUserStatus.getText().toString()), 20_000);
    // the history's answer is in Room first: an empty one clears the table, and with it a message that came before it
    StandIn.await(() -> chat.getChatVm().getChatApiMsgLiveData().getValue().getStatus() != Status.LOADING, 20_000);
    return chat;
  }

  private static String agentSays(String text) {
    // Posts a message as the agent for the seeded mobile and returns the _id StandIn gives it,
    // which tests use to find that row.
    return StandIn.admin("chat", "{\"mobile\":\"" + MOBILE + "\",\"message\":\"" + text + "\"}")
        .getAsJsonObject("data").get("_id").getAsString();
  }

  private static JsonArray storedChat() {
    return StandIn.state().getAsJsonArray("chat");
  }

  private static JsonObject lastStored() {
    // The newest message is the last one in StandIn's chat array. An empty array gives index -1,
    // and the get fails.
    JsonArray chat = storedChat();
    return chat.get(chat.size() - 1).getAsJsonObject();
  }

  private static ChatModelRes awaitRow(ChatActivity chat, java.util.function.Predicate<ChatModelRes> match) {
    // A one-slot array lets the polling lambda hand back its match. Each poll rescans the whole
    // current list, so the last matching row wins.
    ChatModelRes[] found = new ChatModelRes[1];
    StandIn.await(() -> {
      for (ChatModelRes m : chat.getAdapter().getCurrentList()) if (match.test(m)) found[0] = m;
      return found[0] != null;
    }, 20_000);
    return found[0];
  }

  private View rowView(ChatActivity chat, String messageId) {
    List<ChatModelRes> list = chat.getAdapter().getCurrentList();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId().equals(messageId)) {
        // Scrolling first makes the RecyclerView bind that position.
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        chat.binding.rvChat.scrollToPosition(i);
        // 100 ms of main-looper time lets the scroll's layout pass run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = chat.binding.rvChat.findViewHolderForAdapterPosition(i);
        assertNotNull(holder);
        return holder.itemView;
      }
    }
    throw new AssertionError("no row " + messageId);
  }

  private static File file(String name, int size) throws Exception {
    // Writes size zero bytes into the app's files directory. Only the name and byte count matter
    // to the checks, for example 20,000 coming back as an upload's size.
    File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    Files.write(f.toPath(), new byte[size]);
    return f;
  }

  /** Picks a file from the attach dialog: the option's chooser gets the file back as its result. */
  private void attach(ChatActivity chat, int option, File picked) {
    chat.binding.ivAttachment.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(option).performClick();
    // The attach option starts its chooser for a result, so the intent is read from the
    // started-for-result queue.
    Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
    // Answers that chooser with RESULT_OK and a file Uri, as a picker would.
    shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
  }

  @Test
  public void openingTheChatLoadsHistoryThroughTheRoomCache() {
    // Two agent messages are stored before the chat opens, so the history must bring back both.
    agentSays("Welcome to support");
    agentSays("How can we help?");
    ChatActivity chat = open();
    StandIn.await(() -> chat.getAdapter().getItemCount() == 2, 20_000);
    // Index 1 holds the later message, so the list keeps the order in which they were sent.
    assertEquals("How can we help?", chat.getAdapter().getCurrentList().get(1).getMessage());
    controller.pause().stop().destroy();

    // offline: the rows come from Room, and the refresh reports the missing network
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    // Empty capabilities on the active network make the app see no connection.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    // Reassigned so tearDown destroys this second activity; the first was already destroyed above.
    controller = Robolectric.buildActivity(ChatActivity.class).setup();
    ChatActivity again = controller.get();
    StandIn.await(() -> again.getAdapter().getItemCount() == 2, 20_000);
    StandIn.await(() -> again.getChatVm().getChatApiMsgLiveData().getValue().getStatus() == Status.ERROR, 5_000);
    assertEquals("Please Check Internet", again.getChatVm().getChatApiMsgLiveData().getValue().getMessage());
  }

  @Test
  public void sendsTextOverTheSocket() {
    ChatActivity chat = open();
    chat.binding.editTextMessage.setText("  Where is my deposit?  ");
    chat.binding.ivSend.performClick();

    // The surrounding spaces are trimmed before sending: the row and the stored copy both hold the
    // bare text, and the input box is cleared.
    ChatModelRes row = awaitRow(chat, m -> m.getMessage().equals("Where is my deposit?"));
    assertEquals("user", row.getSenderType());
    assertEquals("", chat.binding.editTextMessage.getText().toString());
    JsonObject stored = lastStored();
    assertEquals("Where is my deposit?", stored.get("message").getAsString());
    assertEquals(userId, stored.get("userId").getAsString());
  }

  @Test
  public void receivesMessagesAndReadReceiptsOverTheSocket() {
    ChatActivity chat = open();
    chat.binding.editTextMessage.setText("Hello");
    chat.binding.ivSend.performClick();
    ChatModelRes mine = awaitRow(chat, m -> m.getMessage().equals("Hello"));
    // A freshly sent message has status 1; the read receipt below turns the same row to 2.
    assertEquals(1, mine.getMessageStatus());

    agentSays("Hi Ravi, checking now");
    ChatModelRes theirs = awaitRow(chat, m -> m.getMessage().equals("Hi Ravi, checking now"));
    assertEquals("agent", theirs.getSenderType());

    // read:true reaches the app over the socket. The wait matches on the id, so it checks that the
    // same row changed.
    StandIn.admin("chat", "{\"mobile\":\"" + MOBILE + "\",\"read\":true}");
    ChatModelRes read = awaitRow(chat, m -> m.getId().equals(mine.getId()) && m.getMessageStatus() == 2);
    assertEquals("read", read.getStatus());
  }

  @Test
  public void sendsAnImageWithCaptionThroughThePreview() throws Exception {
    ChatActivity chat = open();
    // A gallery pick starts the preview activity for a result before anything is uploaded.
    attach(chat, R.id.llPickGallery, file("photo.jpg", 20_000));

    Intent previewIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
    assertEquals(FullScreenImageActivity.class.getName(), previewIntent.getComponent().getClassName());
    // The preview is built from the very intent the chat started, so it sees the picked image.
    FullScreenImageActivity preview = Robolectric.buildActivity(FullScreenImageActivity.class, previewIntent).setup().get();
    preview.<TextView>findViewById(R.id.editTextMessage).setText("My receipt");
    preview.findViewById(R.id.sendBtn).performClick();
    assertTrue(preview.isFinishing());
    // Hands the preview's result intent back to the chat, as the system would after the preview
    // finishes.
    shadowOf(chat).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

    ChatModelRes row = awaitRow(chat, m -> !m.getFirstImageUrl().isEmpty());
    assertEquals("My receipt", row.getMessage());
    // Upload progress ends at 100, and its overlay hides once the message is sent.
    assertEquals(100, chat.binding.uploadProgressBar.getProgress());
    assertEquals(View.GONE, chat.binding.uploadProgressOverlay.getVisibility());
    // Takes the first entry in StandIn's uploads map. Only one file was sent, and its name, byte
    // count and URL must match the picked file and the row.
    JsonObject upload = StandIn.state().getAsJsonObject("uploads").entrySet().iterator().next().getValue().getAsJsonObject();
    assertEquals("photo.jpg", upload.get("originalname").getAsString());
    assertEquals(20_000, upload.get("size").getAsInt());
    assertEquals(row.getFirstImageUrl(), upload.get("url").getAsString());
  }

  @Test
  public void sendsADocumentAVideoAndAVoiceNote() throws Exception {
    ChatActivity chat = open();
    attach(chat, R.id.llPickDocument, file("guide.pdf", 9_000));
    // The picked guide.pdf becomes a file attachment whose MIME type comes back as
    // application/pdf.
    ChatModelRes doc = awaitRow(chat, ChatModelRes::hasFileAttachment);
    assertEquals("guide.pdf", doc.getFirstFileName());
    assertEquals("application/pdf", doc.getFirstFileMimeType());
    TextView fileName = rowView(chat, doc.getId()).findViewById(R.id.tvFileName);
    // The row label joins the type name and the file name with a bullet.
    assertEquals("PDF document \u2022 guide.pdf", fileName.getText().toString());

    attach(chat, R.id.llPickVideo, file("clip.mp4", 30_000));
    ChatModelRes video = awaitRow(chat, m -> !m.getFirstVideoUrl().isEmpty());
    assertTrue(video.getFirstVideoUrl().endsWith(".mp4"));

    // RECORD_AUDIO is granted up front so that the mic click can start recording.
    shadowOf(chat).grantPermissions(Manifest.permission.RECORD_AUDIO);
    chat.binding.imageAudio.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, chat.binding.recordingLayout.getVisibility());
    // Recording uses a cache file named with the chat_audio_ prefix. The test writes 12,000 bytes
    // into the first such file before sending.
    File[] recorded = chat.getCacheDir().listFiles((d, n) -> n.startsWith("chat_audio_"));
    Files.write(recorded[0].toPath(), new byte[12_000]);
    // Send while recording hides the recording bar and sends the file as an audio attachment.
    chat.binding.ivSend.performClick();
    assertEquals(View.GONE, chat.binding.recordingLayout.getVisibility());
    ChatModelRes voice = awaitRow(chat, m -> !m.getFirstAudioUrl().isEmpty());
    assertEquals("audio", voice.getAttachments().get(0).getType());
    assertEquals(100, chat.binding.uploadProgressBar.getProgress());
  }

  @Test
  public void aDocumentOtherThanPdfIsRefused() throws Exception {
    ChatActivity chat = open();
    // A .txt pick goes no further than the error dialog, and the uploads map stays empty.
    attach(chat, R.id.llPickDocument, file("notes.txt", 100));
    TextView error = ShadowDialog.getLatestDialog().findViewById(R.id.errorTv);
    assertEquals(chat.getString(R.string.view_doc_pdf_only), error.getText().toString());
    assertEquals(0, StandIn.state().getAsJsonObject("uploads").size());
  }

  @Test
  public void swipeToReplyQuotesTheMessageAndTheQuoteJumpsToIt() throws Exception {
    String quoted = agentSays("Your deposit is credited");
    ChatActivity chat = open();
    awaitRow(chat, m -> m.getId().equals(quoted));
    RecyclerView rv = chat.binding.rvChat;
    // ItemTouchHelper keeps its callback in a private field. The helper is read as the list's
    // first item decoration, and its onSwiped is called directly with RIGHT.
    Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
    callback.setAccessible(true);
    View row = rowView(chat, quoted);
    ((ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(0))).onSwiped(rv.getChildViewHolder(row), ItemTouchHelper.RIGHT);
    assertEquals(View.VISIBLE, chat.binding.replyLayout.getVisibility());
    assertEquals("Your deposit is credited", chat.binding.tvReplyeMsg.getText().toString());

    chat.binding.editTextMessage.setText("Thanks!");
    chat.binding.ivSend.performClick();
    // Sending clears the quote bar. The reply carries the quoted id both in its row and in
    // StandIn's stored copy.
    assertEquals(View.GONE, chat.binding.replyLayout.getVisibility());
    ChatModelRes reply = awaitRow(chat, m -> m.getMessage().equals("Thanks!"));
    assertEquals(quoted, reply.getReplyToMessageId());
    assertEquals(quoted, lastStored().get("replyToMessageId").getAsString());

    // Tapping the quote inside the reply highlights the original message in the adapter.
    rowView(chat, reply.getId()).findViewById(R.id.reply_layout).performClick();
    assertEquals(quoted, chat.getAdapter().getHighlightedMessageId());
  }

  @Test
  public void opensImagesDocumentsAndVideosFullScreen() {
    ChatActivity chat = open();
    Gson gson = new Gson();
    String base = "https://chat.apphost.example/uploads/";
    // Messages go straight into the view model without the server. m1 and m2 use the attachments
    // list and m3 only the videos field, so both shapes must open their viewer.
    chat.getChatVm().insert(gson.fromJson("{\"_id\":\"m1\",\"senderType\":\"agent\",\"dateTimestamp\":1,"
        + "\"attachments\":[{\"type\":\"image\",\"url\":\"" + base + "a.jpg\"}]}", ChatModelRes.class));
    chat.getChatVm().insert(gson.fromJson("{\"_id\":\"m2\",\"senderType\":\"agent\",\"dateTimestamp\":2,"
        + "\"attachments\":[{\"type\":\"file\",\"url\":\"" + base + "b.pdf\",\"fileName\":\"b.pdf\",\"mimeType\":\"application/pdf\"}]}", ChatModelRes.class));
    chat.getChatVm().insert(gson.fromJson("{\"_id\":\"m3\",\"senderType\":\"agent\",\"dateTimestamp\":3,\"videos\":\"" + base + "c.mp4\"}", ChatModelRes.class));
    StandIn.await(() -> chat.getAdapter().getItemCount() == 3, 10_000);

    rowView(chat, "m1").findViewById(R.id.ivReceiver).performClick();
    Intent image = shadowOf(chat).getNextStartedActivity();
    assertEquals(base + "a.jpg", image.getStringExtra(ViewImageActivity.EXTRA_IMAGE_PATH));
    // The image viewer stays open when given the message's URL.
    assertFalse(Robolectric.buildActivity(ViewImageActivity.class, image).setup().get().isFinishing());

    rowView(chat, "m2").findViewById(R.id.rlFileContainer).performClick();
    ViewDocActivity doc = Robolectric.buildActivity(ViewDocActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    assertEquals(chat.getString(R.string.pdf_document), doc.<TextView>findViewById(R.id.tvFileType).getText().toString());
    doc.findViewById(R.id.btnOpenWith).performClick();
    // Open With wraps a view intent for the document's URL in a chooser.
    Intent chooser = shadowOf(doc).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(Uri.parse(base + "b.pdf"), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData());

    rowView(chat, "m3").findViewById(R.id.rlVideoContainer).performClick();
    ViewVideoActivity video = Robolectric.buildActivity(ViewVideoActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    // The video view is handed the exact URL from the message.
    assertEquals(base + "c.mp4", shadowOf((android.widget.VideoView) video.findViewById(R.id.videoView)).getVideoURIString());
  }

  @Test
  public void theDocumentViewerRefusesAFileThatIsNotPdfAndCloses() {
    // A .docx path with a Word MIME type is refused at start: the viewer shows the PDF-only error,
    // and OK closes it.
    Intent intent = new Intent(app, ViewDocActivity.class).putExtra(ViewDocActivity.EXTRA_DOC_PATH, "uploads/x.docx")
        .putExtra(ViewDocActivity.EXTRA_MIME_TYPE, "application/msword");
    ViewDocActivity doc = Robolectric.buildActivity(ViewDocActivity.class, intent).setup().get();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(doc.getString(R.string.view_doc_pdf_only), dialog.<TextView>findViewById(R.id.errorTv).getText().toString());
    dialog.findViewById(R.id.btn_ok).performClick();
    assertTrue(doc.isFinishing());
  }

  @Test
  public void thePendingCountFallsToZeroOnceTheChatIsOpened() {
    agentSays("New offer for you");
    agentSays("Reply to claim it");
    ChatActivity chat = open();
    MamaChatViewModel vm = chat.getChatVm();
    // Waits until opening the chat has marked the earliest stored message as seen. The count is
    // requested only after that.
    StandIn.await(() -> StandIn.state().getAsJsonArray("chat").get(0).getAsJsonObject().get("seenByUser").getAsBoolean(), 10_000);
    // The array slot catches what observeForever delivers. The $app suffix is how Kotlin names an
    // internal member when it is called from Java.
    DataState<JsonObject>[] count = new DataState[1];
    vm.getPendingMessageLiveData().observeForever(s -> count[0] = s);
    vm.getPendingMessageCount$app(new ChatMessageReq(userId));
    StandIn.await(() -> count[0] != null && count[0].getData() != null, 10_000);
    // Both agent messages are seen, so the pending count is 0.
    assertEquals(0, count[0].getData().get("count").getAsInt());

    // a reply that arrives while the chat is open is seen too
    agentSays("One more thing");
    awaitRow(chat, m -> m.getMessage().equals("One more thing"));
    StandIn.await(() -> lastStored().get("seenByUser").getAsBoolean(), 10_000);
  }
}
