// Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav, not served by the registry).
// Written from the app's own calls in main/MainActivity: one fragment stack per bottom tab on the
// androidx FragmentManager, with push, pop, tab switch, stack clear and back across tabs.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.UnlimitedTabHistoryStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

/**
 * Keeps one stack of fragments per tab in one container. Fragments of the stacks not on top are
 * hidden (HIDE) or detached (any other strategy), so each tab keeps its screens and their state.
 * Every fragment is added under the tag "fragnav:stack:serial", from which initialize rebuilds the
 * stacks after the FragmentManager restored them.
 */
public class FragNavController {

    public static final int DETACH = 0;
    public static final int HIDE = 1;

    private static final String TAG_PREFIX = "fragnav:";

    public enum TransactionType {
        PUSH,
        POP
    }

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Stack<Fragment>> stacks = new ArrayList<>();
    private RootFragmentListener rootFragmentListener;
    private TransactionListener transactionListener;
    private FragNavLogger fragNavLogger;
    private UnlimitedTabHistoryStrategy navigationStrategy;
    private boolean createEager;
    private int fragmentHideStrategy = DETACH;
    private int currentStackIndex = -1;
    private int serial;
    private boolean switchingBack;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public void setTransactionListener(TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    public void setFragNavLogger(FragNavLogger fragNavLogger) {
        this.fragNavLogger = fragNavLogger;
    }

    public void setNavigationStrategy(UnlimitedTabHistoryStrategy navigationStrategy) {
        this.navigationStrategy = navigationStrategy;
    }

    /**
     * When set, initialize creates the root fragments of all tabs at once (the others hidden);
     * otherwise each root is created on the first switch to its tab.
     */
    public void setCreateEager(boolean createEager) {
        this.createEager = createEager;
    }

    public void setFragmentHideStrategy(int fragmentHideStrategy) {
        this.fragmentHideStrategy = fragmentHideStrategy;
    }

    /**
     * Creates the stacks and shows the root of index. With a saved state, the stacks are rebuilt
     * from the fragments the FragmentManager restored, and the visible one stays current.
     */
    public void initialize(int index, Bundle savedInstanceState) {
        int count = rootFragmentListener.getNumberOfRootFragments();
        stacks.clear();
        for (int i = 0; i < count; i++) {
            stacks.add(new Stack<>());
        }

        if (savedInstanceState != null && restoreStacks(index)) {
            notifyTab(getCurrentFrag(), currentStackIndex);
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (createEager) {
            for (int i = 0; i < count; i++) {
                if (i != index) {
                    Fragment root = addFragment(transaction, i, rootFragmentListener.getRootFragment(i));
                    hide(transaction, root);
                }
            }
        }
        currentStackIndex = index;
        Fragment root = addFragment(transaction, index, rootFragmentListener.getRootFragment(index));
        commit(transaction, null);
        notifyTab(root, index);
    }

    public int getCurrentStackIndex() {
        return currentStackIndex;
    }

    /**
     * The fragment on top of the current tab's stack, or null before initialize.
     */
    public Fragment getCurrentFrag() {
        if (currentStackIndex < 0 || currentStackIndex >= stacks.size() || stacks.get(currentStackIndex).isEmpty()) {
            return null;
        }
        return stacks.get(currentStackIndex).peek();
    }

    /**
     * A copy of the stack of index (root first), or null for an unknown index.
     */
    public Stack<Fragment> getStack(int index) {
        if (index < 0 || index >= stacks.size()) {
            return null;
        }
        Stack<Fragment> copy = new Stack<>();
        copy.addAll(stacks.get(index));
        return copy;
    }

    /**
     * Shows the top of the stack of index, creating its root on the first visit. Switching to the
     * current tab does nothing.
     */
    public void switchTab(int index, FragNavTransactionOptions options) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("No tab at index " + index);
        }
        if (index == currentStackIndex) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) {
            hide(transaction, current);
        }
        if (navigationStrategy != null && !switchingBack && currentStackIndex >= 0) {
            navigationStrategy.onTabLeft(currentStackIndex);
        }
        currentStackIndex = index;

