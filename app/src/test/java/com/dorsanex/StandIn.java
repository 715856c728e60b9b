package com.dorsanex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Test side of the stand-in server (stubs/, started by the build) and of Android's start-up. */
public final class StandIn {
  private StandIn() {}

  /** Resets the stand-in and runs Firebase's init provider, which Robolectric does not start. */
  public static void reset() {
    // Waits up to 30 seconds for the server to answer before any request is sent.
    await(StandIn::isUp, 30_000);
    admin("config", "{\"reset\":true}");
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dorsanex.firebaseinitprovider");
    // a device on a network with internet access, as MamaNetworkHelper checks before each call
    ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    // the app's process-wide state starts fresh, as in a new process: no dialog of an earlier test, no counter
    com.dorsanex.utils.Alerts.INSTANCE.dismissAll();
    com.dorsanex.utils.Constants.INSTANCE.setNotificationCounter(0);
    com.dorsanex.utils.DeviceSwitch.INSTANCE.done();
    // and no activity of an earlier test is left for AppCompat to recreate on a night-mode change
    try {
      // A private static field of AppCompatDelegate reached by reflection; if it is missing, reset
      // throws instead of leaving stale activities behind.
      java.lang.reflect.Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
      delegates.setAccessible(true);
      ((java.util.Collection<?>) delegates.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public static JsonObject admin(String path, String body) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL("https://api-host.example/__standin/" + path).openConnection();
      c.setConnectTimeout(2_000);
      c.setReadTimeout(10_000);
      // A body makes the call a POST with JSON; without one it stays a GET.
      if (body != null) {
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
          o.write(body.getBytes(StandardCharsets.UTF_8));
        }
      }
      // An HTTP error status makes getInputStream throw, and a reply that is not a JSON object
      // fails to parse. Both, like connection errors, come out as an IllegalStateException naming
      // the path.
      try (InputStream in = c.getInputStream()) {
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      }
    } catch (Exception e) {
      throw new IllegalStateException("stand-in admin " + path + " failed", e);
    }
  }

  /** Seeds a user and stores the session a sign-in leaves, so NavigationActivity can start directly. */
  public static JsonObject signIn(String seedJson) {
    JsonObject user = admin("seed", seedJson);
    // Writes the base URL and the session keys the app reads, using commit so they are stored
    // before the caller starts an activity.
    RuntimeEnvironment.getApplication().getSharedPreferences("Mama567SharedPreference", 0).edit()
        .putString("mamaappurl", "https://api.apphost.example/").putString("userToken", user.get("token").getAsString())
        .putString("userLoginId", user.get("userId").getAsString()).putString("userLoginMobile", user.get("mobile").getAsString())
        .commit();
    return user;
  }

  public static JsonObject state() {
    return admin("state", null);
  }

  /**
   * Any failure, a refused connection included, counts as not up.
   */
  private static boolean isUp() {
    try {
      state();
      return true;
    } catch (IllegalStateException e) {
      return false;
    }
  }

  /** The last OTP the stand-in wrote to its log for this mobile ("+91..."). */
  public static String otpFor(String mobile) throws Exception {
    List<String> lines = Files.readAllLines(Path.of(System.getProperty("standin.log")));
    // Pattern.quote is needed because the leading '+' of "+91..." is a regex operator.
    Pattern p = Pattern.compile("OTP for " + Pattern.quote(mobile) + ": (\\d+)");
    String otp = null;
    for (String l : lines) {
      Matcher m = p.matcher(l);
      // Later matches overwrite earlier ones, so the newest OTP wins; the result is null when none
      // was logged.
      if (m.find()) otp = m.group(1);
    }
    return otp;
  }

  /** Touches the middle of the view where the window lays it out, as a finger would; the click it posts runs on the next idle. */
  public static void touch(View window, View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The centre of the view in window coordinates, where the dispatched events must land.
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    // Both events share the down time and the up event is stamped now, like a quick tap.
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
  }

  /** Runs the main looper until the condition holds: the app's network calls run on real threads. */
  public static void await(BooleanSupplier condition, long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    while (true) {
      // Idling only works from the main thread; from any other thread the condition is just
      // polled.
      if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      // Fails the test once the deadline passes; the condition is always checked at least once,
      // even with a zero timeout.
      assertTrue("condition not met in " + timeoutMs + " ms", System.currentTimeMillis() < end);
      try {
        // The sleep gives the app's background threads time to progress.
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
