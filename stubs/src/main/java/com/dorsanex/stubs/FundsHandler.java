// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services. This file answers the dashboard and funds side of MamaAppApiService: wallet,
// passbook, deposits, withdrawals, bank accounts, notifications and their settings, content pages
// and ideas.
package com.dorsanex.stubs;

import com.dorsanex.stubs.Http.Req;
import com.dorsanex.stubs.Http.Res;
import com.dorsanex.stubs.State.Bank;
import com.dorsanex.stubs.State.Deposit;
import com.dorsanex.stubs.State.Idea;
import com.dorsanex.stubs.State.Txn;
import com.dorsanex.stubs.State.User;
import com.dorsanex.stubs.State.Withdrawal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static com.dorsanex.stubs.Http.obj;
import static com.dorsanex.stubs.Http.str;

final class FundsHandler {
    private static final List<String> APP_FLAGS =
            List.of("mainNotification", "gameNotification", "starLineNotification", "jackpotNotification");
    private final StandInServer srv;
    private final State st;
    private final MarketData data;

    FundsHandler(StandInServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.data = srv.data;
    }

    Res handle(Req r, String sub) {
        switch (r.method + " " + sub) {
            case "POST wallet/balance": return balance(r);
            case "GET wallet/contact": return Res.ok("data", data.section("contact"));
            case "POST wallet/passbook": return passbook(r);
            case "POST notifications": return Res.ok("data", srv.unreadNotifications(srv.requireUser(r)));
            case "GET notifications": return notifications(r);
            case "GET notifications/settings": return notificationSettings(r);
            case "POST notifications/settings": return "market".equals(r.q("type", "app")) ? setMarketNotification(r) : setAppNotification(r);
            case "POST content/feedback": return idea(r);
            case "GET content/how-to-play": return Res.ok("data", data.section("howToPlay"));
            case "GET content/notice-board": return Res.ok("data", data.section("noticeBoard"));
            case "POST deposits/config": return depositConfig();
            case "GET deposits/methods": return Res.ok("data", List.of(obj("title", "UPI", "features", List.of("upi"))));
            case "POST deposits/create": return deposit(r);
            case "POST deposits/bonus": return bonus(r);
            case "POST deposits/history": return depositHistory(r);
            case "POST deposits/bank/check": return bankCheck(r);
            case "POST bank/list": return bankList(srv.requireUser(r), "Bank accounts");
            case "POST bank/add": return addBank(r);
            case "POST bank/active": return activateBank(r);
            case "POST bank/verify": return verifyBank(r);
            case "POST withdrawals/config": return withdrawConfig(r);
            case "POST withdrawals/create": return withdraw(r);
            case "POST withdrawals/history": return withdrawHistory(r);
            default: return null;
        }
    }

    private static int page(Req r) {
        return r.qi("page", r.num("skipValue", 1));
    }

    private Res balance(Req r) {
        User u = srv.requireUser(r);
        return Res.ok("data", obj("wallet_balance", u.walletBalance, "_id", u._id));
    }

    private Res passbook(Req r) {
        User u = srv.requireUser(r);
        List<Txn> rows = new ArrayList<>();
        for (Txn t : st.passbook) if (t.userId.equals(u._id)) rows.add(0, t);
        return StandInServer.paged(rows, page(r), r.qi("limit", 10));
    }

    // ---- notifications ----

