/*
 * Tests the number screen that requests an OTP. submit starts a screen, types a number and clicks
 * submit; the tests then read the started intent, the OTP StandIn issued, or the dialog that
 * appears. A number whose user is active on another device must be acknowledged before the OTP
 * screen opens, and extras passed to the screen make it open the welcome-back popup instead. A
 * short number is refused before any request, and a blocked user gets the restriction dialog.
 */
package com.dorsanex.signin;

import static com.dorsanex.signin.SignIn.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.register_flow.NumberActivity;
import com.dorsanex.ui.activity.register_flow.OTPActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: the number screen requests an OTP; its welcome-back popup (J5) and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class NumberActivityTest {
  @Before
  public void setUp() {
    SignIn.reset();
  }

  /**
   * Sets the text and clicks submit on a freshly started screen; the caller checks what follows.
   */
  private static NumberActivity submit(Intent intent, String mobile) {
    NumberActivity screen = SignIn.start(NumberActivity.class, intent);
    ((EditText) screen.findViewById(R.id.etMobileNumber)).setText(mobile);
    screen.findViewById(R.id.btnSubmitNumber).performClick();
    return screen;
  }

  @Test
  public void numberGetsAnOtpAndOpensTheOtpScreen() throws Exception {
    NumberActivity screen = submit(new Intent(app(), NumberActivity.class), "9812345678");

    Intent next = SignIn.next(screen);
    assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
    // The OTP screen receives the ten digits as typed, without the prefix.
    assertEquals("9812345678", next.getStringExtra("mobile"));
    // StandIn keys OTPs by the +91 form of the number.
    assertNotNull(StandIn.otpFor("+919812345678"));
  }

  @Test
  public void recognisedDeviceAsksToConfirmTheMaskedNumber() {
    // These extras make the screen open its popup at start, showing a masked number and greeting
    // by first name.
    Intent intent = new Intent(app(), NumberActivity.class).putExtra("ShouldShowPopup", true)
        .putExtra("ExitingNumber", "+91******5678").putExtra("FirstName", "Ravi");
    NumberActivity screen = SignIn.start(NumberActivity.class, intent);
    Dialog popup = SignIn.dialogWith(R.id.et_confirm_mobile);
    assertEquals("Welcome back, Ravi!", SignIn.text(popup, R.id.txtMessage));
    assertTrue(SignIn.text(popup, R.id.promptMsg).contains("+91******5678"));

    ((EditText) popup.findViewById(R.id.et_confirm_mobile)).setText("9812345679");
    popup.findViewById(R.id.btn_ok).performClick();
    // 9812345679 ends in 5679 and does not match the masked 5678, so the error shows and the popup
    // stays open.
    assertEquals(View.VISIBLE, popup.findViewById(R.id.tvMismatchError).getVisibility());

    ((EditText) popup.findViewById(R.id.et_confirm_mobile)).setText("9812345678");
    popup.findViewById(R.id.btn_ok).performClick();
    assertFalse(popup.isShowing());
    // The number confirmed in the popup is the one the OTP screen receives.
    assertEquals("9812345678", SignIn.next(screen).getStringExtra("mobile"));
  }

  @Test
  public void numberActiveOnAnotherDeviceIsConfirmedBeforeTheOtpScreen() {
    // Seeding the number on another device's id makes it active elsewhere.
    SignIn.seed("+919812345678", "other-phone", false);
    NumberActivity screen = submit(new Intent(app(), NumberActivity.class), "9812345678");

    Dialog notice = SignIn.dialogWith(R.id.errorTv);
    assertEquals("Account active on another device", SignIn.text(notice, R.id.title));
    // Nothing is started until the notice is acknowledged.
    assertNull(org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity());
    notice.findViewById(R.id.btn_ok).performClick();
    assertEquals(OTPActivity.class.getName(), SignIn.next(screen).getComponent().getClassName());
  }

  @Test
  public void refusesAShortNumberAndABlockedUser() {
    // Five digits fail the length check on the screen itself.
    submit(new Intent(app(), NumberActivity.class), "98123");
    assertEquals(app().getString(R.string.enter_mobile_number), SignIn.errorMessage());
    // An empty otps map in StandIn's state shows no OTP request was made.
    assertEquals(0, StandIn.state().getAsJsonObject("otps").size());
    // The first error dialog is dismissed so the next dialogWith does not match it.
    SignIn.dialogWith(R.id.errorTv).findViewById(R.id.btn_ok).performClick();

    SignIn.seed("+919812345678", SignIn.deviceId(), true);
    submit(new Intent(app(), NumberActivity.class), "9812345678");
    Dialog blocked = SignIn.dialogWith(R.id.errorTv);
    // The title is polled, since the dialog can be on screen before the restriction text is set.
    StandIn.await(() -> "Access Restricted".equals(SignIn.text(blocked, R.id.title)), 10_000);
    assertTrue(SignIn.text(blocked, R.id.errorTv).contains("blocked"));
  }
}
