// Part of the shop server stand-in: the endpoints of main's checkout (city suggestions, the address on the
// order, payment types, the wallet, placing the order, paying and the payment results), and settleOrder's
// part of the payment type and the wallet (charges, called by BagApi's settleOrder).
//
// Orders are BagApi's (user.orders). modifyOrder stores the address on the order; with placeOrder it places
// it: a pending order must have its SKUs in stock and no twin among the placed orders, then gets its amounts
// (promotions [{type, content, amount}], codServiceFee, walletDeductionAmount, orderAmount, cents), and COD
// moves it to 2 (processing), any other type to 5 (unpaid, PAY_MINUTES to pay); an unpaid order may be placed
// again with another type. Cards go through Checkout Frames (paymentFacilityCode 0). The payment service is not
// rebuilt: /api/pay keeps a payment order (user.payments) and sends the payer straight back to the shop's
// confirm address; the result stays unpaid (code 1). Saved cards are user.paymentCards (none unless set).
// Wallet: user.wallet.records [{recordType, usdAmount, recordTime, income}]; the stand-in has no exchange
// rates, so a wallet cent pays one cent of the order's currency.
package com.bratetra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CheckoutApi {
    static final long PAY_MINUTES = 30;

    public static void register(ShopServer server) {
        server.on("/api/queryCities", request -> {
            String typed = request.query.getOrDefault("cityName", "").trim().toLowerCase(Locale.ROOT);
            JSONArray names = server.state.data.getJSONObject("cities").getJSONArray(countryCode(server.state, request));
            JSONArray cities = new JSONArray();
            for (Object name : names == null ? new JSONArray() : names) {
                int at = name.toString().toLowerCase(Locale.ROOT).indexOf(typed);
                if (!typed.isEmpty() && at >= 0) {
                    JSONArray matched = new JSONArray();
                    for (int i = at; i < at + typed.length(); i++) {
                        matched.add(i);
                    }
                    cities.add(obj("cityName", name, "matchedIndexes", matched));
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("cities", cities);
            return reply;
        });
        server.on("/api/queryPaymentTypes", request -> {
            String country = countryCode(server.state, request);
            JSONArray types = new JSONArray();
            for (Object each : server.state.list("paymentTypes")) {
                JSONObject type = (JSONObject) each;
                if (type.getJSONArray("countries").contains(country)) {
                    JSONObject item = new JSONObject(true);
                    for (String key : List.of("code", "typeName", "localizedName", "iconUrl", "supplementPicUrl", "discountRate")) {
                        item.put(key, type.get(key));
                    }
                    types.add(item);
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("paymentTypes", types);
            return reply;
        });
        server.on("/api/modifyOrder", request -> {
            JSONObject user = server.state.user(request);
            JSONObject body = request.json();
            JSONObject order = BagApi.order(user, body.getString("orderId"));
            String currency = server.state.currency(request);
            JSONObject reply = new JSONObject(true);
            JSONObject type = null;
            if (body.getBooleanValue("placeOrder")) {
                if (!order.getBooleanValue("pending") && BagApi.shown(order).getIntValue("orderStatusCode") != 5) {
                    throw new ShopServer.ApiError(4104, "This order is already placed");
                }
                type = type(server.state, body.getString("paymentType"));
                if (type == null) {
                    throw new ShopServer.ApiError(4101, "Please choose a payment method");
                }
                if (order.getBooleanValue("pending") && !placeable(server.state, user, order, body, reply, currency)) {
                    return reply;
                }
            }
            for (String key : List.of("consigneeName", "consigneeMobile", "consigneeEmail", "country", "province", "city", "detailAddress")) {
                order.put(key, body.getString(key));
            }
            order.put("remarks", body.getString("note"));
            order.put("shippingAddress", String.join(", ", java.util.stream.Stream.of(body.getString("detailAddress"),
                    body.getString("city"), body.getString("province")).filter(s -> s != null && !s.isBlank()).toList()));
            if (type != null) {
                place(server.state, user, order, body, type, currency);
                reply.put("directPay", type.getBooleanValue("directPay"));
                reply.put("duplicateOrder", false);
                reply.put("paymentFacilityCode", 0);
                reply.put("paymentTypeCode", type.getIntValue("code"));
            }
            reply.put("orderStatus", order.getString("orderStatus"));
            reply.put("orderStatusCode", order.getIntValue("orderStatusCode"));
            return reply;
        });
        server.on("/api/queryOrderPaymentInfo", request -> {
            JSONObject user = server.state.user(request);
            JSONObject order = BagApi.order(user, request.param("orderId"));
            String currency = order.getString("currencyCode");
            JSONObject reply = new JSONObject(true);
            for (String key : List.of("consigneeName", "consigneeMobile", "shippingAddress", "currencyCode")) {
                reply.put(key, order.get(key));
            }
            for (String key : List.of("orderAmount", "totalFee", "shippingFee", "codServiceFee", "discountAmount", "walletDeductionAmount")) {
                BagApi.money(reply, key, order.getLongValue(key), currency);
            }
            reply.put("paymentFacilityCode", 0);
            reply.put("paymentCards", user.getJSONArray("paymentCards"));
            reply.put("promotions", promotions(order.getJSONArray("promotions"), currency));
            return reply;
        });
        server.on("/api/pay", request -> {
            JSONObject user = server.state.user(request);
            JSONObject body = request.json();
            JSONObject order = BagApi.shown(BagApi.order(user, body.getString("orderId")));
            if (order.getIntValue("orderStatusCode") != 5) {
                throw new ShopServer.ApiError(4102, "This order is not waiting for payment");
            }
            String cardId = body.getString("cardId");
            JSONArray cards = user.getJSONArray("paymentCards");
            if (cardId != null && (cards == null || cards.stream().noneMatch(c -> cardId.equals(((JSONObject) c).getString("cardId"))))) {
                throw new ShopServer.ApiError(4103, "This card is not saved");
            }
            JSONObject payment = new JSONObject(true);
            payment.put("paymentOrderId", "P" + server.state.nextId());
            payment.put("orderId", order.getString("orderId"));
            payment.put("paymentType", body.getString("paymentType") != null ? body.getString("paymentType") : order.getString("paymentType"));
            payment.put("cardId", cardId);
            payment.put("redirectUrl", server.url() + "cko/confirm/" + payment.getString("paymentOrderId"));
            if ("FAWRY".equals(payment.getString("paymentType"))) {
                JSONObject stored = BagApi.order(user, order.getString("orderId"));
                stored.put("payerName", body.getString("payerName"));
                stored.put("payerEmail", body.getString("payerEmail"));
                stored.put("fawryPaymentUrl", payment.getString("redirectUrl"));
                stored.put("fawryPaymentDescription", "Pay at any Fawry outlet with reference " + payment.getString("paymentOrderId"));
            }
            list(user, "payments").add(payment);
            JSONObject reply = new JSONObject(true);
            reply.put("paymentOrderId", payment.getString("paymentOrderId"));
            reply.put("redirectUrl", payment.getString("redirectUrl"));
            return reply;
        });
        server.on("/api/queryPaymentResult", request -> {
            JSONObject user = server.state.user(request);
            String id = request.param("paymentOrderId");
            JSONObject payment = (JSONObject) list(user, "payments").stream()
                    .filter(p -> ((JSONObject) p).getString("paymentOrderId").equals(id)).findFirst()
                    .orElseThrow(() -> new ShopServer.ApiError(404, "Payment not found"));
            JSONObject order = BagApi.shown(BagApi.order(user, payment.getString("orderId")));
            JSONObject shown = new JSONObject(true);
            for (String key : List.of("orderId", "paymentDeadlineMSec", "consigneeEmail", "skus")) {
                shown.put(key, order.get(key));
            }
            JSONObject why = new JSONObject(true);
            why.put("title", "Payment not completed");
            why.put("content", "Nothing was charged. You can pay again before the order's deadline.");
            why.put("failureType", "The payment service did not take the payment");
            JSONObject reply = new JSONObject(true);
            reply.put("paymentResultCode", 1);
            reply.put("paymentResult", "UNPAID");
            reply.put("order", shown);
            reply.put("paymentResultDescriptions", List.of(why));
            return reply;
        });
    }

    /** The country of the request's Accept-Language ("en-SA"), the data file's default without one. */
    static String countryCode(ShopState state, ShopServer.Request request) {
        String language = request.headers.getOrDefault("accept-language", "");
        String code = language.substring(language.indexOf('-') + 1);
        return code.isEmpty() ? state.data.getString("defaultCountryCode") : code;
    }

    /** The payment type with this typeName, or null. */
    static JSONObject type(ShopState state, String typeName) {
        for (Object type : state.list("paymentTypes")) {
            if (((JSONObject) type).getString("typeName").equals(typeName)) {
                return (JSONObject) type;
            }
        }
        return null;
    }

    static JSONObject obj(Object... pairs) {
        JSONObject out = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            out.put((String) pairs[i], pairs[i + 1]);
        }
        return out;
    }

    static JSONArray list(JSONObject user, String key) {
        if (!user.containsKey(key)) {
            user.put(key, new JSONArray());
        }
        return user.getJSONArray(key);
    }

    /**
     * settleOrder's part of the payment type and the wallet: takes the type's online discount (a PAYMENT_ONLINE
     * promotion) off reply's actualFee, adds its COD fee, then the wallet deduction: for a pending or no order, as
     * much of the balance as is due when the body's isWalletDeduction asks for it; for a placed order, what it took.
     */
    static void charges(ShopState state, JSONObject user, JSONObject body, JSONObject reply, String currency) {
        JSONObject type = type(state, body.getString("paymentType"));
        long online = type == null ? 0 : Math.round(reply.getLongValue("totalFee") * type.getDoubleValue("discountRate"));
        JSONArray promotions = new JSONArray();
        if (online > 0) {
            JSONObject promotion = new JSONObject(true);
            promotion.put("type", "PAYMENT_ONLINE");
            promotion.put("content", type.getString("localizedName") + " discount");
            BagApi.money(promotion, "amount", online, currency);
            promotions.add(promotion);
        }
        reply.put("promotions", promotions);
        long cod = type == null ? 0 : type.getLongValue("serviceFee");
        long due = reply.getLongValue("actualFee") - online + cod;
        JSONObject order = (JSONObject) BagApi.orders(user).stream()
                .filter(o -> ((JSONObject) o).getString("orderId").equals(body.getString("orderId"))).findFirst().orElse(null);
        long deduction;
        if (order != null && !order.getBooleanValue("pending")) {
            deduction = order.getLongValue("walletDeductionAmount");
            reply.put("canWalletDeduct", deduction > 0);
        } else {
            long balance = MineApi.balance(MineApi.wallet(user));
            deduction = body.getBooleanValue("isWalletDeduction") ? Math.min(balance, due) : 0;
            reply.put("canWalletDeduct", balance > 0);
        }
        BagApi.money(reply, "codServiceFee", cod, currency);
        BagApi.money(reply, "walletDeductionAmount", deduction, currency);
        BagApi.money(reply, "actualFee", due - deduction, currency);
    }

    /** Whether a pending order can be placed; if not, reply says why (SKUs out of stock, or a twin order). */
    static boolean placeable(ShopState state, JSONObject user, JSONObject order, JSONObject body, JSONObject reply, String currency)
            throws ShopServer.ApiError {
        JSONArray inStock = new JSONArray();
        JSONArray outOfStock = new JSONArray();
        for (Object each : order.getJSONArray("skus")) {
            JSONObject line = BagApi.line(state, (JSONObject) each, currency);
            if (line != null) {
                (line.getIntValue("inventory") >= line.getIntValue("amount") ? inStock : outOfStock).add(line);
            }
        }
        if (!outOfStock.isEmpty()) {
            reply.put("skuGroups", obj("inStock", inStock, "outOfStock", outOfStock));
            return false;
        }
        boolean twin = BagApi.orders(user).stream().map(o -> (JSONObject) o).anyMatch(o -> o != order
                && !o.getBooleanValue("pending") && o.getIntValue("orderStatusCode") != 4 && lines(o).equals(lines(order)));
        reply.put("duplicateOrder", twin && !body.getBooleanValue("ignoreDuplicateCheck"));
        return !reply.getBooleanValue("duplicateOrder");
    }

    static java.util.Set<String> lines(JSONObject order) {
        return order.getJSONArray("skus").stream().map(l -> ((JSONObject) l).getString("skuId") + "x" + ((JSONObject) l).getIntValue("amount"))
                .collect(java.util.stream.Collectors.toSet());
    }

    /** Places the order (or changes how a placed one is paid): its amounts, the wallet spending and its status. */
    static void place(ShopState state, JSONObject user, JSONObject order, JSONObject body, JSONObject type, String currency)
            throws ShopServer.ApiError {
        JSONObject amounts = new JSONObject(true);
        long total = BagApi.total(state, order.getJSONArray("skus"));
        long shipping = BagApi.shipping(state, total, currency);
        long discount = 0;
        JSONArray promotions = new JSONArray();
        for (Object each : state.list("discountCodes")) {
            JSONObject code = (JSONObject) each;
            if (code.getString("discountCode").equals(body.getString("discountCode"))) {
                discount = total * code.getIntValue("discountRate") / 100;
                promotions.add(obj("type", "DISCOUNT_CODE", "content", body.getString("discountCode"), "amount", discount));
            }
        }
        amounts.put("totalFee", total);
        amounts.put("actualFee", total + shipping - discount);
        JSONObject settling = (JSONObject) body.clone();
        settling.put("isWalletDeduction", body.getBooleanValue("walletDeduction"));
        charges(state, user, settling, amounts, currency);
        for (Object each : amounts.getJSONArray("promotions")) {
            promotions.add(obj("type", "PAYMENT_ONLINE", "content", ((JSONObject) each).getString("content"),
                    "amount", ((JSONObject) each).getLongValue("amount")));
        }
        long deduction = amounts.getLongValue("walletDeductionAmount");
        if (order.getBooleanValue("pending") && deduction > 0) {
            JSONObject record = new JSONObject(true);
            record.put("recordType", "Order payment");
            record.put("usdAmount", deduction);
            record.put("recordTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            record.put("income", false);
            MineApi.wallet(user).getJSONArray("records").add(0, record);
        }
        BagApi.money(order, "totalFee", total, currency);
        BagApi.money(order, "shippingFee", shipping, currency);
        order.put("discountCode", discount > 0 ? body.getString("discountCode") : null);
        BagApi.money(order, "discountAmount", promotions.stream().mapToLong(p -> ((JSONObject) p).getLongValue("amount")).sum(), currency);
        order.put("promotions", promotions);
        BagApi.money(order, "codServiceFee", amounts.getLongValue("codServiceFee"), currency);
        BagApi.money(order, "walletDeductionAmount", deduction, currency);
        order.put("walletDeduction", deduction > 0);
        BagApi.money(order, "orderAmount", amounts.getLongValue("actualFee"), currency);
        order.put("paymentType", type.getString("typeName"));
        order.put("paymentTypeCode", type.getIntValue("code"));
        order.put("pending", false);
        boolean cod = "COD".equals(type.getString("typeName"));
        order.put("orderStatusCode", cod ? 2 : 5);
        order.put("orderStatus", cod ? "Processing" : "Unpaid");
        if (cod) {
            order.put("paymentDeadlineAt", 0L);
        } else if (order.getLongValue("paymentDeadlineAt") == 0) {
            order.put("paymentDeadlineAt", System.currentTimeMillis() + PAY_MINUTES * 60_000);
        }
    }

    /** An order's promotions as the app reads them, each amount with its *String. */
    static JSONArray promotions(JSONArray stored, String currency) {
        JSONArray out = new JSONArray();
        for (Object each : stored == null ? new JSONArray() : stored) {
            JSONObject promotion = new JSONObject(true);
            promotion.putAll((JSONObject) each);
            BagApi.money(promotion, "amount", promotion.getLongValue("amount"), currency);
            out.add(promotion);
        }
        return out;
    }
}
