/* Stand-in: the base of the mediation debugger's list rows (not in the tree); the row type and text that SectionHeaderItem sets. */
package com.applovin.impl.mediation.debugger.ui.list;

import android.text.SpannedString;

public class ListItem {
    public enum Type {
        SECTION_HEADER
    }

    protected final Type type;
    protected SpannedString text;

    public ListItem(Type type) {
        this.type = type;
    }
}
