/*
 * Runs fifteen panna, motor, panel, choice and sangam games from one table in a single test. For
 * each row it signs in again with 1000, opens the game on the row's market and replays the steps
 * through enter. It then checks the summary, the success message, one stored bid, the stored bid
 * count and the new balance. enter turns each space-separated step into typing into, or clicking,
 * the view whose R.id field has that name, so step names must match the layout ids exactly.
 */
package com.dorsanex.games;

import static com.dorsanex.games.Games.MAIN;
import static com.dorsanex.games.Games.STARLINE;
import static com.dorsanex.games.Games.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.GameNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each panna, motor, panel, choice and sangam game: enter bids, see the summary, confirm, see the success and the new balance. */
@RunWith(RobolectricTestRunner.class)
public class PannaGamesTest {

  /** Steps: "view=text" types, "view" clicks; then the summary "bids points wallet-after" and one stored bid. */
  private static final Object[][] GAMES = {
      {MAIN, "Single Pana", "actDigits=128 etPoints=10 btnAddBid", "1 10 990.0", "main Open 128:10"},
      {STARLINE, "Single Pana Bulk", "etPoints=5 tv1 tv2", "24 120 880.0", "starline 678:5"},
      {MAIN, "Double Pana", "actDigits=100 etPoints=10 btnAddBid actDigits=100 etPoints=5 btnAddBid", "1 15 985.0", "main Open 100:15"},
      {MAIN, "Double Pana Bulk", "etPoints=2 tv0", "9 18 982.0", "main Open 550:2"},
      {STARLINE, "Triple Pana", "actDigits=777 etPoints=20 btnAddBid", "1 20 980.0", "starline 777:20"},
      {STARLINE, "Triple Pana Bulk", "etPoints=10 tv1", "1 10 990.0", "starline 777:10"},
      {MAIN, "SP DP TP", "actDigits=3 cbSp cbTp etPoints=2 btnAddBid", "13 26 974.0", "main Open 111:2"},
      {MAIN, "SP Motor", "actDigits=1234 etPoints=5 btnAddBid", "4 20 980.0", "main Open 234:5"},
      {STARLINE, "DP Motor", "actDigits=1234 etPoints=5 btnAddBid", "12 60 940.0", "starline 344:5"},
      {MAIN, "Choice Pana SP DP", "actLeftDigits=1 actMiddleDigits=2 actRightDigits=8 cbSp etPoints=10 btnAddBid", "1 10 990.0", "main Open 128:10"},
      {MAIN, "Panel Group", "actDigits=128 etPoints=10 btnAddBid", "8 80 920.0", "main Open 367:10"},
      // 13 makes 10 pannas (130, 133-139, 113, 123): 133 is credited once
      {STARLINE, "Two Digit Panel", "actDigits=13 etPoints=5 btnAddBid", "10 50 950.0", "starline 133:5"},
      {MAIN, "Half Sangam A", "actOpenPana=128 actCloseDigits=5 etPoints=10 btnAddBid", "1 10 990.0", "main Close 128-5:10"},
      {MAIN, "Half Sangam B", "actOpenDigits=4 actClosePana=128 etPoints=10 btnAddBid", "1 10 990.0", "main Close 4-128:10"},
      {MAIN, "Full Sangam Digits", "actOpenPana=128 actClosePana=370 etPoints=10 btnAddBid", "1 10 990.0", "main Close 128-370:10"},
  };

  /**
   * Looks up the view id by reflection on the R.id field with that name. An unknown name fails the
   * test with an AssertionError carrying the name.
   */
  static int id(String name) {
    try {
      return R.id.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(name, e);
    }
  }

  /** Runs the steps on the game's screen. */
  static void enter(GameNavigationActivity a, String steps) {
    for (String step : steps.split(" ")) {
      // Splits at the first "=" only, so a value containing "=" stays whole. A step with no "=" is
      // a click: "etPoints=10" types 10 and "btnAddBid" clicks.
      String[] kv = step.split("=", 2);
      if (kv.length == 2) Games.type(a, id(kv[0]), kv[1]);
      else Games.click(a, id(kv[0]));
    }
  }

  @Test
  public void eachGamePlacesItsBids() {
    for (Object[] g : GAMES) {
      Games.signIn(1000);
      // Every row opens with session Open. Main-market pannas are stored on Open, while the sangam
      // rows store Close.
      GameNavigationActivity a = Games.play((Integer) g[0], "Open", (String) g[1]);
      enter(a, (String) g[2]);
      // the row list is rebuilt off the main thread after each add: let it settle before the final submit
      int count = Integer.parseInt(((String) g[3]).split(" ")[0]);
      StandIn.await(() -> ((RecyclerView) a.findViewById(R.id.rvBidList)).getAdapter() != null
          && ((RecyclerView) a.findViewById(R.id.rvBidList)).getAdapter().getItemCount() == count, 5_000);
      assertEquals(g[1] + " summary", g[3], Games.summary(a));
      assertEquals("Bid placed successfully", Games.confirm(a));
      // The third summary field is the wallet after the bids, such as 880.0.
      String bids = Games.storedBids(), after = ((String) g[3]).split(" ")[2];
      assertTrue(g[1] + ": " + bids, bids.contains((String) g[4]));
      // The stored count must equal the summary count, so no panna may be stored twice. Double
      // Pana's two adds of 100 merge into one bid of 15.
      assertEquals(g[1] + ": " + bids, count, StandIn.state().getAsJsonArray("bids").size());
      StandIn.await(() -> text(a, R.id.tvWalletAmount).equals("₹ " + after), 10_000);
      assertEquals(Double.parseDouble(after), Games.storedBalance(), 0.001);
      assertTrue(a.findViewById(R.id.rvDashboard) != null);
    }
  }
}
