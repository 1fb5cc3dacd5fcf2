/*
 * Records the frame resource in use before a change, given at construction, and the new one set
 * through setNewFrame; release has nothing to free.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

import org.win.lib.resource.ResourceItem;

public class FrameCommand extends OperationCallback<Object> {
    private ResourceItem oldFrame;
    private  ResourceItem newFrame;
    public FrameCommand(ResourceItem oldFrame){
        this.oldFrame = oldFrame;
    }
    public void setNewFrame(ResourceItem newFrame){
        this.newFrame = newFrame;
    }
    @Override
    public void release() {

    }
}
