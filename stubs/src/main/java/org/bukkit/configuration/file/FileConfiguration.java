// Stand-in for Bukkit's FileConfiguration: saves its sections as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration() {
        super(new LinkedHashMap<>());
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Unlike Bukkit, which creates missing parent folders before writing, this stub's save
        // fails with an IOException when the file's folder does not exist.
        try (Writer out = new FileWriter(file)) {
            new Yaml(options).dump(map, out);
        }
    }
}
