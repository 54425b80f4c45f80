package app.preference.store;

import jp.telrelia.app.model.product.ProductListLayoutType;

/**
 * 一覧画面の一覧レイアウト設定を保存・取得する。
 */
public interface ProductListLayoutStore {
    /**
     * 指定indexの名前を取得する。
     *
     * @param index index。
     * @return 名前。
     */
    String getName(int index);

    /**
     * 指定indexの名前を保存する。
     *
     * @param index index。
     * @param name  名前。
     */
    void setName(int index, String name);

    /**
     * 指定indexのレイアウト種別を取得する。
     *
     * @param index index。
     * @return レイアウト種別。
     */
    ProductListLayoutType getLayoutType(int index);

    /**
     * 指定indexのレイアウト種別を保存する。
     *
     * @param index      index。
     * @param layoutType レイアウト種別。
     */
    void setLayoutType(int index, ProductListLayoutType layoutType);
}
