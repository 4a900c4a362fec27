/*
 * Keeps its own stack of BasicFragments that mirrors what was added to one container; only the top
 * one is shown. startFragment and popFragment queue add, hide, show and remove steps on a single
 * pending FragmentTransaction, shared through transaction(). popFragment commits at once.
 * startFragment leaves the transaction open, so commit must be called after it for the change to
 * appear. The stack itself changes immediately, before any commit. saveState and restoreState
 * carry the stack's order across recreation as a list of tags.
 */
package com.zenvevio.chat.library.dependence.basecomponents;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Stack;

/**
 * A stack of BasicFragments shown one at a time in one container of an activity. Changes are
 * collected in a transaction until commit.
 */
public class CustomFragmentManager {
    /**
     * Bundle key under which saveState and restoreState keep the tags.
     */
    private static final String KEY_TAGS = "custom_fragment_tags";

    private final FragmentActivity activity;
    private final int containerId;
    private final FragmentManager manager;
    /**
     * The bottom entry is the first fragment started; the top is the visible one.
     */
    private final Stack<BasicFragment> fragmentStack = new Stack<>();
    /**
     * The pending transaction, null when nothing is queued. transaction() creates it lazily and
     * commit clears it.
     */
    private FragmentTransaction transaction;

    private CustomFragmentManager(FragmentActivity activity, int containerId, FragmentManager manager) {
        this.activity = activity;
        this.containerId = containerId;
        this.manager = manager;
    }

    public static CustomFragmentManager create(FragmentActivity activity, int containerId, FragmentManager manager) {
        return new CustomFragmentManager(activity, containerId, manager);
    }

    public Stack<BasicFragment> getFragmentStack() {
        return fragmentStack;
    }

    public int getStackSize() {
        return fragmentStack.size();
    }

    public BasicFragment getTopFragment() {
        // Returns null on an empty stack instead of the EmptyStackException that peek would throw.
        return fragmentStack.isEmpty() ? null : fragmentStack.peek();
    }

    public void startFragment(Class<? extends BasicFragment> fragmentClass, String tag, Bundle args) {
        startFragment(fragmentClass, tag, true, args);
    }

    /**
     * Shows a new fragment of the class on top; without addToBackStack it replaces the top one.
     */
    public void startFragment(Class<? extends BasicFragment> fragmentClass, String tag, boolean addToBackStack, Bundle args) {
        // Fragment.instantiate builds the fragment by class name and attaches args, so the class
        // needs a public no-argument constructor.
        BasicFragment fragment = (BasicFragment) Fragment.instantiate(activity, fragmentClass.getName(), args);
        FragmentTransaction t = transaction();
        if (!fragmentStack.isEmpty()) {
            BasicFragment top = fragmentStack.peek();
            // With the back stack, the old top is only hidden and stays on the stack. Without it,
            // the old top is removed and popped, so the size stays the same. For example, [A, B]
            // and starting C without the back stack gives [A, C].
            if (addToBackStack) {
                t.hide(top);
            } else {
                t.remove(top);
                fragmentStack.pop();
            }
        }
        // restoreState later finds each fragment again by this tag, so two fragments sharing a tag
        // cannot be told apart there.
        t.add(containerId, fragment, tag);
        fragmentStack.push(fragment);
    }

    /** Removes the top fragment and shows the one below it. */
    public void popFragment() {
        if (fragmentStack.isEmpty()) {
            return;
        }
        FragmentTransaction t = transaction();
        t.remove(fragmentStack.pop());
        if (!fragmentStack.isEmpty()) {
            t.show(fragmentStack.peek());
        }
        // This commit also runs any steps startFragment queued that were not yet committed.
        commit();
    }

    public void commit() {
        if (transaction != null) {
            // Lets the commit run even after the activity has saved its state; a change made then
            // can be lost when the activity is restored.
            transaction.commitAllowingStateLoss();
            transaction = null;
        }
    }

    public void saveState(Bundle outState) {
        ArrayList<String> tags = new ArrayList<>();
        // A Stack iterates from bottom to top, so the list keeps the stack order and restoreState
        // pushes the fragments back in the same order.
        for (BasicFragment fragment : fragmentStack) {
            tags.add(fragment.getTag());
        }
        outState.putStringArrayList(KEY_TAGS, tags);
    }

    public void restoreState(Bundle savedInstanceState) {
        // savedInstanceState must not be null here.
        ArrayList<String> tags = savedInstanceState.getStringArrayList(KEY_TAGS);
        // The stack is emptied first. Tags whose fragment is not found or is not a BasicFragment
        // are skipped, so the restored stack can be shorter than the saved one.
        fragmentStack.clear();
        if (tags != null) {
            for (String tag : tags) {
                Fragment fragment = manager.findFragmentByTag(tag);
                if (fragment instanceof BasicFragment) {
                    fragmentStack.push((BasicFragment) fragment);
                }
            }
        }
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        return transaction;
    }
}
