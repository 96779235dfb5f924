/*
 * Three constants that the DotFaceAttribute holder classes pair with a value.
 */
package sk.tb.mobapp.clid.types;

import sk.tb.mobapp.annotations.Since;

@Since(value = "3.17")
public enum DotFaceAttributeOption {
    USE_DEFAULT,
    USE_VALUE,
    DELETE;
}
