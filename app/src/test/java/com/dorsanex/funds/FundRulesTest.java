/*
 * Checks that the fund screens refuse out-of-range input, both inline while typing and again on
 * submit, and that nothing reaches StandIn when they do. Deposits must fall between ₹100 and
 * ₹50,000. Withdrawals must fall between ₹500 and ₹25,000 and within the wallet balance. A bank
 * needs an IFSC the look-up knows.
 */
package com.dorsanex.funds;

import static org.junit.Assert.assertEquals;

import com.dorsanex.R;
import org.junit.Test;

/** The rules the fund screens rest on: the deposit and withdrawal limits, the balance, the IFSC look-up. */
public class FundRulesTest extends FundsScreen {
  @Test
  public void depositOutsideTheLimitsIsRefused() {
    signIn(0);
    openFunds();
    openCard(R.id.cvAddFund, R.id.addFundFragment);
    awaitText(R.id.tvLimits, "Deposit between ₹100 and ₹50000");

    // The inline error follows each typed value, while the submit tap raises a single dialog that
    // states both limits.
    type(R.id.etAmount, "60000");
    assertEquals("Maximum deposit amount is ₹50,000", text(R.id.tvError));
    type(R.id.etAmount, "50");
    assertEquals("Minimum deposit amount is ₹100", text(R.id.tvError));
    click(view(R.id.btnPayNow));
    assertEquals("Minimum Deposit Amount is 100 & Maximum Deposit Amount is 50000.", dialogText(R.id.errorTv));
    assertEquals(0, stored("deposits").size());
  }

  @Test
  public void withdrawalBelowTheMinimumOrAboveTheBalanceIsRefused() {
    signIn(800);
    addBank("Ravi Kumar", "123456789012", SBI);
    openFunds();
    openCard(R.id.cvWithdrawFund, R.id.withdrawFundFragment);
    // The withdraw screen opens on a terms dialog that has to be accepted before its form is used.
    click(dialogWith(R.id.btnAccept).findViewById(R.id.btnAccept));
    awaitText(R.id.wallet, "800.0");

    type(R.id.etAmount, "300");
    assertEquals("Minimum withdraw amount is ₹500", text(R.id.tvError));
    click(view(R.id.btnWithdrawRequest));
    assertEquals("Minimum Withdraw Amount is ₹500 & Maximum Withdraw Amount is ₹25,000.", dialogText(R.id.errorTv));
    dismiss(R.id.errorTv);

    // 900 clears the ₹500 minimum but exceeds the 800 balance, so the balance error replaces the
    // minimum one.
    type(R.id.etAmount, "900");
    assertEquals("Insufficient wallet balance", text(R.id.tvError));
    click(view(R.id.btnWithdrawRequest));
    assertEquals("Insufficient wallet balance.", dialogText(R.id.errorTv));
    assertEquals(0, stored("withdrawals").size());
    // The balance is compared as a stripped BigDecimal so that 800 and 800.0 both match.
    assertEquals("800", user().get("walletBalance").getAsBigDecimal().stripTrailingZeros().toPlainString());
  }

  @Test
  public void unknownIfscIsRefused() {
    signIn(0);
    openFunds();
    openCard(R.id.cvBankDetails, R.id.bankDetailsFragment);
    awaitVisible(R.id.llAddBankView);
    type(R.id.etAccountHolder, "Ravi Kumar");
    type(R.id.etAccountNo, "123456789012");

    type(R.id.etIFSCCode, "ABCD0123456");
    // A failed look-up raises an error dialog as soon as the code is typed, and it is dismissed
    // before the test continues.
    dialogWith(R.id.errorTv);
    dismiss(R.id.errorTv);
    assertEquals("", text(R.id.etBank));
    // Saving while the look-up is unresolved is refused with its own message, and no bank is
    // stored.
    click(view(R.id.btn_save));
    assertEquals("IFSC Code invalid!", dialogText(R.id.errorTv));
    assertEquals(0, stored("banks").size());
  }
}
