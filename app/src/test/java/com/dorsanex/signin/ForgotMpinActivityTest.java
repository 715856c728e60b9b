/*
 * Tests the forgotten-MPIN screen against StandIn. setUp signs in a user seeded on this device
 * with MPIN 1234, opens the screen and waits until its timer view shows. A correct OTP reveals the
 * MPIN fields; two matching entries change the MPIN both in StandIn's record and in the saved
 * prefs, and OK on the success dialog closes the screen. A wrong OTP leaves the fields hidden and
 * the seeded MPIN unchanged.
 */
package com.dorsanex.signin;

import static com.dorsanex.signin.SignIn.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.register_flow.ForgotMPINActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: a forgotten MPIN is reset after an OTP to the registered number. */
@RunWith(RobolectricTestRunner.class)
public class ForgotMpinActivityTest {
  private ForgotMPINActivity reset;

  @Before
  public void setUp() {
    SignIn.reset();
    SignIn.signedIn(SignIn.seed("+919812345678", SignIn.deviceId(), false));
    reset = SignIn.start(ForgotMPINActivity.class, new Intent(app(), ForgotMPINActivity.class));
    // Waits up to 15 seconds for the timer view, so both tests begin only once the screen has
    // reached that state.
    StandIn.await(() -> reset.findViewById(R.id.llTimeRemainingView).getVisibility() == View.VISIBLE, 15_000);
  }

  @Test
  public void otpThenNewMpinResetsIt() throws Exception {
    SignIn.enterOtp(reset, StandIn.otpFor("+919812345678"));
    StandIn.await(() -> reset.findViewById(R.id.llMPINView).getVisibility() == View.VISIBLE, 15_000);
    ((EditText) reset.findViewById(R.id.etMpin)).setText("5678");
    ((EditText) reset.findViewById(R.id.etConfirmMpin)).setText("5678");

    // No button is clicked: typing both matching fields is enough for the reset to run and its
    // dialog to appear.
    Dialog done = SignIn.dialogWith(R.id.tvTitle);
    assertEquals(app().getString(R.string.mpin_reset_successfully), SignIn.text(done, R.id.tvTitle));
    // The new MPIN is read back from StandIn, not from the screen.
    assertEquals("5678", SignIn.user("+919812345678").get("mpin").getAsString());
    assertEquals("5678", SignIn.prefs().getString("userMpinLogin", null));
    done.findViewById(R.id.btn_ok).performClick();
    assertTrue(reset.isFinishing());
  }

  @Test
  public void wrongOtpKeepsTheMpinHidden() throws Exception {
    // Picks a code sure to differ from the issued one: 0000, or 1111 when the issued code is 0000.
    SignIn.enterOtp(reset, StandIn.otpFor("+919812345678").equals("0000") ? "1111" : "0000");
    assertEquals("Invalid OTP", SignIn.errorMessage());
    assertEquals(View.GONE, reset.findViewById(R.id.llMPINView).getVisibility());
    // 1234 is the MPIN seed gives every user.
    assertEquals("1234", SignIn.user("+919812345678").get("mpin").getAsString());
  }
}
