/*
 * Tests the OTP screen, reached through SignIn.otpScreen, which submits the number and
 * acknowledges any active-elsewhere notice. A wrong code shows an error dialog and clears the
 * boxes; after the resend countdown the resend view sends a second OTP, counted in StandIn's log.
 * A number with no user goes on to the profile screen, a seeded user to the MPIN screen with ids
 * and token saved. The last test checks that an hour-old login time from an earlier session
 * neither ends the new sign-in nor calls the logout endpoint.
 */
package com.dorsanex.signin;

import static com.dorsanex.signin.SignIn.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.register_flow.CreateProfileActivity;
import com.dorsanex.ui.activity.register_flow.OTPActivity;
import com.dorsanex.ui.activity.register_flow.UpdateMPINActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: the OTP screen verifies the code, resends it and refuses a wrong one. */
@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {
  @Before
  public void setUp() {
    SignIn.reset();
  }

  @Test
  public void wrongOtpIsRefusedResendGivesANewOneAndANewUserGoesOnToTheProfile() throws Exception {
    OTPActivity otp = SignIn.otpScreen("9812345678");
    // The first code StandIn issued, read before the resend replaces it.
    String first = StandIn.otpFor("+919812345678");

    // 0000, or 1111 when the issued code is 0000, so the entry is always wrong.
    SignIn.enterOtp(otp, first.equals("0000") ? "1111" : "0000");
    Dialog wrong = SignIn.dialogWith(R.id.errorTv);
    assertEquals(app().getString(R.string.invalid_otp_title), SignIn.text(wrong, R.id.title));
    wrong.findViewById(R.id.btn_ok).performClick();
    // OK on the error dialog empties the boxes; the last box is checked.
    assertEquals("", ((EditText) otp.findViewById(R.id.otpDigit4)).getText().toString());

    // Idling 31 seconds of main-looper time runs the scheduled countdown tasks, after which the
    // resend view shows.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    assertEquals(View.VISIBLE, otp.findViewById(R.id.llResendOtpData).getVisibility());
    otp.findViewById(R.id.llResendOtpData).performClick();
    StandIn.await(() -> otp.findViewById(R.id.llTimeRemainingView).getVisibility() == View.VISIBLE, 10_000);
    // Two OTPs logged since reset: the one from the number screen and the resend.
    assertEquals(2, SignIn.otpsSent("+919812345678"));

    SignIn.enterOtp(otp, StandIn.otpFor("+919812345678"));
    // No user is seeded in this test, so a verified number goes on to create a profile.
    assertEquals(CreateProfileActivity.class.getName(), SignIn.next(otp).getComponent().getClassName());
    assertEquals("+919812345678", SignIn.prefs().getString("userLoginMobile", null));
  }

  @Test
  public void knownUserGoesOnToSetTheMpin() throws Exception {
    // A user seeded on another phone counts as known, so the OTP leads to setting an MPIN.
    String userId = SignIn.seed("+919812345678", "old-phone", false).get("userId").getAsString();
    OTPActivity otp = SignIn.otpScreen("9812345678");

    SignIn.enterOtp(otp, StandIn.otpFor("+919812345678"));
    Intent next = SignIn.next(otp);
    assertEquals(UpdateMPINActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("OTPScreen", next.getStringExtra("from"));
    // The user id stored in prefs is the one seed returned.
    assertEquals(userId, SignIn.prefs().getString("userLoginId", null));
    assertNotEquals("", SignIn.prefs().getString("userToken", ""));
  }

  @Test
  public void savedNumberIsPrefixedOnceAndAnOldLoginTimeDoesNotEndAFreshSignIn() throws Exception {
    // a session of an earlier sign-in, long expired
    SignIn.prefs().edit().putLong("userLoginTime", System.currentTimeMillis() - 3_600_000L)
        .putString("userLoginMobile", "+919812345678").commit();
    // The fresh OTP screen is opened while that old login time is still in prefs.
    OTPActivity fresh = SignIn.otpScreen("9812345678");
    // Waits one wall-clock second so anything the screen schedules at start has a chance to run.
    long until = System.currentTimeMillis() + 1_000;
    StandIn.await(() -> System.currentTimeMillis() > until, 5_000);
    assertNull(SignIn.sessionDialog());
    assertFalse(SignIn.called("/api/v1/mpin/logout"));
    // The fresh screen must start nothing on its own.
    assertNull(shadowOf(fresh).peekNextStartedActivity());

    // reopened without the extra (the number saved by a verify), the screen resends to the same number
    OTPActivity reopened = SignIn.start(OTPActivity.class, new Intent(app(), OTPActivity.class));
    // With no mobile extra, the resend falls back to the saved +919812345678; adding the prefix
    // again would address another number and leave the count at 1.
    reopened.findViewById(R.id.llResendOtpData).performClick();
    StandIn.await(() -> SignIn.otpsSent("+919812345678") == 2, 10_000);
  }
}
