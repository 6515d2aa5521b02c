package app.viewability.traverse;

import android.view.View;

import androidx.annotation.NonNull;

import ad.viewability.session.AdSession3;
import app.session.SessionRegistry;
import app.viewability.util.JsonUtils2;
import app.viewability.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONObject;

public class RootViewTraverser implements ViewTraverser {

    private final ViewTraverser rootTraverser;

    /**
     * Constructor.
     * @param rootTraverser The {@link ViewTraverser} instance responsible for traversing the subtree hierarchy of each root.
     */
    public RootViewTraverser(ViewTraverser rootTraverser) {
        this.rootTraverser = rootTraverser;
    }

    /**
     * @return A list of the distinct root views of the sessions' ad views, sorted by ascending z-order.
     */
    @NonNull
    ArrayList<View> getRootViews() {
        // List of roots from all windows and hierarchies.
        ArrayList<View> roots = new ArrayList<>();

        final SessionRegistry sessionRegistry = SessionRegistry.getInstance();
        if (sessionRegistry == null) {
            return roots;
        }

        Collection<AdSession3> sessions = sessionRegistry.getFocusedSessions();

        final int expectedSize = 2 * sessions.size() + 3;
        IdentityHashMap<View, View> seenRoots = new IdentityHashMap<>(expectedSize);
        List<View> rootsZ = roots;

        for (AdSession3 session : sessions) {
            View adView = session.getAdView();
            if (adView == null || !ViewUtils.isVisible(adView)) {
                continue;
            }

            // Find root.
            View root = adView.getRootView();
            if (root == null) {
                continue;
            }
            // Already added
            if (seenRoots.containsKey(root)) {
                continue;
            }
            seenRoots.put(root, root);

            // Add according to zOrder
            float zOrder = ViewUtils.getZ(root);
            int index = rootsZ.size();
            while (index > 0 && ViewUtils.getZ(rootsZ.get(index - 1)) > zOrder) {
                --index;
            }
            rootsZ.add(index, root);
        }

        return roots;
    }

    @Override
    public JSONObject getViewData(View rootView) {
        return JsonUtils2.rectToJson(0 ,0, 0, 0);
    }

    @Override
    public void traverse(View rootView, JSONObject rootData,
                         ViewVisitor viewVisitor,
                         boolean traverseByZ) {

        // Get list of all roots for all sessions
        ArrayList<View> roots = getRootViews();
        for (View root : roots) {
            viewVisitor.onVisit(root, rootTraverser, rootData);
        }
    }
}
