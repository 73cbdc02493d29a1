/*
 * Turns any error from a backend call into a non-null model with a code and a message. It reads
 * the JSON error body when the error is an HTTP failure and falls back to an empty model
 * otherwise.
 */
package de.dalvezo.adevital.api.models;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class BackendErrorModel {

    /**
     * The empty defaults mean callers see "" rather than null when a body lacks a key or is never
     * parsed.
     */
    private String code = "";
    private String message = "";

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static BackendErrorModel from(final Throwable throwable) {
        BackendErrorModel error;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                // A 502 body is not parsed; only the exception's message is kept.
                if(httpException.response().code() == 502) {
                    error = new BackendErrorModel();
                    error.message = httpException.getLocalizedMessage();
                    return error;
                }
                if(httpException.response().errorBody() == null) {
                    error = new BackendErrorModel();
                    return error;
                }
                // bytes() reads the body and may throw IOException; the text is decoded with the
                // platform default charset.
                String body = new String(httpException.response().errorBody().bytes());
                Gson gson = new Gson();
                error = gson.fromJson(body, BackendErrorModel.class);
                // Gson returns null for an empty body, so it is replaced here to keep the result
                // non-null.
                if (error == null) {
                    error = new BackendErrorModel();
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                error = new BackendErrorModel();
            }
        } else {
            error = new BackendErrorModel();
        }
        return error;
    }
}
