package nl.gallebex.bukkit.kits;

import org.bukkit.ChatColor;

public class StringUtil {
	/**
	 * Shorthand function for Bukkit constants.
	 **/
	public static String parseConstant(String constant) {
		StringBuilder builder = new StringBuilder();
		// Example: "DIAMOND_SWORD" becomes "Diamond Sword". Each segment must be non-empty, so
		// ucFirst requires at least one char.
		for (String s : constant.split("_")) {
			builder.append(ucFirst(s)).append(" ");
		}
		return builder.toString().trim();
	}
	
	/**
	 * Makes the first char uppercase and the rest lowercase.
	 **/
	public static String ucFirst(String original) {
		return Character.toUpperCase(original.charAt(0)) + original.substring(1).toLowerCase();
	}
	
	/**
	 * Puts a backslash before each backslash and each quote of the given kind, so the text can
	 * stand between two such quotes in a json message or item tag.
	 **/
	public static String escape(String text, char quote) {
		return text.replace("\\", "\\\\").replace("" + quote, "\\" + quote);
	}
	
	/**
	 * Converts a simple json chat message to a legacy chat message.
	 **/
	public static String jsonToLegacyChat(String json) {
		StringBuilder out = new StringBuilder();
		
		// Because a color may trail the text, we need to add the text
		// only AFTER a new part is detected.
		// So we first store the text in a buffer,
		// then add that to the output when the next text part is detected.
		StringBuilder part = new StringBuilder();
		
		while (json.length() > 0) {
			// A text value runs to its closing double quote and may be empty; a backslash takes
			// the character after it as it is. The text is flushed only when the next text part
			// begins, so any color found after it is still prefixed to it.
			if (json.toLowerCase().startsWith("text:")) {
				out.append(part);
				part.setLength(0);
				
				// Skips the key plus the opening quote, which is assumed to be present.
				json = json.substring("text:\"".length());
				while (!json.startsWith("\"")) {
					if (json.startsWith("\\")) json = json.substring(1);
					part.append(json.charAt(0));
					json = json.substring(1);
				}
			} else if (json.toLowerCase().startsWith("color:")) {
				json = json.substring("color:".length());
				for (ChatColor c : ChatColor.values()) {
					// Matches the JSON colour name against the constant's name, and inserts its
					// legacy code in front of the buffered text.
					if (json.toLowerCase().startsWith(c.name().toLowerCase())) {
						part.insert(0, c);
						json = json.substring(c.name().length());
						break;
					}
				}
			} else {
				json = json.substring(1);
			}
		}
		
		return out.append(part).toString();
	}
}
