package com.ixnotec.richengine.store.nodestore.controls;

/**
 * Props for a list shown in an outlined group under its header.
 */
public class ListGroupProps extends ListProps {
}
