/*
 * Measures the width and height of a tree of h_2 nodes, where each container node holds child
 * groups (lists of nodes) that are laid out side by side within a group and stacked from group to
 * group. Sizes are memoized in three maps: per node key, per group key, and per node key plus
 * available size. A request enters through c(node, w, h), which falls back to d() for containers
 * or to a() for nodes where n() is true. A leaf's content size comes from k_2.a through e() and
 * f(). Group measuring in c(group, ...) shares width across the group's nodes via the local shrink
 * step and j_2.a, and a(groups, ...) redistributes height across stacked groups. When an
 * allocation changes, d(node) and c(group) drop the affected cache entries, recursing into
 * descendants, so that the next lookup measures again.
 */
package com.bytedance.a.a.b.h.f;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.a.a.b.h.json.f_2;
import com.bytedance.a.a.b.h.json.h_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Keys in a_4 are node.a(), keys in b_3 join the node keys of a group, and keys in c also append
 * the available width and height, so a new available size misses c but can still hit a_4.
 */
public class a {

    // sizes measured per node key
    public Map<String, c_2> a_4 = new HashMap<>();
    // sizes measured per group key
    public Map<String, c_2> b_3 = new HashMap<>();
    // sizes measured per node key and available size
    public Map<String, c_2> c = new HashMap<>();

    private double d = Math.random();

    /**
     * Memoizes f() under the node key plus both available sizes. Within this class, c is filled
     * only here and emptied only by a(), so the invalidation in d(node) and c(group) leaves these
     * leaf measurements in place.
     */
    private c_2 e(h_2 node, float avaliWidth, float avaliHeight) {
        // For node key "n1" with 100 by 50 available, the key is "n1", then a decoded separator,
        // then "100.0", then the separator, then "50.0".
        String cacheKey = node.a() + StringDecoder.decode("") + avaliWidth + StringDecoder.decode("") + avaliHeight;
        if(c.containsKey(cacheKey)) {
            return c.get(cacheKey);
        }

        c_2 result = f(node, avaliWidth, avaliHeight);

        c.put(cacheKey, result);
        return result;
    }

    /**
     * Reads the node's values into a b parameter object and asks k_2 for a size through the
     * private a(...). Only avaliWidth is passed on, so avaliHeight affects just the cache key in
     * e().
     */
    private c_2 f(h_2 node, float avaliWidth, float avaliHeight) {
        c_2 result = new c_2();
        f_2 workoutInfo = node.f().e();
        node.f().c();
        workoutInfo.g();
        float rate = workoutInfo.J();
        int duration = workoutInfo.f();
        double calories = workoutInfo.e();
        int times = workoutInfo.h();
        boolean isDeleted = workoutInfo.Z();
        boolean isHiden = workoutInfo.i();
        int layoutDirection = workoutInfo.a0();

        // In b, field a holds J(), b holds f(), c holds h(), d holds e(), and e holds the
        // available width.
        b measureParams = new b();
        measureParams.a = rate;
        measureParams.b = duration;
        measureParams.c = times;
        measureParams.d = calories;
        measureParams.e = avaliWidth;

        result = a(node.f().c(), measureParams, isDeleted, isHiden, layoutDirection, node);
        return result;
    }

