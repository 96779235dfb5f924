package com.ixnotec.richengine.render.widgets;

/**
 * Applies a container's separator, size, alignment and spacing from its props.
 */
public interface ContainerViewModifier {
    void addContainerSeparator();

    void addContainerSeparatorSpace();

    void modifyContainerAlignment();

    void modifyContainerSize();

    void modifyContainerSpace();
}
