/*
 * Abstract binding for a ranking list screen with a root constraint layout, an observable recycler
 * view, a swipe refresh layout and a retry button, plus the ranking state that a subclass's
 * setRanking() binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ranking.RankingState;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

public abstract class ObservableListBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final ObservableRecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    public final Button retryButton;
    public RankingState ranking;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setRanking(RankingState Ranking);

    public ObservableListBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, ObservableRecyclerView listView, SwipeRefreshLayout refreshLayout, Button retryButton) {
        // Passes 4 as the count of observed local fields, which sets how many slots a subclass can
        // register observables in.
        super(_bindingComponent, _root, 4);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
    }
}
