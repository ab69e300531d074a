package com.peldania.android;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldania.android.domain.model.Data;
import com.peldania.android.sockets.repo.SocketRepository;
import com.peldania.android.utils.Global;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** What another device, or the app before a test, says to the marketplace server: its calls and a signed-in user. */
public final class MarketplaceDevice {
    private MarketplaceDevice() {}

    /** A GET (pairs as the query) or POST (pairs as the form) to the marketplace server, with the user's token if any. */
    public static JsonObject call(String method, String path, String token, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], UTF_8));
        }
        String url = System.getProperty("peldania.api.url") + path + (method.equals("GET") ? "?" + form : "");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (!method.equals("GET")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
    }

    /** Signs up (or in) by mobile through the server's OTP flow, with more sign-up fields if given; the answer (data, token). */
    public static JsonObject signUp(String mobile, String... fields) throws Exception {
        call("POST", "send-mobile-otp", null, "countryCode", "+91", "mobile", mobile);
        JsonObject proof = call("POST", "verify-mobile-otp", null, "countryCode", "+91", "mobile", mobile, "otp", AppHost.otpFromLog("mobile:+91" + mobile));
        String[] form = {"type", "phone", "country_code", "+91", "mobile", mobile, "temp_token_", proof.getAsJsonObject("data").get("temp_token_").getAsString()};
        String[] all = java.util.Arrays.copyOf(form, form.length + fields.length);
        System.arraycopy(fields, 0, all, form.length, fields.length);
        return call("POST", "v2/user-signup", null, all);
    }

    /** Signs in as signUp does and keeps the user on the device as OtpScreen does after a sign-in; returns the token. */
    public static String signIn(String mobile, String... fields) throws Exception {
        JsonObject answer = signUp(mobile, fields);
        Data user = new Gson().fromJson(answer.get("data"), Data.class);
        String token = answer.get("token").getAsString();
        Global.INSTANCE.setUserData(user);
        ApplicationClass.tinyDB.putString2("usermodel", Global.INSTANCE.toJson2(user));
        ApplicationClass.tinyDB.putString2("token", token);
        ApplicationClass.tinyDB.getPrefs().edit().putInt("userid", user.getId()).apply();
        ApplicationClass.tinyDB.putBoolean2("loginCompleted", true);
        // as the app's start does for a signed-in user (ApplicationClass.onCreate): the chat screens' socket
        ApplicationClass.socketRepository = new SocketRepository(com.peldania.android.sockets.Socket.INSTANCE.getSocket(token));
        return token;
    }

    /**
     * A socket of the user's other device to the chat server, not yet connected: its own connection (not the client's cached
     * one), a websocket from the start, so that no long-polling request of its own is left waiting.
     */
    public static io.socket.client.Socket otherDevice(String token) {
        return io.socket.client.IO.socket(java.net.URI.create(System.getProperty("peldania.socket.url")), io.socket.client.IO.Options.builder().setForceNew(true)
                .setTransports(new String[] {io.socket.engineio.client.transports.WebSocket.NAME}).setAuth(java.util.Map.of("token", token)).build());
    }
}
