/*
 * Callback RegisterFragment fires on detach after a successful registration.
 */
package com.telnedex.kitapyurdu.login;

public interface RegisterListener {
    void registerComplete();
}
