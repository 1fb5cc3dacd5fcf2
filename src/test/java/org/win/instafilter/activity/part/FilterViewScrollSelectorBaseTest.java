package org.win.instafilter.activity.part;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mirino.libfreecollage.filter.ViewSelectorFilterAll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.win.instafilter.resource.InstaFilter;
import org.win.lib.filter.gpu.GPUFilterType;
import org.win.lib.resource.ResourceItem;
import org.win.lib.resource.listener.OnResourceChangedListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterViewScrollSelectorBaseTest {

    @Test
    public void tappingAFilterOfTheStripReportsIt() {
        ViewSelectorFilterAll strip = new ViewSelectorFilterAll(RuntimeEnvironment.getApplication(), null);
        final ResourceItem[] picked = new ResourceItem[1];
        strip.setWBOnResourceChangedListener(new OnResourceChangedListener() {
            @Override
            public void onResourceChanged(ResourceItem res, String name, int count, int position) {
                picked[0] = res;
            }
        });
        assertEquals(GPUFilterType.values().length, strip.horizontalListView.getAdapter().getCount());
        strip.horizontalListView.performItemClick(null, 2, 2);
        assertEquals(GPUFilterType.values()[2], ((InstaFilter) picked[0]).getFilterType());
    }
}
