// Part of the shop server stand-in: the in-memory state, seeded from shop-data.json, with the users the
// server has made.
package com.bratetra.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ShopState {
    /** The data file's content; endpoints read and change it. */
    public final JSONObject data;
    /** Users by token; each user is an object the endpoints keep per-user state in (cart, orders, ...). */
    public final Map<String, JSONObject> users = new HashMap<>();
    private long nextId = 1000;

    private ShopState(JSONObject data) {
        this.data = data;
    }

    static ShopState load() {
        try (InputStream in = ShopState.class.getResourceAsStream("/shop-data.json")) {
            return new ShopState(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String nextId() {
        return String.valueOf(++nextId);
    }

    public JSONObject newUser() {
        JSONObject user = new JSONObject();
        user.put("userId", nextId());
        user.put("userToken", UUID.randomUUID().toString().replace("-", ""));
        users.put(user.getString("userToken"), user);
        return user;
    }

    /** The user the request's token names, or a refusal when the token is unknown. */
    public JSONObject user(ShopServer.Request request) throws ShopServer.ApiError {
        JSONObject user = users.get(request.token());
        if (user == null) {
            throw new ShopServer.ApiError(401, "Please sign in again");
        }
        return user;
    }

    public JSONArray list(String key) {
        return data.getJSONArray(key);
    }
}
