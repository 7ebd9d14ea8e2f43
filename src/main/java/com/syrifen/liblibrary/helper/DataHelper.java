package com.syrifen.liblibrary.helper;

import com.syrifen.liblibrary.utils.LibUtils;

/**
 * The app's configuration, read from the settings in its manifest.
 */
public class DataHelper {
    private static final DataHelper INSTANCE = new DataHelper();

    public static DataHelper getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return new Config();
    }

    public static class Config {
        /**
         * The address of the user agreement.
         */
        public final String XIEYI = LibUtils.getMetaData("XIEYI");
        /**
         * The address of the privacy policy.
         */
        public final String ZHEENGCE = LibUtils.getMetaData("ZHEENGCE");
    }
}
