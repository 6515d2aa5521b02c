package app.viewability.traverse;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverser {
    /**
     * Traverse its children.
     * @param parentView The view whose child views need to be traversed.
     * @param viewData The data corresponding to the view.
     * @param viewVisitor The visitor to be called upon traversing each child view.
     * @param traverseByZ Whether to traverse the children based on the order specified in the hierarchy or by Z-order
     */
    void traverse(View parentView, JSONObject viewData, ViewVisitor viewVisitor, boolean traverseByZ);

    /**
     * Get the {@link JSONObject} data associated with this view.
     * @param view The view for which the data is needed.
     * @return The data associated with the view.
     */
    JSONObject getViewData(View view);

    interface ViewVisitor {
        void onVisit(View view, ViewTraverser viewTraverser, JSONObject parentViewData);
    }
}
