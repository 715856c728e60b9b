package com.dorsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import com.dorsanex.ui.activity.SplashActivity;
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN;
import com.dorsanex.ui.activity.register_flow.NumberActivity;
import com.dorsanex.utils.Utils;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * The app's preference file, where the splash reads the session and writes the endpoint URLs.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("Mama567SharedPreference", Context.MODE_PRIVATE);

  @Before
  public void setUp() {
    // Every test starts from a reset server and fresh process-wide app state.
    StandIn.reset();
  }

  private Intent launchAndAwaitNext(SplashActivity[] out) {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    out[0] = splash;
    Intent[] next = new Intent[1];
    // getNextStartedActivity removes the intent it returns, so the lambda keeps it; a second call
    // afterwards would miss it.
    StandIn.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 20_000);
    return next[0];
  }

  @Test
  public void firstLaunchFetchesEndpointsAndRoutesToTheNumberScreen() {
    SplashActivity[] splash = new SplashActivity[1];
    Intent next = launchAndAwaitNext(splash);

    assertEquals(NumberActivity.class.getName(), next.getComponent().getClassName());
    // Only the chat URL is waited for; the app and chart URLs are asserted right after it, so they
    // must be stored no later than the chat URL.
    StandIn.await(() -> "https://chat.apphost.example/".equals(prefs.getString("mamachaturl", null)), 10_000);
    assertEquals("https://api.apphost.example/", prefs.getString("mamaappurl", null));
    assertEquals("https://apphost.example/charts", prefs.getString("mamacharturl", null));
    assertEquals("Version : 5.1.3", ((TextView) splash[0].findViewById(R.id.tv_version)).getText().toString());
  }

  @Test
  public void signedInUserRoutesToMpinLogin() {
    // The seeded device id is the one this device reports, so the server sees the same device the
    // splash runs on.
    JsonObject user = StandIn.admin("seed",
        "{\"mobile\":\"+919812345678\",\"mpin\":\"1234\",\"name\":\"Ravi\",\"balance\":500,\"deviceId\":\""
            + Utils.INSTANCE.getDeviceId(app) + "\"}");
    // commit writes synchronously, so the splash sees the session on its first read.
    prefs.edit().putBoolean("IS_PROFILE_CREATED", true).putString("userToken", user.get("token").getAsString())
        .putString("userLoginMobile", "+919812345678").commit();

    Intent next = launchAndAwaitNext(new SplashActivity[1]);

    assertEquals(LoginWithMPIN.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aBlockedUserContactsSupportFromTheStart() {
    StandIn.admin("seed", "{\"mobile\":\"+919812345678\",\"blocked\":true,\"deviceId\":\"" + Utils.INSTANCE.getDeviceId(app) + "\"}");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Waits until the latest dialog shows a Contact Support button; earlier dialogs do not count.
    StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null
        && "Contact Support".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)).getText().toString()), 20_000);

    ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    // The tap must start a view intent for the support chat link that carries the support number.
    assertEquals("https://api.whatsapp.com/send?phone=919000000002", shadowOf(splash).getNextStartedActivity().getDataString());
  }

  @Test
  public void untrustedEndpointBundleIsRefused() throws Exception {
    StandIn.admin("config", "{\"bundle\":\"untrusted\"}");
    SplashActivity[] splash = new SplashActivity[1];
    launchAndAwaitNext(splash);
    Path log = Path.of(System.getProperty("standin.log"));
    StandIn.await(() -> {
      try {
        return Files.readString(log).contains("/com.dorsanex 200");
      } catch (java.io.IOException e) {
        return false;
      }
    }, 10_000);
    // A true condition with zero timeout idles the main looper once more, so callbacks posted
    // after that request run before the asserts.
    StandIn.await(() -> true, 0);

    // The stored URLs must be the expected ones, not those of the refused bundle.
    assertEquals("https://api.apphost.example/", prefs.getString("mamaappurl", null));
    assertEquals("https://chat.appchat.example/", prefs.getString("mamachaturl", null));
  }
}
