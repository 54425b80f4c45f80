package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import onestop.CloseHostListener;
import onestop.OneStopRequestCompleteViewModel;

public class FragmentOnestopRequestCompleteBinding {
    public final View root;
    public final View closeButton;
    public OneStopRequestCompleteViewModel viewModel;
    public CloseHostListener listener;

    public FragmentOnestopRequestCompleteBinding(View root) {
        this.root = root;
        this.closeButton = root.findViewById(jp.telrelia.app.R.id.onestop_request_complete_close);
        closeButton.setOnClickListener(v -> { if (listener != null) listener.closeHost(); });
    }

    public static FragmentOnestopRequestCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentOnestopRequestCompleteBinding(inflater.inflate(jp.telrelia.app.R.layout.fragment_onestop_request_complete, parent, attachToParent));
    }
}
