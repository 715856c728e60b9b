/*
 * Helpers shared by the sign-in tests. reset must run at the start of each test: it resets
 * StandIn, records how long the StandIn log file already is so otpsSent and called count only what
 * comes later, and writes the endpoint prefs the screens read. seed, user and signedIn move data
 * between StandIn and the app's prefs; start, next and dialogWith drive Robolectric screens and
 * poll for the intents and dialogs they produce. otpScreen chains these to reach the OTP screen
 * from the number screen.
 */
package com.dorsanex.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.register_flow.NumberActivity;
import com.dorsanex.ui.activity.register_flow.OTPActivity;
import com.dorsanex.utils.Utils;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the sign-in tests share: the app's prefs, the stand-in's users and the screens' dialogs. */
final class SignIn {
  static Context app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * Length of the log text at the last reset; the log helpers read only the text after it.
   */
  private static int logMark;

  private SignIn() {}

  static SharedPreferences prefs() {
    // The prefs file the app reads; tests read and write it directly.
    return app().getSharedPreferences("Mama567SharedPreference", Context.MODE_PRIVATE);
  }

  static String deviceId() {
    // The device id as the app computes it, so seeds and checks use the same value.
    return Utils.INSTANCE.getDeviceId(app());
  }

  /** A reset stand-in and the endpoints the splash saves on its first launch. */
  static void reset() {
    StandIn.reset();
    try {
      // The log path comes from the standin.log system property; a missing or unreadable file
      // fails the test with an unchecked error.
      logMark = Files.readString(Path.of(System.getProperty("standin.log"))).length();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    prefs().edit().putString("mamaappurl", "https://api.apphost.example/")
        .putString("mamachaturl", "https://chat.apphost.example/").commit();
  }

  /** A registered user (MPIN 1234) active on the given device; returns {userId, token, mobile}. */
  static JsonObject seed(String mobile, String deviceId, boolean blocked) {
    // The JSON is built by concatenation, so mobile and deviceId are inserted as they are, without
    // escaping.
    return StandIn.admin("seed", "{\"mobile\":\"" + mobile + "\",\"name\":\"Ravi Kumar\",\"balance\":500,\"deviceId\":\""
        + deviceId + "\",\"blocked\":" + blocked + "}");
  }

  /** The stand-in's record of a user. */
  static JsonObject user(String mobile) {
    return StandIn.state().getAsJsonObject("usersByMobile").getAsJsonObject(mobile);
  }

  /** This device signed in as a seeded user, as a finished sign-in leaves the prefs. */
  static void signedIn(JsonObject seeded) {
    // Writes the prefs a finished sign-in leaves: the profile flag, token, user id and mobile from
    // the seeded record.
    prefs().edit().putBoolean("IS_PROFILE_CREATED", true).putString("userToken", seeded.get("token").getAsString())
        .putString("userLoginId", seeded.get("userId").getAsString())
        .putString("userLoginMobile", seeded.get("mobile").getAsString()).commit();
  }

  static <T extends Activity> T start(Class<T> type, Intent intent) {
    // setup() takes the screen through create, start and resume before it is returned.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static Intent next(Activity from) {
    // The one-element array lets the polling lambda keep the intent it found.
    Intent[] next = new Intent[1];
    // getNextStartedActivity removes the intent it returns, so calling next twice for one start
    // waits out the 15 seconds.
    StandIn.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 15_000);
    return next[0];
  }

  /** The latest dialog once it shows the view, or fails after the time out. */
  static Dialog dialogWith(int viewId) {
    StandIn.await(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() && d.findViewById(viewId) != null;
    }, 15_000);
    // After the wait the latest dialog is the one that matched, so it is read again.
    return ShadowDialog.getLatestDialog();
  }

  /** The message of the error dialog (Alerts.showErrorDialog, BlockedDialogHelper) on screen. */
  static String errorMessage() {
    return text(dialogWith(R.id.errorTv), R.id.errorTv);
  }

  static String text(Dialog d, int id) {
    return ((TextView) d.findViewById(id)).getText().toString();
  }

  /** Number screen → OTP sent (confirming a number active on another device) → the OTP screen. */
  static OTPActivity otpScreen(String mobile10) {
    NumberActivity number = start(NumberActivity.class, new Intent(app(), NumberActivity.class));
    ((EditText) number.findViewById(R.id.etMobileNumber)).setText(mobile10);
    number.findViewById(R.id.btnSubmitNumber).performClick();
    Intent[] next = new Intent[1];
    // Waits for whichever comes first: the OTP screen starting, or a dialog with errorTv such as
    // the active-elsewhere notice.
    StandIn.await(() -> (next[0] = shadowOf(number).getNextStartedActivity()) != null
        || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.errorTv) != null), 15_000);
    if (next[0] == null) {
      // OK on the notice lets the number screen go on to start the OTP screen.
      ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
      next[0] = next(number);
    }
    return start(OTPActivity.class, next[0]);
  }

  /** How many OTPs the stand-in has logged for the mobile ("+91...") since the test began. */
  static int otpsSent(String mobile) {
    try {
      String log = Files.readString(Path.of(System.getProperty("standin.log")));
      // Counts by splitting: n occurrences give n + 1 pieces, so two OTP lines give 3 pieces and a
      // count of 2; Math.min stops a log shorter than the mark from throwing.
      return log.substring(Math.min(logMark, log.length())).split("OTP for " + Pattern.quote(mobile) + ": ").length - 1;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Whether a request for the path ("/api/v1/...") reached the stand-in since the test began. */
  static boolean called(String path) {
    try {
      String log = Files.readString(Path.of(System.getProperty("standin.log")));
      // The path must have a space on each side, so a longer path that begins with it does not
      // count.
      return log.substring(Math.min(logMark, log.length())).contains(" " + path + " ");
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The session-expired dialog (SessionManager): an OK button without an error message. */
  static Dialog sessionDialog() {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      // The first showing dialog with an OK button and no errorTv is taken, which tells the
      // session dialog apart from error dialogs.
      if (d.isShowing() && d.findViewById(R.id.btn_ok) != null && d.findViewById(R.id.errorTv) == null) return d;
    }
    return null;
  }

  static void enterOtp(Activity screen, String otp) {
    int[] boxes = {R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4};
    // One character per box; otp needs at least four characters.
    for (int i = 0; i < 4; i++) ((EditText) screen.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
  }
}
