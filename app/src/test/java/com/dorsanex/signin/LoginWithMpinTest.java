/*
 * Tests the MPIN login screen for a user seeded on this device and signed in. A wrong MPIN shows
 * an error dialog and clears the field; the right one opens the dashboard and stores a new token,
 * the MPIN and a login time. The fingerprint path needs Robolectric's biometric shadows set up and
 * the MPIN saved in prefs before the screen starts. The last test reseeds the user as blocked
 * while the screen is open, so the next login attempt meets the restriction dialog.
 */
package com.dorsanex.signin;

import static com.dorsanex.signin.SignIn.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import com.dorsanex.ui.activity.register_flow.ForgotMPINActivity;
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** J10: MPIN login, with the fingerprint filling the saved MPIN; J14: a blocked user is stopped. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithMpinTest {
  /**
   * The seeded record, kept to compare its token with the one the login stores.
   */
  private JsonObject user;

  @Before
  public void setUp() {
    SignIn.reset();
    user = SignIn.seed("+919812345678", SignIn.deviceId(), false);
    SignIn.signedIn(user);
  }

  /**
   * Each call builds and starts a new login screen from a plain intent.
   */
  private static LoginWithMPIN screen() {
    return SignIn.start(LoginWithMPIN.class, new Intent(app(), LoginWithMPIN.class));
  }

  @Test
  public void rightMpinOpensTheDashboardAndAWrongOneIsRefused() {
    LoginWithMPIN login = screen();
    EditText mpin = login.findViewById(R.id.etUserMpin);
    // A four-digit MPIN is checked as soon as it is typed; no submit click is needed.
    mpin.setText("9999");
    Dialog refused = SignIn.dialogWith(R.id.errorTv);
    assertEquals("Invalid MPIN", SignIn.text(refused, R.id.errorTv));
    refused.findViewById(R.id.btn_ok).performClick();
    // OK on the error dialog empties the field for the next attempt.
    assertEquals("", mpin.getText().toString());

    mpin.setText("1234");
    assertEquals(NavigationActivity.class.getName(), SignIn.next(login).getComponent().getClassName());
    // The login must store a token other than the one seed issued.
    assertNotEquals(user.get("token").getAsString(), SignIn.prefs().getString("userToken", ""));
    assertEquals("1234", SignIn.prefs().getString("userMpinLogin", null));
    // A login time above 0 shows the session start was recorded.
    assertTrue(SignIn.prefs().getLong("userLoginTime", 0) > 0);
  }

  @Test
  public void fingerprintFillsTheSavedMpin() {
    BiometricManager biometrics = app().getSystemService(BiometricManager.class);
    ShadowBiometricManager shadow = Shadow.extract(biometrics);
    // With strong biometrics reported as available, the screen shows the fingerprint icon.
    shadow.setCanAuthenticate(true);
    shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    // The fingerprint fills the MPIN from this pref, so it is written before the screen starts.
    SignIn.prefs().edit().putString("userMpinLogin", "1234").commit();
    LoginWithMPIN login = screen();
    View fingerprint = login.findViewById(R.id.ivFingerPrint);
    assertEquals(View.VISIBLE, fingerprint.getVisibility());

    fingerprint.performClick();
    // The prompt appears after the click; waiting up to 5 seconds avoids authenticating before a
    // session exists.
    StandIn.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 5_000);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    assertEquals(NavigationActivity.class.getName(), SignIn.next(login).getComponent().getClassName());
  }

  @Test
  public void forgotMpinOpensTheResetAndABlockedUserSeesTheRestriction() {
    LoginWithMPIN login = screen();
    login.findViewById(R.id.btnForgotMpin).performClick();
    // getNextStartedActivity removes the reset intent from the queue, so it does not linger after
    // this check.
    assertEquals(ForgotMPINActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

    // Reseeding the same number with blocked set to true blocks the user while the screen stays
    // open.
    SignIn.seed("+919812345678", SignIn.deviceId(), true);
    ((EditText) login.findViewById(R.id.etUserMpin)).setText("1234");
    Dialog blocked = SignIn.dialogWith(R.id.errorTv);
    assertEquals("Access Restricted", SignIn.text(blocked, R.id.title));
    // The field is emptied after the refusal, as after a wrong MPIN.
    assertEquals("", ((EditText) login.findViewById(R.id.etUserMpin)).getText().toString());
  }
}
