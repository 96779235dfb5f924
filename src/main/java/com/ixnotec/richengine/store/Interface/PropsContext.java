package com.ixnotec.richengine.store.Interface;

/**
 * Marks the style context of a control's props.
 */
public interface PropsContext {
}
