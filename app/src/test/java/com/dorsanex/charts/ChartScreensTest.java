/*
 * Checks the chart screens against StandIn: the provider lists on each tab, the table viewer, its
 * date-range paging and error state, and the web chart. setUp seeds a user and stores the token,
 * user id and base addresses in the app's preferences, so every screen starts signed in. Tests
 * reach the viewer the way a user would, by tapping a row button and building the activity from
 * the intent that starts. Helpers bind rows straight from a list's adapter and read the chart
 * table by walking its view tree.
 */
package com.dorsanex.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.ChartActivity;
import com.dorsanex.ui.activity.ChartViewerActivity;
import com.dorsanex.ui.activity.ChartsActivity;
import com.dorsanex.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The chart screens against the stand-in: provider tabs, the chart table viewer and the web chart. */
@RunWith(RobolectricTestRunner.class)
public class ChartScreensTest {
  /**
   * Day/month/year with a four-digit year. It is used to read the end of the viewer's date range
   * and to shift it by days.
   */
  private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    StandIn.reset();
    // The seeded user carries this device's id, so the app's own device-id check matches the
    // record.
    JsonObject user = StandIn.admin("seed", "{\"mobile\":\"+919812345678\",\"mpin\":\"1234\",\"name\":\"Ravi\",\"deviceId\":\""
        + Utils.INSTANCE.getDeviceId(app) + "\"}");
    app.getSharedPreferences("Mama567SharedPreference", Context.MODE_PRIVATE).edit()
        .putString("userToken", user.get("token").getAsString()).putString("userLoginId", user.get("userId").getAsString())
        .putString("mamaappurl", "https://api.apphost.example/").putString("mamacharturl", "https://apphost.example/charts")
        .commit();
  }

  @Test
  public void eachTabListsItsChartProviders() {
    ChartActivity charts = Robolectric.buildActivity(ChartActivity.class).setup().get();
    TabLayout tabs = charts.findViewById(R.id.tabLayout);
    ViewPager2 pager = charts.findViewById(R.id.viewpager);
    // The screen opens on the Market tab.
    assertEquals("Market", tabs.getTabAt(pager.getCurrentItem()).getText().toString());

    // Tab 1 is Market; its first two providers are shown, and it has four providers in all.
    assertEquals(List.of("SUNRISE DAY", "KALYAN"), providerNames(charts, 1).subList(0, 2));
    assertEquals(4, providerNames(charts, 1).size());
    // The change is made without animation, so the tab's fragment is created without waiting for a
    // scroll.
    pager.setCurrentItem(0, false);
    List<String> starline = providerNames(charts, 0);
    assertEquals(List.of("All Starline", "10:00 AM", "12:00 PM"), starline.subList(0, 3));
    // Nine entries: "All Starline" and eight time slots.
    assertEquals(9, starline.size());
    pager.setCurrentItem(2, false);
    assertEquals(List.of("All Jackpot", "11:00 AM"), providerNames(charts, 2).subList(0, 2));
  }

  @Test
  public void marketOpensItsJodiAndPanaCharts() {
    // Provider 1 of the Market tab is KALYAN (see the tab test).
    ChartViewerActivity viewer = openViewer(1, 1, R.id.btnJodi);
    assertEquals("KALYAN - JODI CHART", text(viewer, R.id.tvChartTitle));
    assertEquals(List.of("Date", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), header(viewer));
    // last week is over: a jodi for each game day, none on Sunday (KALYAN's day off)
    List<String> week = row(viewer, 8);
    // Cell 0 is the date, and cells 1 to 6 are Monday to Saturday by the header; cell 7 is Sunday.
    for (String jodi : week.subList(1, 7)) assertTrue(jodi, jodi.matches("\\d\\d"));
    assertEquals("**", week.get(7));

    ((TabLayout) viewer.findViewById(R.id.tabSubTabs)).getTabAt(1).select();
    awaitPage(viewer);
    assertEquals("KALYAN - PANA CHART", text(viewer, R.id.tvChartTitle));
    // A pana cell stacks three digits, a two-digit jodi and three digits, on three lines.
    assertTrue(row(viewer, 8).get(1).matches("\\d{3}\n\\d\\d\n\\d{3}"));
  }

  @Test
  public void allStarlineOpensTheCombinedChart() {
    // Provider 0 of the starline tab is "All Starline", which opens its chart through the chart
    // button.
    ChartViewerActivity viewer = openViewer(0, 0, R.id.btnChart);
    assertEquals("ALL STARLINE CHART", text(viewer, R.id.tvChartTitle));
    assertEquals(View.GONE, viewer.findViewById(R.id.tabSubTabs).getVisibility());
    List<String> header = header(viewer);
    // Nine header cells: Date and the eight slots, which is the starline tab's nine entries
    // without "All Starline".
    assertEquals(9, header.size());
    assertEquals(List.of("Date", "10:00 AM", "12:00 PM"), header.subList(0, 3));
    // the day before yesterday: every slot declared (yesterday's 23:59 slot is not until 00:04), a pana over its digit
    List<String> dayBefore = row(viewer, 11);
    // The date cell uses a two-digit year.
    assertTrue(dayBefore.get(0).matches("\\d\\d/\\d\\d/\\d\\d"));
    for (String cell : dayBefore.subList(1, 9)) assertTrue(cell, cell.matches("\\d{3}\n\\d"));
  }

  @Test
  public void rangeMovesBackAndForwardAndFollowsThePickedDate() {
    ChartViewerActivity viewer = openViewer(1, 1, R.id.btnJodi);
    // The range label holds two dates. Characters 0–9 are the start, characters 10–12 separate
    // them, and the end date begins at 13.
    String latest = text(viewer, R.id.btnDate);
    // The newest range has nothing after it, so Next is disabled.
    assertFalse(viewer.findViewById(R.id.btnNext).isEnabled());

    viewer.findViewById(R.id.btnPrevious).performClick();
    awaitPage(viewer);
    String earlier = text(viewer, R.id.btnDate);
    // The earlier range ends the day before the newer one starts, so the pages leave no gap.
    assertEquals(earlier.substring(13), dayBefore(latest.substring(0, 10)));
    assertTrue(viewer.findViewById(R.id.btnNext).isEnabled());
    viewer.findViewById(R.id.btnNext).performClick();
    awaitPage(viewer);
    assertEquals(latest, text(viewer, R.id.btnDate));

    AlertDialog dialog = pickDate(viewer);
    // Thirty days before the end of the newest range.
    LocalDate target = LocalDate.parse(latest.substring(13), DMY).minusDays(30);
    ((DatePicker) dialog.findViewById(R.id.dialog_date_date_picker))
        .updateDate(target.getYear(), target.getMonthValue() - 1, target.getDayOfMonth());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    awaitPage(viewer);
    assertEquals(target.format(DMY), text(viewer, R.id.btnDate).substring(13));

    // The neutral button brings the viewer back to the newest range.
    pickDate(viewer).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    awaitPage(viewer);
    assertEquals(latest, text(viewer, R.id.btnDate));
  }

  @Test
  public void unknownMarketShowsTheServerErrorWithRetry() {
    ChartViewerActivity viewer = Robolectric.buildActivity(ChartViewerActivity.class,
        ChartViewerActivity.Companion.intent(app, "market", "jodi", "0000", "GONE")).setup().get();
    StandIn.await(() -> viewer.findViewById(R.id.llState).getVisibility() == View.VISIBLE, 20_000);
    assertEquals("Chart not found", text(viewer, R.id.tvState));
    assertEquals(View.VISIBLE, viewer.findViewById(R.id.btnRetry).getVisibility());
    // In the error state, Retry is offered and the range navigation is hidden.
    assertEquals(View.GONE, viewer.findViewById(R.id.llNavigation).getVisibility());
  }

  @Test
  public void webChartShowsTheSavedChartSiteAndReleasesTheWebView() {
    ActivityController<ChartsActivity> controller = Robolectric.buildActivity(ChartsActivity.class).setup();
    FrameLayout container = controller.get().findViewById(R.id.webViewContainer);
    // The WebView is the container's only child, added when the screen is created.
    WebView web = (WebView) container.getChildAt(0);
    assertEquals("https://apphost.example/charts", shadowOf(web).getLastLoadedUrl());
    assertTrue(web.getSettings().getJavaScriptEnabled());

    // Running the full shutdown should destroy the WebView and remove it from its container.
    controller.pause().stop().destroy();
    StandIn.await(() -> shadowOf(web).wasDestroyCalled(), 5_000);
    assertEquals(0, container.getChildCount());
  }

  // ---- helpers ----

  /** From the Charts screen, taps a button of a provider row and opens the chart it asks for. */
  private ChartViewerActivity openViewer(int tab, int position, int buttonId) {
    // Every call builds a new Charts screen, so each viewer opens from a fresh list.
    ChartActivity charts = Robolectric.buildActivity(ChartActivity.class).setup().get();
    ((ViewPager2) charts.findViewById(R.id.viewpager)).setCurrentItem(tab, false);
    // Called to wait until the tab's rows are loaded; its result is not used.
    providerNames(charts, tab);
    row(list(charts, tab), position).findViewById(buttonId).performClick();
    Intent next = shadowOf(charts).getNextStartedActivity();
    assertEquals(ChartViewerActivity.class.getName(), next.getComponent().getClassName());
    // The viewer is built from the exact intent that the tap started, extras included.
    ChartViewerActivity viewer = Robolectric.buildActivity(ChartViewerActivity.class, next).setup().get();
    awaitPage(viewer);
    return viewer;
  }

  private static void awaitPage(ChartViewerActivity viewer) {
    // A page is ready once the loading view is gone and the table is showing. The table is then
    // measured at 1080 × 1600 so its rows have sizes.
    StandIn.await(() -> viewer.findViewById(R.id.chartLoading).getVisibility() == View.GONE
        && viewer.findViewById(R.id.chartTableView).getVisibility() == View.VISIBLE, 20_000);
    viewer.findViewById(R.id.chartTableView).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
  }

  private static RecyclerView list(ChartActivity charts, int tab) {
    // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which here
    // is the tab position.
    StandIn.await(() -> charts.getSupportFragmentManager().findFragmentByTag("f" + tab) != null, 5_000);
    return charts.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.chartRv);
  }

  private static List<String> providerNames(ChartActivity charts, int tab) {
    RecyclerView rv = list(charts, tab);
    StandIn.await(() -> rv.getAdapter().getItemCount() > 0, 20_000);
    List<String> names = new ArrayList<>();
    // Counts the adapter's items rather than the child views, so rows off screen are read too.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      names.add(((TextView) row(rv, i).findViewById(R.id.tvProviderName)).getText().toString());
    }
    return names;
  }

  /** One row of a list, bound as the list binds it. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static View row(RecyclerView rv, int position) {
    // Makes and binds a new holder outside the list. Any position works whatever the scroll, but
    // the view is never attached to the list.
    RecyclerView.Adapter adapter = rv.getAdapter();
    RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }

  private static AlertDialog pickDate(ChartViewerActivity viewer) {
    viewer.findViewById(R.id.btnDate).performClick();
    // Taken as the date dialog that the click just opened.
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String text(ChartViewerActivity viewer, int id) {
    return ((TextView) viewer.findViewById(id)).getText().toString();
  }

  private static String dayBefore(String ddMMyyyy) {
    // LocalDate handles month and year ends, so the first of a month gives the last day of the
    // month before.
    return LocalDate.parse(ddMMyyyy, DMY).minusDays(1).format(DMY);
  }

  /** The table's header cells (the first row of its table, outside the row list). */
  private static List<String> header(ChartViewerActivity viewer) {
    // Inside the chart table view, child 0 holds the table. In the table, child 0 is the header
    // row and child 1 is the list of rows.
    ViewGroup table = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(R.id.chartTableView)).getChildAt(0)).getChildAt(0);
    return cells((ViewGroup) table.getChildAt(0));
  }

  /** The cells of one table row. */
  private static List<String> row(ChartViewerActivity viewer, int position) {
    ViewGroup table = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(R.id.chartTableView)).getChildAt(0)).getChildAt(0);
    return cells((ViewGroup) row((RecyclerView) table.getChildAt(1), position));
  }

  private static List<String> cells(ViewGroup row) {
    List<String> out = new ArrayList<>();
    // Every cell of a row must be a TextView, or the cast fails.
    for (int i = 0; i < row.getChildCount(); i++) out.add(((TextView) row.getChildAt(i)).getText().toString());
    return out;
  }
}
