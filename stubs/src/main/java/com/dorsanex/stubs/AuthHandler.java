// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services. This file answers the sign-in side of MamaAppApiService: OTP, registration,
// MPIN, device token and device status, app settings, logout.
package com.dorsanex.stubs;

import com.dorsanex.stubs.Http.Req;
import com.dorsanex.stubs.Http.Res;
import com.dorsanex.stubs.State.Otp;
import com.dorsanex.stubs.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.dorsanex.stubs.Http.obj;

final class AuthHandler {
    static final String BLOCKED = "Your account has been blocked by administrator";
    private final StandInServer srv;
    private final State st;

    AuthHandler(StandInServer srv) {
        this.srv = srv;
        this.st = srv.state;
    }

    Res handle(Req r, String sub) {
        switch (r.method + " " + sub) {
            case "POST otp/send": return sendOtp(r);
            case "POST otp/verify": return "recovery".equals(r.q("type", "")) ? recoveryVerify(r) : verifyOtp(r);
            case "POST auth/register": return register(r);
            case "POST profile/states": return Res.ok("data", new ArrayList<>(srv.data.section("states").keySet()));
            case "POST profile/cities": return cities(r);
            case "POST mpin/set": return setMpin(r);
            case "POST mpin/login": return login(r);
            case "POST mpin/forget": return forgotMpin(r);
            case "POST mpin/reset": return resetMpin(r);
            case "POST mpin/change": return changeMpin(r);
            case "POST mpin/logout": return logout(r);
            case "POST users/packages": return syncPackages(r);
            case "POST device/token": return deviceToken(r);
            case "POST device/status": return deviceStatus(r);
            case "GET app/settings": return appSettings(r);
            default: return null;
        }
    }

    // ---- OTP ----

    private static String mobileOf(Req r) {
        String mobile = State.normalizeMobile(r.str("mobile"));
        if (mobile == null) throw new Http.Halt(Res.error(400, "Please enter a valid 10 digit mobile number"));
        return mobile;
    }

    private String issueOtp(String mobile, String deviceId) {
        Otp otp = new Otp();
        otp.mobile = mobile;
        otp.code = String.format("%04d", State.RANDOM.nextInt(10000));
        otp.deviceId = deviceId;
        otp.expiresAtMillis = State.clock.millis() + srv.data.setting("otpValidSeconds", 300) * 1000L;
        st.otps.put(mobile, otp);
        srv.log("OTP for " + mobile + ": " + otp.code);
        return otp.code;
    }

    /** Null when the code matches and is still valid (and uses it up), else the refusal. */
    private Res checkOtp(String mobile, String code) {
        Otp otp = st.otps.get(mobile);
        if (otp == null || State.clock.millis() > otp.expiresAtMillis) return Res.fail("OTP expired, please request a new OTP");
        if (!otp.code.equals(code)) return Res.fail("Invalid OTP");
        st.otps.remove(mobile);
        return null;
    }

    /** Status 7: the session is held by the user's active device, named for the notice. */
    static Res activeElsewhere(User u) {
        return Res.json(200, obj("status", 7, "message", "Your account is active on another device",
                "activeDeviceName", u.activeDeviceName));
    }

    private static Res blocked() {
        return Res.json(200, obj("status", 403, "message", BLOCKED));
    }

    private static String firstName(User u) {
        return u == null || u.name.isBlank() ? "" : u.name.trim().split("\\s+")[0];
    }

    private static String nonBlank(String a, String b) {
        return a == null || a.isBlank() ? b : a;
    }

