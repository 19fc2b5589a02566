/*
 * Stand-in for the app's backend server, which can't be had here: a small working replacement on
 * the JDK's HTTP server. It answers the six AdwiseService paths, and the images that its records
 * name, from data.json and media/ beside it, and ignores the credential headers.
 */
package com.valrovex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valrovex.extras.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdwiseBackend {

    private final JsonObject data;
    private final HttpServer server;

    /* Serves on the port of the server setting, Constants.SERVER_BASE_ADDRESS, until stopped */
    public static void main(String[] args) throws IOException {
        URI address = URI.create(Constants.SERVER_BASE_ADDRESS);
        int port = address.getPort() == -1 ? 80 : address.getPort();
        start(new InetSocketAddress(port), address.getPath());
        System.out.println("Backend stand-in serving " + Constants.SERVER_BASE_ADDRESS + " on port " + port);
    }

    public static AdwiseBackend start(InetSocketAddress socket, String basePath) throws IOException {
        return new AdwiseBackend(socket, basePath);
    }

    private AdwiseBackend(InetSocketAddress socket, String basePath) throws IOException {
        try (InputStream in = AdwiseBackend.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        final String base = basePath.endsWith("/") ? basePath : basePath + "/";
        server = HttpServer.create(socket, 0);
        server.createContext(base, exchange -> {
            try {
                answer(exchange, exchange.getRequestURI().getPath().substring(base.length()));
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean get = exchange.getRequestMethod().equals("GET");
        String[] part = path.split("/");
        if (get && path.equals("search/")) {
            json(exchange, search(query.get("q"), query.get("num"), query.get("engine")));
        } else if (path.equals("mediacontent/mediasource/ooh/search/") && exchange.getRequestMethod().equals("POST")) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("matches", matching(data.getAsJsonArray("hoardings"), query.get("q"), "name", "city", "state", "country"));
            json(exchange, wrapper);
        } else if (get && path.equals("mediacontent/ads/imageads/")) {
            json(exchange, adsOf(null));
        } else if (get && path.startsWith("mediacontent/ads/imageads/") && part.length == 4) {
            if (byId(data.getAsJsonArray("campaigns"), part[3]) == null)
                send(exchange, 404, "text/plain", "No such campaign".getBytes(StandardCharsets.UTF_8));
            else
                json(exchange, adsOf(part[3]));
        } else if (get && path.equals("mediacontent/campaign/")) {
            json(exchange, data.getAsJsonArray("campaigns"));
        } else if (get && path.startsWith("mediacontent/mediasource/ooh/") && part.length == 4) {
            JsonObject hoarding = byId(data.getAsJsonArray("hoardings"), part[3]);
            if (hoarding == null)
                send(exchange, 404, "text/plain", "No such hoarding".getBytes(StandardCharsets.UTF_8));
            else
                json(exchange, hoarding);
        } else if (get && path.startsWith("media/") && part.length == 2 && AdwiseBackend.class.getResource(path) != null) {
            try (InputStream in = AdwiseBackend.class.getResourceAsStream(path)) {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /* The pages that match a word of q, at most num of them */
    private JsonObject search(String q, String num, String engine) {
        JsonArray found = matching(data.getAsJsonArray("pages"), q, "link_text", "link_info");
        JsonArray results = new JsonArray();
        int cap = num == null ? found.size() : Integer.parseInt(num);
        for (int i = 0; i < found.size() && i < cap; i++)
            results.add(found.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("search_engine", engine);
        answer.addProperty("total_results", String.valueOf(found.size()));
        if (num != null)
            answer.addProperty("expected_num", cap);
        answer.addProperty("received_num", results.size());
        answer.add("results", results);
        return answer;
    }

    /* Every ad, or those of one campaign, each with its campaign record in place of campaign_id */
    private JsonArray adsOf(String campaignId) {
        JsonArray ads = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("ads")) {
            JsonObject ad = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet())
                ad.add(field.getKey(), field.getValue());
            String owner = ad.remove("campaign_id").getAsString();
            if (campaignId == null || campaignId.equals(owner)) {
                ad.add("campaign", byId(data.getAsJsonArray("campaigns"), owner));
                ads.add(ad);
            }
        }
        return ads;
    }

    /* The records that have a word of q in one of the fields, which may be strings or arrays of them */
    private static JsonArray matching(JsonArray records, String q, String... fields) {
        Set<String> asked = words(q == null ? "" : q);
        JsonArray found = new JsonArray();
        for (JsonElement record : records) {
            Set<String> held = new HashSet<>();
            for (String field : fields) {
                JsonElement value = record.getAsJsonObject().get(field);
                if (value != null && value.isJsonArray())
                    for (JsonElement item : value.getAsJsonArray())
                        held.addAll(words(item.getAsString()));
                else if (value != null && !value.isJsonNull())
                    held.addAll(words(value.getAsString()));
            }
            held.retainAll(asked);
            if (!held.isEmpty())
                found.add(record);
        }
        return found;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static JsonObject byId(JsonArray records, String id) {
        for (JsonElement record : records)
            if (record.getAsJsonObject().get("id").getAsString().equals(id))
                return record.getAsJsonObject();
        return null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int is = pair.indexOf('=');
                if (is > 0)
                    query.put(URLDecoder.decode(pair.substring(0, is), "UTF-8"), URLDecoder.decode(pair.substring(is + 1), "UTF-8"));
            }
        return query;
    }

    private static void json(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
