// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services. This file answers the market side: market lists (main, starline, jackpot),
// rates, bid submission (MamaGameApiService), bid history and filters, results and charts, and it
// settles bids once their result is out.
package com.dorsanex.stubs;

import com.dorsanex.stubs.Http.Req;
import com.dorsanex.stubs.Http.Res;
import com.dorsanex.stubs.MarketData.MainStatus;
import com.dorsanex.stubs.State.Bid;
import com.dorsanex.stubs.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.dorsanex.stubs.Http.obj;
import static com.dorsanex.stubs.Http.str;
import static com.dorsanex.stubs.MarketData.ampm;
import static com.dorsanex.stubs.MarketData.ank;
import static com.dorsanex.stubs.MarketData.time;

final class GamesHandler {
    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private final StandInServer srv;
    private final State st;
    private final MarketData data;

    GamesHandler(StandInServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.data = srv.data;
    }

    Res handle(Req r, String sub) {
        switch (r.method + " " + sub) {
            case "POST markets": return markets(r);
            case "POST rates": case "GET rates": return rates(type(r));
            case "POST bids/submit": return submit(r);
            case "POST bids/history": return history(r);
            case "GET bids/providers": return providers(type(r));
            case "POST results": return results(r);
            case "GET charts/providers": return chartProviders();
            default:
                if (r.method.equals("GET") && sub.startsWith("charts/")) return chart(r, sub.substring(7).split("/"));
                return null;
        }
    }

    private static String type(Req r) {
        String type = r.q("type", "main");
        if (!List.of("main", "starline", "jackpot").contains(type)) throw new Http.Halt(Res.error(400, "Unknown type " + type));
        return type;
    }

    // ---- market lists ----

    private Res markets(Req r) {
        User u = srv.requireUser(r);
        String type = type(r);
        ZonedDateTime now = State.now();
        JsonArray list = new JsonArray();
        for (JsonObject m : data.markets(type)) list.add(type.equals("main") ? mainJson(m, now, u) : slotJson(type, m, now));
        if (type.equals("starline")) return Res.ok("data", list, "gameTypes", data.rates("starline"));
        if (type.equals("jackpot")) return Res.ok("data", list);
        return Res.ok("data", list, "walletBalance", u.walletBalance, "walletContact", data.section("contact"),
                "notificationCount", srv.unreadNotifications(u), "dashboardInstruction", data.text("dashboardInstruction"),
                "userName", u.name);
    }

    /** One HomeMarketData row for today. */
    private JsonObject mainJson(JsonObject m, ZonedDateTime now, User u) {
        MainStatus s = data.mainStatus(m, now);
        LocalDate d = now.toLocalDate();
        String id = str(m, "id");
        boolean notify = !u.mutedMarkets.contains(id);
        return obj("_id", id + "-" + d, "providerId", id, "providerName", str(m, "name"), "headerTitle", str(m, "name"),
                "gameDay", MarketData.day(d), "OBT", ampm(time(m, "openTime")), "CBT", ampm(time(m, "closeTime")),
                "OBRT", ampm(time(m, "openResultTime")), "CBRT", ampm(time(m, "closeResultTime")),
                "session", s.session, "title", s.title, "titleColor", s.color, "providerStatus", s.title,
                "providerStatusColor", s.color, "providerResult", data.mainDisplay(m, d, now.toLocalDateTime()),
                "isClosed", s.bidOpen ? "0" : "1", "bidStatus", s.bidOpen, "notificationStatus", notify,
                "isNotify", notify, "modifiedAt", State.iso());
    }

    /** One StarLineGameData / JackpotGameData row for today. */
    private JsonObject slotJson(String type, JsonObject slot, ZonedDateTime now) {
        LocalTime bt = time(slot, "time");
        LocalDate d = now.toLocalDate();
        boolean open = MarketData.before(now.toLocalTime(), bt);
        String result = data.declaredSlot(type, slot, d, now.toLocalDateTime());
        String shown = type.equals("starline")
                ? (result == null ? "***-*" : result + "-" + ank(result))
                : (result == null ? "**" : result);
        return obj("_id", str(slot, "id") + "-" + d, "providerId", str(slot, "id"), "gameDay", MarketData.day(d),
                "BT", ampm(bt), "BRT", ampm(bt.plusMinutes(data.setting("slotResultDelayMinutes", 5))),
                "modifiedAt", State.iso(), "providerName", ampm(bt), "providerResult", shown,
                "title", open ? "Betting Running Now" : "Betting Closed", "titleColor", open ? MarketData.GREEN : MarketData.RED,
                "bidStatus", open);
    }

    private String marketName(String type, JsonObject m) {
        return type.equals("main") ? str(m, "name") : ampm(time(m, "time"));
    }

