/*
 * Drives GameNavigationActivity under Robolectric for the game tests. signIn resets StandIn, seeds
 * a user with a balance, writes the token, user id and base URL into the app's shared preferences,
 * and shifts StandIn's clock so it reads 10:00 today. open builds a provider row for one market
 * type and starts the host with it, and play then clicks one game in the list. type, click and the
 * dialog helpers run the main looper after each step, so each step's effects show before the next.
 * summary and confirm walk through the final submit and its dialogs, and storedBids and
 * storedBalance read back what StandIn kept. signIn must run before open, because the user, the
 * token and the clock are all set there.
 */
package com.dorsanex.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.modal.response.HomeMarketData;
import com.dorsanex.modal.response.JackpotGameData;
import com.dorsanex.modal.response.StarLineGameData;
import com.dorsanex.ui.activity.GameNavigationActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.Serializable;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The game host as the market lists start it, for a user signed in at the stand-in. */
public final class Games {
  /**
   * These are indexes into PROVIDERS and ROWS and also the value put as the "from" extra, so their
   * order must match both arrays.
   */
  public static final int MAIN = 0, STARLINE = 1, JACKPOT = 2;
  private static final String MOBILE = "+919812345678";
  // ALL DAY 24 takes Open bids until 12:00 and Close bids all day; the 23:59 slots are always open
  private static final String[] PROVIDERS = {"6650a0000000000000000004", "6650b0000000000000002359", "6650c0000000000000002359"};
  /**
   * The row class that each list puts as the PROVIDER extra, chosen by the same index as
   * PROVIDERS.
   */
  private static final Class<?>[] ROWS = {HomeMarketData.class, StarLineGameData.class, JackpotGameData.class};

  private Games() {}

  /** Seeds the user with this balance, signs the app in and sets the stand-in's clock to 10:00 today. */
  static void signIn(double balance) {
    // The reset comes first so each sign-in starts from an empty store. The seed answer carries
    // the token and userId that the app later reads from preferences.
    StandIn.reset();
    JsonObject u = StandIn.admin("seed", "{\"mobile\":\"" + MOBILE + "\",\"balance\":" + balance + "}");
    // commit writes synchronously, so the values are stored before the activity starts and reads
    // them.
    RuntimeEnvironment.getApplication().getSharedPreferences("Mama567SharedPreference", Context.MODE_PRIVATE).edit()
        .putString("userToken", u.get("token").getAsString()).putString("userLoginId", u.get("userId").getAsString())
        .putString("mamaappurl", "https://api.apphost.example/").commit();
    // Minutes from now to 10:00 today, negative after 10:00. At 13:30 it is -210, so StandIn's
    // clock runs 210 minutes behind and reads 10:00. toMinutes truncates, so seconds are dropped.
    long minutes = Duration.between(LocalDateTime.now(), LocalDate.now().atTime(10, 0)).toMinutes();
    StandIn.admin("config", "{\"clockOffsetMinutes\":" + minutes + "}");
  }