    private Res sendOtp(Req r) {
        String mobile = mobileOf(r);
        User u = st.usersByMobile.get(mobile);
        if (u != null && u.blocked) return blocked();
        String deviceId = nonBlank(r.str("deviceId"), State.deviceId(r));
        issueOtp(mobile, deviceId);
        boolean registered = u != null && u.registered;
        boolean bound = registered && !u.activeDeviceId.isEmpty() && !u.activeDeviceId.equals(deviceId);
        return Res.ok("message", "OTP sent successfully to " + State.mask(mobile),
                "title", bound ? "Account active on another device" : "Verify your mobile number",
                "shouldShowPopup", bound && !Boolean.TRUE.equals(r.bool("confirmDeviceSwitch")),
                "deviceBound", bound, "activeDeviceName", bound ? u.activeDeviceName : "",
                "maskedMobile", State.mask(mobile), "registeredMobile", registered ? mobile : "",
                "firstName", firstName(u), "name", u == null ? "" : u.name);
    }

    private Res verifyOtp(Req r) {
        String mobile = mobileOf(r);
        Res refused = checkOtp(mobile, r.str("otp"));
        if (refused != null) return refused;
        String deviceId = nonBlank(r.str("deviceId"), State.deviceId(r));
        st.otpVerified.put(mobile, deviceId);
        User u = st.usersByMobile.computeIfAbsent(mobile, this::newUser);
        if (!u.registered) {
            st.device(deviceId).deviceName = r.str("deviceName");
            return Res.ok("message", "OTP verified, please create your profile", "isRegistered", 0,
                    "token", "", "userId", "", "name", "");
        }
        if (u.blocked) return blocked();
        st.bindDevice(u, deviceId, r.str("deviceName"));
        if (!r.str("firebaseToken").isEmpty()) u.firebaseId = r.str("firebaseToken");
        return Res.ok("message", "OTP verified", "isRegistered", 1, "token", st.issueToken(u),
                "userId", u._id, "name", u.name);
    }

    private User newUser(String mobile) {
        User u = new User();
        u._id = State.hex(24);
        u.mobile = mobile;
        return u;
    }

    // ---- profile and MPIN ----

    private Res register(Req r) {
        String mobile = mobileOf(r);
        User existing = st.usersByMobile.get(mobile);
        if (existing != null && existing.registered) return Res.fail("This mobile number is already registered, please login");
        if (!st.otpVerified.containsKey(mobile)) return Res.fail("Please verify your mobile number with OTP first");
        User u = st.usersByMobile.computeIfAbsent(mobile, this::newUser);
        String name = r.str("name"), mpin = r.str("mpin");
        if (name.length() < 3) return Res.fail("Please enter your full name");
        if (!mpin.matches("\\d{4}")) return Res.fail("MPIN must be 4 digits");
        u.name = name;
        u.state = r.str("state");
        u.city = r.str("city");
        u.language = r.str("language");
        u.mpin = mpin;
        u.firebaseId = r.str("firebaseId");
        u.registered = true;
        int bonus = srv.data.setting("newUserBalance", 0);
        if (bonus > 0) st.ledger(u, bonus, 6, "Welcome bonus", null);
        String deviceId = nonBlank(st.otpVerified.remove(mobile), State.deviceId(r));
        st.bindDevice(u, deviceId, r.str("deviceName"));
        JsonObject data = notificationFlags(u);
        data.asMap().putAll(obj("token", st.issueToken(u), "wallet_balance", (long) Math.floor(u.walletBalance),
                "userId", u._id, "name", u.name, "username", u.mobile, "deviceId", deviceId).asMap());
        return Res.ok("message", "Registration successful", "welcome_message", "Welcome, " + firstName(u) + "!",
                "mpinGenerated", 1, "data", data);
    }

    private Res cities(Req r) {
        JsonElement list = srv.data.section("states").get(r.str("state"));
        if (list == null) return Res.json(200, obj("status", 0, "message", "No cities found", "data", new JsonArray()));
        return Res.ok("data", list);
    }

