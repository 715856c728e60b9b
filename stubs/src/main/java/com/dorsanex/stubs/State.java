// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services. This file holds the in-memory state: users, sessions, money and records.
// Record classes use the JSON key names the app's models read, so Gson can write them as they are.
package com.dorsanex.stubs;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final SecureRandom RANDOM = new SecureRandom();
    static Clock clock = Clock.systemDefaultZone();

    static final class User {
        String _id, mobile, name = "", state = "", city = "", language = "", mpin = "", firebaseId = "";
        boolean registered, blocked;
        double walletBalance;
        String activeDeviceId = "", activeDeviceName = "";
        Set<String> devices = new LinkedHashSet<>();
        Map<String, Boolean> appNotifications = new LinkedHashMap<>();
        {
            for (String k : List.of("mainNotification", "gameNotification", "starLineNotification", "jackpotNotification")) {
                appNotifications.put(k, true);
            }
        }
        Set<String> mutedMarkets = new LinkedHashSet<>();
        int notificationsSeen, packagesSynced;
        String bonusOrderId = ""; // the ₹1 bank verification order handed out and not yet credited
        boolean bonusOrderPaid;   // set only by a settle call (/__standin/settle), as a payment gateway would
        boolean bonusCredited;
        String createdAt = iso();
    }

    static final class Otp {
        String mobile, code, deviceId;
        long expiresAtMillis;
    }

    static final class Device {
        String deviceId, deviceName = "", fcmToken = "", appVersion = "", lastUserId = "";
    }

    static final class Bid {
        String _id, bidId, userId, userName, type, providerId, providerName, gameSession = "", bidDigit;
        String gameTypeId = "", gameTypeName, gameDate, date, createdAt, gameWinPoints = "0";
        int biddingPoints, winStatus; // 0 pending, 1 loss, 5 win
    }

    /** A passbook row (PassbookRecords); the amounts are strings as that model declares them. */
    static final class Txn {
        String _id, transactionId, userId, username, bidId = "", previousWalletAmount, updatedWalletAmount;
        String transactionAmount, reqType, description, createdAt, transaction_status = "Success";
        int from;
    }

    static final class Deposit {
        String _id, orderId, transactionId, userId, username, name, mobile, pg, pgType, pgOption, intent;
        String type = "Credit", description, status, createdAt, updatedAt;
        double transactionAmount, previousWalletAmount, updatedWalletAmount;
        int from = 2;
    }

    static final class Withdrawal {
        String _id, orderId, userId, bankId, mode = "IMPS", status = "Pending", type = "Debit";
        String transactionAmount, createdAt, webHookRespondedAt = "";
        double amount;
    }

    static final class Bank {
        String _id, userId, username, accountHolderName, accountNumber, bankName, ifscCode, bankBranch;
        Object bank; // the IFSC record the app sent (BankBody)
        boolean active, verified, block;
        List<String> changeDetails = new ArrayList<>();
        String createdAt, updatedAt;
    }

    static final class Idea {
        String userid, username, idea, createdAt;
    }

    static final class ChatMessage {
        String _id, messageId, conversationId, userId, userName, name, senderId, senderName, senderType;
        String message, dateTime, createdAt, updatedAt, status = "sent", replyToMessageId;
        String replyMessage = "", replyName = "", images = "", audios = "", videos = "";
        int messageType = 1, messageStatus = 1, dateTimestamp;
        boolean seenByUser, seenByAdmin, deleted;
        List<Object> attachments = new ArrayList<>();
    }

    /** Switches set through POST /__standin/config. */
    static final class Config {
        String bundle = "trusted";
        Integer tokenStatus;
        String tokenMessage;
        int clockOffsetMinutes; // shifts the server's clock, e.g. to see results declared and bids settled
        String holdPath;        // the next answer on this path is sent holdMs late, so a later one overtakes it
        int holdMs;
    }

    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();          // token -> user id
    final Map<String, Otp> otps = new LinkedHashMap<>();               // mobile -> last OTP issued
    final Map<String, String> otpVerified = new LinkedHashMap<>();     // mobile -> device that verified it
    final Set<String> recoveryVerified = new LinkedHashSet<>();        // user ids allowed to reset the MPIN
    final Map<String, Device> devices = new LinkedHashMap<>();
    final List<Bid> bids = new ArrayList<>();
    final List<Txn> passbook = new ArrayList<>();
    final List<Deposit> deposits = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Bank> banks = new ArrayList<>();
    final List<Idea> ideas = new ArrayList<>();
    final List<ChatMessage> chat = new ArrayList<>();
    final Map<String, Object> uploads = new LinkedHashMap<>();         // name -> {contentType, size}
    final transient Map<String, byte[]> uploadBytes = new LinkedHashMap<>();
    Config config = new Config();

    void reset() {
        usersByMobile.clear(); tokens.clear(); otps.clear(); otpVerified.clear(); recoveryVerified.clear();
        devices.clear(); bids.clear(); passbook.clear(); deposits.clear(); withdrawals.clear(); banks.clear();
        ideas.clear(); chat.clear(); uploads.clear(); uploadBytes.clear();
        config = new Config();
        clock = Clock.systemDefaultZone();
    }

    // ---- look-ups ----

    User userById(String id) {
        if (id == null || id.isBlank()) return null;
        for (User u : usersByMobile.values()) if (u._id.equals(id)) return u;
        return null;
    }

    User userByToken(String token) {
        return token == null || token.isBlank() ? null : userById(tokens.get(token));
    }

    /** The user whose token came as auth-token (set by the app's interceptor) or as "Authorization: Bearer". */
    User current(Http.Req req) {
        User u = userByToken(req.header("auth-token"));
        String auth = req.header("Authorization");
        if (u == null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) u = userByToken(auth.substring(7).trim());
        return u;
    }

    /** The device id: the device_id header, else an Authorization value that is not a bearer token. */
    static String deviceId(Http.Req req) {
        String id = req.header("device_id");
        String auth = req.header("Authorization");
        if (id.isEmpty() && !auth.isEmpty() && !auth.regionMatches(true, 0, "Bearer", 0, 6)) id = auth;
        return id.isEmpty() ? req.str("deviceId") : id;
    }

    /** The user last signed in on a device, if any. */
    User userOnDevice(String deviceId) {
        Device d = devices.get(deviceId);
        User u = d == null ? null : userById(d.lastUserId);
        if (u != null) return u;
        for (User x : usersByMobile.values()) if (x.registered && x.devices.contains(deviceId)) return x;
        return null;
    }

    Device device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> {
            Device d = new Device();
            d.deviceId = id;
            return d;
        });
    }

    /** Makes deviceId the user's active device (a device switch when another one was active). */
    void bindDevice(User u, String deviceId, String deviceName) {
        if (deviceId == null || deviceId.isBlank()) return;
        u.activeDeviceId = deviceId;
        u.activeDeviceName = deviceName == null || deviceName.isBlank() ? "Unknown Device" : deviceName;
        u.devices.add(deviceId);
        Device d = device(deviceId);
        d.lastUserId = u._id;
        if (deviceName != null && !deviceName.isBlank()) d.deviceName = deviceName;
    }

    String issueToken(User u) {
        String token = hex(32);
        tokens.put(token, u._id);
        return token;
    }

    /** Changes the wallet by delta and writes the passbook row. */
    Txn ledger(User u, double delta, int from, String description, String bidId) {
        double before = u.walletBalance;
        u.walletBalance = round(before + delta);
        Txn t = new Txn();
        t._id = hex(24);
        t.transactionId = "TXN" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        t.userId = u._id;
        t.username = u.name;
        t.bidId = bidId == null ? "" : bidId;
        t.previousWalletAmount = money(before);
        t.updatedWalletAmount = money(u.walletBalance);
        t.transactionAmount = money(Math.abs(delta));
        t.reqType = delta < 0 ? "Debit" : "Credit";
        t.from = from;
        t.description = description;
        t.createdAt = iso();
        passbook.add(t);
        return t;
    }

    // ---- small helpers ----

    static ZonedDateTime now() {
        return ZonedDateTime.now(clock);
    }

    static String iso() {
        return iso(Instant.now(clock));
    }

    static String iso(Instant t) {
        return DateTimeFormatter.ISO_INSTANT.format(t.truncatedTo(ChronoUnit.MILLIS));
    }

    static String hex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        double r = round(v);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    /** "+91" and ten digits, from "+91XXXXXXXXXX" or "XXXXXXXXXX"; null for anything else. */
    static String normalizeMobile(String raw) {
        String s = raw == null ? "" : raw.replace(" ", "").trim();
        if (s.matches("\\+91[6-9]\\d{9}")) return s;
        if (s.matches("[6-9]\\d{9}")) return "+91" + s;
        return null;
    }

    /** Like the app's Utils.maskMobile: "+91******3210". */
    static String mask(String mobile) {
        if (mobile == null || mobile.length() < 8) return "";
        return mobile.substring(0, 3) + "*".repeat(mobile.length() - 7) + mobile.substring(mobile.length() - 4);
    }
}
