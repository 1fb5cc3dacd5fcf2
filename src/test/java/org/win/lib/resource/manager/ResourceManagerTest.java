package org.win.lib.resource.manager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.win.lib.resource.ResourceItem;

public class ResourceManagerTest {

    @Test
    public void everyGetterReachesTheOneImplemented() {
        final ResourceItem item = new ResourceItem();
        ResourceManager byItem = new ResourceManager() {
            public int getCount() { return 1; }
            public ResourceItem getItem(int position) { return item; }
        };
        ResourceManager byRes = new ResourceManager() {
            public int getCount() { return 1; }
            public ResourceItem getRes(int position) { return item; }
        };
        assertSame(item, byItem.getRes(0));
        assertSame(item, byItem.getResource(0));
        assertSame(item, byItem.getResourceItem(0));
        assertSame(item, byRes.getResource(0));
        assertSame(item, byRes.getItem(0));
    }

    @Test
    public void noGetterImplementedEndsWithNull() {
        ResourceManager none = new ResourceManager() {
            public int getCount() { return 0; }
        };
        assertNull(none.getRes(0));
        assertNull(none.getItem(0));
    }
}
