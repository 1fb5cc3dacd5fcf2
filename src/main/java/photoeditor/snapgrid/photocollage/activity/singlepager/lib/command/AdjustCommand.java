package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

import java.util.Map;

/**
 * Holds adjustment values before and after a change, keyed by Integer ids. release() has nothing
 * to free.
 */
public class AdjustCommand extends OperationCallback<Object> {


    /**
     * adjust values
     */
    private Map<Integer, Integer> values;

    /**
     * previous adjust values
     */
    private Map<Integer, Integer> previousValues;

    /**
     * @param values the values to set
     */
    public void setValues(Map<Integer, Integer> values) {
        this.values = values;
    }

    /**
     * @param previousValues the previousValues to set
     */
    public void setPreviousValues(Map<Integer, Integer> previousValues) {
        this.previousValues = previousValues;
    }

    @Override
    public void release() {

    }
}
