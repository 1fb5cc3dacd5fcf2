/*
 * Records the filter resource active before a change, given at construction, and the one chosen
 * afterwards through setNewFilter; release has nothing to free.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

import org.win.lib.resource.ResourceItem;

public class FilterCommand extends OperationCallback<Object>{
    private ResourceItem oldFilter;
    private ResourceItem newFilter;
    public FilterCommand(ResourceItem oldFilter) {
        this.oldFilter = oldFilter;
    }
    public void setNewFilter(ResourceItem newFilter) {
        this.newFilter = newFilter;
    }
    @Override
    public void release() {

    }
}
