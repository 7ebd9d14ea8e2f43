package com.bykv.a.a.a.a;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's value-set builder (the SDK is not served), under the method names
 * that its callers use: create, then put a String, an Object, a long, a boolean or an int under a
 * key, then build the ValueSet, which gives back each value under its key.
 */
public class b {
    private final Map<Integer, Object> values = new HashMap<>();

    public static b create() {
        return new b();
    }

    public b putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public b putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public b putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public b putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public b putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                return cls.cast(built.get(key));
            }
        };
    }
}
