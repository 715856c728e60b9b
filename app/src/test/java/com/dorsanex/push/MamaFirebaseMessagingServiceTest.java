/*
 * Calls MamaFirebaseMessagingService directly under Robolectric. setUp resets StandIn, writes the
 * base URL into the app's preferences and creates the service, and each test hands it a built
 * RemoteMessage or a new token. Notifications are read back from the shadow NotificationManager,
 * and the tap intent from the pending intent's saved intent. The chat test also runs
 * NavigationActivity, counts pending-message-count requests in the log file named by the
 * standin.log property, and waits on the chat badge.
 */
package com.dorsanex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.chat.ChatActivity;
import com.dorsanex.ui.activity.NavigationActivity;
import com.dorsanex.ui.activity.SplashActivity;
import com.dorsanex.utils.MamaFirebaseMessagingService;
import com.dorsanex.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: a message becomes a notification that opens the app on its type; J16: a new token is sent. */
@RunWith(RobolectricTestRunner.class)
public class MamaFirebaseMessagingServiceTest {
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * The same preference file the app uses. The tests write the base URL and type in it and read
   * type and firebaseToken back.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("Mama567SharedPreference", Context.MODE_PRIVATE);
  private MamaFirebaseMessagingService service;

  @Before
  public void setUp() {
    StandIn.reset();
    prefs.edit().putString("mamaappurl", "https://api.apphost.example/").commit();
    // create() runs onCreate only. The service is then called by hand rather than through a real
    // message delivery.
    service = Robolectric.buildService(MamaFirebaseMessagingService.class).create().get();
  }

  private List<Notification> notifications() {
    return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
  }

  @Test
  public void messageShowsANotificationWhoseTapOpensTheAppOnItsType() {
    // The message sends two actions, an https link and a javascript: link, plus an ftp image. The
    // notification keeps only the https action and attaches no picture.
    service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "new_message")
        .addData("actions", "[{\"title\":\"Chat\",\"url\":\"https://wa.me/911234\"},{\"title\":\"Bad\",\"url\":\"javascript:alert(1)\"}]")
        .addData("image", "ftp://files.example/banner.png").build());

    Notification shown = notifications().get(0);
    // The message carries no title or text, so both follow from the new_message type.
    assertEquals("New message", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("You have a new message from support", shown.extras.getString(Notification.EXTRA_TEXT));
    assertEquals(1, shown.actions.length);
    assertEquals("Chat", shown.actions[0].title.toString());
    assertNull(shown.extras.get(Notification.EXTRA_PICTURE));

    // The tap opens SplashActivity, which on create stores the push type in preferences.
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    Robolectric.buildActivity(SplashActivity.class, tap).create().destroy();
    assertEquals("new_message", prefs.getString("type", null));
  }

  /**
   * Counts log lines naming the pending-message-count path. The count taken before the dashboard
   * starts lets the test wait for a new request rather than any request.
   */
  private static long chatCountRequests() {
    try {
      return Files.readAllLines(Path.of(System.getProperty("standin.log"))).stream()
          .filter(l -> l.contains("/api/user/pending-message-count")).count();
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @Test
  public void aTappedChatPushOpensTheChatAndAPushRefreshesTheChatBadge() {
    StandIn.signIn("{\"mobile\":\"+919812345678\",\"name\":\"Ravi\"}");
    prefs.edit().putString("type", "new_message").commit(); // as the splash saves a tapped push
    long asked = chatCountRequests();
    NavigationActivity dashboard = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    // The dashboard reads type new_message, starts ChatActivity and clears type to "", then asks
    // for the chat count.
    assertEquals(ChatActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    assertEquals("", prefs.getString("type", null));
    StandIn.await(() -> chatCountRequests() > asked, 10_000);

    // StandIn stores a message for the user. The push must then lead the dashboard to show 1 on a
    // visible badge.
    StandIn.admin("chat", "{\"mobile\":\"+919812345678\",\"message\":\"Your deposit is in\"}");
    service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "new_message").build());
    TextView badge = dashboard.findViewById(R.id.tvChatCount);
    StandIn.await(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE, 10_000);
  }

  @Test
  public void messageWithNothingToShowPostsNoNotification() {
    // A result type whose image is not a link gives nothing to show, so no notification is posted.
    service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "result")
        .addData("image", "not a link").build());
    assertEquals(0, notifications().size());
  }

  @Test
  public void newTokenIsSavedAndSent() {
    service.onNewToken("fcm-token-2");
    assertEquals("fcm-token-2", prefs.getString("firebaseToken", null));
    // The token is sent under this device id, and the wait passes once StandIn's devices entry
    // holds fcm-token-2.
    String deviceId = Utils.INSTANCE.getDeviceId(app);
    StandIn.await(() -> StandIn.state().getAsJsonObject("devices").has(deviceId)
        && "fcm-token-2".equals(StandIn.state().getAsJsonObject("devices").getAsJsonObject(deviceId).get("fcmToken").getAsString()), 10_000);
  }
}
