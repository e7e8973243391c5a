// Stand-in for Firebase Remote Config (not served): the "server" side is a data file in the
// Firebase template form {"parameters": {"<key>": {"defaultValue": {"value": "<string>"}}}}.
// It is read from the file named by the system property firebase.remoteconfig.file, else from the
// class path resource remote_config.json (stubs/resources). fetchAndActivate() reads it afresh
// and makes its values active; getString() gives the active value, else the in-app default
// (setDefaultsAsync), else "" (as Firebase does).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  public static final String DEFAULT_VALUE_FOR_STRING = "";
  static final String FILE_PROPERTY = "firebase.remoteconfig.file";
  static final String RESOURCE = "remote_config.json";

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> active = new HashMap<>();
  private final Map<String, String> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  /**
   * Needs no initialized FirebaseApp here, unlike Firebase, whose getInstance throws
   * IllegalStateException without one.
   */
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  /**
   * The settings are only kept. fetchAndActivate never reads the minimum fetch interval, so every
   * call rereads the file, while Firebase keeps serving cached values until the interval has
   * passed.
   */
  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> values) {
    synchronized (active) {
      for (Map.Entry<String, Object> entry : values.entrySet()) {
        defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
      }
    }
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() {
    try {
      Map<String, String> fetched = fetch();
      synchronized (active) {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
      }
    } catch (IOException | RuntimeException e) {
      return Tasks.forException(e);
    }
  }

  public String getString(String key) {
    synchronized (active) {
      String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
      return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
  }

  private static Map<String, String> fetch() throws IOException {
    Map<String, String> values = new HashMap<>();
    String file = System.getProperty(FILE_PROPERTY);
    InputStream in = file != null
        ? new FileInputStream(file)
        : FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(RESOURCE);
    if (in == null) {
      return values;
    }
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      JsonObject parameters = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("parameters");
      if (parameters != null) {
        for (Map.Entry<String, JsonElement> entry : parameters.entrySet()) {
          JsonObject defaultValue = entry.getValue().getAsJsonObject().getAsJsonObject("defaultValue");
          if (defaultValue != null && defaultValue.has("value")) {
            values.put(entry.getKey(), defaultValue.get("value").getAsString());
          }
        }
      }
    }
    return values;
  }
}
