package app.databinding;

import android.view.View;

import app.product.view.ReviewRow;
import r0.c_2;
import r0.g_2;

public abstract class ReviewItemBinding extends g_2 {

    public ReviewRow.ReviewContentItem review;
    public final ReviewContentBinding itemHolder;

    public ReviewItemBinding(c_2 _bindingComponent, View _root, ReviewContentBinding itemHolder) {
        // One local field: itemHolder, which ReviewListBinding observes as local field 0.
        super(_bindingComponent, _root, 1);
        this.itemHolder = itemHolder;
    }

    public abstract void setReview(ReviewRow.ReviewContentItem item);
}
