package com.dorsanex.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.dorsanex.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class AddFundTest extends FundsScreen {
  @Test
  public void depositThroughAUpiAppCreditsTheWallet() {
    signIn(0);
    installUpiApp();
    openFunds();
    openCard(R.id.cvAddFund, R.id.addFundFragment);
    awaitText(R.id.tvLimits, "Deposit between ₹100 and ₹50000");
    assertEquals("2000", text(R.id.tv2000));

    // Tapping the ₹500 chip fills the amount, and the pay button label follows it.
    click(view(R.id.tv500));
    assertEquals("Deposit ₹500", text(R.id.btnPayNow));
    click(view(R.id.btnPayNow));
    IntentForResult chooser = awaitPaymentChooser();
    assertTrue(upiLink(chooser), upiLink(chooser).startsWith("upi://pay?") && upiLink(chooser).contains("&am=500&"));

    // The order is settled before the UPI result is delivered, so the wallet read that follows the
    // result already sees a paid order.
    settle(stored("deposits").get(0).getAsJsonObject().get("orderId").getAsString(), true);
    finishPayment(chooser, "txnId=T1&responseCode=00&Status=SUCCESS");
    awaitText(R.id.wallet, "500.0");
    // A successful payment leaves the amount field empty for the next deposit.
    assertEquals("", text(R.id.etAmount));
    assertEquals(500, stored("deposits").get(0).getAsJsonObject().get("transactionAmount").getAsInt());
  }

  @Test
  public void rupeeOneVerificationOfferPaysAndCreditsTheWelcomeBonus() {
    signIn(0);
    addBank("Ravi Kumar", "123456789012", AXIS_NO_UPI); // a branch without UPI: the account stays unverified
    installUpiApp();
    openFunds();
    openCard(R.id.cvAddFund, R.id.addFundFragment);

    assertEquals("Pay ₹1 & Get ₹50", dialogText(R.id.txtMessage));
    assertEquals("Welcome Bonus", dialogText(R.id.txtMessage1));
    assertEquals(View.GONE, view(R.id.main).getVisibility());
    click(dialogWith(R.id.txtSubtitle).findViewById(R.id.btn_ok));
    IntentForResult chooser = awaitPaymentChooser();
    assertTrue(upiLink(chooser).contains("&am=1&"));

    finishPayment(chooser, "Status=SUCCESS");
    assertEquals("₹50/- Welcome Bonus Will Be Added To Your Wallet Soon.", dialogText(R.id.txtBonusNotice));
    dismiss(R.id.txtBonusNotice);
    assertEquals(View.VISIBLE, view(R.id.main).getVisibility());

    // until the ₹1 order is settled the check keeps offering it; once paid, the next check refunds the ₹1,
    // credits the bonus and verifies the bank
    assertEquals("Pay ₹1 & Get ₹50", api("deposits/bonus", "{}").get("message").getAsString());
    settle(user().get("bonusOrderId").getAsString(), true);
    // Leaving for the hub and reopening the card is what runs the bonus check again, now against a
    // paid order.
    nav().popBackStack();
    awaitDestination(R.id.fundsFragment);
    openCard(R.id.cvAddFund, R.id.addFundFragment);
    assertEquals("₹50 welcome bonus credited and your bank account is verified", dialogText(R.id.tvTitle));
    // On a zero balance, 51.0 is the refunded ₹1 plus the ₹50 bonus.
    awaitText(R.id.wallet, "51.0");
    assertTrue(stored("banks").get(0).getAsJsonObject().get("verified").getAsBoolean());
    assertTrue(user().get("bonusCredited").getAsBoolean());
  }
}
