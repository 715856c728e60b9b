/*
 * Checks the rules the bid screens apply before anything is sent. These cover which digits each
 * game accepts, that points are whole numbers in range, and that bids cannot exceed the wallet on
 * the screen or when StandIn checks again at submit. Each case opens a game with Games.play and
 * adds bids through its digits and points fields. It then reads the inline field errors, the error
 * dialogs and the bid and points counters. StandIn's bids list confirms whether anything was
 * stored.
 */
package com.dorsanex.games;

import static com.dorsanex.games.Games.MAIN;
import static com.dorsanex.games.Games.STARLINE;
import static com.dorsanex.games.Games.click;
import static com.dorsanex.games.Games.dialogClick;
import static com.dorsanex.games.Games.dialogText;
import static com.dorsanex.games.Games.play;
import static com.dorsanex.games.Games.text;
import static com.dorsanex.games.Games.type;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.GameNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The digit and points rules the games rest on, and the wallet balance they are checked against. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

  /**
   * Returns the inline error set on a field, or null when it has none.
   */
  private static String error(GameNavigationActivity a, int id) {
    CharSequence e = ((TextView) a.findViewById(id)).getError();
    return e == null ? null : e.toString();
  }

  /**
   * Types the digits, then the points, then taps Add, matching how a user fills the form.
   */
  private static void add(GameNavigationActivity a, int digitsId, String digits, String points) {
    type(a, digitsId, digits);
    type(a, R.id.etPoints, points);
    click(a, R.id.btnAddBid);
  }

  @Test
  public void invalidDigitsAreRefused() {
    Games.signIn(1000);
    GameNavigationActivity a = play(MAIN, "Open", "Jodi Digits");
    // a refused jodi is cleared and keeps its message
    add(a, R.id.actDigits, "7", "10");
    assertEquals("", text(a, R.id.actDigits));
    assertEquals("Please Enter Valid Jodi Digit!", error(a, R.id.actDigits));
    assertEquals("0", text(a, R.id.tvbids));

    a = play(MAIN, "Open", "Group Jodi");
    add(a, R.id.actDigits, "5", "10");
    assertEquals("", text(a, R.id.actDigits));
    assertEquals("2 Digits Required!", error(a, R.id.actDigits));
    assertEquals("0", text(a, R.id.tvbids));

    a = play(MAIN, "Open", "Red Bracket");
    // In Red Bracket, 12 is refused while 49 is accepted and adds one bid.
    add(a, R.id.actDigits, "12", "10");
    assertEquals("Please Enter Valid Jodi Digit!", error(a, R.id.actDigits));
    add(a, R.id.actDigits, "49", "10");
    assertEquals("1", text(a, R.id.tvbids));

    a = play(MAIN, "Open", "Digit Based Jodi");
    // With no digit typed at all, the refusal comes as a dialog instead of a field error.
    type(a, R.id.etPoints, "10");
    click(a, R.id.btnAddBid);
    assertEquals("Please Enter either left digit or right digit to continue!", dialogText(R.id.errorTv));
    assertEquals("0", text(a, R.id.tvbids));
  }

  @Test
  public void groupJodiOfAFamilyPairBidsOnceOnEachOfItsFourJodis() {
    Games.signIn(30);
    GameNavigationActivity a = play(MAIN, "Open", "Group Jodi");
    // 16 at 5 points yields 4 bids and 4 × 5 = 20 points, within the 30 balance.
    add(a, R.id.actDigits, "16", "5");
    assertEquals("4", text(a, R.id.tvbids));
    assertEquals("20", text(a, R.id.tvpoints));
  }

  @Test
  public void pointsMustBeWholeAndInRange() {
    Games.signIn(50_000);
    GameNavigationActivity a = play(MAIN, "Open", "Single Digit");
    // 05 is refused even though it equals 5, and the check fires on typing with no Add tap.
    type(a, R.id.twoEtPoint, "05");
    assertEquals("Please Enter Valid Points!", dialogText(R.id.errorTv));
    assertEquals("0", text(a, R.id.tvbids));

    a = play(MAIN, "Open", "Odd Even");
    click(a, R.id.cbEvenDigits);
    // Fractional points are refused on the points field itself.
    type(a, R.id.etPoints, "0.5");
    click(a, R.id.btnAddBid);
    assertEquals("Please Enter Valid Points!", error(a, R.id.etPoints));

    // a bulk digit tapped twice at 9999 points stakes 19998, above the 9,999 a bid may carry
    a = play(STARLINE, "", "Single Digit Bulk");
    // 0 points is refused at the first digit tap, before any bid is made.
    type(a, R.id.etPointsBulk, "0");
    click(a, R.id.rl1);
    assertEquals("Please Enter valid points", error(a, R.id.etPointsBulk));
    type(a, R.id.etPointsBulk, "9999");
    click(a, R.id.rl1);
    click(a, R.id.rl1);
    // The per-bid cap is checked at final submit, after the taps have accumulated, and no bid
    // reaches StandIn.
    click(a, R.id.btnFinalSubmit);
    assertEquals("Bid amount must be between 1 and 9,999 points!", dialogText(R.id.errorTv));
    assertEquals(0, StandIn.state().getAsJsonArray("bids").size());
  }

  @Test
  public void insufficientBalanceIsRefusedOnAddAndBySubmit() {
    Games.signIn(100);
    GameNavigationActivity a = play(MAIN, "Open", "Single Digit");
    // 150 exceeds the 100 balance; the check runs as the points are typed, and OK clears the
    // field.
    type(a, R.id.fourEtPoint, "150");
    assertEquals("Your wallet balance is not sufficient!", dialogText(R.id.errorTv));
    dialogClick(R.id.btn_ok);
    assertEquals("", text(a, R.id.fourEtPoint));

    a = play(MAIN, "Open", "Group Jodi");
    // 20 points alone would fit in 100, so this refusal shows the Add check weighs the whole
    // group's stake.
    add(a, R.id.actDigits, "12", "20");
    assertEquals("Your wallet balance is not sufficient!", dialogText(R.id.errorTv));
    assertEquals("0", text(a, R.id.tvbids));

    // the stand-in checks the balance again: it dropped after the screen read it
    add(a, R.id.actDigits, "12", "10");
    // The stored balance drops to 50 after the screen read 100, so only StandIn's own check can
    // refuse.
    StandIn.admin("seed", "{\"mobile\":\"+919812345678\",\"balance\":50}");
    Games.summary(a);
    dialogClick(R.id.btnSubmit);
    // The refusal comes back asynchronously from StandIn, so the dialog text is awaited instead of
    // read once.
    StandIn.await(() -> dialogText(R.id.errorTv).equals("Insufficient wallet balance"), 10_000);
    assertEquals(0, StandIn.state().getAsJsonArray("bids").size());
  }
}
