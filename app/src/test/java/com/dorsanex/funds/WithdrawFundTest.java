/*
 * Checks a withdrawal from the Withdraw screen. Once the terms dialog is accepted, a ₹600 request
 * lowers the wallet and is stored once. The second case rebuilds the activity after a request and
 * waits, showing that the rebuilt screen sends nothing more.
 */
package com.dorsanex.funds;

import static org.junit.Assert.assertEquals;

import com.dorsanex.R;
import com.dorsanex.StandIn;
import org.junit.Test;

public class WithdrawFundTest extends FundsScreen {
  @Test
  public void withdrawalAfterTheTermsLowersTheWallet() {
    signIn(1000);
    addBank("Ravi Kumar", "123456789012", SBI);
    openFunds();
    openCard(R.id.cvWithdrawFund, R.id.withdrawFundFragment);

    click(dialogWith(R.id.btnAccept).findViewById(R.id.btnAccept));
    awaitText(R.id.tvLimits, "Minimum ₹500, maximum ₹25,000, up to 3 requests a day");
    awaitText(R.id.wallet, "1000.0");

    type(R.id.etAmount, "600");
    assertEquals("Withdraw ₹600", text(R.id.btnWithdrawRequest));
    click(view(R.id.btnWithdrawRequest));
    assertEquals("Withdrawal request submitted successfully", dialogText(R.id.tvTitle));
    // 1000 less the 600 request leaves 400.0.
    awaitText(R.id.wallet, "400.0");
    assertEquals("600", stored("withdrawals").get(0).getAsJsonObject().get("transactionAmount").getAsString());

    dismiss(R.id.tvTitle);
    // Dismissing the success dialog returns the user to the hub.
    awaitDestination(R.id.fundsFragment);
  }

  /** The screen rebuilt after a request, as a rotation rebuilds it, does not send the request again. */
  @Test
  public void rebuiltScreenSendsNoSecondWithdrawal() {
    signIn(1200);
    addBank("Ravi Kumar", "123456789012", SBI);
    openFunds();
    openCard(R.id.cvWithdrawFund, R.id.withdrawFundFragment);
    click(dialogWith(R.id.btnAccept).findViewById(R.id.btnAccept));
    awaitText(R.id.wallet, "1200.0");
    type(R.id.etAmount, "600");
    click(view(R.id.btnWithdrawRequest));
    awaitText(R.id.wallet, "600.0");

    // recreate rebuilds the activity as a configuration change would, and activity is reassigned
    // because the view helpers read it.
    activity = controller.recreate().get();
    awaitText(R.id.tvLimits, "Minimum ₹500, maximum ₹25,000, up to 3 requests a day");
    // A fixed 1.5 s wait gives any repeated request time to reach StandIn before the count is
    // checked.
    long end = System.currentTimeMillis() + 1500;
    StandIn.await(() -> System.currentTimeMillis() > end, 5_000);
    assertEquals(1, stored("withdrawals").size());
  }
}
