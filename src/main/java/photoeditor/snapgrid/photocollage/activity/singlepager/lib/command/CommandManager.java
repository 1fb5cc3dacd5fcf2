/*
 * Process-wide registry of editing commands. addCommand clears pending redo entries, then appends
 * the command to both the full list and the history, tracks EditCommand instances in a separate
 * list and notifies the one registered listener. destroy releases each command in the full list
 * and drops the singleton, so the next getInstance call builds an empty manager.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

import java.util.ArrayList;
import java.util.List;

public class CommandManager {

    //singleton instance
    private static CommandManager instance = null;

    /**
     * all commands includes step command
     */
    private List<OperationCallback> commands = new ArrayList<OperationCallback>();

    private List<EditCommand> editCommands = new ArrayList<EditCommand>();
    /**
     * operation history
     */
    private List<OperationCallback> history = new ArrayList<OperationCallback>();

    /**
     * redo commands
     */
    private List<OperationCallback> redoCommands = new ArrayList<OperationCallback>();

    /**
     * command listener
     */
    private CommandListener listener;

    private CommandManager() {
    }

    public interface CommandListener {
        void onCommandAdded();
    }

    /**
     * instance the command manager
     */
    public static CommandManager getInstance() {
        // The outer check skips the lock once an instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (CommandManager.class) {
                if (instance == null) {
                    instance = new CommandManager();
                }
            }
        }

        return instance;
    }

    /**
     * add a command callback
     *
     * @param command
     */
    public void addCommand(final OperationCallback command) {

        //clear redo commands
        redoCommands.clear();
        // Redo entries were dropped just before this, since a new action leaves nothing to redo;
        // the command then goes into both the history and the list that destroy later releases.
        history.add(command);
        commands.add(command);
        if(command instanceof EditCommand){
            editCommands.add((EditCommand)command);
        }
        if (listener != null)
            listener.onCommandAdded();
    }

    public void destroy(){

        for(OperationCallback command:commands){
            command.release();
        }
        // Clearing the static reference means a later getInstance creates a fresh manager instead
        // of returning this one, whose lists are about to be set to null.
        instance = null;

        commands.clear();
        history.clear();
        redoCommands.clear();

        commands = null;
        history = null;
        redoCommands = null;


	}

    public void setCommandListener(CommandListener listener) {
        this.listener = listener;
    }

}
