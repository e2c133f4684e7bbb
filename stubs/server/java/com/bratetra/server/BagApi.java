// Part of the shop server stand-in: the endpoints of the app's bag package (the bag's lines, totals, free
// shipping, gifts, discount codes, pending orders, the unpaid-order panel and the bag's recommendations).
//
// Orders live on the user as "orders" (newest first), each with the fields of core's QueryOrdersBean and
// QueryOrderDetailBean: orderId, orderCode, orderStatusCode (5 = unpaid, 4 = canceled, ...), orderStatus,
// pending (true until the order is placed), buyNow, orderTime, country, currencyCode, skus [{skuId,
// productId, title, thumbnailUrl, amount, currentPrice, currentPriceString, skuPropValues}], quantity,
// totalFee, shippingFee, discountCode, discountAmount, orderAmount (cents, each with its *String) and
// paymentDeadlineAt (epoch ms, 0 = none); replies give paymentDeadlineMSec = the time left.
package com.bratetra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BagApi {
    public static void register(ShopServer server) {
        server.on("/api/queryCart", request -> {
            JSONObject user = server.state.user(request);
            String currency = server.state.currency(request);
            JSONArray inStock = new JSONArray();
            JSONArray outOfStock = new JSONArray();
            for (Object item : server.state.cart(user)) {
                JSONObject line = line(server.state, (JSONObject) item, currency);
                if (line != null) {
                    (line.getIntValue("inventory") > 0 ? inStock : outOfStock).add(line);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("inStock", inStock);
            reply.put("outOfStock", outOfStock);
            return reply;
        });
        server.on("/api/updateCartItems", request -> {
            JSONObject user = server.state.user(request);
            JSONArray cart = server.state.cart(user);
            JSONArray items = request.json().getJSONArray("items");
            for (Object each : items) {
                JSONObject item = (JSONObject) each;
                JSONObject line = find(cart, item.getString("skuId"));
                int inventory = server.state.sku(item.getString("skuId"))[1].getIntValue("inventory");
                int before = line == null || item.containsKey("delSkuId") ? 0 : line.getIntValue("amount");
                int amount = item.getIntValue("amount");
                if (amount <= 0 || amount > before && amount > inventory) {
                    throw new ShopServer.ApiError(4001, "Not enough stock");
                }
            }
            for (Object each : items) {
                JSONObject item = (JSONObject) each;
                int at = cart.indexOf(find(cart, item.getString("delSkuId")));
                if (at >= 0) {
                    cart.remove(at);
                }
                JSONObject line = find(cart, item.getString("skuId"));
                if (line == null) {
                    line = new JSONObject(true);
                    line.put("skuId", item.getString("skuId"));
                    line.put("selected", true);
                    cart.add(Math.max(at, 0), line);
                }
                line.put("amount", item.getIntValue("amount"));
                if (item.containsKey("selected")) {
                    line.put("selected", item.getBooleanValue("selected"));
                }
            }
            return count(server.state, user);
        });
        server.on("/api/deleteCartItems", request -> {
            JSONObject user = server.state.user(request);
            List<Object> skuIds = request.json().getJSONArray("skuIds");
            server.state.cart(user).removeIf(line -> skuIds.contains(((JSONObject) line).getString("skuId")));
            return count(server.state, user);
        });
        server.on("/api/queryFreeShipping", request -> {
            String currency = server.state.currency(request);
            long total = total(server.state, request.json().getJSONArray("skus"));
            long balance = Math.max(0, country(server.state, currency).getLongValue("freeShippingFee") - total);
            JSONObject reply = new JSONObject(true);
            reply.put("freeShippingBalance", balance);
            reply.put("freeShippingBalanceString", ShopState.money(balance, currency));
            reply.put("totalFee", total);
            reply.put("totalFeeString", ShopState.money(total, currency));
            reply.put("currencyCode", currency);
            return reply;
        });
        server.on("/api/queryOrderGiveaway", request -> {
            String currency = server.state.currency(request);
            JSONArray tiers = server.state.list("giveaways");
            JSONArray ranges = new JSONArray();
            for (int i = 0; i < tiers.size(); i++) {
                JSONObject tier = tiers.getJSONObject(i);
                String band = "Spend " + ShopState.money(tier.getLongValue("purchaseFee"), currency) + (i + 1 < tiers.size()
                        ? " to " + ShopState.money(tiers.getJSONObject(i + 1).getLongValue("purchaseFee") - 1, currency) : " or more");
                JSONObject range = new JSONObject(true);
                range.put("purchaseFeeRange", band + ", " + tier.getString("gift"));
                range.put("activityRangeDesc", tier.getString("gift"));
                range.put("items", tier.getJSONArray("items"));
                ranges.add(range);
            }
            JSONObject reply = new JSONObject();
            reply.put("ranges", ranges);
            return reply;
        });
        server.on("/api/settleOrder", request -> {
            JSONObject user = server.state.user(request);
            JSONObject body = request.json();
            String currency = server.state.currency(request);
            JSONArray skus = body.getJSONArray("skus");
            if ((skus == null || skus.isEmpty()) && body.getString("orderId") != null && !body.getString("orderId").isEmpty()) {
                skus = order(user, body.getString("orderId")).getJSONArray("skus");
            }
            long total = total(server.state, skus);
            JSONObject reply = new JSONObject(true);
            money(reply, "totalFee", total, currency);
            long shipping = shipping(server.state, total, currency);
            money(reply, "shippingFee", shipping, currency);
            long discount = 0;
            String code = body.getString("discountCode");
            if (code != null && !code.isBlank()) {
                JSONObject found = null;
                for (Object each : server.state.list("discountCodes")) {
                    if (code.equals(((JSONObject) each).getString("discountCode"))) {
                        found = (JSONObject) each;
                    }
                }
                if (found == null) {
                    throw new ShopServer.ApiError(4002, "This discount code is not valid");
                }
                discount = total * found.getIntValue("discountRate") / 100;
                JSONObject bean = new JSONObject(true);
                bean.put("discountCodeId", server.state.list("discountCodes").indexOf(found) + 1);
                bean.put("discountCode", code);
                money(bean, "amount", discount, currency);
                reply.put("discount", bean);
            }
            reply.put("promotions", new JSONArray());
            money(reply, "actualFee", total + shipping - discount, currency);
            reply.put("currencyCode", currency);
            reply.put("discountedSkusAmount", skus.stream().mapToInt(s -> ((JSONObject) s).getIntValue("amount")).sum());
            reply.put("discountedSkusFeeString", ShopState.money(total, currency));
            CheckoutApi.charges(server.state, user, body, reply, currency);
            return reply;
        });
        server.on("/api/createPendingOrder", request -> {
            JSONObject user = server.state.user(request);
            JSONObject body = request.json();
            String currency = server.state.currency(request);
            JSONArray skus = body.getJSONArray("skus");
            if (skus == null || skus.isEmpty()) {
                throw new ShopServer.ApiError(4003, "Please choose the items to check out");
            }
            JSONObject order = new JSONObject(true);
            order.put("orderId", server.state.nextId());
            order.put("orderCode", "BT" + order.getString("orderId"));
            order.put("pending", true);
            order.put("buyNow", body.getBooleanValue("buyNow"));
            order.put("orderStatusCode", 0);
            order.put("orderStatus", "Pending");
            order.put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            order.put("country", body.getString("country"));
            order.put("currencyCode", currency);
            JSONArray lines = new JSONArray();
            for (Object each : skus) {
                JSONObject[] found = server.state.sku(((JSONObject) each).getString("skuId"));
                int amount = ((JSONObject) each).getIntValue("amount");
                if (amount <= 0 || amount > found[1].getIntValue("inventory")) {
                    throw new ShopServer.ApiError(4001, "Not enough stock");
                }
                JSONObject line = new JSONObject(true);
                line.put("skuId", found[1].getString("skuId"));
                line.put("productId", found[0].getString("productId"));
                line.put("title", found[1].getString("title"));
                line.put("thumbnailUrl", found[1].getString("thumbnailUrl"));
                line.put("amount", amount);
                money(line, "currentPrice", found[0].getLongValue("price"), currency);
                line.put("skuPropValues", found[1].getString("showSkuPropValues"));
                lines.add(line);
            }
            order.put("skus", lines);
            order.put("quantity", lines.stream().mapToInt(s -> ((JSONObject) s).getIntValue("amount")).sum());
            long total = total(server.state, lines);
            long shipping = shipping(server.state, total, currency);
            money(order, "totalFee", total, currency);
            money(order, "shippingFee", shipping, currency);
            order.put("discountCode", null);
            money(order, "discountAmount", 0, currency);
            money(order, "orderAmount", total + shipping, currency);
            order.put("paymentDeadlineAt", 0L);
            if (!order.getBooleanValue("buyNow")) {
                JSONArray cart = server.state.cart(user);
                for (Object each : lines) {
                    JSONObject line = find(cart, ((JSONObject) each).getString("skuId"));
                    if (line != null) {
                        line.put("amount", line.getIntValue("amount") - ((JSONObject) each).getIntValue("amount"));
                        if (line.getIntValue("amount") <= 0) {
                            cart.remove(line);
                        }
                    }
                }
            }
            orders(user).add(0, order);
            return order.getString("orderId");
        });
        server.on("/api/queryCartBooth", request -> {
            JSONObject user = server.state.users.get(request.token());
            JSONArray items = new JSONArray();
            for (JSONObject product : onSale(server.state)) {
                boolean inBag = user != null && server.state.cart(user).stream()
                        .anyMatch(line -> ((JSONObject) line).getString("skuId").startsWith(product.getString("productId")));
                if (!inBag) {
                    JSONObject item = new JSONObject(true);
                    item.put("name", product.getString("title"));
                    item.put("pictureUrl", picture(product));
                    ShopState.prices(item, product, server.state.currency(request));
                    item.put("targetId", product.getString("productId"));
                    item.put("collectionItemType", "PRODUCT");
                    items.add(item);
                }
            }
            JSONObject collection = new JSONObject(true);
            collection.put("collectionId", "cart");
            collection.put("name", "You may also like");
            collection.put("items", items);
            JSONObject booth = new JSONObject(true);
            booth.put("id", 1);
            booth.put("name", "You may also like");
            booth.put("collection", collection);
            JSONObject reply = new JSONObject();
            reply.put("booths", List.of(booth));
            return reply;
        });
    }

    /** The user's orders, newest first (see the top of this file). */
    public static JSONArray orders(JSONObject user) {
        if (!user.containsKey("orders")) {
            user.put("orders", new JSONArray());
        }
        return user.getJSONArray("orders");
    }

    public static JSONObject order(JSONObject user, String orderId) throws ShopServer.ApiError {
        for (Object order : orders(user)) {
            if (((JSONObject) order).getString("orderId").equals(orderId)) {
                return (JSONObject) order;
            }
        }
        throw new ShopServer.ApiError(404, "Order not found");
    }

    /** An order as the app reads it: an unpaid order past its deadline is canceled; the time left to pay. */
    static JSONObject shown(JSONObject order) {
        long left = order.getLongValue("paymentDeadlineAt") - System.currentTimeMillis();
        JSONObject shown = (JSONObject) order.clone();
        shown.put("paymentDeadlineMSec", order.getIntValue("orderStatusCode") == 5 ? Math.max(0, left) : 0);
        JSONArray pics = new JSONArray();
        JSONArray skus = order.getJSONArray("skus");
        for (int i = 0; i < skus.size(); i++) {
            pics.add(skus.getJSONObject(i).getString("thumbnailUrl"));
        }
        shown.put("skuPics", pics);
        return shown;
    }

    /** A bag line as the bag shows it, or null when its SKU is gone. */
    static JSONObject line(ShopState state, JSONObject item, String currency) {
        JSONObject[] found;
        try {
            found = state.sku(item.getString("skuId"));
        } catch (ShopServer.ApiError gone) {
            return null;
        }
        JSONObject product = found[0];
        JSONObject sku = found[1];
        JSONObject line = new JSONObject(true);
        line.put("skuId", sku.getString("skuId"));
        line.put("productId", product.getString("productId"));
        for (String key : List.of("title", "thumbnailUrl", "pictureUrls", "showSkuPropValues", "inventory")) {
            line.put(key, sku.get(key));
        }
        line.put("skuPropValues", sku.getString("showSkuPropValues"));
        ShopState.prices(line, product, currency);
        line.put("amount", item.getIntValue("amount"));
        line.put("selected", item.getBooleanValue("selected"));
        String category = product.getString("categoryId");
        JSONObject categories = new JSONObject(true);
        categories.put("firstLevelId", category.substring(0, 1));
        categories.put("secondLevelId", category.substring(0, 2));
        categories.put("thirdLevelId", category);
        line.put("categories", categories);
        int inventory = sku.getIntValue("inventory");
        if (inventory > 0 && inventory <= 3) {
            line.put("inventoryDescription", "Only " + inventory + " left");
        }
        for (Object each : state.list("flashSales")) {
            JSONObject sale = (JSONObject) each;
            if (sale.getString("productId").equals(product.getString("productId"))) {
                long hour = 3_600_000;
                line.put("activityDescription", sale.getString("activityDescription"));
                line.put("inActivity", sale.getBooleanValue("inActivity"));
                line.put("countdownMSec", hour - System.currentTimeMillis() % hour);
            }
        }
        return line;
    }

    static JSONObject find(JSONArray cart, String skuId) {
        for (Object line : cart) {
            if (((JSONObject) line).getString("skuId").equals(skuId)) {
                return (JSONObject) line;
            }
        }
        return null;
    }

    /** Cents for the lines {skuId, amount} at their products' prices. */
    static long total(ShopState state, JSONArray lines) throws ShopServer.ApiError {
        long total = 0;
        for (Object line : lines) {
            total += state.sku(((JSONObject) line).getString("skuId"))[0].getLongValue("price")
                    * ((JSONObject) line).getIntValue("amount");
        }
        return total;
    }

    static long shipping(ShopState state, long total, String currency) {
        return total >= country(state, currency).getLongValue("freeShippingFee") ? 0 : state.data.getLongValue("shippingFee");
    }

    static JSONObject country(ShopState state, String currency) {
        for (Object country : state.list("countries")) {
            if (((JSONObject) country).getString("currencyCode").equals(currency)) {
                return (JSONObject) country;
            }
        }
        return state.list("countries").getJSONObject(0);
    }

    static void money(JSONObject target, String key, long cents, String currency) {
        target.put(key, cents);
        target.put(key + "String", ShopState.money(cents, currency));
    }

    static JSONObject count(ShopState state, JSONObject user) {
        JSONObject reply = new JSONObject();
        reply.put("count", state.cartCount(user));
        reply.put("totalAmount", state.cartCount(user));
        return reply;
    }

    public static List<JSONObject> onSale(ShopState state) {
        return state.list("products").stream().map(p -> (JSONObject) p)
                .filter(p -> !soldOut(p)).toList();
    }

    static boolean soldOut(JSONObject product) {
        return product.getJSONObject("stock").values().stream().allMatch(n -> ((Number) n).intValue() == 0);
    }

    static String picture(JSONObject product) {
        return ShopState.picture(product, product.getJSONArray("colors").getString(0));
    }
}
