/*
 * Checks GameDigitList's panna tables directly, then the refusals on the panna game screens and
 * the balance checks. A refusal shows as a field error, as text in the error dialog's errorTv, or
 * as an unchanged bid count. Each part opens a new host through Games.play on the sign-in made at
 * the test's start. dialogText reads the latest dialog, so each check must come right after the
 * step that raised it.
 */
package com.dorsanex.games;

import static com.dorsanex.games.Games.MAIN;
import static com.dorsanex.games.Games.STARLINE;
import static com.dorsanex.games.Games.dialogText;
import static com.dorsanex.games.Games.play;
import static com.dorsanex.games.Games.text;
import static com.dorsanex.games.PannaGamesTest.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.GameNavigationActivity;
import com.dorsanex.utils.GameDigitList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The panna lists, and the panna, points and balance rules of the panna games. */
@RunWith(RobolectricTestRunner.class)
public class PannaRulesTest {

  /**
   * Returns the field's error text, or null when none is set, so assertEquals can compare either
   * case.
   */
  private static String error(GameNavigationActivity a, int id) {
    CharSequence e = ((TextView) a.findViewById(id)).getError();
    return e == null ? null : e.toString();
  }

  @Test
  public void pannasAreOrderedWithZeroAboveNineAndGroupedByAnk() {
    // 120 single, 90 double and 10 triple pannas make the 220 of the full list. The bulk lists are
    // indexed by the last digit of the digit sum: 1+2+7 = 10 gives 0, and 7+7+7 = 21 gives 1.
    assertEquals(120, GameDigitList.INSTANCE.getSINGLEPANA().size());
    assertEquals(90, GameDigitList.INSTANCE.getDOUBLEPAPA().size());
    assertEquals(Arrays.asList("000", "111", "222", "333", "444", "555", "666", "777", "888", "999"),
        GameDigitList.INSTANCE.getTRIPPLEPANA());
    // Digits rise from left to right with 0 counted above 9, so 120 and 190 are valid and 012 is
    // not.
    assertTrue(GameDigitList.INSTANCE.getSINGLEPANA().containsAll(Arrays.asList("120", "190", "789")));
    assertFalse(GameDigitList.INSTANCE.getSINGLEPANA().contains("012"));
    assertTrue(GameDigitList.INSTANCE.getDOUBLEPAPA().containsAll(Arrays.asList("100", "900", "990")));
    assertEquals(Arrays.asList("127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"),
        GameDigitList.INSTANCE.getSINGLEPANABULK().get(0));
    assertEquals(Arrays.asList("118", "226", "244", "299", "334", "488", "550", "668", "677"),
        GameDigitList.INSTANCE.getDOUBLEPAPABULK().get(0));
    assertEquals(Arrays.asList("777"), GameDigitList.INSTANCE.getTRIPPLEPANABULK().get(1));
    assertEquals(220, GameDigitList.INSTANCE.getFULLPANALIST().size());
  }

  @Test
  public void invalidPannasAndPointsAreRefused() {
    Games.signIn(1000);
    GameNavigationActivity a = play(MAIN, "Open", "Single Pana");
    // 012 is refused as it is typed: the field clears and carries the error.
    enter(a, "actDigits=012");
    assertEquals("", text(a, R.id.actDigits));
    assertEquals("Please Enter Valid Pana!", error(a, R.id.actDigits));

    a = play(MAIN, "Open", "Choice Pana SP DP");
    // The digits 3, 2, 1 do not form a panna, so the add is refused with a dialog.
    enter(a, "actLeftDigits=3 actMiddleDigits=2 actRightDigits=1 cbSp etPoints=10 btnAddBid");
    assertEquals("Entered Digits is not making valid SP, DP or TP", dialogText(R.id.errorTv));

    a = play(MAIN, "Open", "Full Sangam Digits");
    // 821 holds 128's digits out of order, so it is refused as the close panna.
    enter(a, "actOpenPana=128 actClosePana=821 etPoints=10 btnAddBid");
    assertEquals("Please Enter Valid Pana!", dialogText(R.id.errorTv));

    a = play(MAIN, "Open", "SP Motor");
    // 1123 repeats 1, so the motor digits are refused.
    enter(a, "actDigits=1123 etPoints=10 btnAddBid");
    assertEquals("Motor digits must not repeat!", error(a, R.id.actDigits));

    a = play(STARLINE, "", "Single Pana Bulk");
    enter(a, "etPoints=05 tv1");
    // a leading 0 is refused and cleared, and keeps its message
    assertEquals("", text(a, R.id.etPoints));
    assertEquals("Please Enter Valid Points!", error(a, R.id.etPoints));
    assertEquals("0", text(a, R.id.tvbids));

    a = play(MAIN, "Open", "Two Digit Panel");
    enter(a, "actDigits=53 etPoints=5 btnAddBid");
    assertEquals("", text(a, R.id.actDigits));
    assertEquals("Please Enter Valid Digits!", error(a, R.id.actDigits));

    a = play(MAIN, "Open", "Half Sangam A");
    // Zero points are refused with a field error, and nothing is staged.
    enter(a, "actOpenPana=128 actCloseDigits=5 etPoints=0 btnAddBid");
    assertEquals("Please Enter Valid Points!", error(a, R.id.etPoints));
    assertEquals("0", text(a, R.id.tvbids));
  }

  @Test
  public void insufficientBalanceCountsEveryPannaAndIsCheckedOnSubmit() {
    // The balance is 40. Two Digit Panel 13 at 5 needs 10 × 5 = 50 points. Panel Group 128 makes 8
    // pannas, 8 × 5 = 40, and is still refused, so points equal to the balance are not enough.
    Games.signIn(40);
    // 13 at 5 points makes 10 pannas: 50 points
    GameNavigationActivity a = play(STARLINE, "", "Two Digit Panel");
    enter(a, "actDigits=13 etPoints=5 btnAddBid");
    assertEquals("Your wallet balance is not sufficient!", dialogText(R.id.errorTv));
    assertEquals("0", text(a, R.id.tvbids));

    a = play(MAIN, "Open", "Panel Group");
    enter(a, "actDigits=128 etPoints=5 btnAddBid");
    assertEquals("Your wallet balance is not sufficient!", dialogText(R.id.errorTv));

    // the balance drops after the bids were staged: the final submit refuses them
    a = play(MAIN, "Open", "Choice Pana SP DP");
    // One bid of 30 is staged while the balance is still 40.
    enter(a, "actLeftDigits=1 actMiddleDigits=2 actRightDigits=8 cbSp etPoints=30 btnAddBid");
    GameNavigationActivity host = a;
    StandIn.await(() -> text(host, R.id.tvbids).equals("1"), 5_000);
    // Seeds the same mobile at 20, then asks the view model for the wallet so the screen holds the
    // lower balance before the submit.
    StandIn.admin("seed", "{\"mobile\":\"+919812345678\",\"balance\":20}");
    a.getMainVm().getWalletBalance();
    StandIn.await(() -> text(host, R.id.tvWalletAmount).equals("₹ 20.0"), 10_000);
    Games.click(a, R.id.btnFinalSubmit);
    StandIn.await(() -> !dialogText(R.id.errorTv).isEmpty(), 5_000);
    assertEquals("Your wallet balance is not sufficient!", dialogText(R.id.errorTv));
    // StandIn holds no bids, so the refusal comes before any bid is sent.
    assertEquals(0, StandIn.state().getAsJsonArray("bids").size());
  }
}
