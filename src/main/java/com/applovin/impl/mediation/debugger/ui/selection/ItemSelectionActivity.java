/*
 * Lists the given ad units as rows in a single section, and keeps the network that is selected in
 * the SDK settings marked with a checkmark and blue text. initialize must run before onCreate,
 * since onCreate binds the adapter that initialize builds. Tapping a row either changes an
 * existing selection or makes a first selection and shows an alert; the adapter is then rebuilt so
 * the marks move. Any communicator message rebuilds the rows from the stored ad units and posts a
 * refresh to the UI thread.
 */
package com.applovin.impl.mediation.debugger.ui.selection;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.mediation.debugger.model.info.MediationDebuggerInfo;
import com.applovin.impl.mediation.debugger.ui.MediationDebuggerBaseActivity;
import com.applovin.impl.mediation.debugger.ui.list.ItemPosition;
import com.applovin.impl.mediation.debugger.ui.list.ListItem;
import com.applovin.impl.mediation.debugger.ui.list.SectionedListAdapter;
import com.applovin.impl.mediation.debugger.ui.networks.items.NetworkItem;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an activity that lists available networks and allows the user to select one.
 */
public class ItemSelectionActivity extends MediationDebuggerBaseActivity
{
    private ListView listView;

    private SectionedListAdapter adapter;
    /**
     * The adapter reads this field on each rebuild through getSectionItems, so assigning a new
     * list takes effect at the next notifyDataSetChanged.
     */
    private List<ListItem> items;
    private List<MediationDebuggerInfo> adUnits;
    private SdkCore sdk;

    public ItemSelectionActivity()
    {
        // Listen for changes and refresh our adapter when received
        communicatorTopics.add( StringDecoder.decode( "" ) );
    }

    /**
     * Each row reads the selected network id from the settings each time its icon or colour is
     * asked for, so the marks follow the current selection without rebuilding the rows.
     */
    private List<ListItem> createItems(final List<MediationDebuggerInfo> adUnits)
    {
        final List<ListItem> items = new ArrayList<>( adUnits.size() );

        for ( final MediationDebuggerInfo adUnit : adUnits )
        {
            final NetworkItem item = new NetworkItem( adUnit, this )
            {
                @Override
                public int getIconResId()
                {
                    // The null check comes first because equals is called on the selected id,
                    // which can be absent when nothing is selected.
                    if ( sdk.getSettings().getSelectedNetworkId() != null && sdk.getSettings().getSelectedNetworkId().equals( adUnit.getId() ) )
                    {
                        // Add checkmark
                        return R.drawable.applovin_ic_check_mark_borderless;
                    }
                    else
                    {
                        return 0;
                    }
                }

                @Override
                public int getTextColor()
                {
                    if ( sdk.getSettings().getSelectedNetworkId() != null && sdk.getSettings().getSelectedNetworkId().equals( adUnit.getId() ) )
                    {
                        // Set blue text for networks that are selected
                        return Color.BLUE;
                    }
                    else
                    {
                        // Use default color
                        return super.getTextColor();
                    }
                }

                @Override
                public String getTitle()
                {
                    // The title is the ad unit's title placed between two decoded strings.
                    return StringDecoder.decode("")+adUnit.getTitle()+StringDecoder.decode("");
                }
            };
            items.add( item );
        }

        return items;
    }

    /**
     * Initializes this activity.
     *
     * @param adUnits List of networks to be listed.
     * @param sdk     The SDK whose settings hold the selected network.
     */
    public void initialize(final List<MediationDebuggerInfo> adUnits, final SdkCore sdk)
    {
        // Assigned first; the rows built below read this field whenever their icon or text colour
        // is requested.
        this.sdk = sdk;
        this.adUnits = adUnits;
        this.items = createItems( adUnits );

        adapter = new SectionedListAdapter( this )
        {
            @Override
            protected int getSectionSize(final int section)
            {
                // If there are no ad units this is 0, and notifyDataSetChanged then skips the
                // section, including its header. With 3 ad units the rows are the header, 3 items
                // and a trailing empty header (5 rows in all). The section offset is 0, so tapping
                // position 2 maps to item index 2 - 1 = 1.
                return ItemSelectionActivity.this.items.size();
            }

            @Override
            protected int getSectionCount()
            {
                return 1;
            }

            @Override
            protected ListItem getSectionHeader(final int section)
            {
                return new ListItem.Builder( ListItem.Type.ACTION )
                        .setTitle( StringDecoder.decode( "" ) )
                        .build();
            }

            @Override
            protected List<ListItem> getSectionItems(final int section)
            {
                // Returns the field rather than a copy captured at construction, so a list
                // replaced in onMessageReceived reaches the adapter.
                return ItemSelectionActivity.this.items;
            }
        };
        adapter.setListener( new SectionedListAdapter.ItemClickListener()
        {
            @Override
            public void onItemClick(final ItemPosition itemPosition, final ListItem selectedItem)
            {
                // Change the selection if a network is already selected, otherwise select it and show an alert
                if ( StringUtils.isValidString( sdk.getSettings().getSelectedNetworkId() ) )
                {
                    // The cast relies on the tapped row being a NetworkItem built by createItems.
                    sdk.getSettings().changeSelectedNetwork( ((NetworkItem) selectedItem).getNetworkInfo().getId() );
                }
                else
                {
                    sdk.getSettings().selectNetwork( ((NetworkItem) selectedItem).getNetworkInfo().getId() );
                    Utils.showAlert( StringDecoder.decode( "" ), selectedItem.getTitle(), ItemSelectionActivity.this );
                }
                // Rebuilds the rows and redraws them, so the checkmark and blue text move to the
                // newly selected network.
                adapter.notifyDataSetChanged();
            }
        } );
        // Fills the adapter for the first time; without this call getCount stays 0 until the next
        // rebuild.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        // Update title
        setTitle( StringDecoder.decode( "" ) );

        setContentView( R.layout.list_view );

        // Initialize list view and assign adapter.
        listView = (ListView) findViewById( R.id.listView );
        // Binds the adapter created in initialize, which must have been called before this
        // callback.
        listView.setAdapter( adapter );
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message)
    {
        // Runs for every subscribed message, without filtering. The new list is picked up when the
        // notifyDataSetChanged posted by refreshOnUiThread calls getSectionItems again.
        items = createItems( adUnits );
        adapter.refreshOnUiThread();
    }
}
