/*
 * Checks the three history screens built from StandIn data. Deposit history pages ten rows at a
 * time, newest first, and shows each order's status. Withdraw history shows each request's amount,
 * mode and status. Bank history puts the active account first, and its back arrow returns to bank
 * details. Records are created through the API rather than the screens, so each test controls
 * exactly what the list holds.
 */
package com.dorsanex.funds;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import java.util.List;
import org.junit.Test;

public class FundHistoryTest extends FundsScreen {
  /**
   * Lays out rvHistory on the fragment showing now; call it again after each page change instead
   * of reusing an earlier list.
   */
  private List<View> historyRows() {
    return rows(view(R.id.rvHistory));
  }

  @Test
  public void depositHistoryIsPaged() {
    signIn(0);
    // Creates twelve orders of ₹100 to ₹1200, so stored index 11 is the ₹1200 order and index 10
    // is the ₹1100 one.
    for (int i = 1; i <= 12; i++) {
      api("deposits/create", "{\"amount\":" + (i * 100) + ",\"pg\":\"UPI\",\"pgtype\":\"upi\",\"pgoption\":\"upi\"}");
    }
    // only a paid order credits the wallet: a failed or unsettled one credits nothing
    settle(stored("deposits").get(11).getAsJsonObject().get("orderId").getAsString(), true);
    settle(stored("deposits").get(10).getAsJsonObject().get("orderId").getAsString(), false);
    // The balance is 1200 because only the paid ₹1200 order credits the wallet and the failed
    // ₹1100 one adds nothing.
    assertEquals(1200, user().get("walletBalance").getAsDouble(), 0.001);
    openFunds();
    openCard(R.id.cvDepositHistory, R.id.depositHistoryFragment);
    // Twelve orders at ten per page make two pages, hence the 1/2 ratio and two page markers.
    awaitText(R.id.tvPageRatio, "1/2");
    List<View> rows = historyRows();
    assertEquals(10, rows.size());
    // Rows run newest first: the paid ₹1200, then the failed ₹1100, then the unsettled ₹1000 as
    // Pending.
    assertEquals("₹ 1200", text(rows.get(0), R.id.tv_amount));
    assertEquals("Success", text(rows.get(0), R.id.tv_status));
    assertEquals("Failed", text(rows.get(1), R.id.tv_status));
    assertEquals("Pending", text(rows.get(2), R.id.tv_status));
    assertEquals(2, ((android.view.ViewGroup) view(R.id.ll_pages)).getChildCount());

    click(view(R.id.ivRight));
    awaitText(R.id.tvPageRatio, "2/2");
    rows = historyRows();
    // Page two holds the remaining two orders and ends with the first one created, for ₹100.
    assertEquals(2, rows.size());
    assertEquals("₹ 100", text(rows.get(1), R.id.tv_amount));
  }

  @Test
  public void withdrawHistoryShowsTheRequestsWithTheirMode() {
    signIn(5000);
    addBank("Ravi Kumar", "123456789012", SBI);
    api("withdrawals/create", "{\"amount\":600}");
    api("withdrawals/create", "{\"amount\":700}");
    openFunds();
    openCard(R.id.cvWithdrawHistory, R.id.withdrawHistoryFragment);
    awaitText(R.id.tvPageRatio, "1/1");
    List<View> rows = historyRows();
    assertEquals(2, rows.size());
    // Withdraw rows print the amount with no space after ₹, unlike the "₹ 1200" of deposit rows;
    // nothing settles these requests, so they stay Pending.
    assertEquals("₹700", text(rows.get(0), R.id.tv_amount));
    assertEquals("IMPS", text(rows.get(0), R.id.tv_mode));
    assertEquals("Pending", text(rows.get(0), R.id.tv_status));
  }

  @Test
  public void bankHistoryListsTheActiveAccountFirstAndGoesBackWhereItCameFrom() {
    signIn(100); // a second account needs ₹5 for its verification charge
    addBank("Ravi Kumar", "123456789012", SBI);
    addBank("Ravi Kumar", "987654321098", AXIS_NO_UPI);
    openFunds();
    openCard(R.id.cvBankDetails, R.id.bankDetailsFragment);
    awaitText(R.id.tvActiveBankName, "State Bank of India");
    openCard(R.id.llViewBankHistory, R.id.bankHistoryFragment);
    // Bank history has no page ratio to wait on, so the test waits for the adapter to be attached
    // before laying out rows.
    StandIn.await(() -> ((RecyclerView) view(R.id.rvBankHistory)).getAdapter() != null, 10_000);

    List<View> rows = rows(view(R.id.rvBankHistory));
    assertEquals("State Bank of India", text(rows.get(0), R.id.tvHeaderBankName));
    assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tvActiveBadge).getVisibility());
    assertEquals("Verified", text(rows.get(0), R.id.tvVerifyStatus));
    assertEquals("Axis Bank", text(rows.get(1), R.id.tvHeaderBankName));
    assertEquals("Unverified", text(rows.get(1), R.id.tvVerifyStatus));
    assertEquals("MG Road", text(rows.get(1), R.id.tvBranchName));

    // History was opened from bank details, so back must return there and not to the hub.
    click(view(R.id.iv_backs));
    awaitDestination(R.id.bankDetailsFragment);
  }
}
