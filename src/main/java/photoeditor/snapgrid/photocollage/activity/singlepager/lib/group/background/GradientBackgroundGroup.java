/*
 * Builds the gradient background category: GradientBuilder produces the item list directly, a
 * GradientAdapter wraps that list, and the header icon is decoded from assets.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.group.background;

import android.content.Context;

import com.mirino.libcollage.widget.gradient.GradientAdapter;
import com.mirino.libcollage.widget.gradient.GradientBuilder;

import org.win.lib.bitmap.BitmapDecoder;

public class GradientBackgroundGroup extends BackgroundGroup {
    public GradientBackgroundGroup(Context context) {
        GradientBuilder gb = new GradientBuilder(context, true);
        this.items = gb.build();
        // The adapter and getItems share one list object.
        this.adapter = new GradientAdapter(context, items);
        this.icon = BitmapDecoder.decodeAsset(context.getResources(), "common_bg/headerGroupicon/grad.png");
        setName("Grad");
    }
}
