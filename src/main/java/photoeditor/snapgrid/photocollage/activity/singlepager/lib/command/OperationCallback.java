package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

/**
 * Base for recorded operations. Each subclass frees its own resources in release().
 */
public abstract class OperationCallback<T> {

	public interface OperationListener<T> {
	}
	
	protected OperationListener<T> listener;

	/**
	 * set the operation listener
	 * @param listener
	 */
	public void setListener(OperationListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * release the operation
	 */
	public abstract void release();
}
