/*
 * Hosts the sticker picker: a horizontal list of group icons from StickerGroupProvider, plus a
 * ViewPager of sticker pages for the chosen group with a page indicator. Choosing a group rebuilds
 * the pager through setStickerAdapter. Sticker picks, back clicks and more clicks go to the single
 * StickerBarListener set by setStickerOnClickListener. Online sticker groups are loaded in the
 * constructor before the group list is built, and the bar starts on group 0.
 */
package com.mirino.libcollage.widget.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.mirino.libcollage.CollageFeatures;
import com.mirino.libcollage.R;

import org.win.lib.activity.FragmentActivityTemplate;
import org.win.lib.onlinestore.manager.OnlineResourceManager;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.manager.ResourceManager;
import org.win.lib.resource.widget.ResourceListAdapter;
import org.win.lib.resource.widget.WBHorizontalListView;
import org.win.viewpagerindicator.CirclePageIndicator;
import org.win.viewpagerindicator.PageIndicator;

public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * Callbacks to the host. Each call site skips the call while no listener is set.
     */
    public interface StickerBarListener {
        void onBackClick();

        void onStickerSelected(ResourceItem ri, String filterType);

        void onMoreClick();
    }

    /**
     * Bridges the pager's selection callback to StickerBarListener. It drops the group index and
     * passes an empty filter type.
     */
    public class ForwardingStickerListener implements
            StickerSourceCallbacks.StickerSelectionListener {
        @Override
        public void onStickerSelected(ResourceItem ri, int groupIndex) {
            if (stickerClickListener != null)
                stickerClickListener.onStickerSelected(ri, "");
        }
    }

    Context context;
    ViewPager pager;
    PageIndicator indicator;

    private StickerBarListener stickerClickListener;


    // sticker
    private WBHorizontalListView groupList;
    ResourceListAdapter groupAdapter;
    StickerGroupProvider groupProvider;

    StickerPagerAdapter stickerPagerAdapter;

    View backButton;
    View moreButton;

    boolean newBadgeEnabled = false;

    public ViewStickerBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // view
        LayoutInflater inf =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inf.inflate(R.layout.collage_view_selector_sticker, this, true);

        newBadgeEnabled = CollageFeatures.isNewBadgeEnabled(getContext());

        pager = (ViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);

        this.context = context;

        // Loading must come before getGroups below, so the provider sees the store groups.
        OnlineResourceManager.loadGroups(getContext(), "sticker");

        // The list position of each group icon is later used as the pager's group index, so the
        // provider's order decides which stickers each icon opens.
        groupProvider = new StickerGroupProvider(context, 0, OnlineResourceManager.getGroups("sticker"));
        groupList = (WBHorizontalListView) findViewById(R.id.horizontalListView1);
        groupList.setOnItemClickListener(this);

        backButton = findViewById(R.id.vBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerClickListener != null)
                    stickerClickListener.onBackClick();
            }
        });

        // The back view and its image both lead to onBackClick, just as vMore and image_more both
        // lead to onMoreClick.
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (stickerClickListener != null)
                    stickerClickListener.onBackClick();
            }
        });

        moreButton = findViewById(R.id.vMore);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerClickListener != null)
                    stickerClickListener.onMoreClick();
            }
        });

        findViewById(R.id.image_more).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (stickerClickListener != null)
                    stickerClickListener.onMoreClick();
            }
        });

        // Shows the new marker only when the store reports a new sticker group.
        if (OnlineResourceManager.hasNewGroup("sticker"))
            findViewById(R.id.image_new).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.image_new).setVisibility(View.INVISIBLE);


        setStickerGroupAdapter(groupProvider);
        setStickerAdapter(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ResourceListAdapter) groupList.getAdapter()).setSelectPosition(position);
        setStickerAdapter(position);
    }

    private FragmentActivityTemplate getMyContext() {
        // The cast throws ClassCastException unless the view's context is a
        // FragmentActivityTemplate, which setStickerAdapter needs for its fragment manager.
        return (FragmentActivityTemplate) getContext();
    }

    private void setStickerGroupAdapter(ResourceManager stickerGroupProvider) {
        // Builds the adapter only once, so later calls with another provider do nothing. The items
        // are copied into an array in provider order.
        if (groupAdapter == null) {
            int cnt = stickerGroupProvider.getCount();
            // 构造一个list item, 通过groupProvider的适配器创建
            ResourceItem[] ril = new ResourceItem[cnt];
            for (int i = 0; i < ril.length; i++) {
                ril[i] = stickerGroupProvider.getResourceItem(i);
            }

            groupAdapter = new ResourceListAdapter(getContext(), ril);
            groupAdapter.setItemSize(50, 60, 40);
            groupList.setAdapter(groupAdapter);
            groupList.setOnItemClickListener(this);
        }
    }

    private void setStickerAdapter(int groupIndex) {
        if (stickerPagerAdapter != null) {
            // The old adapter's listener is cleared and release is called before the adapter is
            // dropped, so it stops forwarding selections once it is replaced.
            stickerPagerAdapter.setStickerSelectionListener(null);
            stickerPagerAdapter.release();
            stickerPagerAdapter = null;
        }

        stickerPagerAdapter = new StickerPagerAdapter(getMyContext().getSupportFragmentManager(),
                getMyContext(), groupIndex);
        stickerPagerAdapter.setStickerSelectionListener(new ForwardingStickerListener());

        pager.setAdapter(stickerPagerAdapter);
        indicator.setViewPager(pager);
        // The indicator is rebound to the pager and reset to page 0 for the new group.
        indicator.setCurrentItem(0);
        indicator.notifyDataSetChanged();
    }

    public void setStickerOnClickListener(StickerBarListener l) {
        stickerClickListener = l;
    }
}
