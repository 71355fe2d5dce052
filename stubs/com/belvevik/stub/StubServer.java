// Stand-in for the app's server (Api.php), which is not available here: a small in-memory server on
// the JDK's HTTP server. It answers the app's POST requests by type and subtype with
// {"code":0 ok | 1 error | 2 token invalid,"message":...,"data":...}, from its own state.
package com.belvevik.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    final Map<String, JSONObject> couriers = new HashMap<>();   // mobile -> courier
    final Map<String, String> tokens = new HashMap<>();         // token -> mobile
    final Map<String, String> codes = new HashMap<>();          // mobile -> verify code
    final Map<Long, JSONObject> orders = new LinkedHashMap<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<Map<String, String>> received = new ArrayList<>();
    String settings = "";
    int verno = 6;
    private HttpServer server;

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/Api.php", this::handle);
        server.createContext("/apk/", exchange -> {
            synchronized (this) {
                received.add(Map.of("apk", exchange.getRequestURI().getPath()));
            }
            reply(exchange, "application/vnd.android.package-archive", new byte[1024]);
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange);
        JSONObject answer;
        synchronized (this) {
            received.add(params);
            try {
                answer = answer(params);
            } catch (Exception e) {
                answer = result(1, String.valueOf(e.getMessage()), null);
            }
        }
        reply(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    JSONObject answer(Map<String, String> p) throws Exception {
        String type = p.getOrDefault("type", ""), subtype = p.getOrDefault("subtype", "");
        if (type.equals("user") && subtype.equals("register")) {
            String mobile = p.getOrDefault("mobile", "");
            if (!p.getOrDefault("code", "").equals(codes.get(mobile))) return result(1, "验证码错误", null);
            if (couriers.containsKey(mobile)) return result(1, "该手机号已注册", null);
            couriers.put(mobile, new JSONObject().put("id", String.valueOf(couriers.size() + 1)).put("mobile", mobile)
                    .put("password", p.get("password")).put("verify", "1").put("audit", "1").put("isonline", "0"));
            return result(0, "注册成功", null);
        }
        if (type.equals("user") && subtype.equals("login")) {
            JSONObject courier = couriers.get(p.getOrDefault("mobile", ""));
            if (courier == null || !courier.getString("password").equals(p.get("password"))) return result(1, "手机号或密码错误", null);
            String token = UUID.randomUUID().toString();
            tokens.put(token, courier.getString("mobile"));
            JSONObject data = new JSONObject(courier.toString()).put("token", token);
            data.remove("password");
            return result(0, "登录成功", data);
        }
        if (type.equals("code")) {
            String code = String.valueOf(1000 + (int) (Math.random() * 9000));
            codes.put(p.getOrDefault("mobile", ""), code);
            if ("2".equals(p.get("codetype"))) { // a new receipt code for the orders of this phone
                for (JSONObject order : orders.values()) if (order.optString("phone").equals(p.get("mobile"))) order.put("code", code);
            }
            return result(0, "验证码已发送", null);
        }
        if (type.equals("stat") || type.equals("update") && !tokens.containsKey(p.get("token"))) {
            return type.equals("stat") ? result(0, "ok", null) : update();
        }
        JSONObject courier = couriers.get(tokens.get(p.get("token")));
        if (courier == null) return result(2, "登录信息异常，请重新登录", null);
        String mobile = courier.getString("mobile");
        switch (type) {
            case "update": return update();
            case "upload": return result(0, "日志已上传", null);
            case "advise": return result(0, "感谢您的意见", null);
            case "message": return result(0, "ok", new JSONArray(messages));
            case "comment": return result(0, "ok", new JSONArray(comments));
            case "setting":
                if (subtype.equals("save")) settings = p.getOrDefault("settings", "");
                return result(0, "ok", subtype.equals("save") ? null : settings);
            case "courier":
                if (p.containsKey("gis")) courier.put("gis", p.get("gis"));
                else if (subtype.equals("dayon") || subtype.equals("dayoff")) courier.put("isonline", subtype.equals("dayon") ? "1" : "0");
                return result(0, "ok", null);
            case "order": return order(subtype, p, mobile);
        }
        return result(1, "未知请求", null);
    }

    private JSONObject order(String subtype, Map<String, String> p, String mobile) throws Exception {
        if (subtype.equals("get") || subtype.equals("history")) {
            JSONArray list = new JSONArray();
            for (JSONObject order : orders.values()) {
                boolean finished = order.getString("status").compareTo("4") >= 0 && order.getString("status").compareTo("7") < 0;
                if (finished || subtype.equals("get")) list.put(order);
            }
            return result(0, "ok", list);
        }
        JSONObject order = orders.get(Long.valueOf(p.getOrDefault("orderid", "0").replaceAll("\\D", "0")));
        if (order == null) return result(1, "订单不存在", null);
        switch (subtype) {
            case "accept":
                if (!order.optString("acceptedBy").isEmpty()) return result(1, "订单已被抢", null);
                order.put("status", "1").put("acceptedBy", mobile); return result(0, "抢单成功", null);
            case "take": order.put("status", p.getOrDefault("order_status", "1")); return result(0, "操作成功", null);
            case "alter": order.put("status", p.get("order_status")).put("transtype", p.get("order_transtype")); return result(0, "操作成功", null);
            case "open": order.put("opened", "1"); return result(0, "ok", null);
            case "barcode": order.put("barcode", p.get("barcode")); return result(0, "条码已提交", null);
            case "problem": order.put("problem", p.get("problem")); return result(0, "问题已上报", null);
            case "delete": orders.remove(order.getLong("id")); return result(0, "删除成功", null);
            case "confirm":
                if (!order.optString("code").equals(p.get("code"))) return result(1, "收货码错误", null);
                order.put("status", "4");
                return result(0, "签收成功", null);
        }
        return result(1, "未知请求", null);
    }

    private JSONObject update() throws Exception {
        return result(0, "ok", new JSONObject().put("verno", String.valueOf(verno))
                .put("updateFileUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/apk/")
                .put("updateFileName", "courier_app.apk").put("isForce", "0"));
    }

    private static JSONObject result(int code, String message, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data == null ? JSONObject.NULL : data);
        return new JSONObject(answer);
    }

    private static Map<String, String> parse(HttpExchange exchange) throws IOException {
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = new HashMap<>();
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int nameAt = part.indexOf("name=\""), split = part.indexOf("\r\n\r\n");
                if (nameAt < 0 || split < 0) continue;
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                params.put(name, part.substring(split + 4, Math.max(split + 4, part.length() - 2)));
            }
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on the given port (default 8080) with one courier and a few orders. */
    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer();
        stub.couriers.put("13800000000", new JSONObject().put("id", "1").put("mobile", "13800000000").put("password", "123456")
                .put("verify", "1").put("audit", "1").put("isonline", "1"));
        for (int i = 1; i <= 3; i++) {
            stub.orders.put((long) i, new JSONObject().put("id", i).put("status", String.valueOf(i - 1)).put("code", "123" + i)
                    .put("fromAddress", "起点" + i).put("toAddress", "终点" + i).put("createTime", "2026-12-25 08:0" + i)
                    .put("customerPhone", "1390000000" + i).put("deliveryInfo", "货物" + i));
        }
        stub.messages.add(new JSONObject().put("title", "欢迎").put("content", "欢迎使用").put("time", "2026-12-25"));
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + stub.server.getAddress().getPort() + "/api/Api.php");
    }
}
