/*
 * Shows a full-screen help image in a transparent dialog and logs its screen view on each resume.
 * Tapping the image, the frame around it or the area outside closes it.
 */
package app.searchmap

import app.analytics2.FirebaseAnalyticsDispatcher
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import app.databinding.ImageFrameBinding
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType

@AndroidEntryPoint
class SearchMapHelpDialog: DialogFragment() {
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills firebaseAnalyticsDispatcher before onResume reads it.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.screen(activity, OpenScreenType.SEARCH_MAP_HELP)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = ImageFrameBinding.inflate(dialog.layoutInflater)
        // Kind 0 makes ActionClickListener dismiss this dialog.
        binding.imageView.setOnClickListener(ActionClickListener(0, dialog))
        binding.frameLayout.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        // A transparent, full-size window lets frameLayout cover the screen, so taps around the
        // image reach its dismiss listener.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isCancelable = true
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}
