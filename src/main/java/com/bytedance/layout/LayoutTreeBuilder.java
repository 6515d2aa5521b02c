/*
 * Builds a layout node tree from a JSON template and measures it. The constructor takes the root
 * template, an extra data object, a viewport size and a theme. buildTree converts JSON nodes into
 * LayoutNode objects recursively through parseChildren and parseNode, sizes the root against the
 * viewport and the screen, and runs LayoutEngine over the result. Node styles are filled from
 * JsonConfigHelper defaults, and texts are resolved from the flattened extra data through
 * resolveFirstValue.
 */
package com.bytedance.layout;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bytedance.a.a.b.CacheContext;
import com.bytedance.a.a.b.h.json.ActionCode;
import com.bytedance.a.a.b.h.json.JsonFlattener;
import com.bytedance.a.a.b.h.json.LayoutBox;
import com.bytedance.a.a.b.h.json.LayoutNode;
import com.bytedance.a.a.b.h.json.SectionPayload;
import com.bytedance.a.a.b.h.json.WorkoutInfo;
import com.bytedance.display.util.DisplayUtil;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class LayoutTreeBuilder {
    /**
     * Maps an action type to a fixed subtitle. parseNode applies it only when the primary info is
     * not marked done.
     */
    private static HashMap<String, String> overrideValues = new HashMap<>();

    static {
        overrideValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
        overrideValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
        overrideValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    private JSONObject rootConfig;
    private JSONObject extraConfig;
    private JsonFlattener textResolver;
    private ViewportSize pageSize;
    private SectionPayload themeConfig;
    private TemplateMerger variantResolver;

    public LayoutTreeBuilder(JSONObject root, JSONObject extra, JSONObject viewport, JSONObject theme) {
        rootConfig = root;
        extraConfig = extra;
        textResolver = new JsonFlattener(extra);
        pageSize = ViewportSize.fromJson(viewport);
        themeConfig = SectionPayload.parse(theme);
    }

    public LayoutNode buildTree() {
        // Runs before parseChildren, because parseNode queries textResolver through
        // resolveFirstValue.
        textResolver.flatten();
        LayoutNode root = parseChildren(rootConfig, null);
        applyLayoutSize(root);
        LayoutEngine engine = new LayoutEngine();
        LayoutEngine.Bounds bounds = new LayoutEngine.Bounds();
        ViewportSize size = pageSize;
        // The engine bounds take the raw viewport width and height, not the screen-clamped size
        // set on the root.
        bounds.width = size.maxWidth;
        bounds.height = size.maxHeight;
        bounds.padding = 0;
        engine.setBounds(bounds);
        engine.layout(root, 0, 0);
        engine.reset();
        LayoutBox box = engine.layoutResult;
        // a failure value of 65536 means there is no usable layout
        if (box.failure == 65536.0F) {
            return null;
        }
        return box.root;
    }

    private void applyLayoutSize(LayoutNode node) {
        if (node == null) {
            return;
        }
        int width = DisplayUtil.pxToDp(CacheContext.getContext(), DisplayUtil.getScreenWidth(CacheContext.getContext()));
        float right;
        // Example: maxWidth 400 on a 360 dp screen gives 360, unless unclamped is set, which keeps
        // 400.
        if (pageSize.unclamped) {
            right = pageSize.maxWidth;
        } else {
            right = Math.min(pageSize.maxWidth, width);
        }
        // A max height of exactly 0 sets bottom to 0. Otherwise bottom gets the height, clamped to
        // the real screen height unless unclamped is set. Each branch writes its own decoded cover
        // value.
        if (pageSize.maxHeight == 0) {
            node.setRight(right);
            node.getNodeData().getPrimary().setCoverUrl(StringDecoder.decode(""));
            node.setBottom(0);
        } else {
            node.setRight(right);
            int screenHeight = DisplayUtil.pxToDp(CacheContext.getContext(), DisplayUtil.getRealScreenHeight(CacheContext.getContext()));
            node.setBottom(pageSize.unclamped ? pageSize.maxHeight : Math.min(pageSize.maxHeight, screenHeight));
            node.getNodeData().getPrimary().setCoverUrl(StringDecoder.decode(""));
        }
    }

    public LayoutNode parseChildren(JSONObject node, LayoutNode parent) {
        if (node == null) {
            return null;
        }
        String type = node.optString(StringDecoder.decode(""));
        // For this template type, a theme item matching the node's id replaces the node's JSON
        // whenever mergeForId returns one.
        if (TextUtils.equals(type, StringDecoder.decode(""))) {
            int id = node.optInt(StringDecoder.decode(""));
            if (themeConfig != null) {
                variantResolver = new TemplateMerger();
                JSONObject replaced = variantResolver.mergeForId(themeConfig.items, id, node);
                if (replaced != null) {
                    node = replaced;
                }
            }
        }
        LayoutNode layoutNode = parseNode(node);
        layoutNode.setParent(parent);

        // Children come as an array of row arrays, and each child is also added to one flat list.
        // Row entries that are not arrays are skipped.
        JSONArray groups = node.optJSONArray(StringDecoder.decode(""));
        if (groups == null) {
            layoutNode.setChildren((List) null);
            return layoutNode;
        } else {
            List<LayoutNode> allChildren = new ArrayList<>();
            List<List<LayoutNode>> nestedChildren = new ArrayList<>();
            for (int i = 0; i < groups.length(); ++i) {
                JSONArray group = groups.optJSONArray(i);
                if (group == null) {
                    continue;
                }
                List<LayoutNode> groupChildren = new ArrayList<>();
                int maxIndex = group.length();
                // For this type, a row is read up to the primary weight instead of its length. An
                // index past the end gives a null object, so a null child is added: weight 3 on a
                // two-element row adds two nodes and one null.
                if (TextUtils.equals(type, StringDecoder.decode(""))) {
                    maxIndex = layoutNode.getNodeData().getPrimary().getWeight();
                }
                for (int j = 0; j < maxIndex; ++j) {
                    JSONObject childNode = group.optJSONObject(j);
                    LayoutNode child = parseChildren(childNode, layoutNode);
                    allChildren.add(child);
                    groupChildren.add(child);
                }
                nestedChildren.add(groupChildren);
            }
            // setChildren is skipped when no child was read, but setChildRows still runs if any
            // row array existed, even an empty one.
            if (allChildren.size() > 0) {
                layoutNode.setChildren(allChildren);
            }
            if (nestedChildren.size() > 0) {
                layoutNode.setChildRows(nestedChildren);
            }
            return layoutNode;
        }
    }

    public LayoutNode parseNode(JSONObject node) {
        String type = node.optString(StringDecoder.decode(""));
        String code = node.optString(StringDecoder.decode(""));
        JSONObject css = node.optJSONObject(StringDecoder.decode(""));

        // Styles are merged in this order: applyDefaults fills missing keys into css, then
        // mergeConfig layers the type defaults and the first entry of the decoded array over css.
        JSONObject defaults = JsonConfigHelper.firstObject(node.optJSONArray(StringDecoder.decode("")));
        JsonConfigHelper.applyDefaults(type, css);
        JSONObject config = JsonConfigHelper.mergeConfig(type, defaults, css);

        LayoutNode result = new LayoutNode();
        if (TextUtils.isEmpty(code)) {
            result.setLabel(String.valueOf(result.hashCode()));
        } else {
            result.setLabel(code);
        }
        // Without a style object, the node gets only its label.
        if (css != null) {
            // For a missing key, optDouble yields NaN rather than 0, while optInt yields 0.
            result.setLeft((float) css.optDouble(StringDecoder.decode("")));
            result.setTop((float) css.optDouble(StringDecoder.decode("")));
            result.setRight((float) css.optDouble(StringDecoder.decode("")));
            result.setBottom((float) css.optDouble(StringDecoder.decode("")));
            result.setWeight(css.optInt(StringDecoder.decode("")));

            ActionCode nodeData = new ActionCode();
            nodeData.setAction(type);
            nodeData.setType(css.optString(StringDecoder.decode("")));
            nodeData.setLabel(css.optString(StringDecoder.decode("")));

            WorkoutInfo primary = WorkoutInfo.fromJson(css);
            nodeData.setPrimary(primary);
            WorkoutInfo secondary = WorkoutInfo.fromJson(config);
            // When the merged config yields nothing, secondary is the same object as primary, so
            // later writes to one also change the other.
            if (secondary == null) {
                nodeData.setSecondary(primary);
            } else {
                nodeData.setSecondary(secondary);
            }
            if (TextUtils.equals(type, StringDecoder.decode(""))) {
                // The int read from extra defaults to 0 when absent, which takes the default
                // branch of applyPlatformOverrides.
                if (extraConfig != null) {
                    int day = extraConfig.optInt(StringDecoder.decode(""));
                    applyPlatformOverrides(nodeData, day);
                }
            }


            // Read after applyPlatformOverrides, so an action replaced there decides the subtitle
            // lookups below.
            String actionType = nodeData.getAction();
            WorkoutInfo actionWorkoutInfo = nodeData.getPrimary();
            if (overrideValues.containsKey(actionType) && !actionWorkoutInfo.isDone()) {
                String subtitle = overrideValues.get(actionType);
                actionWorkoutInfo.setSubtitle(subtitle);
            }
            String subtitle2;
            // A done primary keeps the type text as given. Otherwise the type is treated as a list
            // of lookup keys into the extra data.
            if (nodeData.getPrimary().isDone()) {
                subtitle2 = nodeData.getType();
            } else {
                subtitle2 = resolveFirstValue(nodeData.getType());
            }
            // When the cache context is ready, two groups of action types replace the text with
            // the first value found under fixed decoded keys; the second check runs last.
            if (CacheContext.isReady()) {
                if (TextUtils.equals(actionType, StringDecoder.decode(""))
                        || TextUtils.equals(actionType, StringDecoder.decode(""))
                ) {
                    subtitle2 = resolveFirstValue(StringDecoder.decode(""));
                }
                if (TextUtils.equals(actionType, StringDecoder.decode(""))
                        || TextUtils.equals(actionType, StringDecoder.decode(""))
                        || TextUtils.equals(actionType, StringDecoder.decode(""))
                ) {
                    subtitle2 = resolveFirstValue(StringDecoder.decode(""));
                }
            }

            nodeData.setType(subtitle2);

            result.setNodeData(nodeData);

        }
        return result;
    }

    /**
     * Sets the icon, the action and a subtitle from the default config on both infos, and the
     * subtitle also becomes the node type. Values 5, 15, 50 and 154 take one set of decoded
     * strings and all other values take the second set. A null or empty value from lookupValue is
     * stored as it is.
     */
    private void applyPlatformOverrides(ActionCode action, int platform) {
        switch (platform) {
            case 5:
            case 15:
            case 50:
            case 154:
                action.getPrimary().setIconUrl(StringDecoder.decode(""));
                action.getSecondary().setIconUrl(StringDecoder.decode(""));
                action.setAction(StringDecoder.decode(""));
                String title = JsonConfigHelper.lookupValue(StringDecoder.decode(""));
                action.getPrimary().setSubtitle(title);
                action.getSecondary().setSubtitle(title);
                action.setType(title);
                break;
            default:
                action.getPrimary().setIconUrl(StringDecoder.decode(""));
                action.getSecondary().setIconUrl(StringDecoder.decode(""));
                action.setAction(StringDecoder.decode(""));
                String subtitle = JsonConfigHelper.lookupValue(StringDecoder.decode(""));
                action.getPrimary().setSubtitle(subtitle);
                action.getSecondary().setSubtitle(subtitle);
                action.setType(subtitle);
                break;
        }
    }

    private String resolveFirstValue(String keys) {
        // split treats its argument as a regular expression. Example: for two parts where the
        // first is absent or empty and the second maps to 7, the result is "7". When no part
        // matches, the result is the empty string.
        String[] parts = keys.split(StringDecoder.decode(""));
        for (String part : parts) {
            if (textResolver.has(part)) {
                String value = String.valueOf(textResolver.get(part));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    static class ViewportSize {
        float maxWidth;
        float maxHeight;
        boolean unclamped;

        public ViewportSize() {
        }

        public static ViewportSize fromJson(JSONObject json) {
            ViewportSize size = new ViewportSize();
            if (json != null) {
                // A null json leaves 0, 0 and false. A missing key gives NaN for the sizes, which
                // then fails the zero check in applyLayoutSize.
                size.maxWidth = (float) json.optDouble(StringDecoder.decode(""));
                size.maxHeight = (float) json.optDouble(StringDecoder.decode(""));
                size.unclamped = json.optBoolean(StringDecoder.decode(""));
            }
            return size;
        }
    }
}
