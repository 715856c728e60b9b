/*
 * Checks the Fund hub: it shows the seeded wallet, each of its six cards opens its own screen,
 * popping the back stack returns to the hub, and its back arrow leads home.
 */
package com.dorsanex.funds;

import static org.junit.Assert.assertEquals;

import com.dorsanex.R;
import org.junit.Test;

public class FundsHubTest extends FundsScreen {
  @Test
  public void hubShowsTheWalletAndOpensEachFundScreen() {
    signIn(250);
    openFunds();
    awaitText(R.id.tvWalletAmount, "₹ 250.0");

    int[][] cards = {
        {R.id.cvAddFund, R.id.addFundFragment}, {R.id.cvWithdrawFund, R.id.withdrawFundFragment},
        {R.id.cvBankDetails, R.id.bankDetailsFragment}, {R.id.cvDepositHistory, R.id.depositHistoryFragment},
        {R.id.cvWithdrawHistory, R.id.withdrawHistoryFragment}, {R.id.cvBankHistory, R.id.bankHistoryFragment}};
    // Waiting for the hub after each pop keeps the next card tap from landing on the screen being
    // left.
    for (int[] card : cards) {
      openCard(card[0], card[1]);
      nav().popBackStack();
      awaitDestination(R.id.fundsFragment);
    }

    click(view(R.id.iv_backs));
    awaitDestination(R.id.homePageFragment);
    assertEquals(R.id.homePageFragment, nav().getCurrentDestination().getId());
  }
}
