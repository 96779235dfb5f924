/*
 * Two constants that select the validation mode stored in DotDocumentConfiguration2.
 */
package sk.tb.mobapp.clid.types;

import sk.tb.mobapp.annotations.Since;

@Since(value = "3.17")
public enum DotDocumentValidationMode {
    STANDARD,
    STRICT;
}
