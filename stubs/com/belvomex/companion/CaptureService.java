// Stand-in for the companion app's capture service (JSON-RPC 2.0 over HTTP on localhost:18481/capture/v1/api): keeps client and device handles, queues property requests to push through troywaitforrequest, records what it was sent. It refuses every app key (-93) unless a test's own call accepts one.
package com.belvomex.companion;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CaptureService {
    public static final int PORT = 18481;
    public static final String PATH = "/capture/v1/api";
    /** How long troywaitforrequest holds when nothing is queued. */
    public static final long WAIT_MS = 1000;

    private final Set<String> acceptedKeys = new HashSet<>();
    /** Open clients by handle: the capture handle and the token they were opened with. */
    public final Map<Integer, JSONObject> clients = new HashMap<>();
    /** Open devices by handle: the client handle, guid, type and name. */
    public final Map<Integer, JSONObject> devices = new HashMap<>();
    private final Map<Integer, LinkedList<JSONObject>> queues = new HashMap<>();
    /** Every request received, in order: {"method", "params"}. */
    public final List<JSONObject> received = new ArrayList<>();
    private int nextHandle = 100;
    private boolean stopped;
    private HttpServer server;
    private ExecutorService executor;

    /** The only way an app key passes the check: a test's own call. */
    public synchronized void acceptAppKey(String appKey) {
        acceptedKeys.add(appKey);
    }

    public synchronized void start() throws IOException {
        stopped = false;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Ends every wait with -11, then closes the port. */
    public void stop() {
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
        server.stop(1);
        executor.shutdownNow();
    }

    /** Queues a request ("troygetpropertyrequest" or "troysetpropertyrequest") for a client's next wait. */
    public synchronized void push(int clientHandle, String method, JSONObject params) throws JSONException {
        queues.computeIfAbsent(clientHandle, h -> new LinkedList<>())
                .add(new JSONObject().put("method", method).put("params", params));
        notifyAll();
    }

    /** The companion ends a client: its waits answer -11 from now on. */
    public synchronized void end(int clientHandle) {
        clients.remove(clientHandle);
        notifyAll();
    }

    /** The params of the first request of that method received after index from, waiting at most timeoutMs. */
    public synchronized JSONObject awaitRequest(String method, int from, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            for (int i = from; i < received.size(); i++) {
                if (method.equals(received.get(i).optString("method"))) {
                    return received.get(i).optJSONObject("params");
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    public synchronized int receivedCount() {
        return received.size();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        try {
            reply = answer(read(exchange.getRequestBody())).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            reply = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private JSONObject answer(String body) throws JSONException, InterruptedException {
        JSONObject request;
        try {
            request = new JSONObject(body);
        } catch (JSONException e) {
            return error(null, -32700, "Parse error");
        }
        Object id = request.opt("id");
        String method = request.optString("method");
        JSONObject params = request.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
        synchronized (this) {
            received.add(new JSONObject().put("method", method).put("params", params));
            notifyAll();
            switch (method) {
                case "troyopenreverseclient":
                    if (!acceptedKeys.contains(params.optString("appkey"))) {
                        return error(id, -93, "app key does not match the one registered on the portal");
                    }
                    int client = nextHandle++;
                    String token = UUID.randomUUID().toString();
                    clients.put(client, new JSONObject().put("capturehandle", params.optInt("capturehandle"))
                            .put("token", token));
                    JSONObject property = new JSONObject().put("id", -2141913085).put("type", 5).put("value", token);
                    return result(id, new JSONObject().put("handle", client).put("property", property));
                case "troywaitforrequest":
                    return waitForRequest(id, params.optInt("handle"));
                case "troyopendevice":
                    if (!clients.containsKey(params.optInt("handle"))) {
                        return error(id, -11, "Client is closed");
                    }
                    int device = nextHandle++;
                    devices.put(device, params);
                    return result(id, new JSONObject().put("handle", device));
                case "troyclose":
                    devices.remove(params.optInt("handle"));
                    return result(id, new JSONObject());
                case "close":
                    clients.remove(params.optInt("handle"));
                    notifyAll();
                    return result(id, new JSONObject());
                case "setproperty":
                    return result(id, new JSONObject().put("property", params.optJSONObject("property")));
                case "troygetpropertyresponse":
                case "troysetpropertyresponse":
                case "troynotifyevent":
                    return result(id, new JSONObject());
                default:
                    return error(id, -32601, "Method not found");
            }
        }
    }

    /** Holds until a request is queued for the client, the wait times out (1), or the client or service closes (-11). */
    private JSONObject waitForRequest(Object id, int client) throws JSONException, InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            if (stopped || !clients.containsKey(client)) {
                return error(id, -11, "Client is closed");
            }
            LinkedList<JSONObject> queue = queues.get(client);
            if (queue != null && !queue.isEmpty()) {
                return result(id, queue.removeFirst());
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return error(id, 1, "Wait timeout");
            }
            wait(left);
        }
    }

    private static JSONObject result(Object id, JSONObject result) throws JSONException {
        return new JSONObject().put("jsonrpc", "2.0").put("id", id == null ? JSONObject.NULL : id).put("result", result);
    }

    private static JSONObject error(Object id, int code, String message) throws JSONException {
        JSONObject error = new JSONObject().put("code", code).put("message", message);
        return new JSONObject().put("jsonrpc", "2.0").put("id", id == null ? JSONObject.NULL : id).put("error", error);
    }
}
