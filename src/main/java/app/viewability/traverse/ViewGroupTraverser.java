package app.viewability.traverse;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.viewability.util.JsonUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Expands an intermediate view group node into all of its child nodes.
 */
public class ViewGroupTraverser implements ViewTraverser {
    // Temp variable to avoid allocations.
    private final int[] location = new int[2];

    /**
     * Traverse this node's children in the order they are from this parent.
     * @param parent The parent node whose children need to be traversed.
     * @param parentData The data associated with the parent container.
     * @param visitor The handler for each node visited.
     */
    private void traverseChildren(ViewGroup parent, JSONObject parentData, ViewVisitor visitor) {
        for (int i = 0; i < parent.getChildCount(); i += 1) {
            View child = parent.getChildAt(i);
            visitor.onVisit(child, this, parentData);
        }
    }

    /**
     * Traverses this node's children in ascending order of their Z values. Children with the same
     * Z value are traversed in the order in which they appear in the parent.
     * @param parent The parent container.
     * @param parentData The data associated with the parent view.
     * @param visitor The handler for each child node visited.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void traverseChildrenByZ(ViewGroup parent, JSONObject parentData, ViewVisitor visitor) {
        HashMap<Float, ArrayList<View>> map = new HashMap<>();

        // Group the children by their Z value.
        for (int i = 0; i < parent.getChildCount(); i += 1) {
            View child = parent.getChildAt(i);
            ArrayList<View> list = map.get(child.getZ());
            if (list == null) {
                list = new ArrayList<>();
                map.put(child.getZ(), list);
            }
            list.add(child);
        }

        // Get a sorted list of all the mapped Z-values
        ArrayList<Float> zlist = new ArrayList<>(map.keySet());
        Collections.sort(zlist);

        // For each Z-value in order, visit the children with that value in hierarchy order.
        Iterator<Float> iterator = zlist.iterator();
        while (iterator.hasNext()) {
            ArrayList<View> current = map.get(iterator.next());
            for (View child : current) {
                visitor.onVisit(child, this, parentData);
            }
        }
    }

    /**
     * See {@link ViewTraverser#getViewData(View)}
     * @param view The view for which the data is needed.
     * @return The on-screen position and size of the view.
     */
    @Override
    public JSONObject getViewData(View view) {
        if (null == view) {
            return JsonUtils2.rectToJson(0, 0, 0, 0);
        }

        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);

        return JsonUtils2.rectToJson(location[0], location[1], width, height);
    }

    /**
     * Performs the actual traversal of the child nodes with the corresponding values and the {@link ViewVisitor}.
     * @param rootView The view to traverse.
     * @param rootData Views information.
     * @param visitor The callback to invoke on each view.
     * @param traverseByZ Whether to traverse the children based on the Z-order of each view.
     */
    @Override
    public void traverse(View rootView, JSONObject rootData, ViewVisitor visitor,
                         boolean traverseByZ) {

        // Only traverse ViewGroups.
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) rootView;

        // Traverse children, by z-priority if possible.
        if (traverseByZ && Build.VERSION.SDK_INT >= 21) {
            traverseChildrenByZ(root, rootData, visitor);
        } else {
            traverseChildren(root, rootData, visitor);
        }
    }
}
