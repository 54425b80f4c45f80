/*
 * Reads the "reviewOwnProductItem" extra from a Bundle, typed as ReviewOwnProductItemInterface.
 */
package review;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;

public final class ReviewBundles {
   public static final Serializable getReviewOwnProductItem(Bundle bundle) {
      // This typed getSerializable overload exists only from API 33; it returns null when the key
      // is missing or holds another class.
      return bundle.getSerializable("reviewOwnProductItem", ReviewOwnProductItemInterface.class);
   }
}
