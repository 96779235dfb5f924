/*
 * Strategy that picks one Resolution from a list of candidates.
 */
package com.bribetra.dot.capture;

import java.util.List;

public interface ResolutionSelector {
    public Resolution select(List<? extends Resolution> list);
}
