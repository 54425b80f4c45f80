package app.common;

/** A presenter of product rows (the review rows' bindings hold their presenter as one); the rows' screens implement it through ShopView. */
public interface ProductSummary {
}
