/*
 * Tests the session timeout on the dashboard. The login time is set seven minutes back, so the
 * dashboard opens with no session dialog, and after 61 seconds of main-looper time the dialog
 * appears (420 + 61 = 481 seconds, past 480). Its OK opens the MPIN login in a cleared task, and
 * StandIn no longer holds the user's token.
 */
package com.dorsanex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: eight minutes after the login the session ends: a dialog, the logout call, the MPIN login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutTest {
  @Test
  public void sessionEndsEightMinutesAfterTheLogin() {
    SignIn.reset();
    JsonObject user = SignIn.seed("+919812345678", SignIn.deviceId(), false);
    SignIn.signedIn(user);
    // 420,000 ms is seven minutes, one minute short of the eight-minute limit.
    SignIn.prefs().edit().putLong("userLoginTime", System.currentTimeMillis() - 420_000L).commit();
    NavigationActivity dashboard = SignIn.start(NavigationActivity.class, new Intent(SignIn.app(), NavigationActivity.class));
    // No dialog yet, so the limit has not been reached early.
    assertNull(SignIn.sessionDialog());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    SignIn.sessionDialog().findViewById(R.id.btn_ok).performClick();

    Intent next = SignIn.next(dashboard);
    assertEquals(LoginWithMPIN.class.getName(), next.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // StandIn dropping the token shows the logout request was made.
    assertFalse(StandIn.state().getAsJsonObject("tokens").has(user.get("token").getAsString()));
  }
}
