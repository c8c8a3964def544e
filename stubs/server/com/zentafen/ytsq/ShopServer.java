/*
 * Stand-in for the shop's server http://tbk.shop-main.example/, which can't be had here: the index path
 * answers the given file of this folder with the page of tbProductList asked for, any other path image.png.
 */
package com.zentafen.ytsq;

import com.sun.net.httpserver.HttpServer;
import com.zentafen.ytsq.utils.Encrypt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    public static HttpServer start(String answerFile) throws IOException {
        Path dir = Paths.get("stubs/server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(dir.resolve("image.png"));
            if (exchange.getRequestURI().getPath().equals("/api/taobao/index")) {
                try {
                    JSONObject request = new JSONObject(Encrypt.decode(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getString("a")));
                    JSONObject answer = new JSONObject(new String(Files.readAllBytes(dir.resolve(answerFile)), UTF_8));
                    JSONObject data = answer.optJSONObject("data");
                    if (data != null) {
                        JSONArray products = data.getJSONArray("tbProductList"), page = new JSONArray();
                        int size = request.getInt("pageSize");
                        for (int i = (request.getInt("pageNumber") - 1) * size; i < products.length() && page.length() < size; i++) {
                            page.put(products.get(i));
                        }
                        data.put("tbProductList", page);
                    }
                    body = new JSONObject().put("data", Encrypt.encode(answer.toString())).toString().getBytes(UTF_8);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