    private Res setMpin(Req r) {
        String mobile = mobileOf(r);
        User u = st.usersByMobile.get(mobile);
        if (u == null || !u.registered) return Res.fail("This mobile number is not registered");
        if (!st.otpVerified.containsKey(mobile)) return Res.fail("Please verify your mobile number with OTP first");
        String mpin = r.str("mpin");
        if (!mpin.matches("\\d{4}")) return Res.fail("MPIN must be 4 digits");
        u.mpin = mpin;
        if (!r.str("firebaseId").isEmpty()) u.firebaseId = r.str("firebaseId");
        st.bindDevice(u, st.otpVerified.remove(mobile), r.str("deviceName"));
        return Res.ok("message", "MPIN set successfully", "token", st.issueToken(u));
    }

    private Res login(Req r) {
        User u = st.userById(r.str("userId"));
        if (u == null) u = st.usersByMobile.get(State.normalizeMobile(r.str("mobile")));
        if (u == null || !u.registered) return Res.json(200, obj("status", 0, "message", "User not found, please register", "activeDeviceName", ""));
        if (u.blocked) return Res.json(200, obj("status", 0, "message", BLOCKED, "activeDeviceName", ""));
        if (!u.mpin.equals(r.str("mpin"))) return Res.json(200, obj("status", 0, "message", "Invalid MPIN", "activeDeviceName", ""));
        String deviceId = State.deviceId(r);
        if (!u.activeDeviceId.isEmpty() && !deviceId.isEmpty() && !u.activeDeviceId.equals(deviceId)) {
            return activeElsewhere(u);
        }
        if (u.activeDeviceId.isEmpty()) st.bindDevice(u, deviceId, r.str("deviceName"));
        if (!r.str("firebaseId").isEmpty()) u.firebaseId = r.str("firebaseId");
        JsonObject data = notificationFlags(u);
        data.asMap().putAll(obj("token", st.issueToken(u), "wallet_balance", u.walletBalance, "userId", u._id,
                "name", u.name, "mobile", u.mobile, "firebaseId", u.firebaseId).asMap());
        return Res.ok("message", "Login successful", "activeDeviceName", "", "data", data);
    }

    static JsonObject notificationFlags(User u) {
        JsonObject o = new JsonObject();
        u.appNotifications.forEach(o::addProperty);
        return o;
    }

    /** The user a recovery call names by userId (the body key of the app's UserReq), else the session's user. */
    private User recoveryUser(Req r) {
        User u = st.userById(nonBlank(r.str("userId"), r.str("id")));
        if (u == null) u = st.current(r);
        if (u == null || !u.registered) throw new Http.Halt(Res.fail("User not found, please login again"));
        return u;
    }

    private Res forgotMpin(Req r) {
        User u = recoveryUser(r);
        if (u.blocked) return Res.fail(BLOCKED);
        issueOtp(u.mobile, State.deviceId(r));
        return Res.ok("message", "OTP sent successfully to " + State.mask(u.mobile));
    }

    private Res recoveryVerify(Req r) {
        User u = recoveryUser(r);
        Res refused = checkOtp(u.mobile, nonBlank(r.str("OTP"), r.str("otp")));
        if (refused != null) return refused;
        st.recoveryVerified.add(u._id);
        return Res.ok("message", "OTP verified, please set a new MPIN");
    }

    private Res resetMpin(Req r) {
        User u = recoveryUser(r);
        if (!st.recoveryVerified.contains(u._id)) return Res.fail("Please verify the OTP first");
        String mpin = r.str("mpin");
        if (!mpin.matches("\\d{4}")) return Res.fail("MPIN must be 4 digits");
        u.mpin = mpin;
        st.recoveryVerified.remove(u._id);
        return Res.ok("message", "MPIN reset successfully");
    }

    private Res changeMpin(Req r) {
        User u = srv.requireUser(r);
        String newMpin = r.str("NewMPin");
        if (!u.mpin.equals(r.str("oldMpin"))) return Res.fail("Old MPIN is incorrect");
        if (!newMpin.matches("\\d{4}")) return Res.fail("MPIN must be 4 digits");
        if (newMpin.equals(u.mpin)) return Res.fail("New MPIN must be different from the old MPIN");
        u.mpin = newMpin;
        return Res.ok("message", "MPIN changed successfully");
    }