    /** The name bids and the passbook show: "Starline 10:00 AM", "Jackpot 11:00 AM" or the market name. */
    private String bidLabel(String type, JsonObject m) {
        return (type.equals("starline") ? "Starline " : type.equals("jackpot") ? "Jackpot " : "") + marketName(type, m);
    }

    private Res rates(String type) {
        return Res.ok("data", obj("gameRates", data.rates("main"), "starGameRates", data.rates("starline"),
                "ABgameRates", data.rates("jackpot")), "gameTypes", data.rates(type));
    }

    private Res providers(String type) {
        JsonArray list = new JsonArray();
        for (JsonObject m : data.markets(type)) list.add(obj("_id", str(m, "id"), "providerName", marketName(type, m), "temp", false));
        return Res.ok("data", list);
    }

    // ---- bids ----

    /** The game a bid digit belongs to, or null when the digit is not valid for the market type. */
    static String gameType(String type, String d) {
        if (d.matches("\\d")) return type.equals("jackpot") ? null : "Single Digit";
        if (d.matches("\\d{2}")) return type.equals("starline") ? null : "Jodi Digit";
        if (type.equals("jackpot")) return null;
        if (d.matches("\\d{3}")) return panaType(d);
        if (!type.equals("main")) return null;
        if (d.matches("\\d{3}-\\d") && panaType(d.substring(0, 3)) != null) return "Half Sangam";
        if (d.matches("\\d-\\d{3}") && panaType(d.substring(2)) != null) return "Half Sangam";
        if (d.matches("\\d{3}-\\d{3}") && panaType(d.substring(0, 3)) != null && panaType(d.substring(4)) != null) return "Full Sangam";
        return null;
    }

    /** A pana's digits rise left to right, with 0 counting as 10 (e.g. 128, 190, 550, 000). */
    static String panaType(String p) {
        int a = p.charAt(0) == '0' ? 10 : p.charAt(0) - '0';
        int b = p.charAt(1) == '0' ? 10 : p.charAt(1) - '0';
        int c = p.charAt(2) == '0' ? 10 : p.charAt(2) - '0';
        if (a > b || b > c) return null;
        return a == c ? "Triple Pana" : a == b || b == c ? "Double Pana" : "Single Pana";
    }

    private static boolean needsOpenSession(String game) {
        return game.equals("Jodi Digit") || game.endsWith("Sangam");
    }

