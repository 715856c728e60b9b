/*
 * Tests the MPIN screen in three cases. verified takes a number through the OTP screen and returns
 * the intent it starts next; enterMpin types both fields into a new MPIN screen, which is enough
 * for it to act. A new user coming from the profile screen is registered with the profile extras,
 * a known user from another device gets a new MPIN and this device as active, and both end with
 * the dashboard opened in a cleared new task. A short or mismatched MPIN gets an error dialog.
 */
package com.dorsanex.signin;

import static com.dorsanex.signin.SignIn.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import com.dorsanex.ui.activity.register_flow.OTPActivity;
import com.dorsanex.ui.activity.register_flow.UpdateMPINActivity;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: the MPIN screen registers a new user, or sets the MPIN of a known user on this device. */
@RunWith(RobolectricTestRunner.class)
public class UpdateMpinActivityTest {
  @Before
  public void setUp() {
    SignIn.reset();
  }

  /** The number verified by OTP; returns what the OTP screen opens next. */
  private static Intent verified() throws Exception {
    // Uses the OTP flow so StandIn holds a verified number for the MPIN screen to act on.
    OTPActivity otp = SignIn.otpScreen("9812345678");
    SignIn.enterOtp(otp, StandIn.otpFor("+919812345678"));
    return SignIn.next(otp);
  }

  private static UpdateMPINActivity enterMpin(Intent intent, String mpin, String confirm) {
    // The screen is started with the given intent and both fields are typed; no click is needed to
    // submit.
    UpdateMPINActivity screen = SignIn.start(UpdateMPINActivity.class, intent);
    ((EditText) screen.findViewById(R.id.etMpin)).setText(mpin);
    ((EditText) screen.findViewById(R.id.etConfirmMpin)).setText(confirm);
    return screen;
  }

  private static void assertSignedInTo(Intent next) {
    assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    // Both flags are masked out of the intent's flags, so other flags set on it do not affect the
    // check.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
        next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    assertTrue(SignIn.prefs().getBoolean("IS_PROFILE_CREATED", false));
    assertTrue(SignIn.prefs().getLong("userLoginTime", 0) > 0);
    assertNotEquals("", SignIn.prefs().getString("userToken", ""));
  }

  @Test
  public void newUserIsRegisteredWithTheProfileAndMpin() throws Exception {
    // Only the verification is needed here; its intent is dropped and the profile extras are built
    // by hand.
    verified();
    Intent fromProfile = new Intent(app(), UpdateMPINActivity.class).putExtra("from", "CreateProfile")
        .putExtra("name", "Ravi Kumar").putExtra("state", "Gujarat").putExtra("city", "Surat").putExtra("lang", "Hindi");
    UpdateMPINActivity screen = enterMpin(fromProfile, "2580", "2580");

    assertSignedInTo(SignIn.next(screen));
    JsonObject user = SignIn.user("+919812345678");
    // The profile fields and MPIN are read back from StandIn's record.
    assertTrue(user.get("registered").getAsBoolean());
    assertEquals("Ravi Kumar", user.get("name").getAsString());
    assertEquals("Surat", user.get("city").getAsString());
    assertEquals("2580", user.get("mpin").getAsString());
    // The stored user id is the record's _id from StandIn.
    assertEquals(user.get("_id").getAsString(), SignIn.prefs().getString("userLoginId", null));
  }

  @Test
  public void knownUserOnANewDeviceSetsANewMpin() throws Exception {
    // Seeded on another phone, so after the OTP the MPIN screen treats the user as known.
    SignIn.seed("+919812345678", "old-phone", false);
    UpdateMPINActivity screen = enterMpin(verified(), "4321", "4321");
    // The screen's title shows the MPIN registration text for this path.
    assertEquals(app().getString(R.string.mpin_registration), ((TextView) screen.findViewById(R.id.t1)).getText().toString());

    assertSignedInTo(SignIn.next(screen));
    JsonObject user = SignIn.user("+919812345678");
    assertEquals("4321", user.get("mpin").getAsString());
    // The new MPIN also makes this device the active one.
    assertEquals(SignIn.deviceId(), user.get("activeDeviceId").getAsString());
  }

  @Test
  public void mpinMustHaveFourDigitsAndBothMustMatch() {
    // Three digits and an empty confirm; the click runs the length check.
    UpdateMPINActivity screen = enterMpin(new Intent(app(), UpdateMPINActivity.class), "123", "");
    screen.findViewById(R.id.btnSubmit).performClick();
    assertEquals(app().getString(R.string.mpin_must_be_4_digits), SignIn.errorMessage());
    // The dialog is dismissed so the next error dialog can be told apart.
    SignIn.dialogWith(R.id.errorTv).findViewById(R.id.btn_ok).performClick();

    ((EditText) screen.findViewById(R.id.etMpin)).setText("1234");
    ((EditText) screen.findViewById(R.id.etConfirmMpin)).setText("1243");
    // Four digits each, but 1234 and 1243 differ, so typing alone raises the mismatch error.
    assertEquals("Your both MPIN must be same!", SignIn.errorMessage());
  }
}
