// Part of the shop server stand-in: the endpoints of the app's core package (anonymous users, countries,
// products, adding to the bag and the bag badge).
package com.bratetra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class CoreApi {
    static void register(ShopServer server) {
        server.on("/api/createAnonymousUser", request -> server.state.newUser());
        server.on("/api/queryCountries", request -> {
            JSONObject reply = new JSONObject(true);
            reply.put("defaultCountryCode", server.state.data.getString("defaultCountryCode"));
            JSONArray countries = new JSONArray();
            for (Object item : server.state.list("countries")) {
                JSONObject country = (JSONObject) ((JSONObject) item).clone();
                country.put("freeShippingFeeString", ShopState.money(country.getLongValue("freeShippingFee"),
                        country.getString("currencyCode")));
                countries.add(country);
            }
            reply.put("countries", countries);
            return reply;
        });
        server.on("/api/queryProduct", request -> {
            JSONObject product = server.state.product(request.param("productId"), server.state.currency(request));
            BrowseApi.productPage(server.state, request, product);
            return product;
        });
        server.on("/api/addToCart", request -> {
            JSONObject user = server.state.user(request);
            String skuId = request.param("skuId");
            int amount = Integer.parseInt(request.param("amount"));
            int inventory = server.state.sku(skuId)[1].getIntValue("inventory");
            JSONArray cart = server.state.cart(user);
            JSONObject line = null;
            for (Object item : cart) {
                if (((JSONObject) item).getString("skuId").equals(skuId)) {
                    line = (JSONObject) item;
                }
            }
            int inBag = line == null ? 0 : line.getIntValue("amount");
            if (amount <= 0 || inBag + amount > inventory) {
                throw new ShopServer.ApiError(4001, "Not enough stock");
            }
            if (line == null) {
                line = new JSONObject(true);
                line.put("skuId", skuId);
                line.put("selected", true);
                cart.add(0, line);
            }
            line.put("amount", inBag + amount);
            JSONObject reply = new JSONObject();
            reply.put("count", amount);
            reply.put("totalAmount", server.state.cartCount(user));
            return reply;
        });
        server.on("/api/queryGlobalInfo", request -> {
            JSONObject reply = new JSONObject();
            JSONObject user = server.state.users.get(request.token());
            reply.put("cartTotalAmount", user == null ? 0 : server.state.cartCount(user));
            reply.put("unReadMsgAmount", 0);
            return reply;
        });
    }
}
