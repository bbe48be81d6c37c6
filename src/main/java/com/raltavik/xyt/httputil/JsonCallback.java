/*
 * Adapts OkHttp's Callback to two typed hooks. Transport errors, non-success statuses, missing
 * bodies, parse errors and null parse results all go to failed; a parsed object goes to succeed.
 */
package com.raltavik.xyt.httputil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses a response body into T with JsonParser. Java, so overrides may declare either nullability.
 * Both callbacks run on OkHttp's worker thread.
 */
public abstract class JsonCallback<T> implements Callback {
    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void succeed(Call call, T data);

    public abstract void failed(Call call, Exception e);

    @Override
    public void onFailure(Call call, IOException e) {
        failed(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        T data;
        // try-with-resources closes the body even when parsing throws.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            data = JsonParser.Companion.parserToBean(body.string(), clazz);
            if (data == null) {
                throw new IOException("empty body");
            }
        } catch (Exception e) {
            failed(call, e);
            return;
        }
        // Called after the body is closed and outside the catch, so an exception thrown by succeed
        // propagates instead of reaching failed.
        succeed(call, data);
    }
}
