package com.bykv.a.a.a.a;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Stand-in for the ad SDK's result builder (the SDK is not served), under the method names that
 * its callers use: create, set the result's values, build the result that carries them.
 */
public class a {
    private ValueSet values;

    public static a create() {
        return new a();
    }

    public a setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ValueSet build() {
        return values;
    }
}