        Stack<Fragment> stack = stacks.get(index);
        Fragment top;
        if (stack.isEmpty()) {
            top = addFragment(transaction, index, rootFragmentListener.getRootFragment(index));
        } else {
            top = stack.peek();
            show(transaction, top);
        }
        // The listener hears of the tab before the transaction runs, so a new root is told before
        // it is created (and refreshes itself once resumed), as with an asynchronous commit.
        notifyTab(top, index);
        commit(transaction, options);
    }

    /**
     * Puts fragment on top of the current tab's stack.
     */
    public void pushFragment(Fragment fragment, FragNavTransactionOptions options) {
        if (fragment == null || currentStackIndex < 0) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) {
            hide(transaction, current);
        }
        addFragment(transaction, currentStackIndex, fragment);
        commit(transaction, options);
        notifyFragment(fragment, TransactionType.PUSH);
    }

    /**
     * Removes the top of the current tab's stack. At the root, goes back to the tab left last
     * when a history strategy is set. Returns false when there was nothing to go back to.
     */
    public boolean popFragment(FragNavTransactionOptions options) {
        if (currentStackIndex < 0) {
            return false;
        }
        Stack<Fragment> stack = stacks.get(currentStackIndex);
        if (stack.size() > 1) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(stack.pop());
            Fragment top = stack.peek();
            show(transaction, top);
            commit(transaction, options);
            notifyFragment(top, TransactionType.POP);
            return true;
        }

        if (navigationStrategy == null) {
            return false;
        }
        switchingBack = true;
        try {
            int previous = navigationStrategy.switchToPrevious(currentStackIndex, options);
            if (previous < 0) {
                return false;
            }
            // The switch controller normally switches through the app; make sure it happened.
            if (currentStackIndex != previous) {
                switchTab(previous, options);
            }
            return true;
        } finally {
            switchingBack = false;
        }
    }

    /**
     * Pops the stack of index down to its root.
     */
    public void clearStack(int index, FragNavTransactionOptions options) {
        if (index < 0 || index >= stacks.size()) {
            return;
        }
        Stack<Fragment> stack = stacks.get(index);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1) {
            transaction.remove(stack.pop());
        }
        Fragment root = stack.peek();
        if (index == currentStackIndex) {
            show(transaction, root);
        }
        commit(transaction, options);
        if (index == currentStackIndex) {
            notifyFragment(root, TransactionType.POP);
        }
    }

    private Fragment addFragment(FragmentTransaction transaction, int stackIndex, Fragment fragment) {
        transaction.add(containerId, fragment, TAG_PREFIX + stackIndex + ":" + serial++);
        stacks.get(stackIndex).push(fragment);
        return fragment;
    }

    private void hide(FragmentTransaction transaction, Fragment fragment) {
        if (fragmentHideStrategy == HIDE) {
            transaction.hide(fragment);
        } else {
            transaction.detach(fragment);
        }
    }

    private void show(FragmentTransaction transaction, Fragment fragment) {
        if (fragmentHideStrategy == HIDE) {
            transaction.show(fragment);
        } else {
            transaction.attach(fragment);
        }
    }

    private void commit(FragmentTransaction transaction, FragNavTransactionOptions options) {
        if (options != null && options.allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Rebuilds the stacks from the tagged fragments the FragmentManager holds. The current tab is
     * the one whose top fragment is visible, else fallbackIndex. Returns false when none was found.
     */
    private boolean restoreStacks(int fallbackIndex) {
        List<TreeMap<Integer, Fragment>> found = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            found.add(new TreeMap<>());
        }
        boolean any = false;
        for (Fragment fragment : fragmentManager.getFragments()) {
            String tag = fragment.getTag();
            if (tag == null || !tag.startsWith(TAG_PREFIX)) {
                continue;
            }
            String[] parts = tag.substring(TAG_PREFIX.length()).split(":");
            try {
                int stackIndex = Integer.parseInt(parts[0]);
                int number = Integer.parseInt(parts[1]);
                if (stackIndex >= 0 && stackIndex < stacks.size()) {
                    found.get(stackIndex).put(number, fragment);
                    serial = Math.max(serial, number + 1);
                    any = true;
                }
            } catch (RuntimeException ignored) {
                // Not one of this controller's tags.
            }
        }
        if (!any) {
            return false;
        }

        currentStackIndex = fallbackIndex;
        for (int i = 0; i < stacks.size(); i++) {
            for (Map.Entry<Integer, Fragment> entry : found.get(i).entrySet()) {
                stacks.get(i).push(entry.getValue());
            }
            Stack<Fragment> stack = stacks.get(i);
            if (!stack.isEmpty() && !stack.peek().isHidden() && !stack.peek().isDetached()) {
                currentStackIndex = i;
            }
        }
        if (stacks.get(currentStackIndex).isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            addFragment(transaction, currentStackIndex, rootFragmentListener.getRootFragment(currentStackIndex));
            commit(transaction, null);
        }
        return true;
    }

    private void notifyTab(Fragment fragment, int index) {
        if (transactionListener != null) {
            transactionListener.onTabTransaction(fragment, index);
        }
    }

    private void notifyFragment(Fragment fragment, TransactionType transactionType) {
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, transactionType);
        }
    }
}
