/*
 * Moves the launch values of a OneStopActivity between the activity and a Bundle: three required
 * ones (isNeedOrderBatchSelect, year, shopId) and two optional ones (orderIdList,
 * currentNavigationType). The builder fills the required ones, and pack saves every present value
 * into state. bind restores them from the Intent extras or a saved bundle, writing some directly
 * to fields and others through setters.
 */
package jp.telrelia.app.ui.onestop;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.onestop2.NavigationType;

import java.util.ArrayList;

// Binds and packs the extras of `OneStopActivity`.
public final class OneStopActivityAutoBundle {
  @NonNull
  public static Builder builder(boolean isNeedOrderBatchSelect, @NonNull String year, long shopId) {
    // The parameters arrive in a different order from the Builder constructor and are reordered
    // here, so builder(flag, year, id) becomes new Builder(id, year, flag); each value still lands
    // under its own key.
    return new Builder(shopId, year, isNeedOrderBatchSelect);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(long shopId, @NonNull String year, boolean isNeedOrderBatchSelect) {
      mBundle.putBoolean("isNeedOrderBatchSelect", isNeedOrderBatchSelect);
      mBundle.putString("year", year);
      mBundle.putLong("shopId", shopId);
    }
  }

  public static void pack(@NonNull OneStopActivity target, @NonNull Bundle state) {
    state.putBoolean("isNeedOrderBatchSelect", target.isNeedOrderBatchSelect);
    target.getYear();
    state.putString("year", target.getYear());
    state.putLong("shopId", target.getShopId());
    if (target.getOrderIdList() != null) {
      state.putSerializable("orderIdList", target.getOrderIdList());
    }
    if (target.getCurrentNavigationType() != null) {
      state.putSerializable("currentNavigationType", target.getCurrentNavigationType());
    }
  }

  public static void bind(@NonNull OneStopActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Stops at the first missing required key; with "shopId" absent, isNeedOrderBatchSelect and year
   * are already assigned when the exception is thrown.
   */
  public static void bind(@NonNull OneStopActivity target, @NonNull Bundle state) {
    if (!state.containsKey("isNeedOrderBatchSelect")) {
      throw new IllegalStateException("isNeedOrderBatchSelect is required, but not found in the bundle.");
    }
    boolean isNeedOrderBatchSelect = state.getBoolean("isNeedOrderBatchSelect");
    target.isNeedOrderBatchSelect = isNeedOrderBatchSelect;
    if (!state.containsKey("year")) {
      throw new IllegalStateException("year is required, but not found in the bundle.");
    }
    String year = state.getString("year");
    target.year = year;
    if (!state.containsKey("shopId")) {
      throw new IllegalStateException("shopId is required, but not found in the bundle.");
    }
    long shopId = state.getLong("shopId");
    target.setShopId(shopId);
    if (state.containsKey("orderIdList")) {
      // The list is read back as a raw ArrayList, so its element type is not checked at this
      // point.
      ArrayList orderIdList = (ArrayList) state.getSerializable("orderIdList");
      target.setOrderIdList(orderIdList);
    }
    if (state.containsKey("currentNavigationType")) {
      NavigationType currentNavigationType = (NavigationType) state.getSerializable("currentNavigationType");
      target.setCurrentNavigationType(currentNavigationType);
    }
  }
}
