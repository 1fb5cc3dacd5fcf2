package photoeditor.snapgrid.photocollage.activity.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.win.lib.collagelib.template.CollageTemplate;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateSourceTest {
    @Test
    public void everyPhotoCountHasATemplateWithOneRegionPerPhoto() {
        for (int n = 1; n <= 9; n++) {
            TemplateSource source = new TemplateSource(RuntimeEnvironment.getApplication(), n);
            assertTrue("count " + n, source.getCount() > 0);
            for (int i = 0; i < source.getCount(); i++) {
                CollageTemplate t = source.getTemplate(i);
                assertEquals(t.getName(), n, t.getRegions().size());
            }
        }
    }
}
