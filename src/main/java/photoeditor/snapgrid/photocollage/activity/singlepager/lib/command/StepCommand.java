/*
 * Marker command that carries no data; release has nothing to free.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

public class StepCommand extends OperationCallback<Object> {

	@Override
	public void release() {
		
	}
	
	

}
