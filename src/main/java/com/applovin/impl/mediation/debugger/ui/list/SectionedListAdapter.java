package com.applovin.impl.mediation.debugger.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A custom {@link BaseAdapter} that divides it's items into header sections.
 */
public abstract class SectionedListAdapter extends BaseAdapter implements View.OnClickListener
{

    private final LayoutInflater inflater;
    protected final Context context;

    private List<ListItem> items = new ArrayList<>();
    private Map<Integer, Integer> positionOffsets = new HashMap<>();

    private SectionedListAdapter.ItemClickListener listener;

    protected SectionedListAdapter(Context context)
    {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService( StringDecoder.decode( "" ) );
    }

    private ItemPosition findItemAtPosition(int position)
    {
        ItemPosition itemPosition = null;

        // Find the section that contains the position.
        for ( int division = 0; division < getSectionCount(); division++ )
        {
            Integer offset = positionOffsets.get( division );

            if ( offset != null )
            {
                int lastPosition = offset + getSectionSize( division );
                if ( position <= lastPosition )
                {
                    // Found it
                    int start = offset + 1;
                    itemPosition = new ItemPosition( division, position - start );
                    break;
                }
            }
        }

        return itemPosition;
    }

    /**
     * Returns the number of items in the given <code>section</code>.
     */
    protected abstract int getSectionSize(int section);

    /**
     * Returns the number of sections in this adapter.
     */
    protected abstract int getSectionCount();

    /**
     * Returns the header view within <code>section</code>.
     */
    protected abstract ListItem getSectionHeader(int section);

    /**
     * Returns the list view items within <code>section</code>.
     */
    protected abstract List<ListItem> getSectionItems(int section);

    /**
     * Returns the {@link ListItem} object at the given {@code position}.
     */
    public ListItem getEntry(int position)
    {
        return items.get( position );
    }

    /**
     * Returns a {@link Bitmap} by iterating through list items and keeping them rendered at their full height.
     *
     * @param listView The {@link ListView} from which a {@link Bitmap} will be returned.
     * @return A single {@link Bitmap} that contains each {@link ListItem} in the {@link List} view rendered at its full height.
     */
    public Bitmap captureToBitmap(final ListView listView)
    {
        // Determine entire view size.
        final int itemsCount = getCount();
        final int width = View.MeasureSpec.makeMeasureSpec( listView.getWidth(), View.MeasureSpec.EXACTLY );
        final int height = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED );

        // Render every item and sum up their heights.
        final List<Bitmap> cells = new ArrayList<>( itemsCount );
        int completeHeight = 0;
        for ( int i = 0; i < itemsCount; i++ )
        {
            final View item = getView( i, null, listView );
            item.measure( width, height );
            item.layout( 0, 0, item.getMeasuredWidth(), item.getMeasuredHeight() );
            final Bitmap cell = Bitmap.createBitmap( item.getMeasuredWidth(), item.getMeasuredHeight(), Bitmap.Config.ARGB_8888 );
            item.draw( new Canvas( cell ) );
            cells.add( cell );
            completeHeight += item.getMeasuredHeight();
        }

        // Build the bitmap.
        final Bitmap bitmap = Bitmap.createBitmap( listView.getMeasuredWidth(), completeHeight, Bitmap.Config.ARGB_8888 );
        final Canvas bigCanvas = new Canvas( bitmap );
        final Paint paint = new Paint();
        int iHeight = 0;
        for ( Bitmap cell : cells )
        {
            bigCanvas.drawBitmap( cell, 0f, iHeight, paint );
            iHeight += cell.getHeight();
            cell.recycle();
        }

        return bitmap;
    }

    /**
     * Sets an {@link ItemClickListener} to receive events when item clicks occur.
     */
    public void setListener(SectionedListAdapter.ItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getEntry( position );
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        return getEntry( position ).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        ViewHolder holder;

        final ListItem item = getEntry( position );
        if ( view == null )
        {
            view = inflater.inflate( item.getLayoutResId(), parent, false );
            holder = new ViewHolder();
            holder.titleView = view.findViewById( android.R.id.text1 );
            holder.subtitleView = view.findViewById( android.R.id.text2 );
            holder.iconView = view.findViewById( R.id.imageView );
            holder.detailIconView = view.findViewById( R.id.detailImageView );
            view.setTag( holder );
            view.setOnClickListener( this );
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        holder.setPosition( position );
        holder.bind( item );
        view.setEnabled( item.isSelectable() );

        return view;
    }

    @Override
    public int getViewTypeCount()
    {
        return ListItem.getViewTypeCount();
    }

    /**
     * Calls {@link #notifyDataSetChanged} on the UI thread.
     */
    public void refreshOnUiThread()
    {
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                notifyDataSetChanged();
            }
        } );
    }

    @Override
    public boolean isEnabled(int position)
    {
        ListItem entry = getEntry( position );
        return entry.isSelectable();
    }

    @Override
    public void notifyDataSetChanged()
    {
        items = new ArrayList<>();
        Integer sectionCount = getSectionCount();
        positionOffsets = new HashMap<>( sectionCount );
        Integer offset = 0;

        // Iterate through sections and add the header item and all the items in the section.
        for ( int i = 0; i < sectionCount; i++ )
        {
            Integer sectionSize = getSectionSize( i );

            // If the section is empty, do nothing.
            if ( sectionSize != 0 )
            {
                items.add( getSectionHeader( i ) );
                items.addAll( getSectionItems( i ) );
                positionOffsets.put( i, offset );
                offset += sectionSize + 1; // Plus 1 for the section header position
            }
        }
        items.add( new SectionHeaderItem( "" ) );

        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view)
    {
        ViewHolder holder = (ViewHolder) view.getTag();
        ListItem item = holder.getItem();

        ItemPosition position = findItemAtPosition( holder.getPosition() );
        if ( listener != null && position != null )
        {
            listener.onItemClick( position, item );
        }
    }

    /**
     * Interface definition for a callback to be invoked when a item was clicked.
     */
    public interface ItemClickListener
    {
        /**
         * Called when a item was clicked.
         *
         * @param itemPosition The position of the clicked item.
         * @param selectedItem The clicked item.
         */
        void onItemClick(ItemPosition itemPosition, ListItem selectedItem);
    }
}
