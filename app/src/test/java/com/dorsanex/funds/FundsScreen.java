/*
 * Base class for the fund screen tests, run under Robolectric. Each test resets StandIn, seeds a
 * user with signIn, may seed banks or orders through api, then starts NavigationActivity with
 * openFunds and drives it by view id. Views are always looked up on the resumed primary fragment
 * of the nav host, so a view read is preceded by awaitDestination, awaitText or awaitVisible.
 * Clicks, typing and delivered results idle the main looper so the app's posted work runs before
 * the next assertion. Call order matters: signIn comes before api and openFunds, and activity is
 * null until openFunds runs.
 */
package com.dorsanex.funds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.NavigationActivity;
import com.dorsanex.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in user on the dashboard's Fund tab, reached as the bottom bar reaches it, and the stand-in behind it. */
@RunWith(RobolectricTestRunner.class)
public abstract class FundsScreen {
  /**
   * These are IFSC codes StandIn's look-up resolves; the tests rely on SBI and HDFC accounts
   * verifying when added and AXIS_NO_UPI accounts staying unverified.
   */
  static final String SBI = "SBIN0001234", HDFC = "HDFC0004321", AXIS_NO_UPI = "UTIB0000555";
  final Context app = RuntimeEnvironment.getApplication();
  ActivityController<NavigationActivity> controller;
  NavigationActivity activity;
  /**
   * The bearer token comes from signIn and is sent by api, so api needs signIn to have run first.
   */
  String token;

  @Before
  public void resetStandIn() {
    // Runs before every test so that users, banks, deposits and withdrawals never carry over
    // between tests.
    StandIn.reset();
  }

  /** Seeds the user with this balance (the session a sign-in leaves is stored); banks etc. go through {@link #api}. */
  void signIn(double balance) {
    // The deviceId is the one Utils derives for this app, so the seeded user carries the same id
    // the app itself reports.
    token = StandIn.signIn("{\"mobile\":\"+919812345678\",\"name\":\"Ravi Kumar\",\"balance\":" + balance
        + ",\"deviceId\":\"" + Utils.INSTANCE.getDeviceId(app) + "\"}").get("token").getAsString();
    // commit writes synchronously, unlike apply, so the name is present before any activity reads
    // the preferences.
    app.getSharedPreferences("Mama567SharedPreference", 0).edit().putString("userLoginName", "Ravi Kumar").commit();
  }

  /** Starts the dashboard and taps the bottom bar's Fund tab. */
  void openFunds() {
    // setup takes the activity through create, start and resume before the tab is tapped.
    controller = Robolectric.buildActivity(NavigationActivity.class).setup();
    activity = controller.get();
    click(activity.findViewById(R.id.llFund));
    awaitDestination(R.id.fundsFragment);
  }

  void openCard(int card, int destination) {
    click(view(card));
    awaitDestination(destination);
  }

  NavController nav() {
    return Navigation.findNavController(activity, R.id.fragment_container);
  }

  void awaitDestination(int id) {
    // Both checks are needed because the destination can change before the new fragment is
    // resumed, and screen() stays null until it is.
    StandIn.await(() -> nav().getCurrentDestination().getId() == id && screen() != null, 10_000);
  }

  /** The view of the fragment on screen. */
  View screen() {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // The primary navigation fragment is the one the nav host shows; returning null while it is
    // not resumed makes the waiting helpers keep polling.
    Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
    return f == null || !f.isResumed() ? null : f.getView();
  }

  @SuppressWarnings("unchecked")
  <T extends View> T view(int id) {
    // The cast is unchecked, so a wrong T fails with a ClassCastException at the caller, and an id
    // absent from the screen yields null.
    return (T) screen().findViewById(id);
  }

  String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  void awaitText(int id, String expected) {
    // screen() is tested first so that the condition cannot throw while fragments are changing.
    StandIn.await(() -> screen() != null && expected.equals(text(id)), 10_000);
  }

  void awaitVisible(int id) {
    StandIn.await(() -> screen() != null && view(id).getVisibility() == View.VISIBLE, 10_000);
  }

  void type(int id, String s) {
    ((TextView) view(id)).setText(s);
    // setText fires the field's text watchers, and idling runs what they posted, such as the IFSC
    // look-up or the inline limit error.
    idle();
  }

