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

    public static b oOooOęoOooOၑę() {
        return new b();
    }

    public b O0OOoŨO0OOoચŨ(int key, String value) {
        values.put(key, value);
        return this;
    }

    public b O0O0oŦO0O0oࢼŦ(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public b O00ooťO00ooӂť(int key, long value) {
        values.put(key, value);
        return this;
    }

    public b O0Oo0ũO0Oo0ಒũ(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public b O000oŠO000o͗Š(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSet O0o00ŬO0o00̹Ŭ() {
        final Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                return cls.cast(built.get(key));
            }
        };
    }
}
