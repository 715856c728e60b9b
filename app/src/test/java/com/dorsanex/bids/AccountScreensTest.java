/*
 * Checks the account screens that are opened from a signed-in dashboard. Each test clears StandIn,
 * opens the dashboard, clicks one entry, and waits for the screen to load. It then checks the
 * views and, where the screen writes something, the server-side record in StandIn.state(). Waits
 * always pair with idle() so that queued main-thread work runs between checks.
 */
package com.dorsanex.bids;

import static com.dorsanex.bids.Dash.awaitColumn;
import static com.dorsanex.bids.Dash.click;
import static com.dorsanex.bids.Dash.idle;
import static com.dorsanex.bids.Dash.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Passbook (J12), game rates (J14), how to play (J15), notice board (J16), notifications (J17), change MPIN (J20), idea (J21). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
  /**
   * The dashboard is built again for every test, so screens opened in one test never carry into
   * the next.
   */
  private NavigationActivity a;

  @Before
  public void setUp() {
    StandIn.reset();
    a = Dash.open();
  }

  /**
   * The wait needs the dialog to be showing, not just present. A dismissed earlier dialog stays
   * the latest until a new one appears, so callers dismiss each dialog before triggering the next.
   */
  private String dialogText(int id) {
    StandIn.await(() -> idle() && Dash.dialog() != null && Dash.dialog().isShowing(), 20_000);
    return ((TextView) Dash.dialog().findViewById(id)).getText().toString();
  }

  /**
   * The user's record as the server keeps it, found by the same mobile number that Dash.open signs
   * in with.
   */
  private static JsonObject storedUser() {
    return StandIn.state().getAsJsonObject("usersByMobile").getAsJsonObject("+919812345678");
  }

  @Test
  public void passbookListsTheWalletEntries() {
    click(a, R.id.llPassBook);
    // The 500 balance given at sign-in is the only wallet entry, so it is the only row.
    assertEquals(List.of("+ ₹500"), awaitColumn(a, R.id.recyclerViewPassBook, R.id.tv_amount));
    assertEquals(List.of("Balance set by admin"), Dash.column(a, R.id.recyclerViewPassBook, R.id.tv_description));
  }

  @Test
  public void gameRatesShowTheThreeSections() {
    click(a, R.id.llGamesRates);
    List<String> headers = awaitColumn(a, R.id.rvGameRates, R.id.tvHeader);
    assertEquals(List.of("Game Rates", "Starline Rates", "Jackpot Rates"), headers);
    // every rate the stand-in serves, each in a row of its own
    List<String> rates = new ArrayList<>();
    RecyclerView sections = a.findViewById(R.id.rvGameRates);
    // Each section row holds its own nested list of rates; a section without that list adds
    // nothing.
    for (int i = 0; i < sections.getChildCount(); i++) {
      RecyclerView rows = sections.getChildAt(i).findViewById(R.id.rvGameList);
      for (int j = 0; rows != null && j < rows.getChildCount(); j++) {
        // Rows with zero height are not on screen and are skipped, so only rates the window lays
        // out are counted.
        if (rows.getChildAt(j).getHeight() > 0) rates.add(text(rows.getChildAt(j), R.id.tvGameRate));
      }
    }
    // All twelve rates, in section order and then in row order, flattened into one list.
    assertEquals(List.of("95.0", "950.0", "1500.0", "3000.0", "7000.0", "10000.0", "100000.0", "100.0", "1600.0", "3200.0", "7000.0", "1000.0"), rates);
  }

  @Test
  public void howToPlayAndNoticeBoardShowTheirTexts() {
    click(a, R.id.llHowToPay);
    StandIn.await(() -> idle() && text(a, R.id.tvTitle).startsWith("How to play"), 20_000);

    click(a, R.id.llTermsConditions);
    // The contact line comes from the server, so the wait is on it; the title and description are
    // checked once it has arrived.
    StandIn.await(() -> idle() && text(a, R.id.tvContact).equals("Support: +91 90000 00001"), 20_000);
    assertEquals("Notice Board", text(a, R.id.tvTitle));
    assertTrue(text(a, R.id.tvDescription).contains("Keep your MPIN secret."));
  }

  @Test
  public void notificationsListAndClearTheCounter() {
    click(a, R.id.imgNotification1);
    assertEquals(List.of("Welcome", "KALYAN result", "Starline"), awaitColumn(a, R.id.rvNotification, R.id.txtTitleNotification));
    // Opening the list hides the unread counter, and the server records all three notifications as
    // seen.
    assertEquals(android.view.View.GONE, a.findViewById(R.id.tv_notification_counter).getVisibility());
    assertEquals(3, storedUser().get("notificationsSeen").getAsInt());
  }

  @Test
  public void changeMpinRefusesAWrongOldMpinOrAMismatchAndStoresTheNewOne() {
    // The saved MPIN is set to 1234 so that 1234 counts as the right old MPIN and 9999 as the
    // wrong one.
    RuntimeEnvironment.getApplication().getSharedPreferences("Mama567SharedPreference", 0).edit().putString("userMpinLogin", "1234").commit();
    click(a, R.id.llGeneratePin);
    TextView old = a.findViewById(R.id.etOldMpin), pin = a.findViewById(R.id.etEnterMpin), confirm = a.findViewById(R.id.etConfirmMpin);

    old.setText("9999"); pin.setText("4321"); confirm.setText("4321");
    // The first attempt has a wrong old MPIN with matching new fields, so only the old-MPIN check
    // can refuse it.
    click(a, R.id.btnUpdate);
    assertTrue(dialogText(R.id.errorTv).startsWith("Your old mpin is invalid."));
    Dash.dialog().dismiss();

    // The new MPIN is still 4321 but the confirmation is 4322, so only the match check can refuse
    // this attempt.
    old.setText("1234"); confirm.setText("4322");
    click(a, R.id.btnUpdate);
    assertEquals("New & Confirm MPIN must be same!", dialogText(R.id.errorTv));
    Dash.dialog().dismiss();
    // After two refusals the server record still holds the first MPIN.
    assertEquals("1234", storedUser().get("mpin").getAsString());

    confirm.setText("4321");
    click(a, R.id.btnUpdate);
    // A good change must reach both the server record and the MPIN saved on the device.
    StandIn.await(() -> idle() && storedUser().get("mpin").getAsString().equals("4321"), 20_000);
    StandIn.await(() -> idle() && "4321".equals(RuntimeEnvironment.getApplication().getSharedPreferences("Mama567SharedPreference", 0).getString("userMpinLogin", "")), 20_000);
  }

  @Test
  public void anIdeaIsSentAndAnEmptyOneRefused() {
    click(a, R.id.llUserIdea);
    ((TextView) a.findViewById(R.id.et_idea)).setText("   ");
    // A text of spaces alone leaves the button disabled, and the click below must add nothing to
    // the ideas list.
    assertFalse(a.findViewById(R.id.btnSubmitData).isEnabled());
    click(a, R.id.btnSubmitData);
    assertEquals(0, StandIn.state().getAsJsonArray("ideas").size());

    // Five idles move the looper on by 5 × 300 ms, or 1.5 s.
    for (int i = 0; i < 5; i++) idle(); // past the button's debounce
    ((TextView) a.findViewById(R.id.et_idea)).setText("A night market please");
    click(a, R.id.btnSubmitData);
    StandIn.await(() -> idle() && StandIn.state().getAsJsonArray("ideas").size() == 1, 20_000);
    // The stored idea keeps the exact text that was typed.
    assertEquals("A night market please", StandIn.state().getAsJsonArray("ideas").get(0).getAsJsonObject().get("idea").getAsString());
  }
}
