package com.zenvevio.chat.library.dependence.basecomponents;

/**
 * What a fragment navigates up to.
 */
public interface NavigationUpFragment {
}
