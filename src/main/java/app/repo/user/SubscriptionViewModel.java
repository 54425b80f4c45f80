/*
 * Action creator that only stores the relay and repository it is given; both Disposable fields
 * start null and nothing here assigns them.
 */
package app.repo.user;

import app.flux3.ActionRelay;
import app.flux3.BaseActionCreator;
import T7.ToDoRepository;

import io.reactivex.disposables.Disposable;

public final class SubscriptionViewModel extends BaseActionCreator {
    public final ActionRelay dataSource;
    public final ToDoRepository repository;
    public Disposable pendingRefresh;
    public Disposable pendingSubscription;

    public SubscriptionViewModel(ActionRelay actionRelay, ToDoRepository userRepository) {
        this.dataSource = actionRelay;
        this.repository = userRepository;
    }
}
