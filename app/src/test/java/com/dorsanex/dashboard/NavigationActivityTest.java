/*
 * Exercises the dashboard NavigationActivity around the home list: the wallet amount, the
 * notification counter, the drawer and its share, chat, chart and logout entries, the dark-mode
 * switch and the back key. setUp resets StandIn, signs in the seeded user, stores the display name
 * and builds the activity, so every test starts on a resumed dashboard. StandIn changes reach the
 * screen when controller.pause().resume() makes the dashboard load again.
 */
package com.dorsanex.dashboard;

import static com.dorsanex.dashboard.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.chat.ChatActivity;
import com.dorsanex.games.Games;
import com.dorsanex.ui.activity.ChartActivity;
import com.dorsanex.ui.activity.GameNavigationActivity;
import com.dorsanex.ui.activity.NavigationActivity;
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN;
import com.dorsanex.utils.Constants;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard host: wallet pill (J2), notification counter (J17), drawer and logout (J19, J23), back. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
  private static final String SEED = "{\"mobile\":\"+919812345678\",\"name\":\"Ravi\",\"balance\":500}";
  private JsonObject user;
  private ActivityController<NavigationActivity> controller;
  private NavigationActivity activity;

  @Before
  public void setUp() {
    StandIn.reset();
    // The reply's token is kept for the logout test, which checks that it is gone from StandIn's
    // state.
    user = StandIn.signIn(SEED);
    RuntimeEnvironment.getApplication().getSharedPreferences("Mama567SharedPreference", Context.MODE_PRIVATE)
        .edit().putString("userLoginName", "Ravi").commit();
    controller = Robolectric.buildActivity(NavigationActivity.class).setup();
    activity = controller.get();
  }

  private String shown(int id) {
    // Reads from the decor view, so toolbar and drawer views are found as well as the content.
    return text(activity.getWindow().getDecorView(), id);
  }

  /** Runs the drawer's slide, which moves on each frame drawn (Robolectric draws none). */
  private static void slide(DrawerLayout drawer) {
    // Twenty 50 ms steps move the clock a full second, and computeScroll lets the drawer advance
    // after each one.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      drawer.computeScroll();
    }
  }

  @Test
  public void walletBalanceShowsInTheToolbarAndRefreshes() {
    // The balance shows with a rupee sign and one decimal, so 500 reads ₹ 500.0.
    StandIn.await(() -> shown(R.id.tvWalletAmount).equals("₹ 500.0"), 20_000);

    StandIn.admin("seed", SEED.replace("500", "750"));
    // After the reseed, the pause and resume are what make the dashboard fetch the balance again.
    controller.pause().resume();

    StandIn.await(() -> shown(R.id.tvWalletAmount).equals("₹ 750.0"), 20_000);
  }

  @Test
  public void unreadNotificationsShowOnTheCounter() {
    View counter = activity.findViewById(R.id.tv_notification_counter);
    StandIn.await(() -> counter.getVisibility() == View.VISIBLE, 20_000);

    // The counter text and the shared Constants value must agree.
    assertEquals("3", ((TextView) counter).getText().toString());
    assertEquals(3, Constants.INSTANCE.getNotificationCounter());
  }

  @Test
  public void drawerShowsTheUserAndSharesTheApp() {
    DrawerLayout drawer = activity.findViewById(R.id.drawer);
    activity.findViewById(R.id.ivToggle).performClick();
    slide(drawer);
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    assertEquals("Ravi", shown(R.id.tvUserName));
    // Only the country code and the last four digits of the mobile are shown.
    assertEquals("+91******5678", shown(R.id.tvMobile));
    assertEquals("Version : 5.1.3", shown(R.id.tv_version));

    activity.findViewById(R.id.llShareApp).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // The chooser wraps an ACTION_SEND whose text ends with the app's package id.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.dorsanex"));

    // With the drawer open, back closes it instead of leaving the dashboard.
    activity.getOnBackPressedDispatcher().onBackPressed();
    slide(drawer);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
  }

  @Test
  public void chatIconShowsPendingMessagesAndOpensTheChatAndTheDrawerOpensCharts() {
    StandIn.admin("chat", "{\"mobile\":\"+919812345678\",\"message\":\"Hello from support\"}");
    controller.pause().resume();
    // One agent message gives a chat count of 1 once the dashboard reloads.
    StandIn.await(() -> shown(R.id.tvChatCount).equals("1"), 20_000);

    activity.findViewById(R.id.llChat).performClick();
    assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.findViewById(R.id.llChart).performClick();
    assertEquals(ChartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void darkModeSwitchIsSavedAndApplied() {
    activity.findViewById(R.id.modeChange).performClick();

    // The choice is stored under the dark-theme key and applied as the process-wide default night
    // mode.
    assertTrue(activity.appPreference.getBoolean(Constants.INSTANCE.getDARK_THEME(), false));
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    // the dashboard, made anew in the night configuration, is dark
    shadowOf(Looper.getMainLooper()).idle();
    NavigationActivity night = controller.get();
    assertEquals(0xFF121420, ((ColorDrawable) night.findViewById(R.id.main_layout).getBackground()).getColor());
    // a game opened at night: Single Digit's digit labels stand out from the surface behind them
    GameNavigationActivity game = Games.play(Games.MAIN, "Open", "Single Digit");
    for (int id : new int[] {R.id.zeroEtPoint, R.id.fiveEtPoint, R.id.nineEtPoint}) {
      // Each digit's label is the first child of its field's parent.
      View label = ((ViewGroup) game.findViewById(id).getParent()).getChildAt(0);
      int colour = ((TextView) label).getCurrentTextColor();
      View surface = label;
      while (!(surface.getBackground() instanceof ColorDrawable)) surface = (View) surface.getParent();
      double contrast = ColorUtils.calculateContrast(colour, ((ColorDrawable) surface.getBackground()).getColor());
      assertTrue(((TextView) label).getText() + " at contrast " + contrast, contrast > 4.5);
    }
    // AppCompatDelegate's default night mode is static. It is reset here, or later tests in the
    // same process would start dark.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // as a new process with no stored choice starts
  }

  @Test
  public void logoutFromTheDrawerEndsTheSessionAndReturnsToMpinLogin() {
    activity.findViewById(R.id.llLogOut).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();

    Intent[] next = new Intent[1];
    // The assignment inside the condition keeps the started intent once one appears.
    StandIn.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 20_000);
    assertEquals(LoginWithMPIN.class.getName(), next[0].getComponent().getClassName());
    // The token must no longer appear anywhere in StandIn's state, so the session is gone on that
    // side too.
    assertFalse(StandIn.state().toString().contains(user.get("token").getAsString()));
  }

  @Test
  public void backTwiceOnHomeExits() {
    activity.getOnBackPressedDispatcher().onBackPressed();
    // The first back only warns with a toast and leaves the dashboard open.
    assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());

    activity.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
