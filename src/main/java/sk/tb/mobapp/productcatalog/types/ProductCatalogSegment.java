/*
 * The two customer segments that a catalog request can select.
 */
package sk.tb.mobapp.productcatalog.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
public enum ProductCatalogSegment {
    INDIVIDUAL, BUSINESS
}
