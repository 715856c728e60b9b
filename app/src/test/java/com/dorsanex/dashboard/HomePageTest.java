/*
 * Checks the home screen that NavigationActivity builds from StandIn data. It covers the market
 * rows and their betting state, the contact bar, the news line, what tapping a market does, and
 * the offline error dialog. setUp moves StandIn's clock so that market states are fixed, and
 * openHome waits until the list has rows. NavigationActivityTest reuses the static helpers row,
 * text and settled. row() only looks at rows laid out as children, which is why the class asks for
 * a tall screen.
 */
package com.dorsanex.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.modal.response.HomeMarketData;
import com.dorsanex.ui.activity.GameNavigationActivity;
import com.dorsanex.ui.activity.NavigationActivity;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Home (J1): the market list with results and state, the contact bar, the news, opening a market. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomePageTest {

  @Before
  public void setUp() {
    StandIn.reset();
    StandIn.signIn("{\"mobile\":\"+919812345678\",\"name\":\"Ravi\",\"balance\":500}");
    // a Wednesday at 11:00 on the stand-in: SUNRISE DAY (09:30-10:30) is closed, KALYAN (15:45) takes bids
    ZonedDateTime now = ZonedDateTime.parse(StandIn.state().get("now").getAsString());
    // next() always moves forward. From Monday at 11:00 the target is two days on, an offset of
    // 2,880 minutes. From Wednesday at 10:00 it is the following Wednesday, 10,140 minutes ahead.
    ZonedDateTime target = now.with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).with(LocalTime.of(11, 0));
    StandIn.admin("config", "{\"clockOffsetMinutes\":" + Duration.between(now, target).toMinutes() + "}");
  }

  static NavigationActivity openHome() {
    NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.rvMainMarket);
    // More than one child means rows are laid out, not just that the adapter is set. settled()
    // runs first, so each poll also advances the clock.
    StandIn.await(() -> settled() && list.getAdapter() != null && list.getChildCount() > 1, 20_000);
    return activity;
  }

  /** Lets the main looper's clock run on, so layout passes and animations happen. */
  static boolean settled() {
    // Always returns true, so it can open an await condition and advance 500 ms on every poll.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    return true;
  }

  static View row(NavigationActivity activity, String market) {
    RecyclerView list = activity.findViewById(R.id.rvMainMarket);
    // Only views currently attached are scanned, so a market scrolled off screen is reported as
    // missing.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (market.equals(text(row, R.id.tvProviderName))) return row;
    }
    throw new AssertionError("no row for " + market);
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void homeShowsMarketsWithResultsStateContactAndNews() {
    NavigationActivity activity = openHome();

    assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rvMainMarket)).getAdapter().getItemCount());
    View kalyan = row(activity, "KALYAN");
    assertEquals("Betting Running Now", text(kalyan, R.id.tvBettingStatus));
    // A running market with no result yet shows the masked pattern, while the closed one shows
    // digits in 3-2-3 groups.
    assertEquals("***-**-***", text(kalyan, R.id.tvGameResult));
    // Times use a 12-hour clock, so the 15:45 open reads 03:45.
    assertTrue(text(kalyan, R.id.tvOpen).startsWith("03:45"));
    assertTrue(text(kalyan, R.id.tvClose).startsWith("05:45"));
    View sunrise = row(activity, "SUNRISE DAY");
    assertEquals("Betting Closed for Today", text(sunrise, R.id.tvBettingStatus));
    assertTrue(text(sunrise, R.id.tvGameResult).matches("\\d{3}-\\d{2}-\\d{3}"));

    View bar = activity.findViewById(R.id.llContactInfo);
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertEquals("919000000002", text(bar, R.id.tvWhatsapp));
    assertEquals("919000000001", text(bar, R.id.tvCall));
    assertEquals("Welcome! Results are declared on time every day. Play responsibly.", text(activity.getWindow().getDecorView(), R.id.tvMessage));
  }

  @Test
  public void openingARunningMarketStartsItsGamesAndAClosedOneShowsItsTimes() {
    NavigationActivity activity = openHome();

    row(activity, "KALYAN").performClick();
    Intent game = shadowOf(activity).getNextStartedActivity();
    assertEquals(GameNavigationActivity.class.getName(), game.getComponent().getClassName());
    // from is 0 when the game screen is opened from home. The -1 default tells a missing extra
    // apart from that value.
    assertEquals(0, game.getIntExtra("from", -1));
    HomeMarketData provider = (HomeMarketData) game.getSerializableExtra("PROVIDER");
    assertEquals("6650a0000000000000000002", provider.getProviderId());
    // The market's id is its provider id followed by a dash and more.
    assertTrue(provider.getId().startsWith("6650a0000000000000000002-"));

    // A closed market opens an info dialog instead of starting an activity.
    row(activity, "SUNRISE DAY").performClick();
    Dialog info = ShadowDialog.getLatestDialog();
    assertEquals("SUNRISE DAY", text(info.getWindow().getDecorView(), R.id.tv_gamename));
    assertEquals("10:35 AM", text(info.getWindow().getDecorView(), R.id.tv_closeresulttime));
  }

  @Test
  public void withoutANetworkHomeShowsTheConnectionError() {
    ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities offline = ShadowNetworkCapabilities.newInstance();
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), offline);

    // the offline answer comes before the window shows; returning to the app shows it again
    Robolectric.buildActivity(NavigationActivity.class).setup().pause().resume();
    StandIn.await(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.errorTv) != null, 5_000);

    assertEquals("Please Check Internet", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.errorTv));
  }
}
