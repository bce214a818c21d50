// Stand-in for Bukkit's ConfigurationSection: nested maps read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
    protected Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    // The map that holds the path's last key; with create, missing sections on the way are made.
    private Map<String, Object> holder(String[] keys, boolean create) {
        Map<String, Object> m = map;
        for (int i = 0; i < keys.length - 1 && m != null; i++) {
            Object o = m.get(keys[i]);
            if (create && !(o instanceof Map)) {
                m.put(keys[i], o = new LinkedHashMap<String, Object>());
            }
            m = o instanceof Map ? (Map<String, Object>) o : null;
        }
        return m;
    }

    public Object get(String path) {
        String[] keys = path.split("\\.");
        Map<String, Object> m = holder(keys, false);
        return m == null ? null : m.get(keys[keys.length - 1]);
    }

    /**
     * A null value is stored as null here, while Bukkit removes the key.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        holder(keys, true).put(keys[keys.length - 1], value);
    }

    public ConfigurationSection createSection(String path) {
        Map<String, Object> m = new LinkedHashMap<>();
        set(path, m);
        return new ConfigurationSection(m);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> m ? new ConfigurationSection((Map<String, Object>) m) : null;
    }

    /**
     * Ignores deep: Bukkit with true also lists nested paths, while here only top-level keys come
     * back.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number n ? n.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number n ? n.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> l) {
            l.forEach(o -> list.add(String.valueOf(o)));
        }
        return list;
    }
}