    private Res submit(Req r) {
        User u = srv.requireUser(r);
        String type = type(r);
        JsonObject m = data.market(type, r.str("providerId"));
        if (m == null) return Res.fail("Market not found");
        ZonedDateTime now = State.now();
        String session = "";
        MainStatus s = type.equals("main") ? data.mainStatus(m, now) : null;
        if (s != null) {
            if (!s.bidOpen) return Res.fail("Betting is closed for " + str(m, "name") + " today");
            session = r.str("gameSession").equalsIgnoreCase("open") ? "Open" : r.str("gameSession").equalsIgnoreCase("close") ? "Close" : "";
            if (session.isEmpty()) return Res.fail("Please select a game session");
            if (session.equals("Open") && !s.openSession) return Res.fail("Open session is closed for today, please bid for Close");
        } else if (!MarketData.before(now.toLocalTime(), time(m, "time"))) {
            return Res.fail("Betting is closed for this slot");
        }
        JsonElement bidData = r.json().get("bidData");
        if (bidData == null || !bidData.isJsonArray() || bidData.getAsJsonArray().isEmpty()) return Res.fail("Please add at least one bid");
        int min = data.setting("minBidPoints", 1), max = data.setting("maxBidPoints", 9999);
        List<Bid> placed = new ArrayList<>();
        long total = 0;
        for (JsonElement e : bidData.getAsJsonArray()) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String digit = str(o, "bidDigit");
            int points = Http.num(o, "biddingPoints", 0);
            String game = gameType(type, digit);
            if (game == null) return Res.fail("Invalid bid digit " + digit);
            if (s != null && needsOpenSession(game) && !s.openSession) return Res.fail(game + " bidding is closed for today");
            if (points < min || points > max) return Res.fail("Bid amount must be between " + min + " and " + max + " points!");
            Bid b = new Bid();
            b._id = State.hex(24);
            b.bidId = String.valueOf(100000000 + State.RANDOM.nextInt(900000000));
            b.userId = u._id;
            b.userName = u.name;
            b.type = type;
            b.providerId = str(m, "id");
            b.providerName = bidLabel(type, m);
            b.gameSession = session;
            b.bidDigit = digit;
            b.biddingPoints = points;
            b.gameTypeName = game;
            JsonObject rate = data.rate(type, game);
            b.gameTypeId = rate == null ? "" : str(rate, "_id");
            b.date = now.toLocalDate().toString();
            b.gameDate = now.toLocalDate().format(MarketData.DMY);
            b.createdAt = State.iso();
            placed.add(b);
            total += points;
        }
        if (total > u.walletBalance) return Res.fail("Insufficient wallet balance");
        st.bids.addAll(placed);
        st.ledger(u, -total, 1, "Bid placed: " + bidLabel(type, m) + (session.isEmpty() ? "" : " " + session)
                + " (" + placed.size() + (placed.size() == 1 ? " bid)" : " bids)"), placed.get(0).bidId);
        return Res.ok("message", "Bid placed successfully", "updatedWalletBal", u.walletBalance);
    }

    /** Marks pending bids won or lost once their result is out, and pays the wins. */
    void settle() {
        LocalDateTime now = State.now().toLocalDateTime();
        for (Bid b : st.bids) if (b.winStatus == 0) settle(b, now);
    }

    private void settle(Bid b, LocalDateTime now) {
        JsonObject m = data.market(b.type, b.providerId);
        if (m == null) return;
        LocalDate d = LocalDate.parse(b.date);
        String x = b.bidDigit, g = b.gameTypeName;
        boolean win;
        if (b.type.equals("main")) {
            String[] res = data.mainResult(m, d);
            if (res == null) return;
            String op = res[0], cp = res[1], oa = String.valueOf(ank(op)), ca = String.valueOf(ank(cp));
            boolean openGame = b.gameSession.equals("Open") && !needsOpenSession(g);
            if (now.isBefore(openGame ? data.openResultAt(m, d) : data.closeResultAt(m, d))) return;
            if (g.equals("Single Digit")) win = x.equals(openGame ? oa : ca);
            else if (g.endsWith("Pana")) win = x.equals(openGame ? op : cp);
            else if (g.equals("Jodi Digit")) win = x.equals(oa + ca);
            else if (g.equals("Half Sangam")) win = x.equals(op + "-" + ca) || x.equals(oa + "-" + cp);
            else win = x.equals(op + "-" + cp);
        } else {
            String res = data.declaredSlot(b.type, m, d, now);
            if (res == null) return;
            win = x.equals(res) || (g.equals("Single Digit") && x.equals(String.valueOf(ank(res))));
        }
        b.winStatus = win ? 5 : 1;
        User u = st.userById(b.userId);
        JsonObject rate = data.rate(b.type, g);
        if (win && u != null && rate != null) {
            double prize = State.round(b.biddingPoints * rate.get("gamePrice").getAsDouble() / 10.0);
            b.gameWinPoints = State.money(prize);
            st.ledger(u, prize, 5, "Win: " + b.providerName + " " + g + " " + x, b.bidId);
        }
    }

    private Res history(Req r) {
        User u = srv.requireUser(r);
        String type = type(r);
        JsonObject f = r.json().has("filter") && r.json().get("filter").isJsonObject() ? r.json().getAsJsonObject("filter") : new JsonObject();
        List<String> sessions = data.list(f, "session"), games = data.list(f, "games"), wins = data.list(f, "winStatus");
        List<Bid> rows = new ArrayList<>();
        for (Bid b : st.bids) {
            if (!b.userId.equals(u._id) || !b.type.equals(type)) continue;
            if (!sessions.isEmpty() && !sessions.contains(b.gameSession)) continue;
            if (!games.isEmpty() && !games.contains(b.providerId)) continue;
            if (!wins.isEmpty() && !wins.contains(String.valueOf(b.winStatus))) continue;
            rows.add(0, b);
        }
        return StandInServer.paged(rows, r.qi("page", r.num("skipValue", 1)), r.qi("limit", 10));
    }

    // ---- results ----

    private Res results(Req r) {
        String type = type(r);
        LocalDate d;
        try {
            String date = r.str("date");
            d = date.isEmpty() ? State.now().toLocalDate() : LocalDate.parse(date, MarketData.DMY);
        } catch (DateTimeParseException e) {
            return Res.error(400, "Please send the date as dd/MM/yyyy");
        }
        LocalDateTime now = State.now().toLocalDateTime();
        JsonArray list = new JsonArray();
        for (JsonObject m : data.markets(type)) {
            String id = str(m, "id");
            if (type.equals("main")) {
                if (!data.isGameDay(m, d)) continue;
                list.add(obj("providerId", id, "_id", id + "-" + d, "providerName", str(m, "name"),
                        "declaredResult", data.mainDisplay(m, d, now)));
                continue;
            }
            String res = data.declaredSlot(type, m, d, now);
            if (res == null) continue;
            list.add(obj("_id", id + "-" + d, "providerId", id, "providerName", marketName(type, m),
                    "session", marketName(type, m), "resultDate", d.format(MarketData.DMY), "winningDigit", res,
                    "winningDigitFamily", String.valueOf(ank(res)), "status", 1, "confirmOrNot", 1,
                    "createdAt", State.iso(), "updatedAt", State.iso()));
        }
        return Res.ok("data", list);
    }

    // ---- charts ----

    private Res chartProviders() {
        JsonObject lists = new JsonObject();
        for (String[] k : new String[][] {{"main", "marketProviders"}, {"starline", "starlineProviders"}, {"jackpot", "jackpotProviders"}}) {
            JsonArray a = new JsonArray();
            for (JsonObject m : data.markets(k[0])) a.add(obj("id", str(m, "id"), "name", marketName(k[0], m)));
            lists.add(k[1], a);
        }
        return Res.ok("data", lists);
    }

    /** A chart cell for a market on a day once its results are out, else null. */
    private JsonObject cell(String type, JsonObject m, LocalDate d, LocalDateTime now) {
        if (type.equals("main")) {
            String[] res = data.mainResult(m, d);
            if (res == null || now.isBefore(data.closeResultAt(m, d))) return null;
            return obj("jodi", "" + ank(res[0]) + ank(res[1]), "o_winning_digit", res[0], "c_winning_digit", res[1]);
        }
        String res = data.declaredSlot(type, m, d, now);
        if (res == null) return null;
        return type.equals("starline")
                ? obj("jodi", String.valueOf(ank(res)), "o_winning_digit", res, "o_winning_family", String.valueOf(ank(res)))
                : obj("jodi", res, "o_winning_digit", res);
    }

    /** GET charts/{kind}/{providerId}?type=&to= (weeks of one market) and charts/combined/{kind}?to= (days of all). */
    private Res chart(Req r, String[] parts) {
        if (parts.length != 2) return null;
        boolean combined = parts[0].equals("combined");
        String kind = combined ? parts[1] : parts[0];
        String type = kind.equals("market") ? "main" : kind;
        if (!List.of("main", "starline", "jackpot").contains(type)) return Res.error(404, "Chart not found");
        LocalDate today = State.now().toLocalDate();
        LocalDate to;
        try {
            to = LocalDate.parse(r.q("to", today.toString()));
        } catch (DateTimeParseException e) {
            return Res.error(400, "Please send the date as yyyy-MM-dd");
        }
        if (to.isAfter(today)) to = today;
        LocalDate earliest = today.minusDays(data.setting("chartHistoryDays", 365));
        if (to.isBefore(earliest)) to = earliest;
        LocalDateTime now = State.now().toLocalDateTime();
        JsonArray columns = new JsonArray(), rows = new JsonArray();
        LocalDate from;
        int span;
        if (combined) {
            span = data.setting("chartDays", 14);
            from = to.minusDays(span - 1L);
            List<JsonObject> markets = data.markets(type);
            for (JsonObject m : markets) columns.add(obj("key", str(m, "id"), "label", marketName(type, m)));
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                JsonArray cells = new JsonArray();
                for (JsonObject m : markets) {
                    JsonObject c = cell(type, m, d, now);
                    if (c != null) cells.add(withKey(c, "provider_id", str(m, "id")));
                }
                rows.add(obj("resultDate", d.format(MarketData.DMY), "data", cells));
            }
        } else {
            JsonObject m = data.market(type, parts[1]);
            if (m == null) return Res.error(404, "Chart not found");
            span = data.setting("chartWeeks", 10) * 7;
            LocalDate monday = to.with(DayOfWeek.MONDAY);
            from = monday.minusWeeks(data.setting("chartWeeks", 10) - 1L);
            // the app keys weekday columns by the full English name ("Monday") and shows its own short label
            for (DayOfWeek day : DayOfWeek.values()) {
                String key = day.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
                columns.add(obj("key", key, "label", key.substring(0, 3).toUpperCase()));
            }
            for (LocalDate week = from; !week.isAfter(monday); week = week.plusWeeks(1)) {
                JsonArray days = new JsonArray();
                for (int i = 0; i < 7; i++) {
                    JsonObject c = cell(type, m, week.plusDays(i), now);
                    if (c != null) days.add(withKey(c, "game_day", week.plusDays(i).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)));
                }
                rows.add(obj("weekRange", week.format(DASHED) + " - " + week.plusDays(6).format(DASHED), "days", days));
            }
        }
        LocalDate previous = from.minusDays(1);
        LocalDate next = to.isBefore(today) ? min(to.plusDays(span), today) : null;
        JsonObject page = obj("from", from.toString(), "to", to.toString(), "earliest_date", earliest.toString(),
                "previous_to", previous.isBefore(earliest) ? null : previous.toString(),
                "next_to", next == null ? null : next.toString(), "columns", columns);
        return Res.ok("data", obj("page", page, "rows", rows));
    }

    private static JsonObject withKey(JsonObject o, String key, String value) {
        o.addProperty(key, value);
        return o;
    }

    private static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }
}
