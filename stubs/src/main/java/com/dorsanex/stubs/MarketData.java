// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services. This file reads the shipped data file (markets, rates, results, texts) and
// computes each market's state and results from the clock.
package com.dorsanex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class MarketData {
    static final DateTimeFormatter AMPM = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String GREEN = "#37A148", RED = "#E53935";

    final JsonObject root;

    private MarketData(JsonObject root) {
        this.root = root;
    }

    /** Reads the file named by the override, else the standin-data.json resource. */
    static MarketData load(String overridePath) throws IOException {
        return new MarketData(readJson(overridePath, "/standin-data.json"));
    }

    static JsonObject readJson(String overridePath, String resource) throws IOException {
        if (overridePath != null && !overridePath.isBlank()) {
            return JsonParser.parseString(Files.readString(Path.of(overridePath))).getAsJsonObject();
        }
        try (InputStream in = MarketData.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("missing resource " + resource);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- plain values ----

    JsonObject section(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    int setting(String key, int def) {
        return Http.num(section("settings"), key, def);
    }

    String text(String key) {
        return Http.str(section("settings"), key);
    }

    List<JsonObject> markets(String type) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = section("markets").get(type);
        if (e != null && e.isJsonArray()) for (JsonElement m : e.getAsJsonArray()) list.add(m.getAsJsonObject());
        return list;
    }

    JsonObject market(String type, String id) {
        for (JsonObject m : markets(type)) if (Http.str(m, "id").equals(id)) return m;
        return null;
    }

    /** Rate rows {_id, gameName, gamePrice}; gamePrice is what 10 points win. */
    JsonArray rates(String type) {
        JsonElement e = section("rates").get(type);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    JsonObject rate(String type, String gameName) {
        for (JsonElement e : rates(type)) {
            if (Http.str(e.getAsJsonObject(), "gameName").equalsIgnoreCase(gameName)) return e.getAsJsonObject();
        }
        return null;
    }

    List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    // ---- clock ----

    static LocalTime time(JsonObject o, String key) {
        return LocalTime.parse(Http.str(o, key));
    }

    static String ampm(LocalTime t) {
        return AMPM.format(t).toUpperCase(Locale.ENGLISH);
    }

    static String day(LocalDate d) {
        return d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
    }

    /** A session's bidding closes at the end of its minute, so "23:59" stays open until midnight. */
    static boolean before(LocalTime now, LocalTime closesAt) {
        return now.isBefore(closesAt.plusMinutes(1)) || closesAt.equals(LocalTime.of(23, 59));
    }

    /** A result time earlier than the bidding it follows falls on the next day. */
    static LocalDateTime resultAt(LocalDate date, LocalTime result, LocalTime bidClose) {
        LocalDateTime at = date.atTime(result);
        return result.isBefore(bidClose) ? at.plusDays(1) : at;
    }

    boolean isGameDay(JsonObject market, LocalDate date) {
        List<String> days = list(market, "days");
        return days.isEmpty() || days.contains(day(date));
    }

    /** The state of a main market now: which session takes bids, and the title the app shows. */
    static final class MainStatus {
        boolean gameDay, bidOpen, openSession;
        String session, title, color;
    }

    MainStatus mainStatus(JsonObject m, ZonedDateTime now) {
        MainStatus s = new MainStatus();
        LocalTime t = now.toLocalTime();
        s.gameDay = isGameDay(m, now.toLocalDate());
        s.openSession = s.gameDay && before(t, time(m, "openTime"));
        s.bidOpen = s.gameDay && before(t, time(m, "closeTime"));
        s.session = s.openSession ? "Open" : "Close";
        s.title = !s.gameDay ? "Holiday for Today" : s.openSession ? "Betting Running Now"
                : s.bidOpen ? "Betting is Running for Close" : "Betting Closed for Today";
        s.color = s.bidOpen ? GREEN : RED;
        return s;
    }

    LocalDateTime openResultAt(JsonObject m, LocalDate d) {
        return resultAt(d, time(m, "openResultTime"), time(m, "openTime"));
    }

    LocalDateTime closeResultAt(JsonObject m, LocalDate d) {
        return resultAt(d, time(m, "closeResultTime"), time(m, "closeTime"));
    }

    static int ank(String pana) {
        int sum = 0;
        for (char c : pana.toCharArray()) sum += c - '0';
        return sum % 10;
    }

    /** The day's {open pana, close pana} from the market's result list, or null on a day off. */
    String[] mainResult(JsonObject m, LocalDate d) {
        List<String> results = list(m, "results");
        if (results.isEmpty() || !isGameDay(m, d)) return null;
        return results.get(Math.floorMod(d.toEpochDay(), results.size())).split("-");
    }

    /** "128-19-579" once both results are out, "128-1*-***" after the open result, else "***-**-***". */
    String mainDisplay(JsonObject m, LocalDate d, LocalDateTime now) {
        String[] r = mainResult(m, d);
        boolean open = r != null && !now.isBefore(openResultAt(m, d));
        boolean close = r != null && !now.isBefore(closeResultAt(m, d));
        if (!open) return "***-**-***";
        String head = r[0] + "-" + ank(r[0]);
        return close ? head + ank(r[1]) + "-" + r[1] : head + "*-***";
    }

    // ---- starline / jackpot slots ----

    LocalDateTime slotResultAt(JsonObject slot, LocalDate d) {
        LocalTime bt = time(slot, "time");
        return resultAt(d, bt.plusMinutes(setting("slotResultDelayMinutes", 5)), bt);
    }

    /** The slot's result for a day: a pana for starline, a jodi for jackpot. */
    String slotResult(String type, JsonObject slot, LocalDate d) {
        List<JsonObject> slots = markets(type);
        List<String> results = list(section("results"), type);
        if (results.isEmpty()) return null;
        int index = slots.indexOf(slot);
        return results.get(Math.floorMod(d.toEpochDay() * slots.size() + index, results.size()));
    }

    /** The declared slot result, or null before its time. */
    String declaredSlot(String type, JsonObject slot, LocalDate d, LocalDateTime now) {
        return now.isBefore(slotResultAt(slot, d)) ? null : slotResult(type, slot, d);
    }
}
