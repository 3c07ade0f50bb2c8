// Part of the Android backend stand-in: the Net service (l). HTTP requests are really sent with
// HttpURLConnection on a background thread; the listener hears back on that thread (the game
// posts to the render thread itself). openURI asks Android to view the URI. The system property
// "net.redirect" = "HOST=BASE" (e.g. "scores.example=http://127.0.0.1:8123", the score server
// stand-in stubs/scoreserver) sends requests for HOST to BASE instead; without it, requests go
// where the code says.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.l;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class AndroidNet implements l {
    private final Activity activity;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "gdx-net");
        t.setDaemon(true);
        return t;
    });
    /** Requests under way, with their connection once opened. */
    private final Map<a, Call> calls = new ConcurrentHashMap<>();

    AndroidNet(Activity activity) {
        this.activity = activity;
    }

    /** One request under way; exactly one of the listener's callbacks is sent. */
    private static final class Call {
        final c listener;
        volatile HttpURLConnection connection;
        private boolean done;

        Call(c listener) {
            this.listener = listener;
        }

        /** True for the first caller only. */
        synchronized boolean finish() {
            if (done) {
                return false;
            }
            done = true;
            return true;
        }
    }

    /** A finished response: status code and body. */
    private static final class Response implements b {
        private final int status;
        private final String body;

        Response(int status, String body) {
            this.status = status;
            this.body = body;
        }

        @Override
        public String a() {
            return body;
        }

        @Override
        public int getStatusCode() {
            return status;
        }
    }

    @Override
    public void sendHttpRequest(a request, c listener) {
        if (request.b == null) {
            listener.a(new IllegalArgumentException("The request has no URL."));
            return;
        }
        Call call = new Call(listener);
        calls.put(request, call);
        executor.execute(() -> {
            try {
                Response response = send(request, call);
                if (call.finish()) {
                    listener.a(response);
                }
            } catch (Throwable t) {
                if (call.finish()) {
                    listener.a(t);
                }
            } finally {
                calls.remove(request, call);
            }
        });
    }

    private static Response send(a request, Call call) throws IOException {
        String method = request.getMethod();
        // The net.redirect rewrite belongs to this stub only; libGDX sends to the request's URL as
        // given.
        String url = redirect(request.b);
        String content = request.e;
        boolean hasBody = content != null && !method.equals("GET") && !method.equals("HEAD");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        call.connection = connection;
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(request.d);
            connection.setReadTimeout(request.d);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (hasBody) {
                byte[] body = content.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response(status, in == null ? "" : readAll(in));
        } finally {
            connection.disconnect();
        }
    }

    /** The request's URL, with scheme, host and port replaced when "net.redirect" names its host. */
    static String redirect(String url) {
        String rule = System.getProperty("net.redirect");
        int eq = rule == null ? -1 : rule.indexOf('=');
        if (eq < 0) {
            return url;
        }
        URI uri = URI.create(url);
        if (!rule.substring(0, eq).equalsIgnoreCase(uri.getHost())) {
            return url;
        }
        return rule.substring(eq + 1) + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** Stops the request; its listener hears cancelled and nothing else. */
    @Override
    public void cancelHttpRequest(a request) {
        Call call = calls.remove(request);
        if (call != null && call.finish()) {
            HttpURLConnection connection = call.connection;
            if (connection != null) {
                connection.disconnect();
            }
            call.listener.a();
        }
    }

    @Override
    public boolean openURI(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
