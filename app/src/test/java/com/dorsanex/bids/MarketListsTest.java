/*
 * Checks the starline and jackpot market lists, the settings screen, and the main notification
 * switch on each. Each test changes a switch and then waits for the server record in
 * StandIn.state() to show the new value. The market tests then tap the last row the way a finger
 * would and check the activity that the tap starts. tapLastRow reads the started intent from the
 * application, and it fails if the tap opened nothing.
 */
package com.dorsanex.bids;

import static com.dorsanex.bids.Dash.awaitColumn;
import static com.dorsanex.bids.Dash.click;
import static com.dorsanex.bids.Dash.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.modal.response.JackpotGameData;
import com.dorsanex.modal.response.StarLineGameData;
import com.dorsanex.ui.activity.GameNavigationActivity;
import com.dorsanex.ui.activity.NavigationActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starline and jackpot markets with their notification switch, a market opening its games (J13); settings (J18). */
@RunWith(RobolectricTestRunner.class)
public class MarketListsTest {
  private NavigationActivity a;

  @Before
  public void setUp() {
    StandIn.reset();
    a = Dash.open();
  }

  private static JsonObject storedUser() {
    return StandIn.state().getAsJsonObject("usersByMobile").getAsJsonObject("+919812345678");
  }

  /**
   * Reads one boolean from the appNotifications object of the stored user; each switch below turns
   * off one key in it.
   */
  private static boolean appFlag(String key) {
    return storedUser().getAsJsonObject("appNotifications").get(key).getAsBoolean();
  }

  /**
   * Touches the middle of the last row of a list (the latest slot, still open at 11:00) where the
   * window lays it out, as a finger would, and returns the intent it starts.
   */
  private Intent tapLastRow(int list) {
    RecyclerView rv = a.findViewById(list);
    // Scrolls so the last adapter item is bound; after that, the last child view is taken as that
    // item's row.
    rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
    idle();
    View row = rv.getChildAt(rv.getChildCount() - 1);
    // Asks the window to bring the whole row on screen, so the touch below lands inside visible
    // bounds.
    row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
    idle();
    // The touch goes to the window's decor view and aims at the row, rather than calling
    // performClick on the row.
    StandIn.touch(a.getWindow().getDecorView(), row);
    idle();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("a touch on the row opened nothing", started);
    return started;
  }

  @Test
  public void starlineListsItsSlotsSwitchesItsNotificationsAndOpensAGame() {
    click(a, R.id.btnStarline);
    List<String> slots = Dash.awaitShown(a, R.id.rvStarlineMarket, R.id.tvBidTime);
    // More than three slots must be shown; the message prints the slots if the check fails.
    assertTrue(slots.toString(), slots.size() > 3);

    CompoundButton sw = a.findViewById(R.id.switchMainNotification);
    // Notifications start switched on, so switching them off is a real change the server must
    // record.
    assertTrue(sw.isChecked());
    sw.setChecked(false);
    StandIn.await(() -> idle() && !appFlag("starLineNotification"), 20_000);

    Intent game = tapLastRow(R.id.rvStarlineMarket);
    assertEquals(GameNavigationActivity.class.getName(), game.getComponent().getClassName());
    // The from extra is 1 for a starline game and 2 for a jackpot game (see the jackpot test).
    assertEquals(1, game.getIntExtra("from", -1));
    // The last starline row opens the provider whose id is STARLINE_2359.
    assertEquals(Dash.STARLINE_2359, ((StarLineGameData) game.getSerializableExtra("PROVIDER")).getProviderId());
  }

  @Test
  public void jackpotListsItsMarketsSwitchesItsNotificationsAndOpensAGame() {
    click(a, R.id.btnJackpot);
    List<String> markets = Dash.awaitShown(a, R.id.rvJack, R.id.tvProviderName);
    assertFalse(markets.isEmpty());

    CompoundButton sw = a.findViewById(R.id.switchMainNotification);
    sw.setChecked(false);
    StandIn.await(() -> idle() && !appFlag("jackpotNotification"), 20_000);

    Intent game = tapLastRow(R.id.rvJack);
    assertEquals(GameNavigationActivity.class.getName(), game.getComponent().getClassName());
    assertEquals(2, game.getIntExtra("from", -1));
    assertTrue(game.getSerializableExtra("PROVIDER") instanceof JackpotGameData);
  }

  @Test
  public void settingsSwitchAppAndMarketNotificationsAndTheLanguage() {
    click(a, R.id.llSetting);
    List<String> providers = awaitColumn(a, R.id.game_rv, R.id.provider_name);
    assertFalse(providers.isEmpty());

    ((CompoundButton) a.findViewById(R.id.switchGameNotification)).setChecked(false);
    StandIn.await(() -> idle() && !appFlag("gameNotification"), 20_000);

    RecyclerView rv = a.findViewById(R.id.game_rv);
    ((CompoundButton) rv.getChildAt(0).findViewById(R.id.noti_switch)).setChecked(false);
    StandIn.await(() -> idle() && storedUser().getAsJsonArray("mutedMarkets").size() == 1, 20_000);

    // the language choice is live a second after the screen opens
    StandIn.await(() -> idle() && a.findViewById(R.id.english) != null && ((CompoundButton) a.findViewById(R.id.english)).isChecked(), 20_000);
    // Five more idles move the looper on by 1.5 s before the Hindi button is clicked.
    for (int i = 0; i < 5; i++) idle();
    a.findViewById(R.id.hindi).performClick();
    idle();
    // The click saves the language code "hi" to the LANGUAGE_PREF preferences.
    assertEquals("hi", RuntimeEnvironment.getApplication().getSharedPreferences("LANGUAGE_PREF", 0).getString("languageCode", ""));
    // the dashboard, made anew, reads in Hindi
    NavigationActivity hindi = org.robolectric.Robolectric.buildActivity(NavigationActivity.class).setup().get();
    assertEquals("मेरी बोलियाँ", Dash.text(hindi.findViewById(R.id.main_layout), R.id.tvBid));
  }
}
