package org.win.lib.onlinestore.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.win.lib.onlinestore.data.OnlineResGroup;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineResourceManagerTest {

    @Test
    public void groupsAreTheStoreFoldersOnTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File store = new File(app.getFilesDir(), "online_store/sticker");
        new File(store, "b_group").mkdirs();
        new File(store, "a_group").mkdirs();
        FileWriter params = new FileWriter(new File(store, "b_group/params"));
        params.write("1\nx\n");
        params.close();

        OnlineResourceManager.loadGroups(app, "sticker");
        List<OnlineResGroup> groups = OnlineResourceManager.getGroups("sticker");

        assertEquals(2, groups.size());
        assertEquals("a_group", groups.get(0).getName());
        assertEquals(new File(store, "b_group").getAbsolutePath(), groups.get(1).getLocalPath());
        assertArrayEquals(new Object[]{"1", "x"}, groups.get(1).getParams());
        assertTrue(groups.get(1).isDownloaded());
        assertFalse(OnlineResourceManager.hasNewGroup("sticker"));
        assertTrue(OnlineResourceManager.getGroups("background").isEmpty());
    }
}
