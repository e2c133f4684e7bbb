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
import java.util.List;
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

    /** The currency of the country the request names in Accept-Language ("en-SA"), SAR by default. */
    public String currency(ShopServer.Request request) {
        String language = request.headers.getOrDefault("accept-language", "");
        String code = language.substring(language.indexOf('-') + 1);
        for (Object country : list("countries")) {
            if (((JSONObject) country).getString("countryCode").equals(code)) {
                return ((JSONObject) country).getString("currencyCode");
            }
        }
        return "SAR";
    }

    /** Cents as the app shows money: "SAR 89.00". */
    public static String money(long cents, String currency) {
        return String.format(java.util.Locale.US, "%s %d.%02d", currency, cents / 100, Math.abs(cents % 100));
    }

    public JSONObject catalogProduct(String productId) throws ShopServer.ApiError {
        for (Object product : list("products")) {
            if (((JSONObject) product).getString("productId").equals(productId)) {
                return (JSONObject) product;
            }
        }
        throw new ShopServer.ApiError(404, "Product not found");
    }

    /** A product's SKUs, one per colour and size ("Red / M", or "Brown" without sizes); id = productId + 2 digits. */
    public JSONArray skus(JSONObject product, String currency) {
        JSONArray skus = new JSONArray();
        JSONArray colors = product.getJSONArray("colors");
        JSONArray sizes = product.getJSONArray("sizes");
        int n = 0;
        for (int c = 0; c < colors.size(); c++) {
            for (int s = 0; s < Math.max(1, sizes.size()); s++) {
                String props = sizes.isEmpty() ? colors.getString(c) : colors.getString(c) + " / " + sizes.getString(s);
                JSONObject sku = new JSONObject(true);
                sku.put("skuId", product.getString("productId") + String.format("%02d", ++n));
                sku.put("title", product.getString("title"));
                sku.put("showSkuPropValues", props);
                sku.put("inventory", String.valueOf(product.getJSONObject("stock").getIntValue(props)));
                sku.put("thumbnailUrl", picture(product, colors.getString(c)));
                sku.put("pictureUrls", List.of(sku.getString("thumbnailUrl")));
                prices(sku, product, currency);
                skus.add(sku);
            }
        }
        return skus;
    }

    /** A product's picture in one colour. */
    static String picture(JSONObject product, String color) {
        return "{img}/" + product.getString("productId") + "-" + color.toLowerCase() + ".png";
    }

    /** The SKU with this id and its product, or a refusal. */
    public JSONObject[] sku(String skuId) throws ShopServer.ApiError {
        for (Object product : list("products")) {
            for (Object sku : skus((JSONObject) product, "SAR")) {
                if (((JSONObject) sku).getString("skuId").equals(skuId)) {
                    return new JSONObject[]{(JSONObject) product, (JSONObject) sku};
                }
            }
        }
        throw new ShopServer.ApiError(404, "This item is no longer available");
    }

    public static void prices(JSONObject target, JSONObject product, String currency) {
        target.put("currentPrice", product.getLongValue("price"));
        target.put("currentPriceString", money(product.getLongValue("price"), currency));
        target.put("originalPrice", product.getLongValue("originalPrice"));
        target.put("originalPriceString", money(product.getLongValue("originalPrice"), currency));
        target.put("currencyCode", currency);
    }

    /** A product as the product page and the add-to-bag popups read it. */
    public JSONObject product(String productId, String currency) throws ShopServer.ApiError {
        JSONObject product = catalogProduct(productId);
        JSONObject out = new JSONObject(true);
        for (String key : List.of("productId", "title", "salesQuantity", "productDesc", "selfManaged")) {
            out.put(key, product.get(key));
        }
        prices(out, product, currency);
        JSONArray skus = skus(product, currency);
        out.put("skus", skus);
        out.put("skuId", skus.getJSONObject(0).getString("skuId"));
        JSONArray pictures = new JSONArray();
        JSONArray colorValues = new JSONArray();
        for (Object color : product.getJSONArray("colors")) {
            String picture = picture(product, color.toString());
            pictures.add(picture);
            colorValues.add(new JSONObject(Map.of("value", color, "thumbnailUrl", picture)));
        }
        out.put("pictureUrls", pictures);
        out.put("originalPictureUrls", pictures);
        JSONArray props = new JSONArray();
        props.add(new JSONObject(Map.of("propDef", Map.of("key", "color"), "propValues", colorValues)));
        if (!product.getJSONArray("sizes").isEmpty()) {
            JSONArray sizeValues = new JSONArray();
            for (Object size : product.getJSONArray("sizes")) {
                sizeValues.add(new JSONObject(Map.of("value", size)));
            }
            props.add(new JSONObject(Map.of("propDef", Map.of("key", "size"), "propValues", sizeValues)));
        }
        out.put("skuProps", props);
        boolean soldOut = skus.stream().allMatch(sku -> ((JSONObject) sku).getIntValue("inventory") == 0);
        out.put("saleStatus", soldOut ? "OFF_SALE" : "ON_SALE");
        out.put("shareUrl", "{img}/../product/" + productId);
        return out;
    }

    /** The user's bag: lines {skuId, amount, selected}. */
    public JSONArray cart(JSONObject user) {
        if (!user.containsKey("cart")) {
            user.put("cart", new JSONArray());
        }
        return user.getJSONArray("cart");
    }

    /** How many pieces the bag holds (the bag badge). */
    public int cartCount(JSONObject user) {
        return cart(user).stream().mapToInt(line -> ((JSONObject) line).getIntValue("amount")).sum();
    }
}
