/*
 * Builds a section-header list row from plain text stored as a SpannedString; toString wraps that
 * text between two decoded strings.
 */
package com.applovin.impl.mediation.debugger.ui.list;

import android.text.SpannedString;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * A section header {@link ListItem}.
 */
public class SectionHeaderItem
        extends ListItem
{

    public SectionHeaderItem(String headerText)
    {
        super( Type.SECTION_HEADER );
        this.text = new SpannedString( headerText );
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("")+text+StringDecoder.decode("");
    }
}
