// Part of the shop server stand-in: the endpoints of the app's core package (anonymous users, ...).
package com.bratetra.server;

public class CoreApi {
    static void register(ShopServer server) {
        server.on("/api/createAnonymousUser", request -> server.state.newUser());
    }
}
