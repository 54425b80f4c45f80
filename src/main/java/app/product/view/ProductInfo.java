/*
 * Read-only view of a product's code, price, name, id and shop name.
 */
package app.product.view;

public interface ProductInfo {

    String getProductCode();

    int getPrice();

    String getProductName();

    long getProductId();

    String getShopName();
}
