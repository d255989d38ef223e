package nl.gallebex.bukkit.attributes;

import java.util.UUID;

/**
 * One attribute modifier. Each new attribute gets a random UUID; the setters return the attribute,
 * so they can be chained.
 */
public class Attribute {
	private AttributeType type;
	private Operation operation;
	private double amount;
	/**
	 * Drawn when the object is made, so even the no-argument constructor leaves a UUID; apply
	 * writes it as two longs.
	 */
	private UUID uuid = UUID.randomUUID();
	
	/**
	 * Leaves type and operation null; apply reads both, so set them before applying.
	 */
	public Attribute() {
	}
	
	public Attribute(AttributeType type, Operation operation, double amount) {
		this.type = type;
		this.operation = operation;
		this.amount = amount;
	}
	
	public AttributeType getType() {
		return type;
	}
	
	public Attribute setType(AttributeType type) {
		this.type = type;
		return this;
	}
	
	public Operation getOperation() {
		return operation;
	}
	
	public Attribute setOperation(Operation operation) {
		this.operation = operation;
		return this;
	}
	
	public double getAmount() {
		return amount;
	}
	
	public Attribute setAmount(double amount) {
		this.amount = amount;
		return this;
	}
	
	public UUID getUUID() {
		return uuid;
	}
	
	public Attribute setUUID(UUID uuid) {
		this.uuid = uuid;
		return this;
	}
}
