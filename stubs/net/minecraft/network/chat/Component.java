// Stand-in for Minecraft's Component: literal or translatable text, read through the lang files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component implements FormattedText {
    public static final Map<String, String> LANG = new HashMap<>();

    private final String key;
    private final Object[] args;
    private final boolean literal;

    private Component(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0], false);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args, false);
    }

    public static Component m_237113_(String text) {
        return new Component(text, new Object[0], true);
    }

    @Override
    public String getString() {
        String format = this.literal ? null : LANG.get(this.key);
        // Component arguments print through Object.toString here, unlike Minecraft, which inserts
        // their text.
        return format == null ? this.key : String.format(format, this.args);
    }
}
