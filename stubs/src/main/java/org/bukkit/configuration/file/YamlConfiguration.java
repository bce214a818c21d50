// Stand-in for Bukkit's YamlConfiguration: loads a YAML file through SnakeYAML; a missing file is empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = new FileReader(file)) {
            if (new Yaml().load(in) instanceof Map<?, ?> m) {
                config.map = withTextKeys(m);
            }
        } catch (IOException e) {
            // An unreadable or missing file leaves the configuration empty.
        }
        return config;
    }

    // Paths are text, so keys that YAML reads as numbers are turned into text.
    private static Map<String, Object> withTextKeys(Map<?, ?> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        m.forEach((k, v) -> out.put(String.valueOf(k), v instanceof Map<?, ?> n ? withTextKeys(n) : v));
        return out;
    }
}
