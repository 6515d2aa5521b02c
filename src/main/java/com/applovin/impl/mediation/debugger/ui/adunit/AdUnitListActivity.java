/*
 * Shows one ad unit's details as a sectioned list and reacts to taps on its rows. initialize must
 * run before onCreate, because onCreate hands the adapter built there to the list view. A tap in
 * the multi-ad section opens the multi-ad debugger in multi-ad mode. In single-ad mode it resets
 * the SDK settings and shows an alert, and in any other mode it only shows an alert. A tap on any
 * other row shows an alert titled with that row. Communicator messages whose ad unit id matches
 * this adapter's ad unit reload the items and refresh the list on the UI thread.
 */
package com.applovin.impl.mediation.debugger.ui.adunit;

import android.os.Bundle;
import android.widget.ListView;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.mediation.debugger.model.info.MediationDebuggerInfo;
import com.applovin.impl.mediation.debugger.ui.MediationDebuggerBaseActivity;
import com.applovin.impl.mediation.debugger.ui.list.ItemPosition;
import com.applovin.impl.mediation.debugger.ui.list.ListItem;
import com.applovin.impl.mediation.debugger.ui.list.SectionedListAdapter;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerMultiAdActivity;
import com.applovin.sdk.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * This class represents an activity that shows the details of a single ad unit.
 */
public class AdUnitListActivity extends MediationDebuggerBaseActivity
{
    /**
     * Stays null until initialize runs, so onCreate and onMessageReceived both depend on
     * initialize having been called first.
     */
    private AdUnitAdapter adapter;
    private ListView listView;

    public AdUnitListActivity()
    {
        // Adds two topics to the inherited topic list; onMessageReceived later filters incoming
        // messages by ad unit id, not by topic.
        communicatorTopics.add( StringDecoder.decode( "" ) );
        communicatorTopics.add( StringDecoder.decode( "" ) );
    }

    /**
     * Initializes this activity.
     *
     * @param info The ad unit that is shown by this activity.
     */
    public void initialize(final MediationDebuggerInfo info)
    {
        // Set activity view title
        setTitle( info.getTitle() );

        // Create list adapter that will display the details of the ad unit
        adapter = new AdUnitAdapter( info, this );
        adapter.setListener( new SectionedListAdapter.ItemClickListener()
        {
            @Override
            public void onItemClick(final ItemPosition itemPosition, final ListItem selectedItem)
            {
                String alertMessage = null;
                // Matches the tapped section index against the MULTI_AD enum ordinal, so the
                // adapter's section order must follow the order of the Row enum.
                if ( itemPosition.getSection() == AdUnitAdapter.Row.MULTI_AD.ordinal() )
                {
                    final SdkCore sdk = info.getSdk();
                    final MediationDebuggerInfo.Mode mode = info.getMode();
                    if ( MediationDebuggerInfo.Mode.MULTI_AD == mode )
                    {
                        // Present multi-ad debugger
                        startActivity(MaxDebuggerMultiAdActivity.class, sdk.getMultiAdExtras(), new ActivityCallback<MaxDebuggerMultiAdActivity>()
                        {
                            @Override
                            public void onStarted(final MaxDebuggerMultiAdActivity activity)
                            {
                                // Pass through the ad unit
                                activity.initialize( info );
                            }
                        });
                        // Returning here skips the alert at the end, so opening the multi-ad
                        // debugger is the only tap outcome that shows no alert.
                        return;
                    }
                    else if ( MediationDebuggerInfo.Mode.SINGLE_AD == mode )
                    {
                        // Reset the settings before showing the alert
                        sdk.getSettings().reset();
                        alertMessage = StringDecoder.decode( "" );
                    }
                    else
                    {
                        alertMessage = StringDecoder.decode( "" );
                    }
                }
                else // All other cells
                {
                    alertMessage = StringDecoder.decode( "" );
                }

                // Every branch that reaches this line has set alertMessage, and the alert's title
                // is the tapped row's title.
                Utils.showAlert( alertMessage, selectedItem.getTitle(), AdUnitListActivity.this );
            }
        } );
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.list_view );

        // Initialize list view and assign the adapter created in initialize
        listView = (ListView) findViewById( R.id.listView );
        // Uses the adapter created in initialize; if initialize was not called first, the list
        // view gets a null adapter.
        listView.setAdapter( adapter );
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message)
    {
        final Bundle messageData = message.getMessageData();
        // Falls back to a default string when the key is missing, so equals below is never given
        // null.
        final String adUnitIdentifier = messageData.getString( StringDecoder.decode( "" ), "" );
        if ( adapter.getInfo().getAdUnitId().equals( adUnitIdentifier ) )
        {
            // Items are reloaded before the refresh so that the rebuilt rows show the new data;
            // refreshOnUiThread posts the redraw to the UI thread, whichever thread delivered the
            // message.
            adapter.reloadItems();
            adapter.refreshOnUiThread();
        }
    }
}
