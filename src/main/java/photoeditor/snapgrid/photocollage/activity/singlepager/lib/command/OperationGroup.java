/*
 * Bundles several operations into one command so they are recorded together. Releasing the group
 * releases each member in insertion order and then drops the list, so the group must not be used
 * after release.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

import java.util.ArrayList;
import java.util.List;

public class OperationGroup extends OperationCallback{

	private List<OperationCallback> commands = new ArrayList<OperationCallback>();
	
	/**
	 * add a new operation
	 * @param command the operation to handle
	 */
	public void  add(OperationCallback command){
		commands.add(command);
	}
	
	public void  clear(){
		commands.clear();
	}
	
	@Override
	public void release() {
		for(OperationCallback command:commands){
			command.release();
		}
		commands.clear();
		commands = null;
	}
	
}
