// Stand-in for FragNav's tabhistory.UnlimitedTabHistoryStrategy (com.ncapdevi:frag-nav, not served
// by the registry). Written from the app's own use in main/MainActivity.
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps every tab the user left, in order, with repeats. Back at the root of a tab returns to the
 * tab left last, through the switch controller, until the history is empty.
 */
public class UnlimitedTabHistoryStrategy {

    private final FragNavSwitchController switchController;
    private final Deque<Integer> history = new ArrayDeque<>();

    public UnlimitedTabHistoryStrategy(FragNavSwitchController switchController) {
        this.switchController = switchController;
    }

    /**
     * Records that the user left fromIndex for another tab.
     */
    public void onTabLeft(int fromIndex) {
        history.push(fromIndex);
    }

    /**
     * Takes the tab left last off the history (skipping entries equal to the current tab) and asks
     * the switch controller to show it. Returns that index, or -1 when the history is empty.
     */
    public int switchToPrevious(int currentIndex, FragNavTransactionOptions options) {
        while (!history.isEmpty() && history.peek() == currentIndex) {
            history.pop();
        }
        if (history.isEmpty()) {
            return -1;
        }
        int index = history.pop();
        switchController.switchTab(index, options);
        return index;
    }
}
