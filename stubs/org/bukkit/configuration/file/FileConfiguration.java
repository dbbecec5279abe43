// Bukkit API stand-in, as no registry serves it: a flat config kept in a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keys stay flat here: a dot in a key makes no nested section, unlike Bukkit's path keys.
 */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) values.putAll(loaded);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void addDefault(String key, Object value) { defaults.put(key, value); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { copyDefaults = value; }
	public void set(String key, Object value) { values.put(key, value); }

	public String getString(String key) {
		Object value = values.getOrDefault(key, defaults.get(key));
		return value == null ? null : value.toString();
	}

	/**
	 * Takes no file, unlike Bukkit's save(File).
	 */
	public void save() {
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Collections.emptyMap());
		all.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setSplitLines(false);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(all, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
