package com.ixnotec.richengine.store.nodestore.controls;

/**
 * Props for a list group whose picked item stays highlighted.
 */
public class ListSelectableGroupProps extends ListGroupProps {
}
