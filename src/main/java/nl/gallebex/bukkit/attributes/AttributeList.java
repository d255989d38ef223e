package nl.gallebex.bukkit.attributes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.NBTTagList;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * A kit item's attribute modifiers. The 1.8 API has no way to put them on a stack, so apply writes
 * them into the stack's NBT tag through CraftBukkit.
 */
public class AttributeList {
	private List<Attribute> attributes = new ArrayList<Attribute>();
	
	public void add(Attribute attribute) {
		attributes.add(attribute);
	}
	
	public Attribute get(int index) {
		return attributes.get(index);
	}
	
	public int size() {
		return attributes.size();
	}
	
	public Attribute remove(int index) {
		return attributes.remove(index);
	}
	
	/**
	 * Returns a copy of the stack whose AttributeModifiers hold these attributes, after the
	 * modifiers it already had, or in their place when replace is true.
	 */
	public ItemStack apply(ItemStack stack, boolean replace) {
		net.minecraft.server.v1_8_R3.ItemStack nms = CraftItemStack.asNMSCopy(stack);
		// A stack without a tag gets a new compound, which setTag attaches below.
		NBTTagCompound tag = nms.hasTag() ? nms.getTag() : new NBTTagCompound();
		// 10 is the NBT type id of a compound.
		NBTTagList modifiers = replace ? new NBTTagList() : tag.getList("AttributeModifiers", 10);
		// With replace true and no attributes, an empty list is written, which drops the modifiers
		// the stack had.
		for (Attribute attribute : attributes) {
			NBTTagCompound modifier = new NBTTagCompound();
			// Name repeats the attribute's id; both come from the type's minecraftID. A null type
			// or operation throws here.
			modifier.setString("AttributeName", attribute.getType().minecraftID);
			modifier.setString("Name", attribute.getType().minecraftID);
			modifier.setDouble("Amount", attribute.getAmount());
			modifier.setInt("Operation", attribute.getOperation().id);
			// The UUID is stored as its two 64-bit halves.
			modifier.setLong("UUIDMost", attribute.getUUID().getMostSignificantBits());
			modifier.setLong("UUIDLeast", attribute.getUUID().getLeastSignificantBits());
			modifiers.add(modifier);
		}
		// Written back even when the list came from the tag, so a tag that had no
		// AttributeModifiers gets the key.
		tag.set("AttributeModifiers", modifiers);
		nms.setTag(tag);
		return CraftItemStack.asCraftMirror(nms);
	}
}
