/*
 * Binds a search results screen to a SearchViewModel held in filter and to a refresh flag.
 * executeBindings observes the view model's loading, empty, overlay, translationX, title and
 * translationY LiveData through updateLiveDataRegistration. Each emission reaches onFieldChange,
 * sets a dirty bit and triggers a rebind. From those values the pass shows or hides the status
 * layout, progress bar, message and overlay, shifts floatingLayout and sets the title. The
 * included search bar shares the lifecycle owner, invalidation and pending checks, and is executed
 * at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.common.UnitValue;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import app.search.ui.SearchViewModel;
import jp.telrelia.app.R;

public final class SearchResultBinding extends SearchBindingBase implements ClickListener.ClickHandler {
    /**
     * 22 binding slots in all: tagged views in 0 to 8, the toolbar include in 9 and views mapped
     * by id in 10 to 21.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout statusLayout;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final ClickListener clickListener;
    /**
     * Bits 1 to 128 flag local fields 0 to 7, with 32 for the search bar; 256 is refresh, 512
     * filter and 1024 full invalidation. executeBindings adds 2048 or 4096 to its local copy to
     * record loading as false or true. The field starts with all bits set until invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        String[] toolbarLayouts = {"view_search_condition_toolbar"};
        // The toolbar include sits inside view 1 and takes binding slot 9.
        INCLUDES.setIncludes(1, toolbarLayouts, new int[]{9}, new int[]{R.layout.view_search_condition_toolbar});
        VIEW_IDS = new SparseIntArray();
        // These views are found by their view id rather than by tag.
        VIEW_IDS.put(2131296663, 10);
        VIEW_IDS.put(2131297031, 11);
        VIEW_IDS.put(2131297115, 12);
        VIEW_IDS.put(2131297174, 13);
        VIEW_IDS.put(2131297175, 14);
        VIEW_IDS.put(2131297053, 15);
        VIEW_IDS.put(2131297054, 16);
        VIEW_IDS.put(2131297124, 17);
        VIEW_IDS.put(2131297119, 18);
        VIEW_IDS.put(2131297114, 19);
        VIEW_IDS.put(2131297051, 20);
        VIEW_IDS.put(2131297008, 21);
    }

    public SearchResultBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 22, INCLUDES, VIEW_IDS));
    }

    private SearchResultBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 9 is the toolbar include's binding, handed to the superclass as searchBar; the
        // other slots become the superclass's view fields.
        super(component, root, (SearchBarBinding) bindings[9], (LinearLayout) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[7], (TextView) bindings[21], (SwipeRefreshLayout) bindings[11], (ObservableRecyclerView) bindings[20], (LinearLayout) bindings[15], (ConstraintLayout) bindings[12], (TextView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[13]);
        FrameLayout frameLayout = (FrameLayout) bindings[10];
        ImageView firstImage = (ImageView) bindings[16];
        View spacer = (View) bindings[19];
        TextView firstText = (TextView) bindings[18];
        TextView secondText = (TextView) bindings[17];
        ImageView secondImage = (ImageView) bindings[14];
        ViewDataBinding viewDataBinding = this.searchBar;
        if (viewDataBinding != null) {
            // Linking the child back routes rebind requests from the search bar through this
            // binding.
            viewDataBinding.mContainingBinding = this;
        }
        this.toolbarContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.statusLayout = linearLayout;
        linearLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[5];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        TextView textView = (TextView) bindings[6];
        this.messageView = textView;
        textView.setTag(null);
        this.floatingLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same owner, so its LiveData is observed on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field id maps to bit 1 << id. Fields 0 and 6 both hold loading, 1 holds empty, 2
        // overlay, 3 translationX, 4 title, 5 the search bar and 7 translationY. Only fieldId 0
        // sets a bit; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        return false;
                                    }
                                    MutableLiveData<Float> liveData = (MutableLiveData) obj;
                                    if (fieldId == 0) {
                                        synchronized (this) {
                                            this.dirtyFlags |= 128;
                                        }
                                        return true;
                                    }
                                } else {
                                    MutableLiveData<Boolean> liveData = (MutableLiveData) obj;
                                    if (fieldId == 0) {
                                        synchronized (this) {
                                            this.dirtyFlags |= 64;
                                        }
                                        return true;
                                    }
                                }
                            } else {
                                SearchBarBinding searchBarBinding = (SearchBarBinding) obj;
                                if (fieldId == 0) {
                                    synchronized (this) {
                                        this.dirtyFlags |= 32;
                                    }
                                    return true;
                                }
                            }
                        } else {
                            MutableLiveData<String> liveData = (MutableLiveData) obj;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 16;
                                }
                                return true;
                            }
                        }
                    } else {
                        MutableLiveData<Float> liveData = (MutableLiveData) obj;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                            return true;
                        }
                    }
                } else {
                    MutableLiveData<Boolean> liveData = (MutableLiveData) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    }
                }
            } else {
                MutableLiveData<Boolean> liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
            }
        } else {
            MutableLiveData<Boolean> liveData = (MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar also counts.
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 alone is enough, because every mask in executeBindings except the derived 2048
            // contains it.
            this.dirtyFlags = 1024;
        }
        this.searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is not checked, since only one listener (id 1) exists; a null filter drops the
        // click.
        SearchViewModel searchViewModel = this.filter;
        if (searchViewModel != null) {
            searchViewModel.actionClicks.accept(UnitValue.INSTANCE);
        }
    }

    @Override
    public final void setFilter(SearchViewModel filter) {
        // Bit 512 is in every LiveData mask, so the next pass registers each LiveData of the new
        // model in place of the old one.
        this.filter = filter;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public final void setRefresh() {
        // This parameterless setter can only turn refresh on; it always stores TRUE.
        this.refresh = Boolean.TRUE;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean refreshValue = this.refresh;
        SearchViewModel viewModel = this.filter;
        float translationY = 0.0f;
        boolean statusVisible = true;
        Float noTranslation = null;
        boolean loading;
        boolean messageVisible;
        boolean overlayVisible;
        float translationX;
        String title;
        boolean progressVisible;
        // 2015 covers every stored bit except 32 (the search bar). If none of them is set, only
        // the search bar is executed below.
        if ((2015 & dirty) != 0) {
            long loadingDirty = dirty & 1793;
            if (loadingDirty != 0) {
                MutableLiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                // Registering under local field 0 observes this LiveData in place of any earlier
                // one; with a null view model it unregisters, and the value unboxes to false.
                updateLiveDataRegistration(0, loadingData);
                loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingDirty != 0) {
                    // Records the loading result as a derived bit for the status decision below:
                    // 4096 for true, 2048 for false.
                    if (loading) {
                        dirty |= 4096;
                    } else {
                        dirty |= 2048;
                    }
                }
            } else {
                loading = false;
            }
            if ((dirty & 1538) != 0) {
                MutableLiveData<Boolean> emptyData;
                if (viewModel != null) {
                    emptyData = viewModel.empty;
                } else {
                    emptyData = null;
                }
                updateLiveDataRegistration(1, emptyData);
                // The message shows when empty is false; a null value unboxes to false, so the
                // message is shown then too.
                messageVisible = !safeUnbox(emptyData != null ? emptyData.getValue() : null);
            } else {
                messageVisible = false;
            }
            if ((dirty & 1540) != 0) {
                MutableLiveData<Boolean> overlayData;
                if (viewModel != null) {
                    overlayData = viewModel.overlay;
                } else {
                    overlayData = null;
                }
                updateLiveDataRegistration(2, overlayData);
                // Uses the same inversion as the message: the overlay is visible when the overlay
                // value is false.
                overlayVisible = !safeUnbox(overlayData != null ? overlayData.getValue() : null);
            } else {
                overlayVisible = false;
            }
            if ((dirty & 1544) != 0) {
                MutableLiveData<Float> translationXData;
                if (viewModel != null) {
                    translationXData = viewModel.translationX;
                } else {
                    translationXData = null;
                }
                updateLiveDataRegistration(3, translationXData);
                translationX = safeUnbox(translationXData != null ? translationXData.getValue() : null);
            } else {
                translationX = 0.0f;
            }
            if ((dirty & 1552) != 0) {
                MutableLiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 1600) != 0) {
                // The same loading LiveData is registered again as local field 6. That field feeds
                // the progress bar mask 1600, while field 0 feeds the status mask 1793.
                MutableLiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(6, loadingData);
                progressVisible = safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                progressVisible = false;
            }
            if ((dirty & 1664) != 0) {
                MutableLiveData<Float> translationYData;
                if (viewModel != null) {
                    translationYData = viewModel.translationY;
                } else {
                    translationYData = null;
                }
                updateLiveDataRegistration(7, translationYData);
                // A null translationY value unboxes to 0.
                translationY = safeUnbox(translationYData != null ? translationYData.getValue() : noTranslation);
            }
        } else {
            translationY = 0.0f;
            translationX = 0.0f;
            title = null;
            messageVisible = false;
            overlayVisible = false;
            loading = false;
            progressVisible = false;
        }
        // refresh is consulted only when loading was found false (bit 2048); a null refresh
        // unboxes to false.
        boolean notRefreshing = (dirty & 2048) != 0 ? !safeUnbox(refreshValue) : false;
        long statusDirty = dirty & 1793;
        // With loading false and refresh TRUE, bit 2048 is set and notRefreshing is false, so the
        // status layout is hidden. With loading true, statusVisible stays true whatever refresh
        // holds.
        if (statusDirty != 0) {
            if (!loading) {
                statusVisible = notRefreshing;
            }
        } else {
            statusVisible = false;
        }
        if (statusDirty != 0) {
            BindingAdapters.visibleOrGone(this.statusLayout, statusVisible);
        }
        if ((dirty & 1600) != 0) {
            BindingAdapters.visibleOrGone(this.progressBar, progressVisible);
        }
        if ((dirty & 1538) != 0) {
            BindingAdapters.visibleOrGone(this.messageView, messageVisible);
        }
        // floatingLayout is moved only on API level 11 or higher.
        if ((1544 & dirty) != 0 && ViewDataBinding.SDK_INT >= 11) {
            this.floatingLayout.setTranslationX(translationX);
        }
        if ((1664 & dirty) != 0 && ViewDataBinding.SDK_INT >= 11) {
            this.floatingLayout.setTranslationY(translationY);
        }
        if ((dirty & 1540) != 0) {
            // The overlay uses visibleOrInvisible, unlike the other three views.
            BindingAdapters.visibleOrInvisible(this.overlayLayout, overlayVisible);
        }
        if ((1552 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The click listener is attached only on full invalidation.
        if ((dirty & 1024) != 0) {
            this.actionIcon.setOnClickListener(this.clickListener);
        }
        // The search bar is executed on every pass, whatever bits were set.
        this.searchBar.executePendingBindings();
    }
}
