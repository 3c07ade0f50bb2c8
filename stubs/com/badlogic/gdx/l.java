// Stand-in for libGDX's Net (obfuscated name l): l.a HttpRequest, l.b HttpResponse,
// l.c HttpResponseListener. The backend implements the real-named methods.
package com.badlogic.gdx;

import java.util.LinkedHashMap;
import java.util.Map;

public interface l {

    /** HttpRequest */
    class a {
        private final String method;
        /** url */
        public String b;
        /** timeout in milliseconds */
        public int d;
        /** content (request body) */
        public String e;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public a(String method) {
            this.method = method;
        }

        /** setHeader */
        public void a(String name, String value) {
            headers.put(name, value);
        }

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return b;
        }

        public int getTimeOut() {
            return d;
        }

        public String getContent() {
            return e;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }

    /** HttpResponse */
    interface b {
        /** getResultAsString */
        String a();

        /** HTTP status code */
        default int getStatusCode() {
            // Fixed 200 unless overridden; a libGDX response reports the status the server sent.
            return 200;
        }
    }

    /** HttpResponseListener */
    interface c {
        /** handleHttpResponse */
        void a(b response);

        /** failed */
        void a(Throwable t);

        /** cancelled */
        void a();
    }

    /** Sends the request; exactly one of the listener's callbacks runs later. */
    void sendHttpRequest(a request, c listener);

    void cancelHttpRequest(a request);

    /** Asks the system to open the URI; true if it could. */
    boolean openURI(String uri);

    /** sendHttpRequest */
    default void a(a request, c listener) {
        sendHttpRequest(request, listener);
    }

    /** cancelHttpRequest */
    default void a(a request) {
        cancelHttpRequest(request);
    }

    /** openURI */
    default boolean a(String uri) {
        return openURI(uri);
    }
}
