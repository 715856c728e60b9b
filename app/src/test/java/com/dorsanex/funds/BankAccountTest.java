/*
 * Checks the bank details screen against what StandIn stores. Adding an account through the form
 * lets the IFSC look-up fill in the bank and branch. Switching the active account goes through the
 * bottom sheet. An account saved unverified can be re-verified from the primary action. Accounts
 * are seeded through the API before the screen opens, and each test asserts both what the screen
 * shows and what was stored, so a display change and a storage change are caught separately.
 */
package com.dorsanex.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsanex.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;

public class BankAccountTest extends FundsScreen {
  @Test
  public void addingABankLooksUpItsIfscAndMakesItTheActiveAccount() {
    signIn(0);
    openFunds();
    openCard(R.id.cvBankDetails, R.id.bankDetailsFragment);
    // With no account stored, the screen opens straight on the add form.
    awaitVisible(R.id.llAddBankView);

    type(R.id.etAccountHolder, "Ravi Kumar");
    type(R.id.etAccountNo, "123456789012");
    type(R.id.etIFSCCode, SBI);
    // The look-up runs once a full IFSC is typed and fills the bank and branch asynchronously, so
    // the bank is awaited before the branch is read.
    awaitText(R.id.etBank, "State Bank of India");
    assertEquals("Fort Mumbai", text(R.id.etBranchName));

    click(view(R.id.btn_save));
    assertEquals("Bank account added successfully", dialogText(R.id.tvTitle));
    dismiss(R.id.tvTitle);
    awaitText(R.id.tvActiveBankName, "State Bank of India");
    assertEquals(View.VISIBLE, view(R.id.tvActiveBadge).getVisibility());
    // An account added with SBI counts as verified at once, unlike the AXIS_NO_UPI one in the last
    // test.
    assertEquals("Verified", text(R.id.tvPrimaryVerifyText));
    JsonObject bank = stored("banks").get(0).getAsJsonObject();
    assertEquals("Fort Mumbai", bank.getAsJsonObject("bank").get("BRANCH").getAsString());
    assertTrue(bank.get("active").getAsBoolean());
  }

  @Test
  public void switchSheetListsTheVerifiedAccountsAndActivatesTheChosenOne() {
    signIn(100); // a second account needs ₹5 for its verification charge
    addBank("Ravi Kumar", "123456789012", SBI);
    addBank("Ravi Kumar", "987654321098", HDFC);
    openFunds();
    openCard(R.id.cvBankDetails, R.id.bankDetailsFragment);
    awaitText(R.id.tvActiveBankName, "State Bank of India");

    click(view(R.id.btnSwitchBankAccount));
    // The sheet lists both stored accounts in the order they were added, with the first one active
    // and its radio button checked.
    List<View> rows = rows((RecyclerView) dialogWith(R.id.rvSwitchBankList).findViewById(R.id.rvSwitchBankList));
    assertEquals(2, rows.size());
    assertEquals("State Bank of India", text(rows.get(0), R.id.tvBankName));
    assertEquals("Ravi Kumar", text(rows.get(0), R.id.tvAccountHolder));
    assertTrue(((RadioButton) rows.get(0).findViewById(R.id.rbSelected)).isChecked());
    assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tvActivePill).getVisibility());
    // The meta line joins the account number and the IFSC with a middle dot.
    assertEquals("987654321098 · HDFC0004321", text(rows.get(1), R.id.tvAccountMeta));
    assertEquals(View.GONE, rows.get(1).findViewById(R.id.tvActivePill).getVisibility());

    // Tapping a row activates that account with no confirm step, and storage then marks only the
    // second account active.
    click(rows.get(1));
    awaitText(R.id.tvActiveBankName, "HDFC Bank");
    JsonArray banks = stored("banks");
    assertFalse(banks.get(0).getAsJsonObject().get("active").getAsBoolean());
    assertTrue(banks.get(1).getAsJsonObject().get("active").getAsBoolean());
  }

  @Test
  public void anUnverifiedAccountIsReverified() {
    signIn(0);
    addBank("Ravi Kumar", "123456789012", AXIS_NO_UPI);
    openFunds();
    openCard(R.id.cvBankDetails, R.id.bankDetailsFragment);
    // An AXIS_NO_UPI account is stored unverified, so the primary button offers Re-verify instead
    // of showing Verified.
    awaitText(R.id.tvPrimaryVerifyText, "Verification failed");
    assertEquals("Re-verify", text(R.id.btnPrimaryAction));

    // Re-verifying from the screen succeeds for the same account that failed verification when it
    // was added.
    click(view(R.id.btnPrimaryAction));
    assertEquals("Bank account verified", dialogText(R.id.tvTitle));
    dismiss(R.id.tvTitle);
    awaitText(R.id.tvPrimaryVerifyText, "Verified");
    assertTrue(stored("banks").get(0).getAsJsonObject().get("verified").getAsBoolean());
  }
}