    /**
     * Sizes a node for which d() found n() true. The width is picked by S() and the height by R(),
     * and each is compared against decoded constants. Both 0x0 results are treated as cache misses
     * by c(node).
     */
    public c_2 a(h_2 node, float avaliWidth, float avaliHeight) {
        // The node has nothing to measure when c() is empty and p() is null.
        if(TextUtils.isEmpty(node.f().c()) && node.f().e().p() == null) {
            return new c_2(0, 0);
        }
        if(TextUtils.equals(node.f().b(), StringDecoder.decode(""))) {
            return new c_2(0, 0);
        }
        float nodeWidth = node.d();
        float nodeHeight = node.e();
        float finalWidth = avaliWidth;
        float finalHeight = avaliHeight;
        StringDecoder.decode("");
        StringDecoder.decode("");
        f_2 workoutInfo = node.f().e();
        String yoga_stretch_w = workoutInfo.S();
        String yoga_stretch_h = workoutInfo.R();
        float offsetX = node.i();
        float offsetY = node.j();
        float marginW = node.k();
        float marginH = node.l();
        // In this branch the width is clamped to the smaller of the node's width and the available
        // width. When R() also matches, the content is measured with the margins removed, and then
        // marginH is added back to give the node height.
        if (TextUtils.equals(yoga_stretch_w, StringDecoder.decode(""))) {
            finalWidth = Math.min(nodeWidth, avaliWidth);
            if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
                final c_2 constrainSize = b(node, finalWidth - marginW, finalHeight - marginH);
                constrainSize.b += marginH;
                nodeHeight = constrainSize.b;
            }
        } else if (TextUtils.equals(yoga_stretch_w, StringDecoder.decode(""))) {
            // Here the width comes from the measured content plus marginW. The same measured
            // object supplies the height when R() matches.
            final c_2 constrainSize = b(node, finalWidth - marginW, finalHeight - marginH);
            constrainSize.a += marginW;
            finalWidth = constrainSize.a;
            if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
                final c_2 size2 = constrainSize;
                size2.b += marginH;
                nodeHeight = size2.b;
            }
        } else if (!TextUtils.equals(yoga_stretch_w, StringDecoder.decode(""))) {
            finalWidth = nodeWidth;
        } else if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
            final c_2 constrainSize = b(node, finalWidth - marginW, finalHeight - marginH);
            constrainSize.b += marginH;
            nodeHeight = constrainSize.b;
        }
        // Here nodeHeight acts as a divisor: height = round((width - offsetX) / nodeHeight) +
        // offsetY. If that exceeds the available height, the width is recomputed from the height
        // instead. Example: width 110, offsetX 10, nodeHeight 2, offsetY 5 gives 55; with 50
        // available, width becomes round(45 * 2) + 10 = 100 and the height stays 50.
        if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
            final float newy = Math.round((finalWidth - offsetX) / nodeHeight) + offsetY;
            if (newy > finalHeight) {
                finalWidth = Math.round((finalHeight - offsetY) * nodeHeight) + offsetX;
            } else {
                finalHeight = newy;
            }
        } else if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
            // The content height plus offsetY is capped at the available height.
            finalHeight = Math.min(nodeHeight + offsetY, finalHeight);
        } else if (!TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
            finalHeight = nodeHeight;
        }

        c_2 constrainSize = new c_2();
        constrainSize.a = finalWidth;
        constrainSize.b = finalHeight;
        return constrainSize;
    }


    /**
     * Measures the leaf through the e() cache and clamps each side to the constraint, so a
     * measured 300x40 under 200x100 becomes 200x40. A node without info yields 0x0.
     */
    public c_2 b(h_2 node, float constrainWidth, float constrainHeight) {
        c_2 size = new c_2();
        if(node.f().e() == null) {
            return size;
        }
        c_2 node_size = e(node, constrainWidth, constrainHeight);
        size.a = Math.min(node_size.a, constrainWidth);
        size.b = Math.min(node_size.b, constrainHeight);
        return size;
    }



    // cache

    public c_2 c(h_2 node, float avaliWidth, float avaliHeight) {
        // Returns the a_4 entry, or measures through d() and stores the result. A cached 0x0
        // counts as a miss, so zero-sized nodes are measured again on every call. A null node
        // returns null.
        c_2 size = null;
        if(node == null) {
            return size;
        }
        size = a(node);
        if(size == null || (size.a == 0 && size.b == 0)) {
            size = d(node, avaliWidth, avaliHeight);
            a(node, size);
        }
        return size;
    }

    // layout

    public c_2 d(h_2 layoutNode, float avaliWidth, float avaliHeight) {
        // Computes a container's outer size. Non-positive space gives 0x0, and n() nodes are
        // handed to a(). Otherwise it derives an inner box from S(), R() and the margins, measures
        // each child group in that box, then fits width and height to the content and adds the
        // margins back.
        c_2 size = new c_2();
        if (avaliHeight <= 0 || avaliWidth <= 0) {
            size.a = 0;
            size.b = 0;
            return size;
        }
        if (layoutNode.n()) {
            return a(layoutNode, avaliWidth, avaliHeight);
        }

        float layoutWidth = layoutNode.d();
        float layoutHeight = layoutNode.e();

        float marginW = layoutNode.k();
        float marginH = layoutNode.l();

        f_2 info = layoutNode.f().e();
        String yoga_stretch_w = info.S();
        String yoga_stretch_h = info.R();

        float finalWidth = avaliWidth;
        float finalHeight = avaliHeight;

        // Either branch here takes the full available width; otherwise the node's width is capped.
        // Example: width 300, available 200, marginW 20 gives an inner width of 180.
        if (TextUtils.equals(yoga_stretch_w, StringDecoder.decode("")) || TextUtils.equals(yoga_stretch_w, StringDecoder.decode(""))) {
            finalWidth = avaliWidth;
        } else {
            finalWidth = Math.min(layoutWidth, avaliWidth);
        }
        finalWidth -= marginW;

        // Height is derived from the width: round(inner width / layoutHeight) + marginH. For
        // example, 180 / 2 + 10 = 100. If that exceeds the available 80, the width becomes
        // round((80 - 10) * 2) = 140 and the height becomes 80.
        if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
            final float y = (float)Math.round(finalWidth / layoutHeight) + marginH;
            if (y > avaliHeight) {
                finalWidth = (float)Math.round((finalHeight - marginH) * layoutHeight);
                finalHeight = avaliHeight;
            } else {
                finalHeight = y;
            }
        } else if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode("")) || TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
            finalHeight = finalHeight;
        } else {
            finalHeight = Math.min(layoutHeight, avaliHeight);
        }
        finalHeight -= marginH;

        // rowWidth tracks the widest group for which b(group) is false, justifyHeight sums every
        // group's height, and fillCount counts the groups where b(group) is true.
        float rowWidth = 0.0f;
        float justifyHeight = 0.0f;
        float fillCount = 0.0f;

        List<List<h_2>> measureGroups = layoutNode.m();

        for(List<h_2> group : measureGroups) {
            // Each group is measured, or read from b_3, inside the inner box.
            c_2 groudSize = b(group, finalWidth, finalHeight);
            boolean isFlex = b(group);

            if (isFlex) {
                fillCount++;
            } else {
                rowWidth = Math.max(rowWidth, groudSize.a);
            }
            justifyHeight += groudSize.b;
        }

        // Here the width shrinks to fit the content. If every group passes b(group), the full
        // available width is used instead. Otherwise each group is invalidated and measured again
        // at rowWidth; for example, groups of 120 and 80 plus one passing group all end up
        // measured at 120.
        if (TextUtils.equals(yoga_stretch_w, StringDecoder.decode(""))) {
            if(fillCount == measureGroups.size()) {
                rowWidth = avaliWidth;
            } else {
                for (List<h_2> group : measureGroups) {
                    c(group);
                    b(group, rowWidth, finalHeight);
                }
            }
        } else {
            // Otherwise the inner width computed above is kept.
            rowWidth = finalWidth;
        }

        if (TextUtils.equals(yoga_stretch_h, StringDecoder.decode(""))) {
            // If the stacked groups fit, the node takes their summed height, so groups of 30 and
            // 40 give 70. Otherwise a(groups, ...) redistributes the inner height.
            if (justifyHeight <= avaliHeight) {
                finalHeight = justifyHeight;
            } else {
                a(measureGroups, rowWidth, finalHeight);
            }
        }
        else if ((TextUtils.equals(yoga_stretch_h, StringDecoder.decode("")) || TextUtils.equals(yoga_stretch_h, StringDecoder.decode("")))
                && finalHeight < justifyHeight) {
            a(measureGroups, rowWidth, finalHeight);
        }

        finalWidth = rowWidth;

        // Margins are added back, so callers receive the outer size.
        finalWidth += marginW;
        finalHeight += marginH;

        size.a = finalWidth;
        size.b = finalHeight;
        return size;
    }



    private c_2 c(List<h_2> group, float avaliWidth, float avaliHeight) {
        d(group);

        c_2 size = new c_2();

        // Nodes whose j() is 1 or 2 are measured at the full space but take no part in width
        // sharing or in the group's size. All other nodes share the width.
        List<h_2> fillNode = new ArrayList<>();
        List<h_2> flexNode = new ArrayList<>();
        for(h_2 n : group) {
            f_2 workout = n.f().e();
            if(workout.j() == 1 || workout.j() == 2) {
                fillNode.add(n);
            }
            if(workout.j() != 1 && workout.j() != 2) {
                flexNode.add(n);
            }
        }
        for (h_2 n : fillNode) {
            c(n, avaliWidth, avaliHeight);
        }
        // A group with no sharing nodes reports 0x0, which b(group, ...) treats as a miss on later
        // calls.
        if(flexNode.size() <= 0) {
            return size;
        }
        List<Float> baseWidths = new ArrayList<>();
        // Each node's width at the full available space is the starting point for sharing.
        for (h_2 n : flexNode) {
            float w = c(n, avaliWidth, avaliHeight).a;
            baseWidths.add(w);
        }
        List<a_2> allocations = new ArrayList<>();
        for(int j=0;j<flexNode.size();j++) {
            h_2 n = flexNode.get(j);

            String stretchW = n.f().e().S();
            float originW = n.d();
            boolean isFixed = TextUtils.equals(stretchW, StringDecoder.decode(""));

            // a container counts as fixed only if one of its child groups fills
            if(TextUtils.equals(stretchW, StringDecoder.decode(""))) {
                isFixed = false;
                List<List<h_2>> children = n.m();
                if(children != null && children.size() > 0) {
                    for(List<h_2> child : children) {
                        if(b(child)) {
                            isFixed = true;
                            break;
                        }
                    }
                }
            }

            // A fixed node bids its own width d() and is marked with b false, and its measured
            // width is kept in c. The other nodes bid their measured width with b true.
            a_2 allocation = new a_2();
            allocation.a = isFixed ? originW : baseWidths.get(j);
            allocation.b = !isFixed;
            allocation.c = (isFixed ? baseWidths.get(j) : 0);
            allocations.add(allocation);
        }

        // Flexible bids are first reduced to fit. j_2.a then returns allocations that are read by
        // the same index as flexNode.
        a(allocations, avaliWidth, flexNode);
        List<a_2> newAllocations = j_2.a(avaliWidth, allocations);

        float allocWidth = 0;
        int i=0;
        // The group width is the sum of the allocated widths. Any node whose width moved loses its
        // cached size, along with its descendants, so the call at the next measuring step sizes it
        // again.
        for(i=0;i<flexNode.size();i++) {
            h_2 n = flexNode.get(i);
            allocWidth += newAllocations.get(i).a;
            if(baseWidths.get(i) != newAllocations.get(i).a) {
                d(n);
            }
        }

        // all_fixed stays true only when b(n) holds for every sharing node. This list is non-empty
        // here because of the early return above.
        boolean all_fixed = true;
        int k=0;
        for(h_2 n : flexNode) {
            k++;
            boolean isFixed = b(n);
            if(!isFixed) {
                all_fixed = false;
                break;
            }
            if(k == flexNode.size()) {
                all_fixed = true;
                break;
            }
        }

        // When every node passes b(n), the group takes the full available height. Otherwise it
        // takes the tallest node that does not pass b(n).
        float maxHeight = all_fixed ? avaliHeight : 0;

        List<c_2> childSize = new ArrayList<>();
        for(int j=0;j<flexNode.size(); j++) {
            h_2 n = flexNode.get(j);
            // Nodes are measured at their allocated width; invalidated ones miss a_4 and go
            // through d() again.
            c_2 s = c(n, newAllocations.get(j).a, avaliHeight);
            if(!b(n)) {
                maxHeight = Math.max(maxHeight, s.b);
            }
            childSize.add(s);
        }

        List<Float> heights = new ArrayList();
        for(c_2 s : childSize) {
            heights.add(s.b);
        }

        // stretch the fixed-height nodes to the tallest sibling
        if(!all_fixed) {
            for (i = 0; i < flexNode.size(); i++) {
                h_2 n = flexNode.get(i);
                if (!b(n)){
                    continue;
                }
                // A node that passes b(n) and whose height differs from the tallest is invalidated
                // and measured again with that height available.
                if (heights.get(i) != maxHeight) {
                    d(n);
                    c(n, newAllocations.get(i).a, maxHeight);
                }
            }
        }

        // Nodes whose j() is 1 or 2 are left out of this width.
        size.a = allocWidth;
        size.b = maxHeight;
        return size;
    }

    private String e(h_2 node) {
        return node.a();
    }

    /**
     * Joins node keys with a decoded separator and no trailing separator, so keys "x" and "y" give
     * "x", then the separator, then "y". The same nodes in another order produce a different key.
     */
    private String d(List<h_2> group) {
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<group.size();i++) {
            h_2 n = group.get(i);
            String key = e(n);
            if(i < group.size()-1) {
                sb.append(key).append(StringDecoder.decode(""));
            } else {
                sb.append(key);
            }
        }
        return sb.toString();
    }

    /**
     * Works like c(node, ...) for groups: a missing or 0x0 entry in b_3 is measured through
     * c(group, ...) and then stored.
     */
    private c_2 b(List<h_2> group, float avaliWidth, float avaliHeight) {
        c_2 groupSize = a(group);
        if(groupSize == null || (groupSize.a == 0 && groupSize.b == 0)) {
            groupSize = c(group, avaliWidth, avaliHeight);
            a(group, groupSize);
        }
        return groupSize;
    }

    /**
     * Removes the node's a_4 entry and, through c(group), every descendant group and node entry.
     * The e() cache c is not touched.
     */
    private void d(h_2 node) {
        String key = e(node);
        a_4.remove(key);
        List<List<h_2>> children = node.m();
        if(children != null && children.size() > 0) {
            for(List<h_2> child : children) {
                c(child);
            }
        }
    }
    /**
     * Null or empty groups are ignored; otherwise the group key and each member node are
     * invalidated.
     */
    private void c(List<h_2> group) {
        if(group != null && group.size() > 0) {
            String key = d(group);
            b_3.remove(key);
            for(h_2 n : group) {
                d(n);
            }
        }
    }

    /**
     * Within this class, this is the only place the leaf cache c is emptied.
     */
    public void a() {
        c.clear();
        a_4.clear();
        b_3.clear();
    }

    public c_2 a(h_2 node) {
        String key = e(node);
        return a_4.get(key);
    }
    public c_2 a(List<h_2> group) {
        String key = d(group);
        return b_3.get(key);
    }

    /**
     * The c_2 instance itself is stored, so later changes to its fields change the cached size.
     */
    private void a(h_2 node, c_2 size) {
        String key = e(node);
        a_4.put(key, size);
    }
    private void a(List<h_2> group, c_2 size) {
        String key = d(group);
        b_3.put(key, size);
    }


    // Serializes the measure params and asks k_2 for the node's size.
    private c_2 a(String name, b params, boolean isDeleted, boolean isHiden, int layoutDirection, h_2 node) {
        // org.json's put throws for NaN or infinite numbers. The exception is only printed, and
        // the keys after the failing one are then missing from the JSON sent to k_2.
        JSONObject json = b.a(params);
        c_2 size = k_2.a(name, node.f().b(), json.toString(), isDeleted, isHiden, layoutDirection);
        return size;
    }

    /**
     * A group passes when any node's S() matches. Otherwise hasPos is overwritten by each matching
     * node that has non-empty children: it is true only when every one of that node's child groups
     * passes this test recursively, so the last such node decides the result.
     */
    private boolean b(List<h_2> group) {
        boolean isFill = false;
        for (h_2 n : group) {
            f_2 workout = n.f().e();
            if(TextUtils.equals(workout.S(), StringDecoder.decode(""))) {
                isFill = true;
                break;
            }
        }
        if(isFill) {
            return true;
        }
        boolean hasPos = false;
        for(h_2 n : group) {
            String stretchW = n.f().e().S();
            if(TextUtils.equals(stretchW, StringDecoder.decode(""))) {
                List<List<h_2>> children = n.m();
                if(children == null) {
                    continue;
                }
                int i = 0;
                for(List<h_2> c : children) {
                    i++;
                    if(!b(c)) {
                        hasPos = false;
                        break;
                    }
                    if(i==children.size()) {
                        hasPos = true;
                    }
                }
            }
        }

        return hasPos;
    }

    /**
     * a is the width and b is the height; a new instance starts at 0x0.
     */
    static class c_2 {

        float a;
        float b;
        public c_2() {

        }

        public c_2(float a, float b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + a + StringDecoder.decode("") + b + "";
        }
    }

    /**
     * Holds the values serialized by a(b) for k_2; each field is written under its own decoded
     * key.
     */
    static class b {
        float a;
        int b;
        int c;
        double d;
        float e;

        static JSONObject a(b p) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), p.a);
                jsonObject.put(StringDecoder.decode(""), p.b);
                jsonObject.put(StringDecoder.decode(""), p.d);
                jsonObject.put(StringDecoder.decode(""), p.e);
                jsonObject.put(StringDecoder.decode(""), p.c);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    /**
     * True when R() matches a decoded constant, otherwise defers to c(node). A null node gives
     * false.
     */
    private boolean b(h_2 node) {
        if(node == null) {
            return false;
        }
        boolean isFixedH = TextUtils.equals(node.f().e().R(), StringDecoder.decode(""));
        if(isFixedH) {
            return true;
        }

        return c(node);
    }

    /**
     * True when any node's R() matches the first constant, or matches the second one while hasPos
     * is set, or when any node passes c(node).
     */
    private boolean a(List<h_2> group, boolean hasPos) {
        boolean isFill = false;
        for (h_2 n : group) {
            String heightMode = n.f().e().R();

            if(TextUtils.equals(heightMode, StringDecoder.decode(""))) {
                isFill = true;
                break;
            }

            if(hasPos && TextUtils.equals(heightMode, StringDecoder.decode(""))) {
                isFill = true;
                break;
            }
        }

        if(isFill) {
            return true;
        }

        for (h_2 n : group) {
            boolean shouldRemeasure = c(n);
            if(shouldRemeasure) {
                return true;
            }
        }

        return false;
    }

    /**
     * Nodes where n() is true, or whose R() does not match, give false. With exactly one child
     * group, the node passes only if every child passes b(c). With several groups, it passes if
     * any group passes a(group, true). The recursion with b(node) ends at the leaves of the tree.
     */
    private boolean c(h_2 node) {
        if(node.n()) {
            return false;
        }
        if(!TextUtils.equals(node.f().e().R(), StringDecoder.decode(""))) {
            return false;
        }
        List<List<h_2>> childGroups = node.m();

        if(childGroups != null && childGroups.size() > 0) {
            if(childGroups.size() == 1) {
                boolean isAllFillHeight = true;
                for(h_2 c : childGroups.get(0)) {
                    boolean isFixed = b(c);
                    if(!isFixed) {
                        isAllFillHeight = false;
                        break;
                    }
                }
                if(!isAllFillHeight) {
                    return false;
                } else {
                    return true;
                }
            }

            for(List<h_2> group : childGroups) {
                if(a(group, true)) {
                    return true;
                }
            }
        }

        return false;
    }

    // Redistributes the available height over the groups and remeasures changed ones.
    private void a(List<List<h_2>> groups, float avaliWidth, float avaliHeight) {
        if (groups == null || groups.size() <= 0) {
            return;
        }

        // hasFixed is set when any group passes with hasPos false. The per-group check below then
        // passes !hasFixed, so the second R() mode counts only when no group qualified here.
        boolean hasFixed = false;
        for(List<h_2> group : groups) {
            if(a(group, false)) {
                hasFixed = true;
            }
        }

        List<a_2> allocations = new ArrayList<>();
        for(List<h_2> group : groups) {
            a_2 allocation = new a_2();
            boolean hasPostStretch = a(group, !hasFixed);
            c_2 grSize = b(group, avaliWidth, avaliHeight);
            // Groups that pass the check bid 1 with b false; the others bid their measured height
            // with b true.
            allocation.a = hasPostStretch ? 1 : grSize.b;
            allocation.b = !hasPostStretch;
            allocations.add(allocation);
        }

        List<a_2> newAllocations = j_2.a(avaliHeight, allocations);
        // Only groups whose allocated height moved are invalidated and measured again, with that
        // height as the available height.
        for(int i=0;i<groups.size();i++) {
            if (allocations.get(i).a != newAllocations.get(i).a) {
                List<h_2> group = groups.get(i);
                c(group);
                b(group, avaliWidth, newAllocations.get(i).a);
            }
        }
    }

    // Reduces the flexible widths evenly when their sum exceeds the available width.
    private void a(List<a_2> allocations, float avaliWidth, List<h_2> flexNode) {
        // Only entries with b set count toward the total.
        float sum = 0;
        for (a_2 allocation : allocations) {
            if (allocation.b) {
                sum += allocation.a;
            }
        }

        if (sum > avaliWidth) {
            // Only flexible entries whose node returns true from p() share the reduction.
            int flexshrink = 0;
            for(int i = 0; i < flexNode.size(); i++) {
                if (allocations.get(i).b && flexNode.get(i).p()) {
                    flexshrink++;
                }
            }

            if (flexshrink > 0) {
                // The excess is split evenly and rounded up to three decimals: 330 wanted in 300
                // over 2 nodes cuts 15 each, and 100 over 3 nodes cuts 33.334 each.
                float reduceEach = (float)(Math.ceil((float)((sum - avaliWidth) / flexshrink) * 1000.0f) / 1000.0);
                for(int i = 0; i < flexNode.size(); i++) {
                    a_2 current = allocations.get(i);
                    if (current.b && flexNode.get(i).p()) {
                        allocations.get(i).a = current.a - reduceEach;
                    }
                }
            }
        }
    }

    /**
     * One bid for j_2.a: a is the amount, b is the flag read by the shrink step, and c is a second
     * width. clone() makes a shallow field copy.
     */
    static class a_2 implements Cloneable {
        float a;
        boolean b;
        float c;

        @Override
        public Object clone() {
            a_2 allocation = null;
            try{
                allocation = (a_2)super.clone();
            }catch(CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return allocation;
        }
    }
}
