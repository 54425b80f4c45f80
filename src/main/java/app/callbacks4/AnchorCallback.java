/*
 * Single-method callback receiving a ReviewRuleDescriptionInterface.AnchorData value.
 */
package app.callbacks4;

import jp.telrelia.app.model.review.ReviewRuleDescriptionInterface;

public interface AnchorCallback {
    void onAnchorChanged(ReviewRuleDescriptionInterface.AnchorData anchor);
}
