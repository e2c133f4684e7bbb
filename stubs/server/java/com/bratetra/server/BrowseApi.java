// Part of the shop server stand-in: the endpoints of the app's browsing screens (search, result and
// collection lists, flash sale, product page), computed from the catalog and the keys that follow
// "discountCodes" in shop-data.json (hotWords, limitTimeActivities, sizeCharts; categories,
// collections, occasions and deliveryTerms are the home screens' keys).
// queryProducts, queryCollection, queryCategories and queryDeliveryTerm, which these screens call too, are
// MainApi's.
package com.bratetra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BrowseApi {
    public static void register(ShopServer server) {
        server.on("/api/queryHotWords", request -> Map.of("hotWords", server.state.list("hotWords")));
        server.on("/api/queryLimitTimeActivities", request -> {
            String currency = server.state.currency(request);
            long now = System.currentTimeMillis();
            JSONArray activities = new JSONArray();
            for (JSONObject activity : activities(server.state)) {
                if (activity.getLongValue("endAt") <= now) {
                    continue;
                }
                long startAt = activity.getLongValue("startAt");
                boolean started = startAt <= now;
                JSONObject out = new JSONObject(true);
                out.put("activityId", activity.get("activityId"));
                out.put("activityStatus", started ? "STARTED" : "NOT_STARTED");
                out.put("startTime", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(startAt)));
                out.put("startDate", new SimpleDateFormat("MMM d", Locale.US).format(new Date(startAt)));
                out.put("countdownMSec", (started ? activity.getLongValue("endAt") : startAt) - now);
                JSONArray products = new JSONArray();
                for (Object each : activity.getJSONArray("products")) {
                    JSONObject entry = (JSONObject) each;
                    JSONObject product = server.state.catalogProduct(entry.getString("productId"));
                    JSONObject item = new JSONObject(true);
                    item.put("productId", product.getString("productId"));
                    item.put("title", product.getString("title"));
                    item.put("pictureUrl", BagApi.picture(product));
                    ShopState.prices(item, product, currency);
                    item.put("discount", discount(product.getLongValue("price"), product.getLongValue("originalPrice")));
                    int stock = entry.getIntValue("stock");
                    int sold = entry.getIntValue("sold");
                    item.put("stockQuantity", stock);
                    item.put("salesProgress", stock + sold == 0 ? 0 : (double) sold / (stock + sold));
                    products.add(item);
                }
                out.put("products", products);
                activities.add(out);
            }
            return Map.of("activities", activities);
        });
    }

    /** Percent off, to the nearest whole percent: 100 to 70 is 30. */
    static int discount(long price, long originalPrice) {
        return originalPrice <= 0 ? 0 : (int) Math.round((originalPrice - price) * 100.0 / originalPrice);
    }

    /** The flash-sale activities, each timed from the first time the state is asked (startAt, endAt in ms). */
    static List<JSONObject> activities(ShopState state) {
        List<JSONObject> activities = new ArrayList<>();
        for (Object each : state.list("limitTimeActivities")) {
            JSONObject activity = (JSONObject) each;
            if (!activity.containsKey("startAt")) {
                long now = System.currentTimeMillis();
                activity.put("startAt", now + activity.getLongValue("startsInMinutes") * 60_000);
                activity.put("endAt", activity.getLongValue("startAt") + activity.getLongValue("minutes") * 60_000);
            }
            activities.add(activity);
        }
        activities.sort(Comparator.comparingLong(activity -> activity.getLongValue("startAt")));
        return activities;
    }

    /**
     * What the product page reads beyond the product: categories, size chart and, for an
     * item of a running flash sale, its countdown and whether the user may still buy it (one piece
     * each: not while one is in the bag, nor when the sale's stock is gone).
     */
    static void productPage(ShopState state, ShopServer.Request request, JSONObject product) throws ShopServer.ApiError {
        String productId = product.getString("productId");
        JSONObject catalog = state.catalogProduct(productId);
        String category = catalog.getString("categoryId");
        JSONObject categories = new JSONObject(true);
        String[] levels = {"first", "second", "third"};
        for (int i = 0; i < levels.length; i++) {
            String id = category.substring(0, i == 2 ? category.length() : i + 1);
            categories.put(levels[i] + "LevelId", id);
            categories.put(levels[i] + "LevelName", categoryName(state.list("categories"), id));
        }
        product.put("categories", categories);
        for (Object each : state.list("sizeCharts")) {
            JSONObject chart = (JSONObject) each;
            if (chart.getJSONArray("productIds").contains(productId)) {
                JSONObject sizeChart = new JSONObject(true);
                sizeChart.put("measurementPoints", chart.get("measurementPoints"));
                sizeChart.put("items", Map.of("cmV2", chart.get("cm"), "inchV2", chart.get("inch")));
                product.put("sizeChart", sizeChart);
                product.put("helpPictures", chart.get("helpPictures"));
            }
        }
        long now = System.currentTimeMillis();
        for (JSONObject activity : activities(state)) {
            for (Object each : activity.getJSONArray("products")) {
                JSONObject entry = (JSONObject) each;
                if (entry.getString("productId").equals(productId)
                        && activity.getLongValue("startAt") <= now && now < activity.getLongValue("endAt")) {
                    JSONObject user = state.users.get(request.token());
                    boolean inBag = user != null && state.cart(user).stream()
                            .anyMatch(line -> ((JSONObject) line).getString("skuId").startsWith(productId));
                    product.put("inActivity", true);
                    product.put("countdownMSec", activity.getLongValue("endAt") - now);
                    product.put("allowPurchase", entry.getIntValue("stock") > 0 && !inBag);
                }
            }
        }
    }

    private static String categoryName(JSONArray categories, String id) {
        for (Object each : categories == null ? new JSONArray() : categories) {
            JSONObject category = (JSONObject) each;
            String name = id.equals(category.getString("categoryId")) ? category.getString("name")
                    : categoryName(category.getJSONArray("subCategories"), id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
