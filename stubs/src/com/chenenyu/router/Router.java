// Stand-in for the chenenyu Router (the app's fork; not served): the result callbacks that pages
// register under an id, dropped with remove(id) when the page goes.
package com.chenenyu.router;

import android.util.SparseArray;

public class Router {

    private static final SparseArray<Object> CALLBACKS = new SparseArray<>();

    public static void remove(int id) {
        CALLBACKS.remove(id);
    }
}
