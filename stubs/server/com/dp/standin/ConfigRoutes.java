// Stand-in for the app's config server (update check); not the vendor's code.
package com.dp.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/** GET /scanexpert/update.json serves the data file update.json. */
final class ConfigRoutes implements HttpHandler {
    private final StandInServer server;

    ConfigRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/scanexpert/".length());
        byte[] body = "GET".equals(exchange.getRequestMethod()) ? server.data(name) : null;
        if (body == null) {
            StandInServer.send(exchange, 404, "text/plain", "not found");
        } else {
            StandInServer.send(exchange, 200, "application/json", body);
        }
    }
}