  /** A tap, after the 600 ms the app's debounced buttons wait between taps. */
  static void click(View v) {
    // Advancing 700 ms clears the 600 ms debounce left by the previous tap, so taps made back to
    // back each register.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    v.performClick();
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The newest showing dialog that holds this view. */
  static Dialog dialogWith(int id) {
    // A one-element array lets the lambda hand back the dialog it found.
    Dialog[] found = new Dialog[1];
    StandIn.await(() -> {
      List<Dialog> shown = ShadowDialog.getShownDialogs();
      // The scan runs newest to oldest and skips dialogs that were dismissed but stay in the shown
      // list, so after a dismiss the next dialog holding the same id is found.
      for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
        if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) found[0] = shown.get(i);
      }
      return found[0] != null;
    }, 10_000);
    return found[0];
  }

  static String dialogText(int id) {
    return ((TextView) dialogWith(id).findViewById(id)).getText().toString();
  }

  /** Taps the OK button of the dialog that shows this text view. */
  static void dismiss(int textId) {
    click(dialogWith(textId).findViewById(R.id.btn_ok));
  }

  /** The rows a RecyclerView shows, laid out as on a phone screen. */
  static List<View> rows(RecyclerView rv) {
    // Measuring 1080 px wide and up to 4000 px tall, then laying out, makes the RecyclerView bind
    // its rows; without this it has no children, and rows beyond 4000 px are not returned.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    List<View> rows = new java.util.ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
    return rows;
  }

  static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  /** An installed UPI app, so the payment link has somewhere to go. */
  void installUpiApp() {
    // Registers an activity that handles ACTION_VIEW for upi: links, so the app finds a handler
    // when it builds its payment chooser.
    ComponentName upi = new ComponentName("com.example.upi", "com.example.upi.PayActivity");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(upi);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("upi");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(upi, filter);
  }

  /** Waits for the payment chooser the app starts for a result and returns the UPI link inside it. */
  IntentForResult awaitPaymentChooser() {
    IntentForResult[] started = new IntentForResult[1];
    // The assignment inside the condition keeps the first intent started for a result, and each
    // call removes it from the shadow's queue.
    StandIn.await(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null, 10_000);
    // The UPI link travels wrapped inside a chooser, which upiLink unwraps through EXTRA_INTENT.
    assertEquals(Intent.ACTION_CHOOSER, started[0].intent.getAction());
    return started[0];
  }

  /** The payment gateway's answer for an order, which only a test gives the stand-in. */
  static void settle(String orderId, boolean paid) {
    // An order stays unpaid until this is called; the UPI result delivered to the app does not
    // credit the wallet on its own.
    StandIn.admin("settle", "{\"orderId\":\"" + orderId + "\",\"paid\":" + paid + "}");
  }

  /** The UPI app finishing, as Android hands its result back to the app. */
  void finishPayment(IntentForResult chooser, String response) {
    // The result is matched to the chooser intent the app started, and the response extra carries
    // the UPI key=value pairs.
    shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("response", response));
    idle();
  }

  static String upiLink(IntentForResult chooser) {
    return ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
  }

  /** The signed-in user's record in the stand-in. */
  static JsonObject user() {
    // The record is keyed by the same mobile number that signIn seeds.
    return StandIn.state().getAsJsonObject("usersByMobile").getAsJsonObject("+919812345678");
  }

  static JsonArray stored(String list) {
    return StandIn.state().getAsJsonArray(list);
  }

  /** Calls the stand-in's app API as the signed-in user (to set up accounts, deposits, withdrawals). */
  JsonObject api(String path, String body) {
    try {
      // A non-2xx status makes getInputStream throw, so any failing call surfaces below as an
      // IllegalStateException that names the path.
      HttpURLConnection c = (HttpURLConnection) new URL("https://api.apphost.example/api/v1/" + path).openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      c.setRequestProperty("Authorization", "Bearer " + token);
      try (OutputStream o = c.getOutputStream()) {
        o.write(body.getBytes(StandardCharsets.UTF_8));
      }
      try (InputStream in = c.getInputStream()) {
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      }
    } catch (Exception e) {
      throw new IllegalStateException("stand-in api " + path + " failed", e);
    }
  }

  void addBank(String holder, String account, String ifsc) {
    // The JSON is built by concatenation, so holder, account and ifsc must not contain quotes.
    api("bank/add", "{\"accountHolderName\":\"" + holder + "\",\"accountNumber\":\"" + account + "\",\"ifscCode\":\"" + ifsc + "\"}");
  }
}
