package nl.gallebex.bukkit.attributes;

/**
 * The attributes that 1.8 item modifiers can change, with the name Minecraft knows each by.
 */
public enum AttributeType {
	/**
	 * Each minecraftID goes into the tag as AttributeName and Name, so it must match the game's
	 * name exactly.
	 */
	GENERIC_MAX_HEALTH("generic.maxHealth"),
	GENERIC_FOLLOW_RANGE("generic.followRange"),
	GENERIC_KNOCKBACK_RESISTANCE("generic.knockbackResistance"),
	GENERIC_MOVEMENT_SPEED("generic.movementSpeed"),
	GENERIC_ATTACK_DAMAGE("generic.attackDamage"),
	HORSE_JUMP_STRENGTH("horse.jumpStrength"),
	ZOMBIE_SPAWN_REINFORCEMENTS("zombie.spawnReinforcements");
	
	public final String minecraftID;
	
	AttributeType(String minecraftID) {
		this.minecraftID = minecraftID;
	}
}
