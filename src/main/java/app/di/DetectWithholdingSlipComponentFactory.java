/*
 * Creates a new DetectWithholdingSlipComponent for a DetectWithholdingSlipActivity, built on the
 * application component held here.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity;

public final class DetectWithholdingSlipComponentFactory implements k6.b_2.a_2 {

    public final AppComponentImpl appComponentImpl;

    public DetectWithholdingSlipComponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks ownerKey) {
        // The cast rejects any other owner with ClassCastException and a null owner fails
        // requireNonNull; the owner itself is not passed on.
        Objects.requireNonNull((DetectWithholdingSlipActivity) ownerKey);

        return new DetectWithholdingSlipComponent(appComponentImpl);

    }
}
