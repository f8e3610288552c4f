package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Replacement for the app's own server, which can't be had here (not the real one): Java's
 * built-in HTTP server on this machine's loopback, keeping one user's state in memory. The config
 * and the user's starting fields come from data.json beside it. Every answer is
 * {"code":…, "msg":…, "data":…}; code 200 is success, any other a refusal that msg explains.
 */
public class AppServer {
    private final HttpServer server;
    private final JsonObject config;
    private final JsonObject user;
    /** The recorded incomes, newest first. */
    private final List<JsonObject> incomes = new ArrayList<>();
    /** When the app reported, oldest first. */
    private final List<String> heartbeats = new ArrayList<>();

    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    public AppServer(int port) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            config = data.getAsJsonObject("config");
            user = data.getAsJsonObject("user");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int heartbeatCount() {
        return heartbeats.size();
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/avatar.png")) {
            try (InputStream in = AppServer.class.getResourceAsStream("avatar.png")) {
                send(exchange, "image/png", in.readAllBytes());
            }
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement data = data(path, body, exchange.getRequestHeaders().getFirst("Host"));
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
        } catch (Refusal refusal) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", refusal.getMessage());
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement data(String path, JsonObject body, String host) {
        switch (path) {
            case "/app/index/config":
                return config;
            case "/app/user/info":
                JsonObject info = user.deepCopy();
                info.addProperty("avatar", "http://" + host + "/avatar.png");
                info.addProperty("amount", plain(new BigDecimal(user.get("amount").getAsString()).add(incomeSum())));
                return info;
            case "/app/user/taku_income":
                return recordIncome(body);
            case "/app/user/get_ad_list":
                JsonArray rows = new JsonArray();
                for (JsonObject income : incomes) {
                    JsonObject row = new JsonObject();
                    row.add("ecpm", income.get("ecpm"));
                    row.add("created_time", income.get("created_time"));
                    rows.add(row);
                }
                JsonObject list = new JsonObject();
                list.add("data", rows);
                return list;
            case "/app/ad/check_taku":
                JsonArray unsatisfied = body.getAsJsonArray("unsatisfied_conditions");
                if (unsatisfied.size() > 0) {
                    List<String> names = new ArrayList<>();
                    for (JsonElement name : unsatisfied) {
                        names.add(name.getAsString());
                    }
                    throw new Refusal("设备不满足观看条件：" + String.join("、", names));
                }
                JsonObject check = new JsonObject();
                check.addProperty("res", "1");
                return check;
            case "/app/user/reward_info":
                JsonObject reward = new JsonObject();
                reward.addProperty("title", config.get("reward_name").getAsString());
                reward.addProperty("sub_title", "已领取" + incomes.size() + "次奖励");
                reward.addProperty("txt", "累计收益" + plain(incomeSum()) + "元");
                reward.addProperty("txt1", incomes.isEmpty() ? "0" : incomes.get(0).get("money").getAsString());
                reward.addProperty("open_reward_time", config.get("open_reward_time").getAsString());
                return reward;
            case "/app/user/heartbeat":
                String time = now();
                heartbeats.add(time);
                JsonObject beat = new JsonObject();
                beat.addProperty("time", time);
                return beat;
            default:
                throw new Refusal("未知接口：" + path);
        }
    }

    /**
     * Records one impression's revenue, its ecpm / 1000, once per trans_id.
     */
    private JsonObject recordIncome(JsonObject body) {
        String transId = body.get("trans_id").getAsString();
        for (JsonObject income : incomes) {
            if (income.get("trans_id").getAsString().equals(transId)) {
                throw new Refusal("该奖励已发放，请勿重复领取");
            }
        }
        BigDecimal ecpm = JsonParser.parseString(body.get("ilrd").getAsString()).getAsJsonObject().get("ecpm").getAsBigDecimal();
        JsonObject income = new JsonObject();
        income.addProperty("trans_id", transId);
        income.addProperty("ecpm", plain(ecpm));
        income.addProperty("money", plain(ecpm.movePointLeft(3)));
        income.addProperty("created_time", now());
        incomes.add(0, income);
        JsonObject answer = new JsonObject();
        answer.add("money", income.get("money"));
        answer.add("time", income.get("created_time"));
        return answer;
    }

    private BigDecimal incomeSum() {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject income : incomes) {
            sum = sum.add(income.get("money").getAsBigDecimal());
        }
        return sum;
    }

    private static String plain(BigDecimal number) {
        return number.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