    private Res logout(Req r) {
        User u = st.current(r);
        if (u != null) st.tokens.values().removeIf(id -> id.equals(u._id));
        return Res.ok("message", "Logged out successfully");
    }

    private Res syncPackages(Req r) {
        User u = srv.requireUser(r);
        JsonElement packages = r.json().get("packages");
        u.packagesSynced = packages != null && packages.isJsonArray() ? packages.getAsJsonArray().size() : 0;
        return Res.ok("message", "Packages synced");
    }

    // ---- device ----

    private Res deviceToken(Req r) {
        String deviceId = nonBlank(r.str("deviceId"), State.deviceId(r));
        if (!deviceId.isEmpty()) {
            State.Device d = st.device(deviceId);
            d.fcmToken = r.str("token");
            d.appVersion = r.str("appVersion");
        }
        Integer forced = st.config.tokenStatus;
        if (forced != null && forced != 1) return forcedVerdict(forced, st.config.tokenMessage);
        User u = deviceId.isEmpty() ? null : st.userOnDevice(deviceId);
        if (u == null) return Res.error(404, "Device not registered");
        String whatsapp = Http.str(srv.data.section("contact"), "whatsappNumber");
        if (u.blocked) return Res.json(200, obj("status", 3, "message", BLOCKED, "whatsapp_no", whatsapp));
        boolean elsewhere = !u.activeDeviceId.isEmpty() && !u.activeDeviceId.equals(deviceId);
        return Res.ok("message", "Token updated", "token", r.str("token"), "name", u.name,
                "whatsapp_no", whatsapp,
                "dashboard_instruction", srv.data.text("dashboardInstruction"), "shouldShowPopup", false,
                "oldMobileNumber", u.mobile, "maskedMobile", State.mask(u.mobile), "firstName", firstName(u),
                "activeElsewhere", elsewhere, "activeDeviceName", elsewhere ? u.activeDeviceName : "");
    }

    /** The verdict forced by POST /__standin/config {"tokenStatus": n}: 4 update, 5 maintenance, >= 400 an HTTP error. */
    private Res forcedVerdict(int status, String message) {
        if (status >= 400) return Res.error(status, message == null ? "Request failed" : message);
        if (status == 4) {
            return Res.json(200, obj("status", 4, "message", message == null ? "A new version of the app is available" : message,
                    "version", srv.data.text("updateVersion"), "appLink", srv.data.text("appLink"), "forceStatus", false));
        }
        if (status == 5) return Res.json(200, obj("status", 5, "message", message == null ? "Application is under maintenance" : message));
        return Res.json(200, obj("status", status, "message", message == null ? "Access restricted by administrator" : message));
    }

    private Res deviceStatus(Req r) {
        String deviceId = State.deviceId(r);
        User u = st.current(r);
        if (u == null && !deviceId.isEmpty()) u = st.userOnDevice(deviceId);
        boolean elsewhere = u != null && !deviceId.isEmpty() && !u.activeDeviceId.isEmpty() && !u.activeDeviceId.equals(deviceId);
        return Res.ok("activeElsewhere", elsewhere, "activeDeviceName", elsewhere ? u.activeDeviceName : "");
    }

    private Res appSettings(Req r) {
        String deviceId = State.deviceId(r);
        User u = deviceId.isEmpty() ? null : st.userOnDevice(deviceId);
        List<Object> kv = new ArrayList<>(List.of("footer", srv.data.text("footer"), "popup", u != null));
        if (u != null) kv.addAll(List.of("mobile", State.mask(u.mobile), "maskedMobile", State.mask(u.mobile),
                "firstName", firstName(u), "name", u.name));
        return Res.ok("data", obj(kv.toArray()));
    }
}
