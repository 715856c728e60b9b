package com.dorsanex.bids;

import static com.dorsanex.bids.Dash.awaitColumn;
import static com.dorsanex.bids.Dash.click;
import static com.dorsanex.bids.Dash.column;
import static com.dorsanex.bids.Dash.idle;
import static com.dorsanex.bids.Dash.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My bids hub (J10): bid history with its filters; results by date for market, starline and jackpot (J11). */
@RunWith(RobolectricTestRunner.class)
public class MyBidsTest {
  private NavigationActivity a;

  @Before
  public void setUp() {
    StandIn.reset();
    a = Dash.open();
  }

  @Test
  public void starlineBidHistoryShowsTheBidsAndFilters() throws Exception {
    Dash.api("bids/submit?type=starline", "{\"providerId\":\"" + Dash.STARLINE_2359 + "\",\"bidData\":[{\"bidDigit\":\"5\",\"biddingPoints\":10},{\"bidDigit\":\"128\",\"biddingPoints\":20}]}");
    click(a, R.id.llMyBid);
    click(a, R.id.cvStarlineBidHistory);

    assertEquals(List.of("128", "5"), awaitColumn(a, R.id.rvHistory, R.id.tvGameDigit));
    assertEquals(a.getString(R.string.starline_bid_history), text(a, R.id.title));

    // filter: only won bids; both are pending, so none is left
    Dialog d = filterDialog();
    assertEquals(View.GONE, d.findViewById(R.id.llGameType).getVisibility());
    ((CheckBox) d.findViewById(R.id.cbWin)).setChecked(true);
    d.findViewById(R.id.btnApply).performClick();
    StandIn.await(() -> idle() && a.findViewById(R.id.no_data).getVisibility() == View.VISIBLE, 20_000);
    assertEquals(View.GONE, a.findViewById(R.id.rvHistory).getVisibility());
  }

  /** An applied filter stays in force when its dialog is opened again and cancelled: the next page is filtered too. */
  @Test
  public void cancelledFilterDialogKeepsTheAppliedFilter() throws Exception {
    String kalyan = "{\"providerId\":\"6650a0000000000000000002\",\"gameSession\":\"";
    Dash.api("bids/submit", kalyan + "Open\",\"bidData\":[" + String.join(",", Collections.nCopies(12, "{\"bidDigit\":\"1\",\"biddingPoints\":5}")) + "]}");
    Dash.api("bids/submit", kalyan + "Close\",\"bidData\":[" + String.join(",", Collections.nCopies(3, "{\"bidDigit\":\"9\",\"biddingPoints\":5}")) + "]}");
    click(a, R.id.llMyBid);
    click(a, R.id.rlGameBidHistory);
    assertTrue(awaitColumn(a, R.id.rvHistory, R.id.tvGameDigit).contains("9"));

    Dialog d = filterDialog();
    ((CheckBox) d.findViewById(R.id.cbOpen)).setChecked(true);
    d.findViewById(R.id.btnApply).performClick();
    StandIn.await(() -> idle() && !column(a, R.id.rvHistory, R.id.tvGameDigit).contains("9"), 20_000);

    filterDialog().findViewById(R.id.btnCancel).performClick();
    click(a, R.id.ivRight);
    StandIn.await(() -> idle() && column(a, R.id.rvHistory, R.id.tvGameDigit).size() < 10, 20_000);
    assertEquals(List.of("1", "1"), column(a, R.id.rvHistory, R.id.tvGameDigit));
  }

  private Dialog filterDialog() {
    click(a, R.id.ivFilter);
    StandIn.await(() -> idle() && Dash.dialog() != null && Dash.dialog().isShowing() && Dash.dialog().findViewById(R.id.btnApply) != null, 20_000);
    return Dash.dialog();
  }

  /** Today's answer is held until after the day before's: the day on screen keeps its own results. */
  @Test
  public void resultsShowForEachKindByDate() {
    StandIn.admin("config", "{\"holdPath\":\"/api/v1/results\",\"holdMs\":3000}");
    click(a, R.id.llMyBid);
    click(a, R.id.rlGameResultHistory);
    assertEquals(a.getString(R.string.bid_result), text(a, R.id.title));

    // the day before shows that day's declared results
    String today = text(a, R.id.btnSelectedDate);
    click(a, R.id.btnPrevDate);
    StandIn.await(() -> idle() && !text(a, R.id.btnSelectedDate).equals(today), 20_000);
    awaitColumn(a, R.id.rvResultHistory, R.id.tvProviderName);
    StandIn.await(() -> idle() && StandIn.state().getAsJsonObject("config").get("holdMs").getAsInt() == 0, 20_000);
    for (int i = 0; i < 3; i++) idle();
    List<String> results = awaitColumn(a, R.id.rvResultHistory, R.id.tvGameResult);
    assertTrue(results.toString(), results.stream().allMatch(r -> r.matches("\\d{3}-\\d{2}-\\d{3}")));

    a.getOnBackPressedDispatcher().onBackPressed();
    idle();
    click(a, R.id.cvStarlineHistory);
    StandIn.await(() -> idle() && text(a, R.id.title).equals(a.getString(R.string.starline_result)), 20_000);
    click(a, R.id.btnPrevDate);
    List<String> starline = awaitColumn(a, R.id.rvResultHistory, R.id.tvGameResult);
    assertTrue(starline.toString(), starline.stream().allMatch(r -> r.matches("\\d{3}-\\d")));

    a.getOnBackPressedDispatcher().onBackPressed();
    idle();
    click(a, R.id.cvJackpotResultHistory);
    StandIn.await(() -> idle() && text(a, R.id.title).equals(a.getString(R.string.jackpot_result)), 20_000);
    click(a, R.id.btnPrevDate);
    List<String> jackpot = awaitColumn(a, R.id.rvResultHistory, R.id.tvGameResult);
    assertTrue(jackpot.toString(), jackpot.stream().allMatch(r -> r.matches("\\d{2}")));
  }
}
