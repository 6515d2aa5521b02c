/* Stand-in for the array wheel adapter of the picker-view library, which the code calls by its
 * shrunk name com.bigkoo.pickerview.b.a; no registry serves that library. The app's own small
 * adapter: the items of a list, as the app's WheelView reads them. */
package com.bigkoo.pickerview.b;

import java.util.List;

public class a<T> {
    private final List<T> items;

    public a(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
