/*
 * True only for the INDIVIDUAL segment, false for any other.
 */
package sk.tb.ib.tatraandroid.product_catalog

import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment

val ProductCatalogSegment.isIndividual get() = this == ProductCatalogSegment.INDIVIDUAL
