// Stand-in for FragNav's FragNavLogger (com.ncapdevi:frag-nav, not served by the registry).
// Written from the app's own use in main/MainActivity; only the called member.
package com.ncapdevi.fragnav;

/**
 * Receives the errors FragNavController catches while committing a transaction.
 */
public interface FragNavLogger {
    void error(String message, Throwable throwable);
}
