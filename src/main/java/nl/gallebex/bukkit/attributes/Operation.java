package nl.gallebex.bukkit.attributes;

/**
 * How a modifier's amount is applied; id is the number Minecraft stores.
 */
public enum Operation {
	/**
	 * id is written as the modifier's Operation; the test reads back 0 and 1.
	 */
	ADD_NUMBER(0),
	ADD_SCALAR(1),
	MULTIPLY_SCALAR_1(2);
	
	public final int id;
	
	Operation(int id) {
		this.id = id;
	}
}
