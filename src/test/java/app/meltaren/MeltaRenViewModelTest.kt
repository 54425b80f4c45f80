package app.meltaren

import app.events.AppStore
import app.flux3.ActionRelay
import app.flux3.Releasable
import app.mapper.Base64Text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PIN step: errors show only on touched invalid fields, and next needs a 4-digit PIN, a 6-16 caps password and consent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class MeltaRenViewModelTest {
    @Test
    fun nextIsEnabledOnlyWithValidPinPasswordAndConsent() {
        val store = AppStore(ActionRelay())
        val api = retrofit2.Retrofit.Builder().baseUrl("http://localhost/").build()
        val pins = actions.OneStopStore(api.create(app.api2.OneStopTermApi2::class.java), api.create(app.api2.OneStopTermSource::class.java),
            api.create(app.api2.OneStopMyNumberApi2::class.java), api.create(app.api2.OneStopRequestApi::class.java), ActionRelay())
        val viewModel = MeltaRenViewModel(object : Releasable { override fun release() {} }, store, pins)
        store.stateChanges().accept(Unit)

        viewModel.supportPinInput = Base64Text("123")
        viewModel.supportPinTouched = true
        viewModel.electronicCertificatePinInput = Base64Text("abc123")
        viewModel.isAgreed = true
        store.stateChanges().accept(Unit)
        viewModel.getViewItem().run {
            assertEquals(listOf(true, false, false), listOf(isShownSupportPinError, isShownElectronicCertificatePinError, enabledNextButton))
        }

        viewModel.supportPinInput = Base64Text("0123")
        viewModel.electronicCertificatePinInput = Base64Text("ABC123")
        store.stateChanges().accept(Unit)
        viewModel.getViewItem().run {
            assertEquals(listOf(false, false, true), listOf(isShownSupportPinError, isShownElectronicCertificatePinError, enabledNextButton))
        }
    }
}
