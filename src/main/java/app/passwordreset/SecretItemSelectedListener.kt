/*
 * Turns a spinner choice into a secret question id for the view model. The adapter holds names
 * only, so the chosen name is matched against the items list.
 */
package app.passwordreset

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.gojuno.koptional.toOptional
import jp.telrelia.app.model.password.reissue.EldeZaSecretItemInterface

class SecretItemSelectedListener(private val spinner: Spinner,
                                 private val secretItems: List<EldeZaSecretItemInterface>,
                                 private val fragment: EldeZaFragment)
    : AdapterView.OnItemSelectedListener {
    /**
     * Keeps the last chosen id.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedSecretName = spinner.getItemAtPosition(position) as? String ?: return
        // With duplicate names the first item wins; a non-string entry or no match leaves the
        // previous id.
        val selectedItem = secretItems.firstOrNull { it.secretName == selectedSecretName } ?: return
        fragment.viewModel.selectedSecretId.accept(selectedItem.secretId.toOptional())
    }
}
