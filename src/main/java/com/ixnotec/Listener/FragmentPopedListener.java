package com.ixnotec.Listener;

/** The messaging fragment, told that a child fragment above it was taken off. */
public interface FragmentPopedListener {
    void fragmentDetached();
}
