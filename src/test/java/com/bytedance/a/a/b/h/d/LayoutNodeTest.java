/*
 * Feeds h_2.a a JSON object whose only key holds two arrays of empty objects, two and then one,
 * and checks how those objects land in node's g() list and its m() rows.
 */
package com.bytedance.a.a.b.h.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working org.json classes, which plain JVM unit tests see only as Android
 * stubs.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutNodeTest {

    /** Children given as arrays of rows keep their rows, besides the flat list of children. */
    @Test
    public void childRowsAreKeptRowByRow() throws Exception {
        JSONArray rows = new JSONArray()
                .put(new JSONArray().put(new JSONObject()).put(new JSONObject()))
                .put(new JSONArray().put(new JSONObject()));
        JSONObject json = new JSONObject().put(StringDecoder.decode(""), rows);

        h_2 node = new h_2();
        h_2.a(json, node, null);

        assertEquals(3, node.g().size());
        assertEquals(2, node.m().size());
        assertEquals(2, node.m().get(0).size());
        assertEquals(1, node.m().get(1).size());
        // g() keeps the objects in row order, so its third entry is the same object as the first
        // one in the second row.
        assertSame(node.g().get(2), node.m().get(1).get(0));
        // The object checked here answers h() with node itself.
        assertSame(node, node.m().get(0).get(1).h());
    }
}
