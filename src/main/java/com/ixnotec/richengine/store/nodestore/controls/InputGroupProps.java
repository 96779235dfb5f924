package com.ixnotec.richengine.store.nodestore.controls;

/**
 * Props for an input with a text joined to it, such as a unit or a prefix.
 */
public class InputGroupProps extends InputProps {
    private String inputGroupText;

    public void setInputGroupText(String inputGroupText) {
        this.inputGroupText = inputGroupText;
    }
}
