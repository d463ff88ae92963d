package unnamed;

/**
 * One row of the order confirmation list.
 */
public final class ShopStockItem {
}
