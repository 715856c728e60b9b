/*
 * Plays each digit and jodi game end to end on GameNavigationActivity. Every test signs in with
 * 1000, opens a market list through Games, stages bids on the game screen and reads the summary
 * dialog. It then confirms, checks the bids and wallet that StandIn stored, and checks that the
 * host is back on the list showing the new balance. Summary strings read "bids points
 * wallet-after", so each wallet figure is 1000 minus the points. The last test delays the wallet
 * answers so the one from opening arrives late, and checks that it does not overwrite the newer
 * balance.
 */
package com.dorsanex.games;

import static com.dorsanex.games.Games.JACKPOT;
import static com.dorsanex.games.Games.MAIN;
import static com.dorsanex.games.Games.STARLINE;
import static com.dorsanex.games.Games.click;
import static com.dorsanex.games.Games.confirm;
import static com.dorsanex.games.Games.dialogClick;
import static com.dorsanex.games.Games.play;
import static com.dorsanex.games.Games.storedBids;
import static com.dorsanex.games.Games.summary;
import static com.dorsanex.games.Games.text;
import static com.dorsanex.games.Games.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.GameNavigationActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each game: enter bids, see the summary, confirm, submit, see the success and the new balance. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

  @Before
  public void setUp() {
    // Each test starts with StandIn reset, a balance of 1000 and the clock at 10:00, which keeps
    // ALL DAY 24's Open bids inside their hours.
    Games.signIn(1000);
  }

  /** After the success dialog the game returns to the list and the wallet pill shows the new balance. */
  private static void assertBackWithBalance(GameNavigationActivity a, String balance) {
    // The pill shows "₹ " followed by the double's text, such as 970.0. Waiting on it proves the
    // app refreshed the wallet after the success, and the stored balance must match within 0.001.
    StandIn.await(() -> text(a, R.id.tvWalletAmount).equals("₹ " + balance), 10_000);
    assertTrue(a.findViewById(R.id.rvDashboard) != null);
    assertEquals(Double.parseDouble(balance), Games.storedBalance(), 0.001);
  }

  @Test
  public void marketTypesAndSessionsListTheirGames() {
    GameNavigationActivity open = Games.open(MAIN, "Open");
    assertEquals("ALL DAY 24", text(open, R.id.title));
    assertEquals("₹ 1000.0", text(open, R.id.tvWalletAmount));
    List<String> openGames = Games.games(open);
    // The Open session lists 23 games, the Close session only the 14 below. The jodi, bracket and
    // sangam games appear only under Open.
    assertEquals(23, openGames.size());
    assertTrue(openGames.containsAll(Arrays.asList("Jodi Digits", "Red Bracket", "Group Jodi", "Digit Based Jodi", "Full Sangam Digits")));

    List<String> closeGames = Games.games(Games.open(MAIN, "Close"));
    assertEquals(Arrays.asList("Single Digit", "Single Digit Bulk", "Single Pana", "Single Pana Bulk", "Double Pana",
        "Double Pana Bulk", "Triple Pana", "SP Motor", "DP Motor", "SP DP TP", "Choice Pana SP DP", "Odd Even",
        "Panel Group", "Two Digit Panel"), closeGames);

    // Starline and jackpot rows carry no session, so "" is passed.
    GameNavigationActivity starline = Games.open(STARLINE, "");
    assertEquals("Starline Games", text(starline, R.id.title));
    assertEquals(Arrays.asList("Single Digit", "Single Digit Bulk", "Single Pana", "Single Pana Bulk", "Double Pana",
        "Double Pana Bulk", "Triple Pana", "Triple Pana Bulk", "SP DP TP", "SP Motor", "DP Motor", "Two Digit Panel"),
        Games.games(starline));

    GameNavigationActivity jackpot = Games.open(JACKPOT, "");
    assertEquals("Jackpot Games", text(jackpot, R.id.title));
    assertEquals(Arrays.asList("Jodi Digits", "Red Bracket", "Group Jodi", "Digit Based Jodi"), Games.games(jackpot));
  }

  @Test
  public void singleDigitOnTheChosenCloseSession() {
    GameNavigationActivity a = play(MAIN, "Open", "Single Digit");
    assertEquals("ALL DAY 24 - Single Digit", text(a, R.id.title));
    assertEquals("Open", text(a, R.id.tvGameSession));
    // The session picker shows "ALL DAY 24 OPEN" and a Close choice. Picking llClose before any
    // points are typed puts both bids on Close.
    click(a, R.id.clSelectGameType);
    assertEquals("ALL DAY 24 OPEN", Games.dialogText(R.id.tvOpenBid));
    dialogClick(R.id.llClose);
    assertEquals("Close", text(a, R.id.tvGameSession));
    type(a, R.id.oneEtPoint, "10");
    type(a, R.id.threeEtPoint, "20");
    // tvpoints sums the typed points: 10 + 20 = 30.
    assertEquals("30", text(a, R.id.tvpoints));

    assertEquals("2 30 970.0", summary(a));
    assertEquals("Bid placed successfully", confirm(a));
    assertEquals("main Close 1:10, main Close 3:20", storedBids());
    assertBackWithBalance(a, "970.0");
  }

  @Test
  public void singleDigitBulkOnStarline() {
    GameNavigationActivity a = play(STARLINE, "", "Single Digit Bulk");
    assertEquals("Starline 11:59 PM - Single Digit Bulk", text(a, R.id.title));
    type(a, R.id.etPointsBulk, "10");
    // Each tap on a digit adds the bulk points once more. Digit 5 tapped twice holds 20 points and
    // 7 holds 10, and the two taps on 5 are stored as one bid of 20.
    click(a, R.id.rl5);
    click(a, R.id.rl5);
    click(a, R.id.rl7);
    assertEquals("2", text(a, R.id.tv5));

    assertEquals("2 30 970.0", summary(a));
    confirm(a);
    assertEquals("starline 5:20, starline 7:10", storedBids());
    assertBackWithBalance(a, "970.0");
  }

  @Test
  public void jodiDigitOnJackpot() {
    GameNavigationActivity a = play(JACKPOT, "", "Jodi Digits");
    type(a, R.id.actDigits, "42");
    type(a, R.id.etPoints, "15");
    // Each add stages one jodi with its points. 15 + 5 = 20 leaves 980, and "07" keeps its leading
    // zero in the stored digit.
    click(a, R.id.btnAddBid);
    type(a, R.id.actDigits, "07");
    type(a, R.id.etPoints, "5");
    click(a, R.id.btnAddBid);

    assertEquals("2 20 980.0", summary(a));
    confirm(a);
    assertEquals("jackpot 42:15, jackpot 07:5", storedBids());
    assertBackWithBalance(a, "980.0");
  }

  @Test
  public void jodiDigitBulkAddsEachJodiAsItIsTyped() {
    GameNavigationActivity a = play(MAIN, "Open", "Jodi Digits Bulk");
    type(a, R.id.etPoints, "10");
    // In the bulk game a jodi is added as soon as two digits are typed and the field clears, so no
    // add button is pressed. Both jodis take the 10 points typed first.
    type(a, R.id.actDigits, "34");
    type(a, R.id.actDigits, "56");
    assertEquals("", text(a, R.id.actDigits));

    assertEquals("2 20 980.0", summary(a));
    confirm(a);
    // Jodi bids are stored under Close even though the list was opened on Open.
    assertEquals("main Close 34:10, main Close 56:10", storedBids());
    assertBackWithBalance(a, "980.0");
  }

  @Test
  public void oddEvenBidsOnAllOddDigits() {
    GameNavigationActivity a = play(MAIN, "Open", "Odd Even");
    // cbOddDigits picks all five odd digits, so one add stages five bids of 5, for 25 points.
    click(a, R.id.cbOddDigits);
    type(a, R.id.etPoints, "5");
    click(a, R.id.btnAddBid);

    assertEquals("5 25 975.0", summary(a));
    confirm(a);
    assertEquals("main Open 1:5, main Open 3:5, main Open 5:5, main Open 7:5, main Open 9:5", storedBids());
    assertBackWithBalance(a, "975.0");
  }

  @Test
  public void redBracketOnAllBrackets() {
    GameNavigationActivity a = play(MAIN, "Open", "Red Bracket");
    // cbBrackets stages every red bracket jodi: 20 bids of 2 make 40. Only the first four stored
    // bids are checked.
    click(a, R.id.cbBrackets);
    type(a, R.id.etPoints, "2");
    click(a, R.id.btnAddBid);

    assertEquals("20 40 960.0", summary(a));
    confirm(a);
    assertTrue(storedBids().startsWith("main Close 00:2, main Close 05:2, main Close 11:2, main Close 16:2,"));
    assertBackWithBalance(a, "960.0");
  }

  @Test
  public void groupJodiBidsOnTheFamilyOnJackpot() {
    GameNavigationActivity a = play(JACKPOT, "", "Group Jodi");
    // Group Jodi 12 crosses 1 and its partner 6 with 2 and its partner 7, both ways round, giving
    // eight jodis: 8 × 5 = 40.
    type(a, R.id.actDigits, "12");
    type(a, R.id.etPoints, "5");
    click(a, R.id.btnAddBid);

    assertEquals("8 40 960.0", summary(a));
    confirm(a);
    assertEquals("jackpot 21:5, jackpot 26:5, jackpot 12:5, jackpot 17:5, jackpot 71:5, jackpot 76:5, jackpot 62:5, jackpot 67:5",
        storedBids());
    assertBackWithBalance(a, "960.0");
  }

  /** The balance asked when the host opens is answered last, after the one asked after the bids: it is dropped. */
  @Test
  public void digitBasedJodiBidsOnTheTenJodisOfALeftDigit() {
    // Answers on the wallet balance path are delayed by 5000 ms, which makes the balance asked on
    // opening arrive late.
    StandIn.admin("config", "{\"holdPath\":\"/api/v1/wallet/balance\",\"holdMs\":5000}");
    GameNavigationActivity a = play(MAIN, "Open", "Digit Based Jodi");
    type(a, R.id.actLeftDigits, "3");
    type(a, R.id.etPoints, "2");
    click(a, R.id.btnAddBid);

    assertEquals("10 20 980.0", summary(a));
    confirm(a);
    // Left digit 3 stages jodis 30 to 39, ten bids of 2 for 20 points, and no 40 may appear.
    assertTrue(storedBids().matches("main Close 30:2, main Close 31:2, .* main Close 39:2"));
    assertFalse(storedBids().contains("40:"));
    assertBackWithBalance(a, "980.0");
    // Waits until StandIn's config shows holdMs at 0, then gives a late answer a second to land.
    // The pill must still read 980.0.
    StandIn.await(() -> StandIn.state().getAsJsonObject("config").get("holdMs").getAsInt() == 0, 10_000);
    Games.idleFor(1000);
    assertEquals("₹ 980.0", text(a, R.id.tvWalletAmount));
  }
}
