/*
 * Stand-in for Amazon S3 (not available): the object store the app's TransferUtility uploads recorded exercise
 * videos to (ExerciseExecutionFragment's EndCommand and ExerciseResultFileUploadService, both through
 * S3FileUploader). Served by BackendServer under /s3/ (path-style: /s3/<bucket>/<key>); the app's setting
 * `s3Endpoint` (ApplicationModule) points its S3 client there (BackendServer.s3Endpoint()). PUT stores the
 * object (a SigV4 aws-chunked body is unwrapped) and answers its MD5 as ETag, as S3 does, which the client
 * checks; GET and HEAD read it back; DELETE removes it. Signatures are not checked.
 */
package com.valnetro.stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class S3StandIn {

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    /** The stored objects by "bucket/key". */
    public Map<String, byte[]> objects() {
        return objects;
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            // The query string is dropped, so a part of a multipart upload (a PUT with partNumber
            // and uploadId) replaces the whole object here. S3 keeps parts apart until the upload
            // completes. Methods such as POST get the 404 below.
            String object = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/s3/".length()), StandardCharsets.UTF_8);
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (method.equals("PUT")) {
                boolean chunked = String.valueOf(exchange.getRequestHeaders().getFirst("x-amz-content-sha256")).startsWith("STREAMING-");
                byte[] data = chunked ? unchunk(body) : body;
                objects.put(object, data);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                exchange.sendResponseHeaders(200, -1);
            } else if (method.equals("DELETE")) {
                objects.remove(object);
                exchange.sendResponseHeaders(204, -1);
            } else if (objects.containsKey(object) && (method.equals("GET") || method.equals("HEAD"))) {
                byte[] data = objects.get(object);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                // This is always octet-stream, whereas S3 answers with the Content-Type given at
                // PUT.
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                if (method.equals("HEAD")) {
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    // A Range header is ignored and the whole object is sent, whereas S3 answers a
                    // range with 206.
                    exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(data);
                    }
                }
            } else {
                byte[] error = ("<Error><Code>NoSuchKey</Code><Message>No object " + object + "</Message></Error>")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/xml");
                exchange.sendResponseHeaders(404, error.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(error);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** aws-chunked: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... ending with a chunk of size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) lineEnd++;
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
