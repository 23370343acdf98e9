package app.di.module;

import z2.y;

/**
 * Mutable holder whose field starts as null.
 */
public class SessionHolder {
    public y client;
}
