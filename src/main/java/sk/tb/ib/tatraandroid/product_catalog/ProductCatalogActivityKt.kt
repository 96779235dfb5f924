/*
 * Maps 0 to INDIVIDUAL and every other Int to BUSINESS.
 */
package sk.tb.ib.tatraandroid.product_catalog

import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment

fun Int.toSegment() = if (this == 0) ProductCatalogSegment.INDIVIDUAL else ProductCatalogSegment.BUSINESS
