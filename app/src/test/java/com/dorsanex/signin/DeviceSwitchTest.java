/*
 * Drives two paths by which an account whose active device is another phone ends up bound to this
 * device. The first starts at the MPIN login and follows each started intent through the number
 * screen's notice and welcome-back popup and then the OTP screen, ending with StandIn's record
 * showing this device as active. The second opens the dashboard signed in on this device, moves
 * the account to another device behind its back, and resumes it. setUp leaves prefs as a finished
 * sign-in would, for a user seeded on a different device.
 */
package com.dorsanex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN;
import com.dorsanex.ui.activity.register_flow.NumberActivity;
import com.dorsanex.ui.activity.register_flow.OTPActivity;
import com.dorsanex.ui.activity.register_flow.UpdateMPINActivity;
import com.dorsanex.utils.DeviceSwitch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J13: an account active on another device is moved here by verifying the number again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSwitchTest {
  @Before
  public void setUp() {
    // Reset runs first so StandIn starts empty and the log mark is taken before the seed below.
    SignIn.reset();
    SignIn.signedIn(SignIn.seed("+919812345678", "other-phone", false));
    // The stored login name is what the number screen's welcome-back popup greets.
    SignIn.prefs().edit().putString("userLoginName", "Ravi Kumar").commit();
  }

  @Test
  public void mpinLoginActiveElsewhereLeadsThroughTheNumberScreenToThisDevice() throws Exception {
    LoginWithMPIN login = SignIn.start(LoginWithMPIN.class, new Intent(SignIn.app(), LoginWithMPIN.class));
    ((EditText) login.findViewById(R.id.etUserMpin)).setText("1234");
    // The correct MPIN is refused because the account is active elsewhere, so the next screen is
    // the number screen with the ActiveElsewhere flag.
    Intent toNumber = SignIn.next(login);
    assertEquals(NumberActivity.class.getName(), toNumber.getComponent().getClassName());
    assertTrue(toNumber.getBooleanExtra("ActiveElsewhere", false));
    // The refused login leaves the stored token as an empty string, not removed.
    assertEquals("", SignIn.prefs().getString("userToken", null));
    // DeviceSwitch stays pending until a screen consumes it.
    assertTrue(DeviceSwitch.INSTANCE.getPending());

    NumberActivity number = SignIn.start(NumberActivity.class, toNumber);
    // Starting the number screen clears the pending flag, so the switch is handled once.
    assertFalse(DeviceSwitch.INSTANCE.getPending());
    TextView notice = number.findViewById(R.id.tvDeviceBoundNotice);
    assertEquals(View.VISIBLE, notice.getVisibility());
    // The notice only has to contain the device name as StandIn reports it.
    assertTrue(notice.getText().toString().contains("Seeded Device"));
    Dialog popup = SignIn.dialogWith(R.id.et_confirm_mobile);
    assertEquals("Welcome back, Ravi Kumar!", SignIn.text(popup, R.id.txtMessage));
    ((EditText) popup.findViewById(R.id.et_confirm_mobile)).setText("9812345678");
    // Ten digits without the +91 prefix match the stored number, so OK moves on and queues the OTP
    // screen.
    popup.findViewById(R.id.btn_ok).performClick();

    OTPActivity otp = SignIn.start(OTPActivity.class, SignIn.next(number));
    // otpFor is keyed by the prefixed number, while the screens work with ten digits.
    SignIn.enterOtp(otp, StandIn.otpFor("+919812345678"));
    assertEquals(UpdateMPINActivity.class.getName(), SignIn.next(otp).getComponent().getClassName());
    // After the OTP, StandIn's record names this device as the active one, which is the switch
    // under test.
    assertEquals(SignIn.deviceId(), SignIn.user("+919812345678").get("activeDeviceId").getAsString());
  }

  @Test
  public void aSessionTakenOverWhileInUseLeadsToTheNumberScreen() {
    // Seeded on this device first, so the dashboard starts as an ordinary signed-in session.
    SignIn.signedIn(SignIn.seed("+919812345678", SignIn.deviceId(), false));
    SignIn.prefs().edit().putString("device_id", SignIn.deviceId()).commit(); // as the splash saves it
    // setup() takes the dashboard through create, start and resume, so it is live before the
    // account moves.
    ActivityController<NavigationActivity> dashboard = Robolectric.buildActivity(NavigationActivity.class).setup();
    SignIn.seed("+919812345678", "other-phone", false); // the number was verified on another phone

    // Pausing and resuming makes the dashboard send a signed-in request again, which StandIn now
    // refuses.
    dashboard.pause().resume(); // the next signed-in request is answered with status 7
    Intent toNumber = SignIn.next(dashboard.get());
    assertEquals(NumberActivity.class.getName(), toNumber.getComponent().getClassName());
    // The intent carries the other device's name for the number screen to show.
    assertEquals("Seeded Device", toNumber.getStringExtra("ActiveDeviceName"));
    assertEquals("", SignIn.prefs().getString("userToken", null));
  }
}
