/*
 * Pairs a catalog category with whether it is the top category.
 */
package sk.tb.ib.tatraandroid.product_catalog

import sk.tb.mobapp.productcatalog.types.ProductCatalogCategory

data class ProductCatalogCategoryWrapper(
    val category: ProductCatalogCategory,
    val selected: Boolean,
)
