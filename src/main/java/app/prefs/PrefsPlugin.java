package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The preferences plugin: registers one PrefsChannelHandler per operation on the engine's message
 * channels, all working on the "FlutterSharedPreferences" file, and one DataStoreChannelHandler per
 * operation of its DataStore half on the "FlutterSharedPreferences" preferences store.
 */
public final class PrefsPlugin implements rc.c {
    static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    static final String CHANNEL_PREFIX = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";
    /** Channel names, in the order of the handler ids 0 to 7. */
    static final String[] OPERATIONS = {"remove", "setBool", "setString", "setInt", "setDouble", "setEncodedStringList", "setDeprecatedStringList", "getAll"};
    static final String ASYNC_CHANNEL_PREFIX = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.";
    /** DataStore channel names, in the order of the DataStoreChannelHandler ids 0 to 7. */
    static final String[] ASYNC_OPERATIONS = {"setBool", "setInt", "setDouble", "setString", "getBool", "getInt", "getDouble", "getString"};

    public SharedPreferences preferences;
    public final ListEncoder listEncoder = new ListEncoder();

    @Override
    public void onAttachedToEngine(rc.b binding) {
        preferences = binding.a.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        for (int id = 0; id < OPERATIONS.length; id++) {
            binding.c.setMessageHandler(CHANNEL_PREFIX + OPERATIONS[id], new PrefsChannelHandler(this, id));
        }
        ItemRepository repository = new ItemRepository(binding.a);
        for (int id = 0; id < ASYNC_OPERATIONS.length; id++) {
            binding.c.setMessageHandler(ASYNC_CHANNEL_PREFIX + ASYNC_OPERATIONS[id], new DataStoreChannelHandler(repository, id));
        }
    }

    @Override
    public void onDetachedFromEngine(rc.b binding) {
        for (String operation : OPERATIONS) {
            binding.c.setMessageHandler(CHANNEL_PREFIX + operation, null);
        }
        for (String operation : ASYNC_OPERATIONS) {
            binding.c.setMessageHandler(ASYNC_CHANNEL_PREFIX + operation, null);
        }
    }

    /** Stores a string; one that starts with a reserved prefix would be read back as another type. */
    public Boolean getString(String key, String value) {
        if (value.startsWith(LIST_PREFIX) || value.startsWith(DOUBLE_PREFIX)) {
            throw new RuntimeException("StorageError: This string cannot be stored as it clashes with special identifier prefixes");
        }
        return preferences.edit().putString(key, value).commit();
    }

    public Boolean setList(String key, List values) {
        return preferences.edit().putString(key, LIST_PREFIX + listEncoder.encode(values)).commit();
    }

    /** Reads every value whose key starts with the prefix and, given an allow list, is on it. */
    public Map<String, Object> getList(String prefix, List allowList) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(prefix) || (allowList != null && !allowList.contains(key))) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof String) {
                String text = (String) value;
                if (text.startsWith(LIST_PREFIX)) {
                    value = listEncoder.decode(text.substring(LIST_PREFIX.length()));
                } else if (text.startsWith(DOUBLE_PREFIX)) {
                    value = Double.valueOf(text.substring(DOUBLE_PREFIX.length()));
                }
            }
            result.put(key, value);
        }
        return result;
    }

    /** Encodes a list of strings as Base64 of its serialized form. */
    public static final class ListEncoder {
        public String encode(List values) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream stream = new ObjectOutputStream(bytes);
                stream.writeObject(new ArrayList<Object>(values));
                stream.flush();
                return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public List decode(String text) {
            try {
                ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
                return (List) stream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
