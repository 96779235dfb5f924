package com.ixnotec.nina.mobile;

/**
 * <p/>
 * Represents the disposition types of input.
 */

/* package */ enum InputType2 {
    /**
     * Each label is the lowercase name that toString() returns.
     */
    TEXT("text"), SSML("ssml"), URI("uri"), LOCAL_FILE("local_file");

    private final String label;

    private InputType2(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

}