  /** Starts GameNavigationActivity with the extras the home, starline and jackpot lists put, and waits for the wallet. */
  static GameNavigationActivity open(int from, String session) {
    // The _id is the provider id plus "-today". Only the main market gets "ALL DAY 24" as provider
    // name; starline and jackpot get "11:59 PM".
    String row = "{\"_id\":\"" + PROVIDERS[from] + "-today\",\"providerId\":\"" + PROVIDERS[from]
        + "\",\"providerName\":\"" + (from == MAIN ? "ALL DAY 24" : "11:59 PM") + "\",\"headerTitle\":\"ALL DAY 24\",\"session\":\""
        + session + "\",\"bidStatus\":true}";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameNavigationActivity.class)
        .putExtra("PROVIDER", (Serializable) new Gson().fromJson(row, ROWS[from])).putExtra("from", from);
    GameNavigationActivity a = Robolectric.buildActivity(GameNavigationActivity.class, intent).setup().get();
    // The wallet text fills only after the balance answer arrives. Waiting here, for up to 10
    // seconds, means every test starts with the balance already shown.
    StandIn.await(() -> text(a, R.id.tvWalletAmount).length() > 0, 10_000);
    return a;
  }

  /** Opens a game from the list. */
  public static GameNavigationActivity play(int from, String session, String game) {
    GameNavigationActivity a = open(from, session);
    RecyclerView rv = a.findViewById(R.id.rvDashboard);
    // Clicks the row whose tvGameName equals game, found by its position in the list games
    // returns, then runs the looper so the game screen is shown.
    holder(rv, games(a).indexOf(game)).itemView.performClick();
    idle();
    return a;
  }

  /**
   * Reads every row's game name in adapter order. Each row is first brought into view through
   * holder, because a RecyclerView binds only the rows it has laid out.
   */
  static List<String> games(GameNavigationActivity a) {
    RecyclerView rv = a.findViewById(R.id.rvDashboard);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      names.add(((TextView) holder(rv, i).itemView.findViewById(R.id.tvGameName)).getText().toString());
    }
    return names;
  }

  private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
    // Scroll, then measure and lay out at the current size by hand so the row at position is bound
    // right away without waiting for a frame. findViewHolderForAdapterPosition sees only rows
    // already laid out.
    rv.scrollToPosition(position);
    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
    rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    return rv.findViewHolderForAdapterPosition(position);
  }

  static void idle() {
    // Runs every task queued on the main looper so far, so clicks and text changes have taken
    // effect before the next step.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the app's network threads and the main looper run for this long. */
  static void idleFor(long ms) {
    // Waits by wall time rather than looper time, so the app's real background threads get the
    // time too. The await limit lies 5 seconds past the end.
    long end = System.currentTimeMillis() + ms;
    StandIn.await(() -> System.currentTimeMillis() > end, ms + 5_000);
  }

  static void type(GameNavigationActivity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
    idle();
  }

  static void click(GameNavigationActivity a, int id) {
    a.findViewById(id).performClick();
    idle();
  }

  static String text(GameNavigationActivity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** A view's text in the dialog on top, "" when that dialog has no such view. */
  static String dialogText(int id) {
    // getLatestDialog is null before any dialog is shown, so this returns "" instead of throwing.
    Dialog d = ShadowDialog.getLatestDialog();
    View v = d == null ? null : d.findViewById(id);
    return v instanceof TextView ? ((TextView) v).getText().toString() : "";
  }

  static void dialogClick(int id) {
    ShadowDialog.getLatestDialog().findViewById(id).performClick();
    idle();
  }

  /** Final submit; returns the summary dialog's "total bids/points/wallet after" as "2 30 970.0". */
  static String summary(GameNavigationActivity a) {
    // Waits for tvbids to show a positive whole number, so the staged bids are counted before the
    // submit. "0" or empty text keeps it waiting.
    StandIn.await(() -> text(a, R.id.tvbids).matches("[1-9]\\d*"), 5_000);
    click(a, R.id.btnFinalSubmit);
    // The summary dialog fills after the submit, and a non-empty tvTotalBid marks it ready. For
    // example, bids of 10 and 20 from 1000 give "2 30 970.0".
    StandIn.await(() -> !dialogText(R.id.tvTotalBid).isEmpty(), 5_000);
    return dialogText(R.id.tvTotalBid) + " " + dialogText(R.id.tvTotalBidAmount) + " " + dialogText(R.id.tvWalletAfterDeduct);
  }

  /** Confirms the summary by a touch on Submit where its window lays it out, waits for the success dialog and closes it; returns its message. */
  static String confirm(GameNavigationActivity a) {
    View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // The touch lands at btnSubmit's place in the dialog's decor view, so it goes through the
    // window's touch dispatch rather than a direct performClick.
    StandIn.touch(window, window.findViewById(R.id.btnSubmit));
    idle();
    // The success dialog is now the latest one. Its tvTitle is read before btn_ok closes it,
    // because dialogText always reads the latest dialog.
    StandIn.await(() -> !dialogText(R.id.tvTitle).isEmpty(), 10_000);
    String message = dialogText(R.id.tvTitle);
    dialogClick(R.id.btn_ok);
    return message;
  }

  /** The stand-in's bids as "type session digit:points, …". */
  static String storedBids() {
    // Joins StandIn's bids in stored order. An empty gameSession, as on starline and jackpot,
    // drops the session and its space, for example "main Close 1:10, starline 5:20".
    StringBuilder b = new StringBuilder();
    for (JsonElement e : StandIn.state().getAsJsonArray("bids")) {
      JsonObject o = e.getAsJsonObject();
      b.append(b.length() == 0 ? "" : ", ").append(o.get("type").getAsString()).append(' ')
          .append(o.get("gameSession").getAsString()).append(o.get("gameSession").getAsString().isEmpty() ? "" : " ")
          .append(o.get("bidDigit").getAsString()).append(':').append(o.get("biddingPoints").getAsInt());
    }
    return b.toString();
  }

  static double storedBalance() {
    // The balance is keyed by the seeded mobile number in StandIn's usersByMobile.
    return StandIn.state().getAsJsonObject("usersByMobile").getAsJsonObject(MOBILE).get("walletBalance").getAsDouble();
  }
}
