// Part of the shop server stand-in: the endpoints of the app's mine package (orders and their counts,
// cancel and repurchase, discount codes, recommendations, wallet, distribution, logout).
//
// Orders live per user in user.orders, newest orderTime first when listed. An order holds orderId,
// orderCode, orderStatusCode (1 shipped, 2 processing, 3 delivered, 4 cancelled, 5 unpaid), orderTime,
// skus [{skuId, amount, currentPrice?}], amounts in cents (shippingFee, codServiceFee,
// walletDeductionAmount, promotions[{type, content, amount}]; totalFee and orderAmount are computed
// when absent), paymentTypeCode, paymentType, the consignee fields, currencyCode, and for unpaid orders
// paymentDeadlineMSec as the epoch time of the deadline (replies carry the milliseconds left).
// A new user's orders are seeded from sampleOrders.
package com.bratetra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MineApi {
    static final String[] STATUS_OF_COUNT = {"unpaidCount:5", "unshippedCount:2", "shippedCount:1", "receivedCount:3"};

    public static void register(ShopServer server) {
        server.on("/api/queryDiscountCodes", request -> {
            JSONObject reply = new JSONObject();
            JSONArray codes = server.state.list("discountCodes");
            reply.put("discountCodes", codes);
            reply.put("total", codes.size());
            return reply;
        });
        server.on("/api/countOrders", request -> {
            JSONArray orders = orders(server.state, server.state.user(request), server.state.currency(request));
            JSONObject reply = new JSONObject();
            for (String pair : STATUS_OF_COUNT) {
                int status = Integer.parseInt(pair.substring(pair.indexOf(':') + 1));
                reply.put(pair.substring(0, pair.indexOf(':')),
                        orders.stream().filter(o -> ((JSONObject) o).getIntValue("orderStatusCode") == status).count());
            }
            return reply;
        });
        server.on("/api/queryProductRecommend", request -> {
            String currency = server.state.currency(request);
            String productId = request.param("productId");
            List<JSONObject> products = new ArrayList<>();
            // on-sale products; for a product page, others of its top-level category
            for (JSONObject item : BagApi.onSale(server.state)) {
                if (productId == null || !item.getString("productId").equals(productId) && item.getString("categoryId")
                        .charAt(0) == server.state.catalogProduct(productId).getString("categoryId").charAt(0)) {
                    products.add(item);
                }
            }
            products.sort(Comparator.comparingInt(p -> -p.getIntValue("salesQuantity")));
            JSONArray list = new JSONArray();
            for (JSONObject product : products) {
                JSONObject out = server.state.product(product.getString("productId"), currency);
                JSONObject goods = new JSONObject(true);
                for (String key : new String[]{"productId", "title", "selfManaged", "saleStatus", "currentPrice",
                        "currentPriceString", "originalPrice", "originalPriceString", "currencyCode"}) {
                    goods.put(key, out.get(key));
                }
                goods.put("pictureUrl", out.getJSONArray("pictureUrls").get(0));
                list.add(goods);
            }
            JSONObject reply = new JSONObject();
            reply.put("products", list);
            return reply;
        });
        server.on("/api/queryOrders", request -> {
            JSONObject user = server.state.user(request);
            int status = Integer.parseInt(request.param("orderStatusCode"));
            List<JSONObject> matching = new ArrayList<>();
            for (Object order : orders(server.state, user, server.state.currency(request))) {
                if (!((JSONObject) order).getBooleanValue("pending")
                        && (status == 0 || ((JSONObject) order).getIntValue("orderStatusCode") == status)) {
                    matching.add((JSONObject) order);
                }
            }
            matching.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("orderTime"))).reversed());
            JSONArray rows = new JSONArray();
            int end = page(request, matching.size(), rows, i -> row(server.state, matching.get(i)));
            JSONObject reply = new JSONObject();
            reply.put("orders", rows);
            reply.put("queryResultKey", String.valueOf(end));
            return reply;
        });
        server.on("/api/queryOrder", request ->
                detail(server.state, order(server.state, request, request.param("orderId"))));
        server.on("/api/queryCancelOrderSupportedReasons", request -> {
            JSONObject reply = new JSONObject();
            reply.put("reasons", server.state.list("cancelReasons"));
            return reply;
        });
        server.on("/api/cancelOrder", request -> {
            JSONObject order = order(server.state, request, request.param("orderId"));
            if (!cancelable(server.state, order)) {
                throw new ShopServer.ApiError(4101, "This order can no longer be cancelled");
            }
            Integer reasonType = request.json().getInteger("reasonType");
            boolean known = server.state.list("cancelReasons").stream()
                    .anyMatch(r -> ((JSONObject) r).getInteger("reasonType").equals(reasonType));
            if (!known) {
                throw new ShopServer.ApiError(4102, "Please choose a reason");
            }
            order.put("orderStatusCode", 4);
            order.put("cancelReasonType", reasonType);
            return null;
        });
        server.on("/api/groupedSkusByOrder", request -> {
            JSONObject order = order(server.state, request, request.param("orderId"));
            JSONArray inStock = new JSONArray();
            JSONArray outOfStock = new JSONArray();
            for (Object item : order.getJSONArray("skus")) {
                JSONObject line = (JSONObject) item;
                int inventory = server.state.sku(line.getString("skuId"))[1].getIntValue("inventory");
                int amount = line.getIntValue("amount");
                if (Math.min(amount, inventory) > 0) {
                    inStock.add(skuAmount(line, Math.min(amount, inventory)));
                }
                if (amount > inventory) {
                    outOfStock.add(skuAmount(line, amount - inventory));
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("inStock", inStock);
            reply.put("outOfStock", outOfStock);
            return reply;
        });
        server.on("/api/addToCarts", request -> {
            JSONObject user = server.state.user(request);
            JSONArray cart = server.state.cart(user);
            int added = 0;
            for (Object item : request.json().getJSONArray("skus")) {
                String skuId = ((JSONObject) item).getString("skuId");
                int inventory = server.state.sku(skuId)[1].getIntValue("inventory");
                JSONObject line = null;
                for (Object existing : cart) {
                    if (((JSONObject) existing).getString("skuId").equals(skuId)) {
                        line = (JSONObject) existing;
                    }
                }
                int inBag = line == null ? 0 : line.getIntValue("amount");
                int amount = Math.min(((JSONObject) item).getIntValue("amount"), inventory - inBag);
                if (amount <= 0) {
                    continue;
                }
                if (line == null) {
                    line = new JSONObject(true);
                    line.put("skuId", skuId);
                    line.put("selected", true);
                    cart.add(0, line);
                }
                line.put("amount", inBag + amount);
                added += amount;
            }
            JSONObject reply = new JSONObject();
            reply.put("count", added);
            reply.put("totalAmount", server.state.cartCount(user));
            return reply;
        });
        server.on("/api/queryUserWallet", request -> {
            long balance = balance(wallet(server.state.user(request)));
            JSONObject reply = new JSONObject();
            reply.put("balanceUsdAmountString", usd(balance));
            reply.put("balanceAmountString", ShopState.money(balance, server.state.currency(request)));
            return reply;
        });
        server.on("/api/wallet/queryRecords", request -> {
            JSONArray records = wallet(server.state.user(request)).getJSONArray("records");
            JSONArray rows = new JSONArray();
            int end = page(request, records.size(), rows, i -> {
                JSONObject record = records.getJSONObject(i);
                JSONObject row = new JSONObject(true);
                row.put("recordType", record.getString("recordType"));
                row.put("usdAmountString", usd(record.getLongValue("usdAmount")));
                row.put("recordTime", record.getString("recordTime"));
                row.put("income", record.getBooleanValue("income"));
                return row;
            });
            JSONObject reply = new JSONObject();
            reply.put("records", rows);
            reply.put("queryResultKey", String.valueOf(end));
            return reply;
        });
        server.on("/api/wallet/withdraw", request -> {
            JSONObject wallet = wallet(server.state.user(request));
            long usdAmount = request.json().getLongValue("usdAmount");
            String account = request.json().getString("paypalAccount");
            if (account == null || account.isBlank()) {
                throw new ShopServer.ApiError(4201, "Please enter your PayPal account");
            }
            if (usdAmount <= 0 || usdAmount > balance(wallet)) {
                throw new ShopServer.ApiError(4202, "The amount exceeds your available balance");
            }
            JSONObject record = new JSONObject(true);
            record.put("recordType", "Withdrawal to " + account);
            record.put("usdAmount", usdAmount);
            record.put("recordTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            record.put("income", false);
            wallet.getJSONArray("records").add(0, record);
            return null;
        });
        server.on("/api/queryDistributionLatestCase", request -> {
            JSONObject distribution = server.state.data.getJSONObject("distribution");
            JSONObject reply = new JSONObject();
            reply.put("inviteesDescription", distribution.getString("inviteesDescription"));
            reply.put("cases", distribution.getJSONArray("cases"));
            return reply;
        });
        server.on("/api/queryDistributionInfo", request -> {
            JSONObject distribution = server.state.data.getJSONObject("distribution");
            JSONArray records = new JSONArray();
            Set<String> invitees = new LinkedHashSet<>();
            for (Object item : distribution.getJSONArray("rewardRecords")) {
                JSONObject record = (JSONObject) item;
                invitees.add(record.getString("inviteeEmail"));
                JSONObject row = new JSONObject(true);
                row.put("rewardAmountString", usd(record.getLongValue("rewardUsd")));
                row.put("recordTime", record.getString("recordTime"));
                row.put("inviteeEmail", record.getString("inviteeEmail"));
                records.add(row);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("invitees", invitees.size());
            reply.put("totalCommissionUsdAmount", decimal(commission(distribution)));
            reply.put("distributorName", distribution.getString("distributorName"));
            reply.put("discount", distribution.getDoubleValue("discount"));
            reply.put("discountCode", distribution.getString("discountCode"));
            reply.put("rewardRecords", records);
            return reply;
        });
        server.on("/api/queryDistributionCommission", request -> {
            JSONObject distribution = server.state.data.getJSONObject("distribution");
            JSONObject reply = new JSONObject(true);
            reply.put("distributorName", distribution.getString("distributorName"));
            reply.put("totalCommissionUsdAmount", decimal(commission(distribution)));
            reply.put("balanceUsdAmount", usd(commission(distribution) - distribution.getLongValue("withdrawnUsd")));
            return reply;
        });
        server.on("/api/queryShareMaterial", request -> {
            JSONObject distribution = server.state.data.getJSONObject("distribution");
            JSONObject reply = new JSONObject(true);
            for (String key : new String[]{"copyUrlText", "sharePicText", "sharePicUrl"}) {
                reply.put(key, distribution.getString(key));
            }
            reply.put("shareUrl", "{img}/../invite/" + distribution.getString("discountCode"));
            return reply;
        });
        server.on("/api/logout", request -> {
            server.state.user(request);
            server.state.users.remove(request.token());
            return null;
        });
    }

    interface Row {
        JSONObject at(int index) throws ShopServer.ApiError;
    }

    /** Adds one page of rows: from queryResultKey (where the last page ended) or from pageNo; returns its end. */
    static int page(ShopServer.Request request, int size, JSONArray rows, Row row) throws ShopServer.ApiError {
        int pageSize = Integer.parseInt(request.param("pageSize"));
        String key = request.param("queryResultKey");
        int start = key != null && !key.isBlank() ? Integer.parseInt(key) : (Integer.parseInt(request.param("pageNo")) - 1) * pageSize;
        int end = Math.min(size, start + pageSize);
        for (int i = start; i < end; i++) {
            rows.add(row.at(i));
        }
        return Math.max(start, end);
    }

    /** The user's orders, seeded from sampleOrders the first time. */
    public static JSONArray orders(ShopState state, JSONObject user, String currency) {
        if (!user.containsKey("orders")) {
            user.put("orders", new JSONArray());
        }
        JSONArray orders = user.getJSONArray("orders");
        if (!user.getBooleanValue("sampleOrdersSeeded")) {
            user.put("sampleOrdersSeeded", true);
            for (Object item : state.list("sampleOrders")) {
                JSONObject order = (JSONObject) ((JSONObject) item).clone();
                order.put("orderId", state.nextId());
                order.put("currencyCode", currency);
                Object minutes = order.remove("paymentDeadlineMinutes");
                if (minutes != null) {
                    order.put("paymentDeadlineAt", System.currentTimeMillis() + ((Number) minutes).longValue() * 60_000L);
                }
                orders.add(order);
            }
        }
        return orders;
    }

    static JSONObject order(ShopState state, ShopServer.Request request, String orderId) throws ShopServer.ApiError {
        for (Object order : orders(state, state.user(request), state.currency(request))) {
            if (((JSONObject) order).getString("orderId").equals(orderId)) {
                return (JSONObject) order;
            }
        }
        throw new ShopServer.ApiError(404, "Order not found");
    }

    static boolean cancelable(ShopState state, JSONObject order) {
        return state.list("cancelableStatuses").contains(order.getIntValue("orderStatusCode"));
    }

    /** Milliseconds left to pay an unpaid order, 0 when the time is up or the order is not unpaid. */
    static long left(JSONObject order) {
        if (order.getIntValue("orderStatusCode") != 5) {
            return 0;
        }
        return Math.max(0, order.getLongValue("paymentDeadlineAt") - System.currentTimeMillis());
    }

    static long price(ShopState state, JSONObject line) throws ShopServer.ApiError {
        return line.containsKey("currentPrice") ? line.getLongValue("currentPrice")
                : state.sku(line.getString("skuId"))[0].getLongValue("price");
    }

    static long totalFee(ShopState state, JSONObject order) throws ShopServer.ApiError {
        if (order.containsKey("totalFee")) {
            return order.getLongValue("totalFee");
        }
        long total = 0;
        for (Object line : order.getJSONArray("skus")) {
            total += price(state, (JSONObject) line) * ((JSONObject) line).getIntValue("amount");
        }
        return total;
    }

    static long discounts(JSONObject order) {
        JSONArray promotions = order.getJSONArray("promotions");
        return promotions == null ? 0 : promotions.stream().mapToLong(p -> ((JSONObject) p).getLongValue("amount")).sum();
    }

    static long orderAmount(ShopState state, JSONObject order) throws ShopServer.ApiError {
        if (order.containsKey("orderAmount")) {
            return order.getLongValue("orderAmount");
        }
        return totalFee(state, order) + order.getLongValue("shippingFee") + order.getLongValue("codServiceFee")
                - discounts(order) - order.getLongValue("walletDeductionAmount");
    }

    static String currency(JSONObject order) {
        return order.getString("currencyCode") == null ? "SAR" : order.getString("currencyCode");
    }

    static String statusText(ShopState state, JSONObject order, String key) {
        JSONObject status = state.data.getJSONObject("orderStatuses").getJSONObject(order.getString("orderStatusCode"));
        return status == null ? null : status.getString(key);
    }

    /** An order as the orders list reads it (QueryOrdersBean.OrdersBean). */
    static JSONObject row(ShopState state, JSONObject order) throws ShopServer.ApiError {
        JSONObject row = new JSONObject(true);
        row.put("orderId", order.getString("orderId"));
        row.put("orderCode", order.getString("orderCode"));
        row.put("orderStatus", statusText(state, order, "name"));
        row.put("orderStatusCode", order.getIntValue("orderStatusCode"));
        row.put("orderAmount", orderAmount(state, order));
        row.put("orderAmountString", ShopState.money(orderAmount(state, order), currency(order)));
        row.put("currencyCode", currency(order));
        row.put("quantity", order.getJSONArray("skus").stream().mapToInt(l -> ((JSONObject) l).getIntValue("amount")).sum());
        row.put("orderTime", order.getString("orderTime"));
        row.put("paymentDeadlineMSec", left(order));
        JSONArray pictures = new JSONArray();
        for (Object line : order.getJSONArray("skus")) {
            pictures.add(sku(state, (JSONObject) line).getString("thumbnailUrl"));
        }
        row.put("skuPics", pictures);
        return row;
    }

    /** The catalog SKU of an order line. */
    static JSONObject sku(ShopState state, JSONObject line) throws ShopServer.ApiError {
        return state.sku(line.getString("skuId"))[1];
    }

    /** An order as the order detail reads it (QueryOrderDetailBean). */
    static JSONObject detail(ShopState state, JSONObject order) throws ShopServer.ApiError {
        String currency = currency(order);
        JSONObject detail = row(state, order);
        detail.remove("skuPics");
        detail.put("orderStatusDesc", statusText(state, order, "desc"));
        for (String key : new String[]{"pending", "remarks", "paymentType", "paymentTypeCode", "consigneeName", "consigneeMobile", "consigneeEmail",
                "country", "province", "city", "detailAddress", "discountCode", "fawryPaymentUrl", "fawryPaymentDescription"}) {
            detail.put(key, order.get(key));
        }
        detail.put("shippingAddress", String.join(", ", order.getString("detailAddress"), order.getString("city"),
                order.getString("province")));
        amount(detail, "totalFee", totalFee(state, order), currency);
        amount(detail, "shippingFee", order.getLongValue("shippingFee"), currency);
        amount(detail, "codServiceFee", order.getLongValue("codServiceFee"), currency);
        amount(detail, "discountAmount", discounts(order), currency);
        long wallet = order.getLongValue("walletDeductionAmount");
        detail.put("walletDeduction", order.containsKey("walletDeduction") ? order.getBooleanValue("walletDeduction")
                : order.getBooleanValue("pending") || wallet > 0);
        detail.put("walletDeductionAmountString", wallet > 0 ? ShopState.money(wallet, currency) : null);
        detail.put("cancelable", cancelable(state, order));
        JSONArray promotions = new JSONArray();
        for (Object item : order.getJSONArray("promotions") == null ? new JSONArray() : order.getJSONArray("promotions")) {
            JSONObject promotion = (JSONObject) ((JSONObject) item).clone();
            promotion.put("amountString", ShopState.money(promotion.getLongValue("amount"), currency));
            promotions.add(promotion);
        }
        detail.put("promotions", promotions);
        JSONArray skus = new JSONArray();
        for (Object item : order.getJSONArray("skus")) {
            JSONObject line = (JSONObject) item;
            JSONObject[] found = state.sku(line.getString("skuId"));
            JSONObject sku = new JSONObject(true);
            sku.put("skuId", line.getString("skuId"));
            sku.put("productId", found[0].getString("productId"));
            sku.put("title", found[1].getString("title"));
            sku.put("thumbnailUrl", found[1].getString("thumbnailUrl"));
            sku.put("amount", line.getIntValue("amount"));
            sku.put("currentPrice", price(state, line));
            sku.put("currentPriceString", ShopState.money(price(state, line), currency));
            String props = found[1].getString("showSkuPropValues");
            sku.put("skuPropValues", props);
            JSONArray skuProps = new JSONArray();
            String[] values = props.split(" / ");
            for (int i = 0; i < values.length; i++) {
                JSONObject prop = new JSONObject(true);
                prop.put("defName", i == 0 ? "color" : "size");
                prop.put("value", values[i]);
                skuProps.add(prop);
            }
            sku.put("skuProps", skuProps);
            skus.add(sku);
        }
        detail.put("skus", skus);
        return detail;
    }

    static void amount(JSONObject target, String key, long cents, String currency) {
        target.put(key, cents);
        target.put(key + "String", ShopState.money(cents, currency));
    }

    static JSONObject skuAmount(JSONObject line, int amount) {
        JSONObject out = new JSONObject(true);
        out.put("skuId", line.getString("skuId"));
        out.put("amount", amount);
        return out;
    }

    /** The user's wallet: its records (none for a new user); the balance follows from them. */
    public static JSONObject wallet(JSONObject user) {
        if (!user.containsKey("wallet")) {
            JSONObject wallet = new JSONObject();
            wallet.put("records", new JSONArray());
            user.put("wallet", wallet);
        }
        return user.getJSONObject("wallet");
    }

    public static long balance(JSONObject wallet) {
        long balance = 0;
        for (Object item : wallet.getJSONArray("records")) {
            JSONObject record = (JSONObject) item;
            balance += (record.getBooleanValue("income") ? 1 : -1) * record.getLongValue("usdAmount");
        }
        return balance;
    }

    static long commission(JSONObject distribution) {
        return distribution.getJSONArray("rewardRecords").stream().mapToLong(r -> ((JSONObject) r).getLongValue("rewardUsd")).sum();
    }

    static String decimal(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static String usd(long cents) {
        return (cents < 0 ? "-$" : "$") + decimal(Math.abs(cents));
    }
}