    private Res notifications(Req r) {
        User u = srv.requireUser(r);
        JsonArray list = new JsonArray();
        JsonElement items = data.root.get("notifications");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                long minutes = Http.num(n, "minutesAgo", 0);
                n.remove("minutesAgo");
                n.addProperty("createdAt", State.iso(srv.startedAt.minusSeconds(minutes * 60)));
                list.add(n);
            }
            u.notificationsSeen = list.size();
        }
        return Res.ok("data", list);
    }

    private Res notificationSettings(Req r) {
        User u = srv.requireUser(r);
        JsonObject flags = AuthHandler.notificationFlags(u);
        if (!"market".equals(r.q("type", "app"))) return Res.ok("data", flags);
        JsonArray list = new JsonArray();
        for (JsonObject m : data.markets("main")) {
            String id = str(m, "id");
            list.add(obj("_id", id, "id", id, "providerName", str(m, "name"), "status", !u.mutedMarkets.contains(id)));
        }
        return Res.ok("data", list, "appSetting", flags);
    }

    private Res setAppNotification(Req r) {
        User u = srv.requireUser(r);
        int changed = 0;
        for (String key : APP_FLAGS) {
            Boolean v = r.bool(key);
            if (v != null) {
                u.appNotifications.put(key, v);
                changed++;
            }
        }
        if (changed == 0) return Res.fail("Nothing to update");
        return Res.ok("message", "Notification setting updated", "data", AuthHandler.notificationFlags(u));
    }

    private Res setMarketNotification(Req r) {
        User u = srv.requireUser(r);
        String id = r.str("providerId");
        Boolean on = r.bool("notificationStatus");
        if (data.market("main", id) == null) return Res.fail("Market not found");
        if (on == null) return Res.fail("notificationStatus is required");
        if (on) u.mutedMarkets.remove(id);
        else u.mutedMarkets.add(id);
        return Res.ok("message", "Notification setting updated");
    }

    private Res idea(Req r) {
        User u = srv.requireUser(r);
        String text = r.str("idea");
        if (text.isEmpty()) return Res.fail("Please enter your idea");
        Idea idea = new Idea();
        idea.userid = u._id;
        idea.username = r.str("username").isEmpty() ? u.name : r.str("username");
        idea.idea = text;
        idea.createdAt = State.iso();
        st.ideas.add(idea);
        return Res.ok("message", "Thank you! Your idea has been submitted");
    }

    // ---- deposits ----

    private Res depositConfig() {
        int min = data.setting("depositMin", 100), max = data.setting("depositMax", 50000);
        return Res.ok("data", obj("developer", false, "min", min, "max", max,
                "predefinedAmounts", data.section("settings").get("predefinedAmounts"),
                "depositLimitText", "Deposit between ₹" + min + " and ₹" + max));
    }

    /** Creates the order and, as the stand-in has no payment gateway, credits it at once. */
    private Res deposit(Req r) {
        User u = srv.requireUser(r);
        int amount = r.num("amount", 0);
        int min = data.setting("depositMin", 100), max = data.setting("depositMax", 50000);
        if (amount < min || amount > max) return Res.fail("Amount must be between ₹" + min + " and ₹" + max);
        Deposit d = new Deposit();
        d._id = State.hex(24);
        d.orderId = "DEP" + System.currentTimeMillis();
        d.userId = u._id;
        d.username = u.mobile;
        d.name = u.name;
        d.mobile = u.mobile;
        d.pg = r.str("pg");
        d.pgType = r.str("pgtype");
        d.pgOption = r.str("pgoption");
        d.transactionAmount = amount;
        d.description = "Deposit via " + (d.pg.isEmpty() ? "UPI" : d.pg);
        d.intent = upiIntent(amount, d.orderId);
        // Nothing is credited until the order is settled as paid (settle below, called only by a test).
        d.previousWalletAmount = d.updatedWalletAmount = u.walletBalance;
        d.transactionId = "";
        d.status = "Pending";
        d.createdAt = d.updatedAt = State.iso();
        st.deposits.add(d);
        return Res.ok("message", "Payment request created", "data", obj("orderId", d.orderId, "intent", d.intent));
    }

    private static String upiIntent(int amount, String orderId) {
        // The payee and payee name in the intent are fixed strings, so paying it moves no money to
        // an order here; only settle changes an order's status.
        return "upi://pay?pa=standin@upi&pn=" + URLEncoder.encode("Dorsanex Stand-in", StandardCharsets.UTF_8)
                + "&am=" + amount + "&cu=INR&tr=" + orderId;
    }

    /**
     * The payment gateway's answer for an order, which the stand-in has no gateway to get: only a
     * test's own call (/__standin/settle {orderId, paid}) makes it. A paid deposit is credited and
     * reads Success, a failed one reads Failed; a paid ₹1 verification order is credited at the next
     * bonus check, and a failed one is dropped so that the check offers a new one.
     */
    Res settle(String orderId, boolean paid) {
        for (Deposit d : st.deposits) {
            if (!d.orderId.equals(orderId)) continue;
            if (!d.status.equals("Pending")) return Res.fail("Order " + orderId + " is already " + d.status);
            if (paid) {
                User u = st.userById(d.userId);
                d.transactionId = st.ledger(u, d.transactionAmount, 2, d.description, null).transactionId;
                d.updatedWalletAmount = u.walletBalance;
            }
            d.status = paid ? "Success" : "Failed";
            d.updatedAt = State.iso();
            return Res.ok("data", d);
        }
        for (User u : st.usersByMobile.values()) {
            if (u.bonusOrderId.isEmpty() || !u.bonusOrderId.equals(orderId)) continue;
            u.bonusOrderPaid = paid;
            if (!paid) u.bonusOrderId = "";
            return Res.ok("data", obj("orderId", orderId, "paid", paid));
        }
        return Res.error(404, "No pending order " + orderId);
    }

    /**
     * The ₹1 bank verification offer (with the welcome bonus when verificationBonus is set), for a
     * user with an unverified bank account: a check hands out a ₹1 UPI order, and keeps offering it
     * until it is settled. Once it is settled as paid, the next check refunds the ₹1, credits the
     * bonus and verifies the user's accounts.
     */
    private Res bonus(Req r) {
        User u = srv.requireUser(r);
        int bonus = data.setting("verificationBonus", 0);
        if (!u.bonusOrderPaid) {
            if (u.bonusCredited || banksOf(u).stream().allMatch(b -> b.verified)) {
                return Res.json(200, obj("status", 0, "message", "No bonus offer available", "bonusEnabled", false));
            }
            if (u.bonusOrderId.isEmpty()) u.bonusOrderId = "BON" + System.currentTimeMillis();
            return Res.ok("message", bonus > 0 ? "Pay ₹1 & Get ₹" + bonus : "Pay ₹1 to Verify Bank", "data", obj("intent", upiIntent(1, u.bonusOrderId),
                    "bonusEnabled", bonus > 0, "bonusAmount", bonus));
        }
        u.bonusOrderId = "";
        u.bonusOrderPaid = false;
        u.bonusCredited = true;
        st.ledger(u, 1, 2, "₹1 bank verification refund", null);
        if (bonus > 0) st.ledger(u, bonus, 6, "Welcome bonus", null);
        for (Bank b : banksOf(u)) b.verified = true;
        return Res.ok("message", bonus > 0 ? "₹" + bonus + " welcome bonus credited and your bank account is verified"
                : "Your bank account is verified", "data", obj("bonusCredited", true, "bonusEnabled", bonus > 0, "bonusAmount", bonus));
    }

    private Res depositHistory(Req r) {
        User u = srv.requireUser(r);
        List<Deposit> rows = new ArrayList<>();
        for (Deposit d : st.deposits) if (d.userId.equals(u._id)) rows.add(0, d);
        return StandInServer.paged(rows, page(r), r.qi("limit", r.num("limit", 10)));
    }

    // ---- bank accounts ----

    private List<Bank> banksOf(User u) {
        List<Bank> list = new ArrayList<>();
        for (Bank b : st.banks) if (b.userId.equals(u._id)) list.add(b);
        return list;
    }

    private Res bankList(User u, String message) {
        return Res.ok("message", message, "data", banksOf(u));
    }

    private boolean mayAddBank(User u) {
        boolean verified = banksOf(u).stream().anyMatch(b -> b.verified);
        return !verified || u.walletBalance >= data.setting("bankChangeMinBalance", 5);
    }

    private String bankChangeMessage() {
        return "Minimum ₹" + data.setting("bankChangeMinBalance", 5)
                + " wallet balance is required for bank verification charges to change account details.";
    }

    private Res bankCheck(Req r) {
        User u = srv.requireUser(r);
        boolean allowed = mayAddBank(u);
        return Res.ok("message", allowed ? "You can add a bank account" : bankChangeMessage(), "data", obj("shouldAdd", allowed));
    }

    private Res addBank(Req r) {
        User u = srv.requireUser(r);
        String holder = r.str("accountHolderName"), number = r.str("accountNumber"), ifsc = r.str("ifscCode").toUpperCase();
        if (holder.isEmpty()) return Res.fail("Please enter the account holder name");
        if (!number.matches("[A-Za-z0-9]{8,18}")) return Res.fail("Please enter a valid account number");
        JsonObject branch = srv.ifscRecord(ifsc);
        if (branch == null) return Res.fail("Invalid IFSC code");
        if (!mayAddBank(u)) return Res.fail(bankChangeMessage());
        for (Bank b : banksOf(u)) if (b.accountNumber.equals(number)) return Res.fail("This bank account is already added");
        Bank b = new Bank();
        b._id = State.hex(24);
        b.userId = u._id;
        b.username = u.name;
        b.accountHolderName = holder;
        b.accountNumber = number;
        b.ifscCode = ifsc;
        b.bankName = r.str("bankName").isEmpty() ? str(branch, "BANK") : r.str("bankName");
        b.bankBranch = r.str("bankBranch").isEmpty() ? str(branch, "BRANCH") : r.str("bankBranch");
        JsonElement sent = r.json().get("bank");
        b.bank = sent != null && sent.isJsonObject() && !str(sent.getAsJsonObject(), "IFSC").isEmpty() ? sent : branch;
        // The ₹1 UPI check verifies the account at once; a branch without UPI leaves it unverified.
        b.verified = branch.has("UPI") && branch.get("UPI").getAsBoolean();
        b.active = banksOf(u).isEmpty();
        b.createdAt = b.updatedAt = State.iso();
        st.banks.add(b);
        return Res.ok("message", b.active ? "Bank account added successfully"
                : "Bank account added. Activate it to receive withdrawals on it");
    }

    private Bank bankOf(User u, Req r) {
        for (Bank b : banksOf(u)) if (b._id.equals(r.str("profileId"))) return b;
        throw new Http.Halt(Res.fail("Bank account not found"));
    }

    private Res activateBank(Req r) {
        User u = srv.requireUser(r);
        Bank chosen = bankOf(u, r);
        if (chosen.block) return Res.fail("This bank account is blocked");
        for (Bank b : banksOf(u)) {
            b.active = b == chosen;
            b.updatedAt = State.iso();
        }
        return bankList(u, "Bank account activated");
    }

    private Res verifyBank(Req r) {
        User u = srv.requireUser(r);
        Bank b = bankOf(u, r);
        b.verified = true;
        b.updatedAt = State.iso();
        return Res.ok("message", "Bank account verified");
    }

    // ---- withdrawals ----

    private long withdrawalsToday(User u) {
        LocalDate today = State.now().toLocalDate();
        ZoneId zone = State.clock.getZone();
        return st.withdrawals.stream().filter(w -> w.userId.equals(u._id)
                && Instant.parse(w.createdAt).atZone(zone).toLocalDate().equals(today)).count();
    }

    private Res withdrawConfig(Req r) {
        User u = srv.requireUser(r);
        return Res.ok("data", obj("consentMessage", data.text("withdrawConsent"),
                "min", String.valueOf(data.setting("withdrawMin", 500)), "max", String.valueOf(data.setting("withdrawMax", 25000)),
                "withdrawalLimitText", data.text("withdrawalLimitText"), "fundRequestCounts", withdrawalsToday(u)));
    }

    private Res withdraw(Req r) {
        User u = srv.requireUser(r);
        int amount = r.num("amount", 0);
        int min = data.setting("withdrawMin", 500), max = data.setting("withdrawMax", 25000);
        if (amount < min || amount > max) return Res.fail("Withdrawal amount must be between ₹" + min + " and ₹" + max);
        if (amount > u.walletBalance) return Res.fail("Insufficient wallet balance");
        Bank bank = banksOf(u).stream().filter(b -> b.active && b.verified).findFirst().orElse(null);
        if (bank == null) return Res.fail("Please add a bank account before withdrawal");
        if (withdrawalsToday(u) >= data.setting("withdrawPerDay", 3)) return Res.fail("Daily withdrawal request limit reached");
        Withdrawal w = new Withdrawal();
        w._id = State.hex(24);
        w.orderId = "WDR" + System.currentTimeMillis();
        w.userId = u._id;
        w.bankId = bank._id;
        w.amount = amount;
        w.transactionAmount = String.valueOf(amount);
        w.createdAt = State.iso();
        st.withdrawals.add(w);
        st.ledger(u, -amount, 3, "Withdrawal to " + bank.bankName + " ****"
                + bank.accountNumber.substring(Math.max(0, bank.accountNumber.length() - 4)), null);
        return Res.ok("message", "Withdrawal request submitted successfully", "data", obj("orderId", w.orderId),
                "updatedWalletBal", u.walletBalance);
    }

    private Res withdrawHistory(Req r) {
        User u = srv.requireUser(r);
        List<Withdrawal> rows = new ArrayList<>();
        for (Withdrawal w : st.withdrawals) if (w.userId.equals(u._id)) rows.add(0, w);
        return StandInServer.paged(rows, page(r), r.qi("limit", r.num("limit", 10)));
    }
}
