package photoeditor.snapgrid.photocollage.activity.collage;

import android.content.Context;

import org.cyvirix.libcommoncollage.widget.templates.TemplateManager;

/**
 * The templates the editor offers for its number of photos.
 */
public class TemplateSource extends TemplateManager {
    public TemplateSource(Context context, int imageCount) {
        super(context, imageCount);
    }

    public TemplateSource(Context context, int imageCount, int imageWidth, int imageHeight) {
        super(context, imageCount, imageWidth, imageHeight);
    }
}
