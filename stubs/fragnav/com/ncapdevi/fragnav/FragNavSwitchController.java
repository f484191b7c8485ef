// Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav, not served by the registry).
// Written from the app's own use in main/MainActivity; only the called member.
package com.ncapdevi.fragnav;

/**
 * Called by a tab history strategy when going back crosses into another tab. The implementer
 * switches the tab (the app does it by selecting the bottom bar item).
 */
public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
