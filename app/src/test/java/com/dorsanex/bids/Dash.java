/*
 * Helpers shared by the bids tests. open() signs a user in with StandIn and moves the server clock
 * to the next Wednesday at 11:00. It then builds the dashboard and waits for the market list. The
 * other helpers read views and list rows, find the latest dialog, or call the API with the
 * signed-in user's token. open() must run first, because it sets the user field that api() reads.
 */
package com.dorsanex.bids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import com.google.gson.JsonObject;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the bids tests: a signed-in dashboard, its views, rows and dialogs. */
final class Dash {
  /**
   * A starline provider id. The bid tests bid on it, and the market tests expect the last starline
   * row to carry it.
   */
  static final String STARLINE_2359 = "6650b0000000000000002359";
  /**
   * Set by each open() call and read by api() for the auth token; it holds the last user signed
   * in.
   */
  static JsonObject user;

  /** Signs in (MPIN 1234, ₹500) with the stand-in's clock on a Wednesday at 11:00, and opens the dashboard. */
  static NavigationActivity open() {
    // Signs in with a 500 balance, which the passbook test expects as its only entry.
    user = StandIn.signIn("{\"mobile\":\"+919812345678\",\"name\":\"Ravi\",\"balance\":500}");
    ZonedDateTime now = ZonedDateTime.parse(StandIn.state().get("now").getAsString());
    // TemporalAdjusters.next always moves forward. A clock at Monday 09:00 gets a target two days
    // and two hours later, an offset of 3000 minutes. A clock already on Wednesday moves a full
    // week ahead.
    ZonedDateTime target = now.with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).with(LocalTime.of(11, 0));
    // The offset is in whole minutes, because toMinutes drops any seconds.
    StandIn.admin("config", "{\"clockOffsetMinutes\":" + Duration.between(now, target).toMinutes() + "}");
    NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    RecyclerView home = a.findViewById(R.id.rvMainMarket);
    // Rows in the main market list show that the dashboard has loaded its markets.
    StandIn.await(() -> idle() && home.getChildCount() > 0, 20_000);
    return a;
  }

  /**
   * Runs 300 ms of queued main-looper work. It always returns true so that it can open an await
   * condition joined with &&.
   */
  static boolean idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    return true;
  }

  static void click(NavigationActivity a, int id) {
    a.findViewById(id).performClick();
    // Idles after the click so that the work the click posts has run before the caller checks
    // anything.
    idle();
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** A view's text on the screen the dashboard shows now. */
  static String text(NavigationActivity a, int id) {
    // Looks only inside the fragment container, so a view id that the dashboard also uses
    // elsewhere is not matched there.
    return text(a.findViewById(R.id.fragment_container), id);
  }

  /** The texts of view id in each row a list shows, laid out as the screen would. */
  static List<String> column(NavigationActivity a, int list, int id) {
    RecyclerView rv = a.findViewById(list);
    // A fixed 1080 × 4000 measure and layout makes the list bind rows even before the window has
    // laid it out.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 4000);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      // Rows without the wanted view, such as rows of another type, are left out.
      if (rv.getChildAt(i).findViewById(id) != null) out.add(text(rv.getChildAt(i), id));
    }
    return out;
  }

  /** The texts of view id in each row as the activity's own window lays the list out. */
  static List<String> shown(NavigationActivity a, int list, int id) {
    RecyclerView rv = a.findViewById(list);
    List<String> out = new ArrayList<>();
    // A list with zero height is not on screen yet and yields an empty result; zero-height rows
    // are skipped as well.
    for (int i = 0; rv.getHeight() > 0 && i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      if (row.getHeight() > 0 && row.findViewById(id) != null) out.add(text(row, id));
    }
    return out;
  }

  /** Waits until the window shows rows of list, and gives the texts of view id in them. */
  static List<String> awaitShown(NavigationActivity a, int list, int id) {
    // Waits until at least one laid-out row carries the view, then reads the rows again for the
    // result.
    StandIn.await(() -> idle() && !shown(a, list, id).isEmpty(), 20_000);
    return shown(a, list, id);
  }

  /** Waits until list shows rows, and gives column id of them. */
  static List<String> awaitColumn(NavigationActivity a, int list, int id) {
    StandIn.await(() -> idle() && !column(a, list, id).isEmpty(), 20_000);
    return column(a, list, id);
  }

  static Dialog dialog() {
    // This is the most recent dialog created, even if it has since been dismissed.
    return ShadowDialog.getLatestDialog();
  }

  /** The signed-in user's own API call, as another screen of the app would make it (e.g. placing a bid). */
  static JsonObject api(String path, String body) throws Exception {
    // Calls the API path directly as a POST, without going through any screen.
    HttpURLConnection c = (HttpURLConnection) new URL("https://api.apphost.example/api/v1/" + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    // Uses the token from the last open(); before any open() the user field is null.
    c.setRequestProperty("auth-token", user.get("token").getAsString());
    try (OutputStream o = c.getOutputStream()) {
      o.write(body.getBytes(StandardCharsets.UTF_8));
    }
    // The response body is read as UTF-8 and must be a JSON object.
    return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }
}
