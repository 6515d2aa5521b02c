/*
 * Builds a layout tree from JSON and measures it. The static a(JSONObject, h_2, h_2) fills one
 * node with a label, five floats, a parsed e_2 and a parent link, then recurses into child arrays.
 * Each child array becomes a row in j, and every child is also appended to the flat list h. The
 * size helpers read g.e(), so g must be set by the parser or by a(e_2) before they are called.
 */
package com.bytedance.a.a.b.h.d;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class h_2 {
    /**
     * Flat list of all children in parse order; the same nodes also appear in the rows of j.
     */
    private List<h_2> h;
    private String a;
    private float b;
    private float e;
    private float c;
    private float d;
    private float f;
    private h_2 i;

    private e_2 g;
    /**
     * Children grouped by row, one list per inner JSON array.
     */
    private List<List<h_2>> j;


    public String a() {
        return a;
    }

    public float b() {
        return b;
    }

    public float c() {
        return c;
    }

    public float d() {
        return d;
    }

    public float e() {
        return e;
    }

    public e_2 f() {
        return g;
    }

    public List<h_2> g() {
        return h;
    }

    public h_2 h() {
        return i;
    }

    /**
     * Adds c() and d() of the current style; j() does the same with a() and b().
     */
    public int i() {
        f_2 currentStyle = g.e();
        return currentStyle.c() + currentStyle.d();
    }

    public int j() {
        f_2 currentStyle = g.e();
        return currentStyle.a() + currentStyle.b();
    }

    /**
     * Extends i() with G(), H() and twice D(). For example, i()=10, G=2, H=3 and D=1 give
     * 10+2+3+2=17. l() does the same from j() with I() and F().
     */
    public float k() {
        f_2 currentStyle = g.e();
        return i() + currentStyle.G() + currentStyle.H() + currentStyle.D() * 2;
    }

    public float l() {
        f_2 currentStyle = g.e();
        return j() + currentStyle.I() + currentStyle.F() + currentStyle.D() * 2;
    }

    public List<List<h_2>> m() {
        return j;
    }

    public boolean n() {
        return h == null || h.size() <= 0;
    }

    /**
     * Replaces j with a new list that keeps only non-null, non-empty rows. Nothing happens when j
     * is null or empty.
     */
    public void o() {
        if (j == null || j.size() <= 0)
            return;
        List<List<h_2>> newRows = new ArrayList<>();
        for (List<h_2> row : j) {
            if (row == null || row.size() <= 0) {
                continue;
            }

            newRows.add(row);
        }

        j = newRows;
    }

    public boolean p() {
        return TextUtils.equals(g.e().S(), StringDecoder.decode(""));
    }

    /**
     * True when any of the four values w, x, u or v of the current style is negative.
     */
    public boolean q() {
        return g.e().w() < 0 || g.e().x() < 0
            || g.e().u() < 0 || g.e().v() < 0;
    }

    @Override
    public String toString() {
        // Appending h calls each child's toString, so the text covers the whole subtree.
        return new StringBuilder()
            .append(StringDecoder.decode("")).append(a).append("")
            .append(StringDecoder.decode("")).append(b)
            .append(StringDecoder.decode("")).append(c)
            .append(StringDecoder.decode("")).append(d)
            .append(StringDecoder.decode("")).append(e)
            .append(StringDecoder.decode("")).append(f)
            .append(StringDecoder.decode("")).append(g)
            .append(StringDecoder.decode("")).append(h).append("").toString();
    }

    public void a(String label) {
        this.a = label;
    }

    public void b(float top) {
        this.c = top;
    }

    public void c(float right) {
        this.d = right;
    }

    public void d(float bottom) {
        this.e = bottom;
    }

    public void e(float weight) {
        this.f = weight;
    }

    public void a(float left) {
        this.b = left;
    }

    public void b(h_2 parent) {
        this.i = parent;
    }

    public void a(e_2 nodeData) {
        this.g = nodeData;
    }



    public void b(List<List<h_2>> childRows) {
        this.j = childRows;
    }

    public void a(List<h_2> children) {
        this.h = children;
    }

    /**
     * Creates the list on first use, so a(h_2) works even if no list was set.
     */
    public void a(h_2 node) {
        if (h == null) {
            h = new ArrayList<>();
        }
        h.add(node);
    }

    public static void a(JSONObject jsonObject, h_2 info, h_2 parent) {
        // Null input leaves info unchanged.
        if (jsonObject == null || info == null)
            return;

        info.a(jsonObject.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        info.a((float) jsonObject.optDouble(StringDecoder.decode(""),0.0));
        info.b((float) jsonObject.optDouble(StringDecoder.decode(""), 0.0));
        info.c((float) jsonObject.optDouble(StringDecoder.decode(""), 0.0));
        info.d((float) jsonObject.optDouble(StringDecoder.decode(""), 0.0));
        info.e((float) jsonObject.optDouble(StringDecoder.decode(""), 0.0));
        e_2 dataCode = new e_2();
        e_2.a(jsonObject.optJSONObject(StringDecoder.decode("")), dataCode);
        info.a(dataCode);
        info.b(parent);

        JSONArray children = jsonObject.optJSONArray(StringDecoder.decode(""));
        // With no children, j and h keep whatever they already held.
        if (children == null || children.length() <= 0)
            return;
        List<List<h_2>> rows = new ArrayList<>();
        for(int i = 0; i < children.length(); i++) {
            Object o = children.opt(i);
            if (o == null)
                continue;

            if (StringDecoder.decode("").equals(o.toString()))
                continue;

            // 子节点按行分组，每行是一个数组
            if (!(o instanceof JSONArray)) {
                // Only array entries become rows; any other entry is skipped.
                continue;
            }

            JSONArray innerChildren = (JSONArray) o;
            List<h_2> row = new ArrayList<>();

            for (int m = 0; m < innerChildren.length(); m++) {
                // A non-object entry gives null, so the recursive call returns at once and an
                // empty node still joins the row.
                JSONObject childJson = innerChildren.optJSONObject(m);
                h_2 node = new h_2();
                a(childJson, node, info);
                // Also adds the node to the flat list, so parsing twice into the same node appends
                // duplicates there.
                info.a(node);
                row.add(node);
            }
            // An empty inner array still adds an empty row, which o() can remove later.
            rows.add(row);
        }
        info.b(rows);
    }
}
