// Stands in for the Bukkit API, which no registry here serves.
// Reads config.yml from the plugin's data folder over the defaults that the plugin jar ships.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
  private final File file;
  private final Map<String, Object> defaults;
  private final Map<String, Object> values;
  private boolean copyDefaults;

  public FileConfiguration(File file, InputStream defaults)
  {
    this.file = file;
    this.defaults = read(defaults);
    try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : null) {
      this.values = read(in);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static Map<String, Object> read(InputStream in)
  {
    Map<String, Object> map = in == null ? null : new Yaml().load(in);
    return map == null ? new LinkedHashMap<>() : map;
  }

  /**
   * Returns the configuration itself, where Bukkit returns a separate FileConfigurationOptions
   * object.
   */
  public FileConfiguration options()
  {
    return this;
  }

  public void copyDefaults(boolean copyDefaults)
  {
    this.copyDefaults = copyDefaults;
  }

  public String getString(String key)
  {
    Object value = values.containsKey(key) ? values.get(key) : defaults.get(key);
    return value == null ? null : value.toString();
  }

  /**
   * Writes to the file given at construction, unlike Bukkit's save, which takes the target file
   * and throws IOException.
   */
  public void save()
  {
    Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
    out.putAll(values);
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    file.getParentFile().mkdirs();
    try (Writer writer = Files.newBufferedWriter(file.toPath())) {
      new Yaml(options).dump(out, writer);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
