package nl.gallebex.bukkit.kits.action;

import java.util.ArrayList;
import java.util.List;

import nl.gallebex.bukkit.kits.GallebexKits;
import nl.gallebex.bukkit.kits.Lang;

import org.bukkit.command.CommandSender;

public abstract class Action {

	/**
	 * The CommandSender that executed the Action
	 **/
	protected CommandSender executor;
	
	protected int id;
	
	
	protected boolean done = false;
	
	/**
	 * Is this Action reverted?
	 **/
	protected boolean reverted = false;
	
	/**
	 * The actions list
	 **/
	private static List<Action> actions = new ArrayList<Action>();
	
	/**
	 * The id is the index in the shared static list, so ids are unique and stable for as long as
	 * the list is only appended to.
	 */
	public Action(CommandSender executor) {
		this.executor = executor;
		actions.add(this);
		this.id = actions.size() - 1;
	}
	
	/**
	 * Finds an action done by executor
	 * @param exec Executor
	 * @param id ID
	 * @throws IllegalArgumentException if exec did not execute the action
	 * **/
	public static Action find(CommandSender exec, int id) throws IndexOutOfBoundsException, IllegalArgumentException {
		Action act = actions.get(id);
		if (act.executor.equals(exec)) {
			return act;
		} else {
			throw new IllegalArgumentException("You did not execute this action, therefore you can't undo it.");
		}
	}
	
	protected abstract void run();
	/**
	 * The code that has to be undone
	 **/
	protected abstract void undo();
	/**
	 * Run code in SubAction
	 **/
	public void execute() {
		if (done) {   // Don't run actions more than once.
			return;
		}
		
		this.run();
		done = true;
		// Tells the executor the id to use for undoing this action.
		GallebexKits.sendRawMessage(executor, Lang.translate("undo.click", id));
	}
	/**
	 * Undo code in SubAction
	 **/
	public boolean revert() {
		// An action can be undone only once, and only after it has run.
		if (reverted || !done) {
			return false;
		}
		
		this.undo();
		reverted = true;
		return true;
	}

}
