/*
 * Holds one OkHttp client in a public field that stays null until assigned.
 */
package app.di.module;

import okhttp3.OkHttpClient;

public class SessionHolder {
    public OkHttpClient client;
}
