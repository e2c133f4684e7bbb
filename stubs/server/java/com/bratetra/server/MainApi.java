// Part of the shop server stand-in: the endpoints of the app's main package (home, new and category tabs,
// drawer, messages, delivery terms), computed from the catalog and the keys that follow "products" in
// shop-data.json (categories, collections, *Booths, occasions, messages, deliveryTerms).
package com.bratetra.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MainApi {
    public static void register(ShopServer server) {
        server.on("/api/queryHomeBooth", request -> booths(server, request, "homeBooths"));
        server.on("/api/queryNewTabBooth", request -> booths(server, request, "newTabBooths"));
        server.on("/api/querySidebarBooth", request -> booths(server, request, "sidebarBooths"));
        server.on("/api/queryOccasions", request -> {
            boolean newTab = Boolean.parseBoolean(request.param("isNewTab"));
            JSONArray occasions = new JSONArray();
            for (Object item : server.state.list("occasions")) {
                JSONObject occasion = (JSONObject) item;
                if (occasion.getBooleanValue("newTab") == newTab) {
                    JSONObject out = (JSONObject) occasion.clone();
                    out.remove("productIds");
                    out.remove("newTab");
                    occasions.add(out);
                }
            }
            return new JSONObject(java.util.Map.of("occasions", occasions));
        });
        server.on("/api/queryProducts", request -> {
            String currency = server.state.currency(request);
            JSONObject reply = new JSONObject(true);
            List<JSONObject> found = new ArrayList<>();
            String ids = request.param("productIds");
            if (ids != null && !ids.isBlank()) {
                for (String id : ids.split(",")) {
                    found.add(server.state.catalogProduct(id.trim()));
                }
                reply.put("products", products(found, currency));
                return reply;
            }
            String title = request.param("title");
            String categoryId = request.param("categoryId");
            String occasionCode = request.param("occasionCode");
            JSONObject occasion = occasionCode == null ? null : find(server.state.list("occasions"), "occasionCode", occasionCode);
            if (occasion != null) {
                reply.put("name", occasion.getString("occasionName"));
                reply.put("bannerUrl", occasion.getString("bannerUrl"));
                for (Object id : occasion.getJSONArray("productIds")) {
                    found.add(server.state.catalogProduct(id.toString()));
                }
            } else {
                for (Object product : server.state.list("products")) {
                    found.add((JSONObject) product);
                }
            }
            if (occasionCode != null && occasion == null) {
                found.clear();
            }
            found.removeIf(product -> title != null && !title.isBlank()
                    && !product.getString("title").toLowerCase().contains(title.trim().toLowerCase()));
            found.removeIf(product -> categoryId != null && !inCategory(server, product.getString("categoryId"), categoryId));
            reply.put("products", products(page(sort(found, request), request), currency));
            return reply;
        });
        server.on("/api/queryCollection", request -> {
            String currency = server.state.currency(request);
            JSONObject collection = find(server.state.list("collections"), "collectionId", request.param("collectionId"));
            if (collection == null) {
                throw new ShopServer.ApiError(404, "This list is no longer available");
            }
            String categoryId = request.param("categoryId");
            List<JSONObject> found = new ArrayList<>();
            for (Object id : collection.getJSONArray("productIds")) {
                JSONObject product = server.state.catalogProduct(id.toString());
                if (categoryId == null || inCategory(server, product.getString("categoryId"), categoryId)) {
                    found.add(product);
                }
            }
            JSONObject reply = collectionHead(collection);
            reply.put("items", items(page(sort(found, request), request), currency));
            return reply;
        });
        server.on("/api/queryCategories", request -> {
            boolean onlySecondLevel = Boolean.parseBoolean(request.param("onlySecondLevel"));
            JSONArray categories = new JSONArray();
            for (Object first : server.state.list("categories")) {
                for (Object second : ((JSONObject) first).getJSONArray("subCategories")) {
                    JSONObject out = (JSONObject) ((JSONObject) second).clone();
                    if (onlySecondLevel) {
                        out.remove("subCategories");
                    }
                    categories.add(out);
                }
            }
            return new JSONObject(java.util.Map.of("categories", categories));
        });
        server.on("/api/queryMessages", request -> {
            JSONArray all = server.state.list("messages");
            int pageNo = Integer.parseInt(request.param("pageNo"));
            int pageSize = Integer.parseInt(request.param("pageSize"));
            String key = request.param("queryResultKey");
            JSONObject reply = new JSONObject(true);
            // the key names the user's listing, so the next pages continue the same one
            reply.put("queryResultKey", key != null ? key : "messages-" + server.state.user(request).getString("userId"));
            reply.put("messages", new JSONArray(all.subList(Math.min(all.size(), (pageNo - 1) * pageSize),
                    Math.min(all.size(), pageNo * pageSize))));
            return reply;
        });
        server.on("/api/queryDeliveryTerm", request -> {
            JSONObject terms = server.state.data.getJSONObject("deliveryTerms");
            String country = country(request);
            return new JSONObject(java.util.Map.of("terms", terms.containsKey(country) ? terms.get(country) : terms.get("default")));
        });
    }

    /** The country the request names in Accept-Language ("en-SA"). */
    private static String country(ShopServer.Request request) {
        String language = request.headers.getOrDefault("accept-language", "");
        return language.substring(language.indexOf('-') + 1);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object item : list) {
            if (((JSONObject) item).getString(key).equals(value)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** Whether a product's category is the category or lies under it. */
    private static boolean inCategory(ShopServer server, String productCategory, String categoryId) {
        return under(server.state.list("categories"), categoryId, false, productCategory);
    }

    private static boolean under(JSONArray categories, String categoryId, boolean inside, String productCategory) {
        for (Object item : categories == null ? new JSONArray() : categories) {
            JSONObject category = (JSONObject) item;
            boolean in = inside || category.getString("categoryId").equals(categoryId);
            if (in && category.getString("categoryId").equals(productCategory)
                    || under(category.getJSONArray("subCategories"), categoryId, in, productCategory)) {
                return true;
            }
        }
        return false;
    }

    /** Sorting dimensions: 1 newest (highest id) first, 2 best selling, 3 price high to low, 4 low to high, else as listed. */
    private static List<JSONObject> sort(List<JSONObject> products, ShopServer.Request request) {
        String code = request.param("sortingDimensionCode");
        Comparator<JSONObject> order = switch (code == null ? "0" : code) {
            case "1" -> Comparator.comparing((JSONObject p) -> Integer.parseInt(p.getString("productId"))).reversed();
            case "2" -> Comparator.comparing((JSONObject p) -> p.getIntValue("salesQuantity")).reversed();
            case "3" -> Comparator.comparing((JSONObject p) -> p.getLongValue("price")).reversed();
            case "4" -> Comparator.comparing((JSONObject p) -> p.getLongValue("price"));
            default -> null;
        };
        List<JSONObject> sorted = new ArrayList<>(products);
        if (order != null) {
            sorted.sort(order);
        }
        return sorted;
    }

    private static List<JSONObject> page(List<JSONObject> products, ShopServer.Request request) {
        int pageNo = Integer.parseInt(request.param("pageNo"));
        int pageSize = Integer.parseInt(request.param("pageSize"));
        return products.subList(Math.min(products.size(), (pageNo - 1) * pageSize), Math.min(products.size(), pageNo * pageSize));
    }

    /** Products as the goods grids read them (QueryProductsBean.ProductsBean). */
    private static JSONArray products(List<JSONObject> found, String currency) {
        JSONArray products = new JSONArray();
        for (JSONObject product : found) {
            JSONObject out = new JSONObject(true);
            out.put("productId", product.getString("productId"));
            out.put("title", product.getString("title"));
            out.put("pictureUrl", BagApi.picture(product));
            ShopState.prices(out, product, currency);
            out.put("selfManaged", product.getBooleanValue("selfManaged"));
            out.put("saleStatus", BagApi.soldOut(product) ? "OFF_SALE" : "ON_SALE");
            products.add(out);
        }
        return products;
    }

    /** Products as collection items (HomeBoothBean...ItemsBean, QueryCollectionBean.ItemsBean). */
    private static JSONArray items(List<JSONObject> found, String currency) {
        JSONArray items = new JSONArray();
        for (JSONObject product : found) {
            JSONObject item = new JSONObject(true);
            item.put("targetId", product.getString("productId"));
            item.put("name", product.getString("title"));
            item.put("pictureUrl", BagApi.picture(product));
            item.put("targetUrl", "fridayIn://product?id=" + product.getString("productId"));
            item.put("collectionItemType", "PRODUCT");
            ShopState.prices(item, product, currency);
            item.put("selfManaged", product.getBooleanValue("selfManaged"));
            item.put("saleStatus", BagApi.soldOut(product) ? "OFF_SALE" : "ON_SALE");
            items.add(item);
        }
        return items;
    }

    private static JSONObject collectionHead(JSONObject collection) {
        JSONObject out = (JSONObject) collection.clone();
        out.remove("productIds");
        out.remove("pictures");
        return out;
    }

    /** The booths a data key lists, each with its collection: pictures (banners) or products. */
    private static JSONObject booths(ShopServer server, ShopServer.Request request, String key) throws ShopServer.ApiError {
        String currency = server.state.currency(request);
        JSONArray booths = new JSONArray();
        for (Object item : server.state.list(key)) {
            JSONObject booth = (JSONObject) ((JSONObject) item).clone();
            JSONObject collection = find(server.state.list("collections"), "collectionId", (String) booth.remove("collectionId"));
            JSONObject out = collectionHead(collection);
            if (collection.containsKey("pictures")) {
                out.put("items", collection.getJSONArray("pictures"));
            } else {
                List<JSONObject> found = new ArrayList<>();
                for (Object id : collection.getJSONArray("productIds")) {
                    found.add(server.state.catalogProduct(id.toString()));
                }
                out.put("items", items(found, currency));
            }
            booth.put("collection", out);
            booths.add(booth);
        }
        return new JSONObject(java.util.Map.of("booths", booths));
    }
}
