package app.repo.user;

import app.flux3.ActionRelay;
import app.flux3.BaseActionCreator;
import app.repository.UserRepository;

import io.reactivex.disposables.Disposable;

/**
 * Store pairing an ActionRelay with the UserRepository. pendingRefresh and pendingSubscription
 * stay null until something assigns them.
 */
public final class SubscriptionViewModel extends BaseActionCreator {
    public final ActionRelay dataSource;
    public final UserRepository repository;
    public Disposable pendingRefresh;
    public Disposable pendingSubscription;

    public SubscriptionViewModel(ActionRelay actionRelay, UserRepository userRepository) {
        this.dataSource = actionRelay;
        this.repository = userRepository;
    }
}
